package net.qualaria.erofliy.acts;

import net.qualaria.erofliy.R;

/**
 * The slide Accor gives each change of listing, the same way back.
 */
public class AccorTransitionAnimation extends com.d.a.b.a_2 {

    @Override
    public int enterAnimation() {
        return R.anim.slide_in_left;
    }

    @Override
    public int exitAnimation() {
        return R.anim.slide_out_right;
    }

    @Override
    public int popEnterAnimation() {
        return R.anim.slide_in_left;
    }

    @Override
    public int popExitAnimation() {
        return R.anim.slide_out_right;
    }
}
