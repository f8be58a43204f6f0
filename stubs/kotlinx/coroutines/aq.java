// Stands in for kotlinx.coroutines.Dispatchers (shrunk name kotlinx.coroutines.aq).
package kotlinx.coroutines;

import b.c.f;

public final class aq {
    private aq() {
    }

    /** Dispatchers.Main. */
    public static f b() {
        return new f(Dispatchers.getMain());
    }

    /** Dispatchers.IO. */
    public static f c() {
        return new f(Dispatchers.getIO());
    }
}
