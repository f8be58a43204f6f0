// Stands in for kotlin.jvm.functions.Function2 (shrunk name b.f.a.m). Not generic: callers name
// it raw beside b.c.b.a.k, whose SuspendLambda already is a Function<Object>.
package b.f.a;

import kotlin.jvm.functions.Function2;

public interface m extends Function2<Object, Object, Object> {
    Object a(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return a(p1, p2);
    }
}
