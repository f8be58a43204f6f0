/*
 * Builds the footer views lazily from the context, caches each one, and gives every one the same
 * padding and a full-width, wrap-content size. The content and load-more states share one view, so
 * a tap reloads in both. Padding and texts are read only when a view is first built, so the
 * setters must run before the footer is first shown.
 */
package net.galvovik.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Makes the footer's views, each on first use: loading (a small spinner and the loading text),
 * no-more (the no-more text) and load-more (the load-more text, shown both for load-more and
 * for a finished page).
 */
public class FooterViewHost extends ViewHost {

    private final Context context;
    private int paddingPx;
    private CharSequence loadingText;
    private CharSequence noMoreText;
    private CharSequence loadMoreText;

    private View loadingView;
    private View noMoreView;
    private View loadMoreView;

    public FooterViewHost(final Context context) {
        this.context = context;
    }

    public FooterViewHost setPaddingDp(final int dp) {
        // Rounds dp to pixels: 12 dp at density 2.625 gives 31.5 + 0.5 = 32 px; the int cast
        // truncates, so adding 0.5 rounds halves up.
        paddingPx = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    public FooterViewHost setLoadingText(final CharSequence text) {
        loadingText = text;
        return this;
    }

    public FooterViewHost setNoMoreText(final CharSequence text) {
        noMoreText = text;
        return this;
    }

    public FooterViewHost setLoadMoreText(final CharSequence text) {
        loadMoreText = text;
        return this;
    }

    @Override
    View getContentView() {
        // Returns the very same view as getErrorView, so FooterPresenter handles finished exactly
        // like load-more.
        return getErrorView();
    }

    @Override
    View getLoadingView() {
        if (loadingView == null) {
            final LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            // A small spinner sits left of the loading text, both centred in the row.
            layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
            final TextView text = makeText(loadingText);
            layout.addView(text);
            loadingView = pad(layout);
        }
        return loadingView;
    }

    /** The load-more view. */
    @Override
    View getErrorView() {
        if (loadMoreView == null) {
            loadMoreView = pad(makeText(loadMoreText));
        }
        return loadMoreView;
    }

    /** The no-more view. */
    @Override
    View getEmptyView() {
        if (noMoreView == null) {
            noMoreView = pad(makeText(noMoreText));
        }
        return noMoreView;
    }

    private TextView makeText(final CharSequence text) {
        final TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private View pad(final View view) {
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        // Replaces any earlier layout params, so the view fills the footer frame's width and wraps
        // its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

}
