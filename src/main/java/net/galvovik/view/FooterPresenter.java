/*
 * Owns one frame whose single child is the ViewHost's view for the current footer state. Load-more
 * is shown from construction, and taps in the load-more and finished states call viewHost.reload.
 */
package net.galvovik.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The list's footer: one frame that shows one of the host's views at a time. Used on the main
 * thread only, where the paging listener delivers its pages.
 */
public class FooterPresenter {

    private final ViewHost viewHost;
    private final FrameLayout frame;

    public FooterPresenter(final Context context, final ViewHost viewHost) {
        this.viewHost = viewHost;
        this.frame = new FrameLayout(context);
        this.frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showLoadMore();
    }

    public View getView() {
        return frame;
    }

    public void showLoading() {
        show(viewHost.getLoadingView(), false);
    }

    /** A tap on it loads the next page. */
    public void showLoadMore() {
        show(viewHost.getErrorView(), true);
    }

    public void showNoMore() {
        show(viewHost.getEmptyView(), false);
    }

    /** Like load-more: a tap on it loads the next page. */
    public void showFinished() {
        show(viewHost.getContentView(), true);
    }

    private void show(final View view, final boolean reloadOnTap) {
        // The view is only moved when it sits elsewhere; a view may have one parent, so it is
        // detached from any old parent before it is added.
        if (view.getParent() != frame) {
            frame.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
        // A listener set here is never removed, so a view once shown with reloading keeps
        // reloading on tap in any later state that reuses it.
        if (reloadOnTap) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View clicked) {
                    viewHost.reload();
                }
            });
        }
    }

}
