// Stands in for kotlin.Lazy (shrunk name b.g_2).
package b;

import kotlin.Lazy;

public interface g_2<T> extends Lazy<T> {
    /** The value, computed on first use. */
    default T a() {
        return getValue();
    }
}
