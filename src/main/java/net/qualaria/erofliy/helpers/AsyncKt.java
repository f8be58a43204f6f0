/*
 * Runs a Kotlin no-argument function on a newly started thread, wrapped in a FunctionRunnable.
 */
package net.qualaria.erofliy.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncKt
{
    public static final void runInBackground(Function0<Unit> run)
    {
        new Thread((Runnable) (new FunctionRunnable(run))).start();
    }
}
