// Stand-in for the fragment-manager library's transition animation type (com.massivedisaster.afm), written from its callers.
package com.massivedisaster.afm.animation;

/** The four animation resources of a fragment transaction (0 for none), as FragmentTransaction.setCustomAnimations takes them. */
public interface TransactionAnimation {

    int getAnimationEnter();

    int getAnimationExit();

    int getAnimationPopEnter();

    int getAnimationPopExit();
}
