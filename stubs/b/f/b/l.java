// Stands in for kotlin.jvm.internal.Lambda (shrunk name b.f.b.l).
package b.f.b;

import kotlin.jvm.internal.Lambda;

public abstract class l<R> extends Lambda<R> {
    public l(int arity) {
        super(arity);
    }
}
