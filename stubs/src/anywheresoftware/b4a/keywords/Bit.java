// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): bitwise keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Xor(int a, int b) {
        return a ^ b;
    }
}
