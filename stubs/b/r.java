// Stands in for kotlin.ResultKt (shrunk name b.r).
package b;

import kotlin.ResultKt;

public final class r {
    private r() {
    }

    /** Throws the exception of a failed result; hands on to ResultKt.throwOnFailure. */
    public static void a(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
