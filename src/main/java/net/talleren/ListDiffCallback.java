package net.talleren;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Adapts an ItemComparator to two lists. Both lists are held by reference, not copied, so later
 * changes to them are seen here.
 */
public final class ListDiffCallback extends DiffUtil.Callback {

    public interface ItemComparator {

        /**
         * This method checks if the data in the new list correspond to the
         * same object in the old list.
         */
        boolean isSameItem(final Object oldItem, final Object newItem);

        /**
         * This method checks if the data in the new list correspond to the
         * content of the corresponding item in the old list.
         */
        boolean isSameContent(final Object oldItem, final Object newItem);

    }

    private ItemComparator comparator;
    private List<?> oldItems;
    private List<?> newItems;

    public ListDiffCallback(final List<?> oldItems, final List<?> newItems, final ItemComparator comparator) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.comparator = comparator;
    }

    @Override
    public int getOldListSize() {
        // A null old list counts as empty and gives 0.
        return oldItems == null
                ? 0 : oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems == null
                ? 0 : newItems.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition,
                     final int newItemPosition) {
        // Positions index straight into the lists, so each must be below the size reported for its
        // list.
        return comparator.isSameItem(
                oldItems.get(oldItemPosition),
                newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition,
                     final int newItemPosition) {
        return comparator.isSameContent(
                oldItems.get(oldItemPosition),
                newItems.get(newItemPosition));
    }

}
