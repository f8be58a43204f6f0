// Stands in for kotlinx.coroutines.Deferred (shrunk name kotlinx.coroutines.ak): wraps the real one.
package kotlinx.coroutines;

import b.c.c_2;

public final class ak {
    private final Deferred<?> deferred;

    public ak(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    /** await: the value, or COROUTINE_SUSPENDED after which cont is resumed with it. */
    public Object a(c_2<?> cont) {
        return deferred.await(cont);
    }
}
