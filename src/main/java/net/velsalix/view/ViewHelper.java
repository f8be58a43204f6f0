/*
 * Implements the chained binder over one item holder's views, finding each view by id through the
 * holder; the interface methods just forward to the bind methods.
 */
package net.velsalix.view;

import android.view.View;
import android.widget.TextView;

import net.lib.recycler.adapter.ItemHolder;

public class ViewHelper implements FluentBinder {

    private ItemHolder<?> holder;

    public ViewHelper(ItemHolder<?> holder) {
        this.holder = holder;
    }

    public final <T extends View> T findView(int viewId) {
        return holder.getView(viewId);
    }

    public ViewHelper bindClick(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * The found view is cast to TextView, so the id must name a TextView or a subclass, or the
     * cast throws ClassCastException.
     */
    public ViewHelper bindText(int viewId, CharSequence text) {
        ((TextView)findView(viewId)).setText(text);
        return this;
    }

    public <V extends View> ViewHelper bindView(int viewId, FluentBinder.ViewApplier<V> applier) {
        final V view = findView(viewId);
        applier.apply(view);
        return this;
    }

    /**
     * Each override returns this same helper, typed as FluentBinder, so only the interface methods
     * stay callable further down that chain.
     */
    @Override
    public FluentBinder setOnClickListener(int viewId, View.OnClickListener listener) {
        return this.bindClick(viewId, listener);
    }

    @Override
    public FluentBinder setText(int viewId, CharSequence text) {
        return bindText(viewId, text);
    }

    @Override
    public FluentBinder applyView(int viewId, ViewApplier applier) {
        return bindView(viewId, applier);
    }

}
