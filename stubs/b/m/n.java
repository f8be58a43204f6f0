// Stands in for kotlin.text.StringsKt (shrunk name b.m.n).
package b.m;

import kotlin.text.StringsKt;

public final class n {
    private n() {
    }

    /** replace(old, new, ignoreCase); bit 4 of mask set means ignoreCase takes its default, false. */
    public static String a(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    /** The string with its first letter in title case. */
    @SuppressWarnings("deprecation")
    public static String e(String s) {
        return StringsKt.capitalize(s);
    }
}
