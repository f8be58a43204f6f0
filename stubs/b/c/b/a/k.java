// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (shrunk name b.c.b.a.k): the base of
// the callers' coroutine bodies, handing create/invokeSuspend on to their a(value, completion)
// and b(result).
package b.c.b.a;

import b.c.c_2;
import b.z;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ad;

public abstract class k extends SuspendLambda implements c_2<z> {
    public k(int arity, c_2<?> completion) {
        super(arity, completion);
    }

    /** Makes a new instance bound to value (the scope) and completion. */
    public abstract c_2<z> a(Object value, c_2<?> completion);

    /** Runs the body; result is what the last suspension resumed with. */
    public abstract Object b(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(scope(value), continuation(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return b(result);
    }

    /** The scope as an ad, wrapping a plain CoroutineScope. */
    private static Object scope(Object value) {
        if (!(value instanceof CoroutineScope) || value instanceof ad) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        return (ad) scope::getCoroutineContext;
    }

    /** The completion as a c_2, wrapping a plain Continuation. */
    @SuppressWarnings("unchecked")
    private static c_2<?> continuation(Continuation<?> completion) {
        if (completion == null || completion instanceof c_2) {
            return (c_2<?>) completion;
        }
        final Continuation<Object> real = (Continuation<Object>) completion;
        return new c_2<z>() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
