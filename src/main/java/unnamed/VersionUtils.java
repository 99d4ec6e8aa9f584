package unnamed;

/** Compares dotted version names ("2.10.1" is newer than "2.9"). */
public class VersionUtils {

    /** Whether offered is newer than current; a missing version is never newer. */
    public static boolean isNewVersion(String current, String offered) {
        if (offered == null || offered.trim().isEmpty()) {
            return false;
        }
        if (current == null || current.trim().isEmpty()) {
            return true;
        }
        String[] a = current.trim().split("\\.");
        String[] b = offered.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
