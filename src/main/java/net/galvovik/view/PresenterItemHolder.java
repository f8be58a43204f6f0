/*
 * Holds the list row whose item is the paging listener itself, the row PagingScrollListener looks
 * for at the last visible position.
 */
package net.galvovik.view;

import android.view.View;

import net.lib.recycler.adapter.ItemHolder;
import net.velsalix.view.FluentBinder;

public class PresenterItemHolder extends ItemHolder<PagingScrollListener> {

    public PresenterItemHolder(final View view) {
        super(view);
    }

    @Override
    protected void bind(final PagingScrollListener item,
                        final FluentBinder binder) {
    }

}
