/*
 * Called from a row holder's bind each time that row is bound, with its item and a binder over
 * that holder.
 */
package net.lib.recycler.adapter;

import net.velsalix.view.FluentBinder;

/**
 * Fills one row's views from its item; registered with DataSource together with the row layout.
 */
public interface ItemBinder<T> {

    void bind(T item, FluentBinder<FluentBinder<?>> binder);

}
