/*
 * Enter and pop-enter both use slide_in_left, and exit and pop-exit both use slide_out_right, so
 * going back plays the same slide as going forward.
 */
package net.qualaria.erofliy.acts;

import com.massivedisaster.afm.animation.TransactionAnimation;

import net.qualaria.erofliy.R;

/**
 * The slide Accor gives each change of listing, the same way back.
 */
public class AccorTransitionAnimation implements TransactionAnimation {

    @Override
    public int getAnimationEnter() {
        return R.anim.slide_in_left;
    }

    @Override
    public int getAnimationExit() {
        return R.anim.slide_out_right;
    }

    @Override
    public int getAnimationPopEnter() {
        return R.anim.slide_in_left;
    }

    @Override
    public int getAnimationPopExit() {
        return R.anim.slide_out_right;
    }
}
