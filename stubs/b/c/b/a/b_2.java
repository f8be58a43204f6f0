// Stands in for kotlin.coroutines.jvm.internal.Boxing (shrunk name b.c.b.a.b_2).
package b.c.b.a;

import kotlin.coroutines.jvm.internal.Boxing;

public final class b_2 {
    private b_2() {
    }

    /** Boxes a boolean; hands on to Boxing.boxBoolean. */
    public static Boolean a(boolean value) {
        return Boxing.boxBoolean(value);
    }
}
