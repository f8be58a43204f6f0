// Stands in for kotlin.collections.CollectionsKt (shrunk name b.a.k).
package b.a;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {
    }

    /** A new mutable list of the items (callers drop it). */
    public static <T> List<T> n(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
