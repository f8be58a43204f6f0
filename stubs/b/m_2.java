// Stands in for kotlin.Metadata (shrunk name b.m_2): the Kotlin class header the callers carry.
package b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface m_2 {
    /** Metadata version. */
    int[] a();

    /** Packed descriptors. */
    String[] b();

    /** Strings the descriptors refer to. */
    String[] c();
}
