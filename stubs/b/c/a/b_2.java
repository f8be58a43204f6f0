// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt (shrunk name b.c.a.b_2).
package b.c.a;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class b_2 {
    private b_2() {
    }

    /** The COROUTINE_SUSPENDED marker. */
    public static Object a() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
