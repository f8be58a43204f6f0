package net.galvovik.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.lib.recycler.adapter.DataSource;

/**
 * Loads another page when scrolling stops with this listener's own item at the position checked.
 * It also moves the footer between the loading, load-more, no-more and finished states.
 * Pages load on its own thread, which ends when the list it pages leaves the window.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener
        implements View.OnAttachStateChangeListener {

    private Context context;
    private ViewHost viewHost;
    private DataSource dataSource;
    private FooterPresenter footer;

    private Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadCallback loadCallback;
    private boolean loading;

    /**
     * Registers with the host so that reload reaches startLoad. Each instance starts its own
     * background thread.
     */
    protected PagingScrollListener(final Context context, final ViewHost viewHost) {
        this.context = context;
        this.viewHost = viewHost;
        this.viewHost.setLoader(this);
        this.initHandler();
    }

    private void initHandler() {
        loadCallback = new LoadCallback();

        // Pages are loaded on a dedicated background thread
        final HandlerThread thread = new HandlerThread(PagingScrollListener.class.getSimpleName() + ".Thread");
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                // Only message 1 runs loadPage, and other codes are left unhandled.
                if (msg.what != 1) {
                    return false;
                }
                PagingScrollListener.this.loadPage(loadCallback);
                return true;
            }
        });
    }

    public final class LoadCallback {

        LoadCallback() {

        }

        public void onDataLoaded(List<?> newData) {
            // Delivered on the loading thread: the page is handed to the main thread, which alone
            // touches the items, the loading flag and the footer.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                final List<?> page = newData;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoaded(page);
                    }
                });
                return;
            }
            // A null page ends loading, and the footer shows load-more or no-more depending on
            // canLoadMore.
            if (null == newData) {
                finishLoad();
                return;
            }

            // Pages arriving after loading was cleared are dropped. Otherwise each page is
            // appended to the current items, and with no current list it becomes the whole list.
            // The loading flag stays set until onLoadFinished or finishLoad runs.
            if (loading) {
                final List<Object> data = dataSource.getItems();
                if (data != null) {
                    data.addAll(newData);
                    newData = data;
                }
                dataSource.setItems(newData);
            }
        }

        public void onLoadFinished() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFinished();
                    }
                });
                return;
            }
            // Shows the finished footer without checking canLoadMore.
            loading = false;
            getFooter().showFinished();
        }

    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0: the list stopped scrolling
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findLastVisibleItemPosition();
            // A result of -1 gives no position to look up, so nothing loads.
            if (-1 == position) {
                return;
            }
            // this listener is itself the item shown at the end of the list
            final boolean eof = (dataSource.getItem(position) == this);
            if (eof && !loading) {
                startLoad();
            }
        }
    }

    void startLoad() {
        if (canLoadMore()) {
            loading = true;
            getFooter().showLoading();
            // Removing any pending message first keeps at most one load queued.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        } else {
            finishLoad();
        }
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
    }

    /** The list is gone with its screen: the loading thread ends after the load under way. */
    @Override
    public void onViewDetachedFromWindow(final View view) {
        handler.getLooper().quitSafely();
    }

    protected abstract void loadPage(final LoadCallback loadCallback);

    protected abstract boolean canLoadMore();

    public void setDataSource(final DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void finishLoad() {
        loading = false;
        if (canLoadMore()) {
            getFooter().showLoadMore();
        } else {
            getFooter().showNoMore();
        }
    }

    public FooterPresenter getFooter() {
        // The footer is created on first use and reused after that.
        if (footer == null) {
            footer = new FooterPresenter(context, viewHost);
        }
        return footer;
    }

}
