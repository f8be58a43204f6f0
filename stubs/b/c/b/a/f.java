// Stands in for kotlin.coroutines.jvm.internal.DebugMetadata (shrunk name b.c.b.a.f).
package b.c.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f {
    /** Source file. */
    String b();

    /** Line numbers of the suspension points. */
    int[] c();

    /** Method name. */
    String d();

    /** Class name. */
    String e();
}
