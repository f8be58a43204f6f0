/*
 * Adapts a Kotlin Function0 to Runnable so a Thread can run it; run invokes the stored function
 * and discards its result.
 */
package net.qualaria.erofliy.helpers;

import kotlin.jvm.functions.Function0;

final class FunctionRunnable implements Runnable
{

    private final Function0 function;

    FunctionRunnable(Function0 function)
    {
        this.function = function;
    }

    @Override
    public final void run()
    {
        this.function.invoke();
    }
}
