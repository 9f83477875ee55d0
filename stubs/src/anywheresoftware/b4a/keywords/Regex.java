// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): regular expressions.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Replaces every match of pattern in text; "$1"... in replacement refer to groups. */
    public static String Replace(String pattern, String text, String replacement) {
        return Pattern.compile(pattern).matcher(text).replaceAll(replacement);
    }

    /** The parts of text between the matches of pattern (trailing empty parts dropped, as java.util.regex does). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
