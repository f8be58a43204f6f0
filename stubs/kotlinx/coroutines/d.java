// Stands in for kotlinx.coroutines.BuildersKt (shrunk name kotlinx.coroutines.d): async and launch.
package kotlinx.coroutines;

import b.c.f;
import b.f.a.m;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class d {
    private d() {
    }

    /** async; bit 1 of mask set: no context, bit 2: start DEFAULT. */
    public static ak a(CoroutineScope scope, f context, CoroutineStart start, m block, int mask, Object unused) {
        return new ak(BuildersKt.async(scope, context(context, mask), start(start, mask), block));
    }

    /** launch; the mask as for a. */
    public static Job b(CoroutineScope scope, f context, CoroutineStart start, m block, int mask, Object unused) {
        return BuildersKt.launch(scope, context(context, mask), start(start, mask), block);
    }

    private static CoroutineContext context(f context, int mask) {
        return (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context.a();
    }

    private static CoroutineStart start(CoroutineStart start, int mask) {
        return (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
    }
}
