/*
 * Checks the rules under the lists without a network. It covers how the paging listener moves its
 * footer between load-more, loading and no-more and which delivered pages it keeps, how
 * ListDiffCallback treats a missing old list, and what the HTML extraction helpers return for
 * absent, empty and repeated matches. Pager keeps each page request's callback, so a test decides
 * when a page arrives and what it holds. attach builds a list and DataSource around a fresh Pager,
 * and scrollStop lays the list out and reports an idle scroll, which is what asks for a page.
 */
package net.qualaria.erofliy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetro.core.extract.HtmlExtractKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.galvovik.view.FooterViewHost;
import net.galvovik.view.PagingScrollListener;
import net.lib.recycler.adapter.DataSource;
import net.qualaria.erofliy.movie.MovieFigureParser;
import net.talleren.ListDiffCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the lists: paging, diffing and HTML extraction. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A paging listener as the fragments make one; each page request hands its callback to the test. */
    private final class Pager extends PagingScrollListener {
        /**
         * volatile, because canLoadMore may be read from a thread other than the test's.
         */
        volatile boolean more = true;
        final AtomicInteger loads = new AtomicInteger();
        final AtomicReference<LoadCallback> pending = new AtomicReference<>();

        Pager() {
            super(context, new FooterViewHost(context).setLoadingText("Loading").setNoMoreText("No more")
                    .setLoadMoreText("Load more"));
        }

        @Override
        protected boolean canLoadMore() {
            return more;
        }

        @Override
        protected void loadPage(LoadCallback callback) {
            // Nothing is loaded here; the callback is kept so the test can deliver a page, null or
            // late data through it.
            loads.incrementAndGet();
            pending.set(callback);
        }
    }

    private RecyclerView list;
    private DataSource source;

    private Pager attach(String... items) {
        Pager pager = new Pager();
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // setLoadMore appends the pager's footer after the items, so two items give three
        // positions, with the footer at 2.
        source = DataSource.create().setItems(Arrays.asList(items))
                .register(R.layout.movie_item, (item, binder) -> binder.setText(R.id.tv_title, (String) item))
                .enableDiff().setLoadMore(pager);
        source.attachTo(list);
        return pager;
    }

    /** The list stops scrolling with its footer in sight; returns the page request the loader got. */
    private PagingScrollListener.LoadCallback scrollStop(Pager pager) {
        // Cleared first so the wait below cannot return a callback left over from an earlier
        // request.
        pager.pending.set(null);
        // A 2000-pixel-tall list keeps every row and the footer in view, so the idle scroll finds
        // the list's end.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        // The idle state is sent straight to the listener rather than through a real scroll.
        pager.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // With nothing more to load, no request is expected, so there is no callback to wait for.
        if (!pager.more) {
            return null;
        }
        assertEquals("Loading", footer(pager));
        // loadPage may run on another thread, hence the wait rather than a direct read.
        TestSupport.waitFor(() -> pager.pending.get() != null);
        return pager.pending.get();
    }

    private static String footer(Pager pager) {
        // Footer changes are posted to the main looper, so it is run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = ((ViewGroup) pager.getFooter().getView()).getChildAt(0);
        if (shown instanceof ViewGroup) {
            // When the footer's first child is a group, its text is that group's second child.
            shown = ((ViewGroup) shown).getChildAt(1);
        }
        return String.valueOf(((TextView) shown).getText());
    }

    @Test
    public void nullPageEndsLoadingWithLoadMoreOrNoMore() {
        Pager pager = attach("a", "b");
        assertEquals("Load more", footer(pager));
        assertTrue(TestSupport.isFooter(list, 2));

        // A null page while more can load ends loading, puts back "Load more" and leaves the items
        // untouched.
        scrollStop(pager).onDataLoaded(null);
        assertEquals("Load more", footer(pager));
        assertEquals(Arrays.asList("a", "b"), source.getItems());

        PagingScrollListener.LoadCallback callback = scrollStop(pager);
        // canLoadMore is read when the page arrives, not when it was asked for, so turning it off
        // between request and null delivery gives "No more".
        pager.more = false;
        callback.onDataLoaded(null);
        assertEquals("No more", footer(pager));
        assertEquals(2, TestSupport.movieCount(list));
    }

    @Test
    public void pageAfterLoadingWasClearedIsDropped() {
        Pager pager = attach("a", "b");
        PagingScrollListener.LoadCallback callback = scrollStop(pager);
        // Delivered items are appended after the existing ones.
        callback.onDataLoaded(Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), source.getItems());
        assertEquals("Load more", footer(pager));

        // The same callback used again after its page was taken changes nothing.
        callback.onDataLoaded(Arrays.asList("late"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), source.getItems());

        callback = scrollStop(pager);
        // finishLoad ends the pending load, so its later data are dropped: the list keeps 4 movies
        // and only two requests were ever made.
        pager.finishLoad();
        callback.onDataLoaded(Arrays.asList("late"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, TestSupport.movieCount(list));
        assertEquals(2, pager.loads.get());
    }

    @Test
    public void noLoadWhenNothingMoreCanLoad() throws Exception {
        Pager pager = attach("a");
        pager.more = false;
        scrollStop(pager);
        assertEquals("No more", footer(pager));
        // The pause gives any stray request time to reach loadPage before the count is checked.
        Thread.sleep(200);
        assertEquals(0, pager.loads.get());
        assertEquals(Arrays.asList("a"), source.getItems());
    }

    @Test
    public void diffFromNoOldListInsertsTheWholeNewList() {
        // A null old list counts as empty, so the diff is a single insert of all three new items
        // at position 0.
        ListDiffCallback callback = new ListDiffCallback(null, Arrays.asList("x", "y", "z"),
                new ListDiffCallback.ItemComparator() {
                    @Override
                    public boolean isSameItem(Object oldItem, Object newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean isSameContent(Object oldItem, Object newItem) {
                        return oldItem.equals(newItem);
                    }
                });
        assertEquals(0, callback.getOldListSize());
        assertEquals(3, callback.getNewListSize());
        List<String> updates = new ArrayList<>();
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                updates.add("insert " + position + " " + count);
            }

            @Override
            public void onRemoved(int position, int count) {
                updates.add("remove");
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                updates.add("move");
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                updates.add("change");
            }
        });
        assertEquals(Arrays.asList("insert 0 3"), updates);
    }

    @Test
    public void htmlExtractionGivesNullEmptyOrOneParserPerFigure() throws Exception {
        String base = "http://localhost:8087";
        Document page = Jsoup.parse("<p class='t'>  Some text  </p><a class='bare'>x</a><figure><a href='" + base
                + "/movie/1'><img src='" + base + "/poster/1.png' alt='  Watch The Silent River (1977) Online Free '></a>"
                + "</figure><figure><a href='" + base + "/movie/2'><img src='" + base + "/poster/2.png' alt='Watch B (2001)'>"
                + "</a></figure>");
        // Each helper gives null when no element matches the selector.
        assertNull(HtmlExtractKt.extractAttr(page, "img.none", "src", true));
        assertNull(HtmlExtractKt.extractText(page, "p.none", true));
        assertNull(HtmlExtractKt.extractLink(page, "a.none", true));
        // A matched element without the attribute gives an empty string, not null.
        assertEquals("", HtmlExtractKt.extractLink(page, "a.bare", true));
        assertEquals("", HtmlExtractKt.extractAttr(page, "p.t", "title", true));
        // With the last argument true the text comes back trimmed; with false, as on the next
        // line, the value is returned as written.
        assertEquals("Some text", HtmlExtractKt.extractText(page, "p.t", true));
        assertEquals("  Watch The Silent River (1977) Online Free ", HtmlExtractKt.extractAttr(page, "img", "alt", false));
        // A page with no figure gives an empty list, not null.
        assertTrue(HtmlExtractKt.extractList(Jsoup.parse("<p>no movies</p>"), new MovieFigureParser()).isEmpty());

        // One MovieFigureParser per figure, in page order; its title is the image's alt text
        // trimmed, so the spaces around the first one are gone.
        List<MovieFigureParser> movies = HtmlExtractKt.extractList(page, new MovieFigureParser());
        assertEquals(2, movies.size());
        assertEquals(base + "/movie/1", movies.get(0).getMovieLink());
        assertEquals(base + "/poster/1.png", movies.get(0).getMoviePoster());
        assertEquals("Watch The Silent River (1977) Online Free", movies.get(0).getMovieTitle());
        assertEquals(base + "/movie/2", movies.get(1).getMovieLink());
        assertEquals("Watch B (2001)", movies.get(1).getMovieTitle());
    }
}
