// Stands in for kotlin.coroutines.CoroutineContext (shrunk name b.c.f): holds the real context
// that kotlinx.coroutines.d hands on to the builders.
package b.c;

import kotlin.coroutines.CoroutineContext;

public final class f {
    private final CoroutineContext context;

    public f(CoroutineContext context) {
        this.context = context;
    }

    /** The real context. */
    public CoroutineContext a() {
        return context;
    }
}
