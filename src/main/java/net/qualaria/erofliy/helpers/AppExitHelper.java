/*
 * A stateless singleton whose back handling finishes the given activity at once, with no
 * confirmation step.
 */
package net.qualaria.erofliy.helpers;

import android.app.Activity;

/**
 * What a back press does once nothing else on the screen takes it: the activity is left.
 */
public final class AppExitHelper {

    public static final AppExitHelper INSTANCE = new AppExitHelper();

    private AppExitHelper() {
    }

    public final void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
