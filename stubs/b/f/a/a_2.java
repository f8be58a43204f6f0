// Stands in for kotlin.jvm.functions.Function0 (shrunk name b.f.a.a_2); callers implement invoke().
package b.f.a;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
