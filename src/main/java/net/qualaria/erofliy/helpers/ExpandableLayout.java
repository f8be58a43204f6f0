/*
 * Shows and hides itself by visibility, fading alpha over 200 ms when asked. expanded changes at
 * once, so isExpanded reports the target state even while a fade still runs.
 */
package net.qualaria.erofliy.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that starts collapsed (gone) and is shown or hidden, optionally with a fade.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 200L;

    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        expanded = true;
        // Stops any fade in progress; setListener(null) below also drops a collapse's end
        // listener.
        animate().cancel();
        setVisibility(VISIBLE);
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(DURATION).setListener(null);
        } else {
            setAlpha(1f);
        }
    }

    public void collapse(boolean animate) {
        expanded = false;
        animate().cancel();
        if (!animate) {
            setVisibility(GONE);
            return;
        }
        animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This is checked again because an expand may have started before the fade ended,
                // and that expand must stay visible.
                if (!expanded) {
                    setVisibility(GONE);
                }
            }
        });
    }
}
