/*
 * Keeps the content and any inflated state views as children of one frame and shows one of them at
 * a time by visibility. It can keep the content visible under loading and can fade the incoming
 * view in. config must run before a state is first shown, because layout ids are read and the
 * retry click is wired only when a state view is first inflated. wrap must run before showContent,
 * or nothing stays visible.
 */
package com.welvatia.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a content view and shows it, or instead a loading, empty or error view. The state views
 * are inflated from their layout ids when first shown.
 */
public class StateLayout extends FrameLayout {

    /**
     * These defaults are also what config restores for each set mask bit.
     */
    private int loadingLayoutId = ResourceIds.LayoutIds._loading_layout_loading;
    private int emptyLayoutId = ResourceIds.LayoutIds._loading_layout_empty;
    private int errorLayoutId = ResourceIds.LayoutIds._loading_layout_error;
    /** When true the loading view shows over the content instead of hiding it. */
    private boolean loadingOverContent;
    /** Fade-in time in ms of the view switched to; 0 switches at once. */
    private long switchDuration;
    /** When true the error view's btn_retry runs the retry. */
    private boolean retryOnButton = true;
    /**
     * Runs on a tap of btn_retry; while null, the button does nothing.
     */
    private Runnable retry;

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;

    public StateLayout(final Context context) {
        super(context);
    }

    /**
     * Configures the layout, Kotlin default-argument style: a set bit i of mask (loadingId is
     * bit 0) gives parameter i its default (the _loading_layout_* layouts, false, 0, true, no
     * retry). The last parameter is unused.
     */
    public static StateLayout config(final StateLayout layout, final int loadingId, final int emptyId,
                                     final int errorId, final boolean loadingOverContent, final long switchDuration,
                                     final boolean retryOnButton, final Runnable retry, final int mask,
                                     final Object unused) {
        // Example: mask 17 (bits 0 and 4) keeps the default loading layout and a switch duration
        // of 0, while every other value comes from the arguments.
        layout.loadingLayoutId = (mask & 1) != 0 ? ResourceIds.LayoutIds._loading_layout_loading : loadingId;
        layout.emptyLayoutId = (mask & 2) != 0 ? ResourceIds.LayoutIds._loading_layout_empty : emptyId;
        layout.errorLayoutId = (mask & 4) != 0 ? ResourceIds.LayoutIds._loading_layout_error : errorId;
        // Bits 8 and 32 are read differently because their defaults are false and true: a set bit
        // 8 forces false, and a set bit 32 forces true.
        layout.loadingOverContent = (mask & 8) == 0 && loadingOverContent;
        layout.switchDuration = (mask & 16) != 0 ? 0L : switchDuration;
        layout.retryOnButton = (mask & 32) != 0 || retryOnButton;
        layout.retry = (mask & 64) != 0 ? null : retry;
        return layout;
    }

    /**
     * Adds the content as a child; it shows until another state is chosen.
     */
    public StateLayout wrap(final View content) {
        contentView = content;
        // A second wrap adds another child; only the last one counts as content, and earlier ones
        // go GONE on every show.
        addView(content);
        return this;
    }

    /** Shows the loading view. */
    public StateLayout showLoading() {
        return show(Status.Loading);
    }

    /** Shows the content. */
    public StateLayout showContent() {
        return show(Status.Content);
    }

    /** Shows the empty view. */
    public StateLayout showEmpty() {
        return show(Status.Empty);
    }

    private StateLayout show(final Status next) {
        final View target;
        // Cases 1 to 4 hold loading, empty, error and content; each state view is inflated on
        // first use and reused after that.
        switch (StatusWhenMappings.$SwitchMap$com$loading$layout$Status[next.ordinal()]) {
            case 1:
                if (loadingView == null) {
                    loadingView = inflateState(loadingLayoutId);
                }
                target = loadingView;
                break;
            case 2:
                if (emptyView == null) {
                    emptyView = inflateState(emptyLayoutId);
                }
                target = emptyView;
                break;
            case 3:
                if (errorView == null) {
                    errorView = inflateState(errorLayoutId);
                    final View button = errorView.findViewById(ResourceIds.ViewIds.btn_retry);
                    // The click is wired only if the button, retryOnButton and a retry are all
                    // present at this first inflation; later config changes do not reach it.
                    if (button != null && retryOnButton && retry != null) {
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View clicked) {
                                retry.run();
                            }
                        });
                    }
                }
                target = errorView;
                break;
            case 4:
                target = contentView;
                break;
            default:
                throw new IllegalStateException(String.valueOf(next));
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // With loadingOverContent the content stays visible under loading; every other child
            // except the target goes GONE, an old error view for example.
            final boolean keep = child == contentView && next == Status.Loading && loadingOverContent;
            child.setVisibility(child == target || keep ? VISIBLE : GONE);
        }
        // Only the incoming view fades, from alpha 0 to 1 over switchDuration ms, while the others
        // are hidden at once; a null content target skips the fade.
        if (target != null && switchDuration > 0) {
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(switchDuration);
        }
        return this;
    }

    private View inflateState(final int layoutId) {
        // Inflated with this as parent but not attached, so its FrameLayout params from the layout
        // apply; added last, it draws above the content.
        final View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

}
