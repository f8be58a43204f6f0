// Stands in for kotlin.Unit (shrunk name b.z): a is the real Unit.INSTANCE.
package b;

import kotlin.Unit;

public final class z {
    public static final Unit a = Unit.INSTANCE;

    private z() {
    }
}
