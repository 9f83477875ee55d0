// Replacement of the DateUtils library (not its maker's code): dates as ticks (ms) in the device's time zone.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.util.Calendar;

public class dateutils {
    /** A span of time to add to a date. */
    public static class _period {
        /**
         * Only Days here; the DateUtils Period type also has Years, Months, Hours, Minutes and
         * Seconds.
         */
        public int Days;
    }

    /** The ticks of 00:00 on the given day (month 1 to 12). */
    public static long _setdate(BA ba, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The date and the time of the ticks, in the current DateFormat and TimeFormat. */
    public static String _tickstostring(BA ba, long ticks) {
        return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
    }

    /** The ticks moved by the period, by calendar days (the clock time stays across a daylight-saving change). */
    public static long _addperiod(BA ba, long ticks, _period period) {
        return DateTime.Add(ticks, 0, 0, period.Days);
    }
}
