// Stands in for kotlin.jvm.internal.Reflection (shrunk name b.f.b.w).
package b.f.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class w {
    private w() {
    }

    /** The KClass of a Java class; hands on to Reflection.getOrCreateKotlinClass. */
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> a(Class<T> cls) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(cls);
    }
}
