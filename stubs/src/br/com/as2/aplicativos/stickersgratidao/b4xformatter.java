// Replacement of the B4XFormatter library class (not its maker's code): formats numbers by ranges, each range with its
// own fractions, grouping, decimal point, prefix and postfix.
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class b4xformatter extends B4AClass.ImplB4AClass {
    /** The lowest number, the open start of a range that takes every negative number. */
    public double _min_value = -Double.MAX_VALUE;
    private _b4xformatdata defaultFormat;
    private final ArrayList<Range> ranges = new ArrayList<>();

    /** How numbers are written. TextColor is kept for the caller; a formatted string carries no colour. */
    public static class _b4xformatdata {
        /**
         * Unlike the library's B4XFormatData, this has no MinimumIntegers, padding characters,
         * font or RemoveMinusSign fields.
         */
        public int MaximumFractions;
        public int MinimumFractions;
        public String GroupingCharacter = ",";
        public String DecimalPoint = ".";
        public int TextColor = Colors.Black;
        public String Prefix = "";
        public String Postfix = "";
    }

    private static final class Range {
        final _b4xformatdata data;
        final double start;
        final double end;
        final boolean includeEdges;

        Range(_b4xformatdata data, double start, double end, boolean includeEdges) {
            this.data = data;
            this.start = start;
            this.end = end;
            this.includeEdges = includeEdges;
        }

        boolean contains(double n) {
            return includeEdges ? n >= start && n <= end : n > start && n < end;
        }
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        defaultFormat = new _b4xformatdata();
        defaultFormat.MaximumFractions = 3;
        ranges.clear();
        return "";
    }

    /** The format of numbers that no range takes; the caller changes it in place. */
    public _b4xformatdata _getdefaultformat() {
        return defaultFormat;
    }

    /** A new format with the same settings. */
    public _b4xformatdata _copyformatdata(
            _b4xformatdata data) {
        _b4xformatdata copy = new _b4xformatdata();
        copy.MaximumFractions = data.MaximumFractions;
        copy.MinimumFractions = data.MinimumFractions;
        copy.GroupingCharacter = data.GroupingCharacter;
        copy.DecimalPoint = data.DecimalPoint;
        copy.TextColor = data.TextColor;
        copy.Prefix = data.Prefix;
        copy.Postfix = data.Postfix;
        return copy;
    }

    /** Numbers from start to end (edges included or not) use data; a
     *  later range wins where ranges overlap. */
    public String _addformatdata(
            _b4xformatdata data, double start, double end, boolean includeEdges) {
        ranges.add(new Range(data, start, end, includeEdges));
        return "";
    }

    /** The number written with the format of its range. In a range that lies at
     *  or below zero, a Prefix or Postfix (such as "(" and ")") marks the sign, so the number is written without "-". */
    public String _format(
            double number) {
        _b4xformatdata data = defaultFormat;
        boolean signByMarks = false;
        for (int i = ranges.size() - 1; i >= 0; i--) {
            Range r = ranges.get(i);
            if (r.contains(number)) {
                data = r.data;
                // The library drops the minus sign only where RemoveMinusSign is set; here that is
                // inferred from a range ending at or below zero with a non-empty Prefix or
                // Postfix.
                signByMarks = r.end <= 0 && !(data.Prefix + data.Postfix).isEmpty();
                break;
            }
        }
        BigDecimal value = BigDecimal.valueOf(Math.abs(number)).setScale(data.MaximumFractions, RoundingMode.HALF_UP);
        String plain = value.toPlainString();
        int dot = plain.indexOf('.');
        String integer = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot + 1);
        int keep = fraction.length();
        while (keep > data.MinimumFractions && fraction.charAt(keep - 1) == '0') keep--;
        fraction = fraction.substring(0, keep);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) sb.append(data.GroupingCharacter);
            sb.append(integer.charAt(i));
        }
        if (!fraction.isEmpty()) sb.append(data.DecimalPoint).append(fraction);
        boolean negative = number < 0 && value.signum() != 0;
        return data.Prefix + (negative && !signByMarks ? "-" : "") + sb + data.Postfix;
    }
}
