/*
 * Recomputes the span count from the width inside the padding before each layout pass, so a resize
 * or rotation changes the number of columns.
 */
package net.qualaria.erofliy.helpers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid with as many columns of columnWidth pixels as the list's width holds, and at least one.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private final int columnWidth;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first measure the width is 0, so the count stays 1. Example: 1080 px with 300
        // px columns gives 1080 / 300 = 3 columns, and 250 px gives max(1, 0) = 1.
        if (space > 0 && columnWidth > 0) {
            setSpanCount(Math.max(1, space / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
