// Stands in for kotlin.coroutines.Continuation (shrunk name b.c.c_2). T only marks the value type
// in the callers' signatures: every c_2 is a Continuation<Object>, as SuspendLambda is, so a
// callers' coroutine class can be both (a k is a c_2<z>, which their casts need).
package b.c;

import kotlin.coroutines.Continuation;

public interface c_2<T> extends Continuation<Object> {
}
