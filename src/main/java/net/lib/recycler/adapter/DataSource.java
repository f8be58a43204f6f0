/*
 * Holds a list of items that is swapped whole on each setItems, and reports each change either
 * through DiffUtil or through a full refresh. When set, the paging listener is both an extra last
 * position, the footer, and a scroll and attach listener of every attached view. It is told after
 * every setItems that a page has landed. One row layout and one binder serve all items.
 */
package net.lib.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.galvovik.view.PagingScrollListener;
import net.galvovik.view.PresenterItemHolder;
import net.talleren.ListDiffCallback;
import net.velsalix.view.FluentBinder;
import net.velsalix.view.ViewHelper;

/**
 * The list adapter. Each item is shown with the registered row and its binder. With load-more on, the paging listener is one more item at the end, shown as
 * the footer.
 */
public class DataSource extends RecyclerView.Adapter<ItemHolder> {

    private static final int ROW_TYPE = 0;
    private static final int FOOTER_TYPE = -1;

    /** Same item: the same reference or equal; same content: equal. */
    private static final ListDiffCallback.ItemComparator COMPARATOR = new ListDiffCallback.ItemComparator() {
        @Override
        public boolean isSameItem(final Object oldItem, final Object newItem) {
            return oldItem == newItem || (oldItem != null && oldItem.equals(newItem));
        }

        @Override
        public boolean isSameContent(final Object oldItem, final Object newItem) {
            return oldItem == null ? newItem == null : oldItem.equals(newItem);
        }
    };

    private int rowLayoutId;
    private ItemBinder<Object> rowBinder;

    /** Replaced, never changed in place, so a copy can be taken from any thread. */
    private volatile List<Object> data = new ArrayList<>();
    private boolean diff;
    private PagingScrollListener loadMore;

    public static DataSource create() {
        return new DataSource();
    }

    /**
     * Shows these items; on the main thread, where the paging listener also delivers its pages.
     * With load-more on, the footer then shows load-more or no-more.
     */
    public DataSource setItems(final List<?> items) {
        final List<Object> oldItems = data;
        // The list is copied so the caller's list can change later without touching the adapter;
        // null becomes an empty list.
        final List<Object> newItems = items == null ? new ArrayList<>() : new ArrayList<Object>(items);
        data = newItems;
        if (diff) {
            // The diff runs on the calling thread and covers only the items; the footer after them
            // shifts with the positions inserted or removed.
            DiffUtil.calculateDiff(new ListDiffCallback(oldItems, newItems, COMPARATOR)).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
        if (loadMore != null) {
            loadMore.finishLoad();
        }
        return this;
    }

    /**
     * A new copy of the items, footer excluded.
     */
    public List<Object> getItems() {
        return new ArrayList<>(data);
    }

    public Object getItem(final int position) {
        // data is read once, so the size check and get see the same list even if setItems replaces
        // it in between.
        final List<Object> items = data;
        // Example: three items with load-more on give positions 0 to 2 for items and 3 for the
        // listener; any position past that throws IndexOutOfBoundsException.
        if (position == items.size() && loadMore != null) {
            return loadMore;
        }
        return items.get(position);
    }

    @SuppressWarnings("unchecked")
    public <T> DataSource register(final int layoutId, final ItemBinder<T> binder) {
        // Only one row type exists. A second register replaces the first for all rows, and the
        // unchecked cast leaves type checks to the binder at bind time.
        rowLayoutId = layoutId;
        rowBinder = (ItemBinder<Object>) binder;
        return this;
    }

    public DataSource enableDiff() {
        diff = true;
        return this;
    }

    public DataSource setLoadMore(final PagingScrollListener listener) {
        loadMore = listener;
        // listener must be non-null; call this before attachTo, which adds the listener only if
        // one is set by then.
        listener.setDataSource(this);
        return this;
    }

    /**
     * Sets this adapter on each view and, with load-more on, its listener, which also learns when
     * the view leaves the window. In a grid the footer
     * takes the whole row.
     */
    public void attachTo(final RecyclerView... views) {
        for (final RecyclerView view : views) {
            final RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // The layout manager must be set before attachTo; a grid set later gets no span
            // lookup.
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) layoutManager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(final int position) {
                        // With 3 columns the footer spans all 3 and each item spans 1.
                        return getItemViewType(position) == FOOTER_TYPE ? grid.getSpanCount() : 1;
                    }
                });
            }
            view.setAdapter(this);
            if (loadMore != null) {
                view.addOnScrollListener(loadMore);
                view.addOnAttachStateChangeListener(loadMore);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 items give a count of 11 with load-more on and 10 without.
        return data.size() + (loadMore != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(final int position) {
        return getItem(position) == loadMore ? FOOTER_TYPE : ROW_TYPE;
    }

    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == FOOTER_TYPE) {
            final View footer = loadMore.getFooter().getView();
            // A footer dropped by the view pool may still hang on its old parent.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new PresenterItemHolder(footer);
        }
        final View row = LayoutInflater.from(parent.getContext()).inflate(rowLayoutId, parent, false);
        return new BinderHolder(row, rowBinder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // Each bind wraps the holder in a new ViewHelper, which is passed on as the binder.
        holder.bind(getItem(position), new ViewHelper(holder));
    }

    /**
     * A registered row, handing its item to the row's binder.
     */
    private static final class BinderHolder extends ItemHolder<Object> {

        private final ItemBinder<Object> binder;

        BinderHolder(final View view, final ItemBinder<Object> binder) {
            super(view);
            this.binder = binder;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void bind(final Object item, final FluentBinder fluentBinder) {
            binder.bind(item, fluentBinder);
        }

    }

}
