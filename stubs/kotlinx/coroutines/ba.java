// Stands in for kotlinx.coroutines.GlobalScope (shrunk name kotlinx.coroutines.ba).
package kotlinx.coroutines;

public final class ba {
    /** GlobalScope, as an ad. */
    public static final ad a = GlobalScope.INSTANCE::getCoroutineContext;

    private ba() {
    }
}
