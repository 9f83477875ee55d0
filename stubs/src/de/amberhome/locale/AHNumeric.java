// Replacement of the locale library's number parser (not its maker's code): numbers written in the device's language.
package de.amberhome.locale;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class AHNumeric {
    private NumberFormat format;

    /** Uses the number format of the device's language ("59,90" is 59.9 in Portuguese, 5990 in English). */
    public void Initialize() {
        format = NumberFormat.getInstance(Locale.getDefault());
    }

    /** The number at the start of the text; a text that does not start with a number throws ParseException. */
    public double Parse(String text) throws ParseException {
        return format.parse(text).doubleValue();
    }
}
