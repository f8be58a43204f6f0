// Stand-in for the SimpleSearchView library's dimension helper (com.ferfalk.simplesearchview.utils), written from its callers.
package com.ferfalk.simplesearchview.utils;

import android.content.Context;

public final class DimensUtils {

    private DimensUtils() {
    }

    /** dp to pixels on this context's screen. */
    public static int convertDpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
