// Stand-in for the fragment-manager library's transition animation type (shrunk name com.d.a.b.a), written from its callers.
package com.d.a.b;

/** The four animation resources of a fragment transaction (0 for none), as FragmentTransaction.setCustomAnimations takes them. */
public abstract class a_2 {

    public abstract int enterAnimation();

    public abstract int exitAnimation();

    public abstract int popEnterAnimation();

    public abstract int popExitAnimation();
}
