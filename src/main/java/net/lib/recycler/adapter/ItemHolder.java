/*
 * Caches views looked up by id inside one row.
 */
package net.lib.recycler.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.velsalix.view.FluentBinder;

/**
 * A row of the list. Views looked up by id are kept, so each is found only once.
 */
public abstract class ItemHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(final View view) {
        super(view);
    }

    /**
     * The view with this id inside the row (the row itself when the id is its own), or null.
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V getView(final int id) {
        // A missing id stores null, which get reads back as absent, so such an id is looked up
        // again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (V) view;
    }

    protected abstract void bind(T item, FluentBinder binder);

}
