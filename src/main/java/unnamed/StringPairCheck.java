/*
 * isMatch ignores both arguments and returns false for every input.
 */
package unnamed;

public class StringPairCheck {
    public static boolean isMatch(String str, String str2) {
        return false;
    }
}
