// Stands in for kotlin.LazyKt (shrunk name b.h_2).
package b;

import b.f.a.a_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class h_2 {
    private h_2() {
    }

    /** A lazy value from initializer; hands on to LazyKt.lazy. */
    public static <T> g_2<T> a(a_2<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(initializer);
        return new g_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
