// Stand-in for the SimpleSearchView library's dimension helper (shrunk name com.ferfalk.simplesearchview.a.b), written from its callers.
package com.ferfalk.simplesearchview.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    /** dp to pixels on this context's screen. */
    public static int a(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
