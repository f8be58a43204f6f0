/*
 * Supplies the paging listener's content, loading, error and empty views, and lets a subclass
 * restart loading.
 */
package net.galvovik.view;

import android.view.View;

public abstract class ViewHost {

    private PagingScrollListener loader;

    /**
     * Relies on setLoader having run; the PagingScrollListener constructor calls it with itself.
     */
    protected void reload() {
        loader.startLoad();
    }

    public void setLoader(final PagingScrollListener loader) {
        this.loader = loader;
    }

    abstract View getContentView();

    abstract View getLoadingView();

    abstract View getErrorView();

    abstract View getEmptyView();

}
