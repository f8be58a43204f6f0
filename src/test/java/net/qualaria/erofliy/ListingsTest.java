/*
 * Drives the app's movie listings end to end under Robolectric against the local MovieSite, as a
 * user would: start on Newest, page through it, open a row's details, switch nav listings, search,
 * and meet a site that fails. Helpers look up the RecyclerView of whichever fragment the activity
 * shows at that moment. They read rows either by binding them or by walking visible views, while
 * TestSupport.waitFor runs the main looper until each expected state appears. Tests that stop the
 * site or take its port with their own HttpServer always call MovieSite.start() again in finally,
 * so later tests find it serving.
 */
package net.qualaria.erofliy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.massivedisaster.afm.activity.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.galvovik.view.PagingScrollListener;
import net.lib.recycler.adapter.DataSource;
import net.lib.recycler.adapter.ItemHolder;
import net.qualaria.erofliy.acts.Accor;
import net.qualaria.erofliy.acts.Details;
import net.qualaria.erofliy.acts.SearchAct;
import net.qualaria.erofliy.movie.MovieFigureParser;

import org.jsoup.Jsoup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import site.MovieSite;

/** The movie listings as a user drives them: Newest with paging, a row and its details, the nav listings, search, a site that is down. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    /**
     * The footer texts shown when another page can be asked for and while a page loads.
     */
    private static final String MORE = "Tap to load more";
    private static final String LOADING = "Loading\u2026";
    /** A row as "title (year)": the cleaned title, then the year shown, which is the title's. */
    private static final Pattern ROW = Pattern.compile("The \\w+ \\w+( 2)? \\((\\d{4})\\) \\(\\2\\)");

    /** Accor with the Newest grid loaded (30 movies). */
    private static Accor startNewest() {
        // MovieSite is started before the activity is built, so the first Newest request finds it
        // serving.
        MovieSite.start();
        Accor accor = Robolectric.buildActivity(Accor.class).setup().get();
        // count is -1 until an adapter is set, so this waits through both the fragment's creation
        // and its loading; 30 is what Newest shows before any paging.
        TestSupport.waitFor(() -> count(accor) == 30);
        return accor;
    }

    /** The list of the fragment the activity shows now, or null before it has a view. */
    private static RecyclerView list(BaseActivity activity) {
        // The shown fragment changes with each nav entry, so the list is looked up again on every
        // call rather than kept.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(activity.getContainerViewId());
        View view = fragment == null ? null : fragment.getView();
        return view == null ? null : view.findViewById(R.id.listmovies);
    }

    /** Movies listed, -1 while no adapter is set. */
    private static int count(BaseActivity activity) {
        RecyclerView list = list(activity);
        // -1 keeps "no adapter yet" apart from a bound listing with no movies (0), so waits
        // written as count >= 0 mean the listing has been bound.
        return list == null || list.getAdapter() == null ? -1 : TestSupport.movieCount(list);
    }

    private static String title(BaseActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** Taps a nav entry and waits until the new listing's title and movies show, each row a clean title and its year. */
    private static void open(Accor accor, int entry, String title, int movies) {
        accor.findViewById(entry).performClick();
        // Both the title and the count are waited on, since the title can change before the new
        // fragment's list fills; the exact count is then asserted so a listing with too many
        // movies still fails.
        TestSupport.waitFor(() -> title.equals(title(accor)) && count(accor) >= movies);
        assertEquals(movies, count(accor));
        assertRowsClean(list(accor));
    }

    /** Every movie listed, bound to a fresh row, matches ROW, and one of them is a sequel whose name holds a digit. */
    private static void assertRowsClean(RecyclerView list) {
        DataSource adapter = (DataSource) list.getAdapter();
        boolean sequel = false;
        for (int position = 0; position < TestSupport.movieCount(list); position++) {
            // Each position is bound to a freshly made holder rather than read from laid-out
            // children, so rows off screen are checked too.
            ItemHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            String row = TestSupport.rowText(holder.itemView);
            // The year shown must repeat the year inside the title: "The Silent River (1977)" with
            // year 1977 gives "The Silent River (1977) (1977)", which matches, while a shown year
            // of 1978 fails the back-reference.
            assertTrue(row, ROW.matcher(row).matches());
            // A row whose title has " 2" just before its year sets the flag, and the listing must
            // hold at least one such row.
            sequel |= row.contains(" 2 (");
        }
        assertTrue(sequel);
    }

    private static PagingScrollListener footer(RecyclerView list) {
        DataSource adapter = (DataSource) list.getAdapter();
        // The footer is the adapter's last item and is the PagingScrollListener itself; the cast
        // fails on a listing with no footer.
        return (PagingScrollListener) adapter.getItem(adapter.getItemCount() - 1);
    }

    private static String footerText(RecyclerView list) {
        return texts(footer(list).getFooter().getView());
    }

    /** The paging threads alive now. */
    private static Set<Thread> pagingThreads() {
        // Paging threads are picked out by name; a set is returned so a later snapshot can show
        // that a given thread has ended.
        return Thread.getAllStackTraces().keySet().stream().filter(Thread::isAlive)
                .filter(thread -> thread.getName().equals("PagingScrollListener.Thread")).collect(Collectors.toSet());
    }

    /** The texts of the visible views in this tree. */
    private static String texts(View view) {
        // A hidden view contributes nothing, nor does anything beneath it, so the result holds
        // only what the user can see.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView's text is taken whole; texts are joined with no separator.
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Flings the list to its end and lets the scroll settle. */
    private static void scrollToEnd(RecyclerView list) {
        // Smooth scrolling needs main-looper time to run; advancing the looper clock five seconds
        // lets it finish and reach the idle scroll state that asks for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void waitForBitmap(ImageView view) {
        // Poster loads finish later than the row binds, so the drawable is waited for; the posters
        // served are 40 by 60 pixels.
        TestSupport.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertEquals(60, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void newestLoadsAPageAtTheEndOfTheListUntilAnEmptyPage() {
        Accor accor = startNewest();
        RecyclerView list = list(accor);
        assertEquals(MORE, footerText(list));
        // Each end-of-list scroll adds one page of 10: 30 becomes 40, then 50, then 60.
        for (int movies = 40; movies <= 60; movies += 10) {
            scrollToEnd(list);
            int expected = movies;
            // The footer must be back to MORE as well, so the next scroll is not sent while the
            // previous page still loads.
            TestSupport.waitFor(() -> TestSupport.movieCount(list) == expected && MORE.equals(footerText(list)));
        }
        // A fourth scroll brings no movies, which turns the footer to its no-more text and leaves
        // 60 movies.
        scrollToEnd(list);
        TestSupport.waitFor(() -> "No more movies".equals(footerText(list)));
        assertEquals(60, TestSupport.movieCount(list));
    }

    @Test
    public void aPageThatFailsIsOfferedAgainAndThenLoaded() throws IOException {
        Accor accor = startNewest();
        RecyclerView list = list(accor);
        // start() returns the running site, which is stopped so the next page request fails.
        MovieSite.start().stop();
        try {
            scrollToEnd(list);
            // Waiting for the footer to leave its loading text waits for the failed load to end,
            // whatever it ends as.
            TestSupport.waitFor(() -> !LOADING.equals(footerText(list)));
        } finally {
            // The site comes back before any assertion, so a failure here cannot leave later tests
            // without it.
            MovieSite.start();
        }
        // A failed page puts back the load-more offer and adds no movies.
        assertEquals(MORE, footerText(list));
        assertEquals(30, TestSupport.movieCount(list));

        ((ViewGroup) footer(list).getFooter().getView()).getChildAt(0).performClick();
        TestSupport.waitFor(() -> TestSupport.movieCount(list) == 40 && MORE.equals(footerText(list)));
        // The retried page is checked by link: every figure link the site serves at
        // /f1k/movies/page/4, fetched directly with Jsoup, must now be listed.
        Set<String> links = ((DataSource) list.getAdapter()).getItems().stream()
                .map(movie -> ((MovieFigureParser) movie).getMovieLink()).collect(Collectors.toSet());
        assertTrue(links.containsAll(Jsoup.connect(MovieSite.BASE + "/f1k/movies/page/4").get()
                .select("figure > a").eachAttr("href")));
    }

    @Test
    public void leavingNewestBeforeItLoadsLeavesItsOldListAlone() throws Exception {
        // The site is stopped so its port can be taken by a server whose replies the test holds
        // back.
        MovieSite.start().stop();
        CountDownLatch gate = new CountDownLatch(1);
        AtomicInteger tries = new AtomicInteger();
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", MovieSite.PORT), 0);
        // Every request blocks until the gate opens and then gets a 500 with no body; only
        // requests for "/f1k/" are counted.
        held.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (exchange.getRequestURI().getPath().equals("/f1k/")) {
                tries.incrementAndGet();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        held.start();
        // An uncaught coroutine failure on the main thread is a crash of the app.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crash.set(error));
        try {
            Accor accor = Robolectric.buildActivity(Accor.class).setup().get();
            RecyclerView newest = list(accor);
            // Featured is opened while Newest's requests are still held, so Newest's failures
            // arrive after its fragment has been replaced.
            accor.findViewById(R.id.tv_featured).performClick();
            TestSupport.waitFor(() -> "Featured".equals(title(accor)) && list(accor) != newest);
            // Only now may the held requests answer, all with errors.
            gate.countDown();
            // Five counted tries match the give-up limit checked in
            // listGivesUpAfterFiveFailedTries.
            TestSupport.waitFor(() -> tries.get() == 5);
            // The pause and one more looper pass let any work posted after the last failure run
            // before the crash check.
            Thread.sleep(300);
            TestSupport.waitFor(() -> true);
            assertNull(crash.get());
            // The replaced Newest list must never get an adapter from its late failure.
            assertNull(newest.getAdapter());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            // stop(0) closes the server at once so MovieSite can take the port again.
            held.stop(0);
            MovieSite.start();
        }
    }

    @Test
    public void aRecreatedListEndsItsOldPagingThreadAndLoadsItsFirstPagesAgain() {
        Accor accor = startNewest();
        open(accor, R.id.tv_70s, "70s", 15);
        // The snapshot must hold at least one thread: containsAll of an empty set is always true,
        // and the wait below would time out.
        Set<Thread> before = pagingThreads();
        Fragment shown = accor.getSupportFragmentManager().findFragmentById(accor.getContainerViewId());
        FragmentManager manager = accor.getSupportFragmentManager();
        // Detaching destroys the fragment's view but keeps the fragment; the wait passes once some
        // thread in the snapshot has ended.
        manager.beginTransaction().detach(shown).commitNow();
        TestSupport.waitFor(() -> !pagingThreads().containsAll(before));

        // Reattaching builds a new view; count >= 0 waits for its adapter, and exactly 15 shows
        // the listing loaded again from the start rather than staying empty or adding to the old
        // rows.
        manager.beginTransaction().attach(shown).commitNow();
        TestSupport.waitFor(() -> count(accor) >= 0);
        assertEquals(15, count(accor));
    }

    @Test
    public void rowShowsCleanedTitleYearAndPoster() {
        RecyclerView list = list(startNewest());
        assertRowsClean(list);
        // Rows appear as children only after layout, so one is waited for before its poster is
        // read.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        waitForBitmap(list.getChildAt(0).findViewById(R.id.iv_poster));
    }

    @Test
    public void tappingARowOpensItsDetails() {
        Accor accor = startNewest();
        RecyclerView list = list(accor);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The title is read as shown, after cleaning, to build the expected extras.
        String shown = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        row.findViewById(R.id.movie_item).performClick();

        Intent intent = shadowOf(accor).getNextStartedActivity();
        assertEquals(Details.class.getName(), intent.getComponent().getClassName());
        // The title extra wraps the shown title back into the site's form: "The Silent River
        // (1977)" gives "Watch The Silent River (1977) Online Free".
        assertEquals("Watch " + shown + " Online Free", intent.getStringExtra("title"));
        // The movie's number is taken from its link so the poster extra can be checked against it:
        // /movie/7 must pair with /poster/7.png.
        Matcher link = Pattern.compile("http://localhost:8087/movie/(\\d+)").matcher(intent.getStringExtra("link"));
        assertTrue(link.matches());
        assertEquals("http://localhost:8087/poster/" + link.group(1) + ".png", intent.getStringExtra("poster"));

        // Details is built from the very intent Accor sent, so its screen is checked against the
        // extras it was given.
        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();
        assertEquals(intent.getStringExtra("title"), ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        waitForBitmap(details.findViewById(R.id.details_poster));
    }

    @Test
    public void featuredListsItsTwelveMovies() {
        open(startNewest(), R.id.tv_featured, "Featured", 12);
    }

    @Test
    public void decadeListsItsFifteenMovies() {
        open(startNewest(), R.id.tv_70s, "70s", 15);
    }

    @Test
    public void genreListsItsMovies() {
        open(startNewest(), R.id.tv_horror, "Horror", 9);
    }

    @Test
    public void searchShowsResultsOrTheEmptyState() {
        Accor accor = startNewest();
        SimpleSearchView search = accor.findViewById(R.id.searchView);
        for (String query : new String[] {"river", "zzz"}) {
            // The search view is opened again for each query and must report itself open.
            accor.findViewById(R.id.action_search).performClick();
            assertTrue(search.isSearchOpen());
            // The query field is taken to be the search view's first child.
            EditText field = (EditText) search.getChildAt(0);
            field.setText(query);
            // The IME search action submits the query; one looper pass then lets the start of
            // SearchAct be recorded.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestSupport.waitFor(() -> true);
            Intent intent = shadowOf(accor).getNextStartedActivity();
            assertEquals(SearchAct.class.getName(), intent.getComponent().getClassName());

            SearchAct results = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
            // count >= 0 waits until the results list has an adapter, whether or not any movie
            // matched.
            TestSupport.waitFor(() -> count(results) >= 0);
            assertEquals(query, title(results));
            View root = results.getWindow().getDecorView();
            if (query.equals("river")) {
                assertEquals(8, count(results));
                assertRowsClean(list(results));
                assertTrue(list(results).isShown());
                // texts reads only visible views, so this checks that the empty message is not on
                // screen, not merely absent from the layout.
                assertFalse(texts(root).contains("No movies found"));
            } else {
                assertEquals(0, count(results));
                // With no results the list itself is hidden and the empty message is shown in its
                // place.
                assertFalse(list(results).isShown());
                assertTrue(texts(root).contains("No movies found"));
            }
        }
    }

    @Test
    public void listGivesUpAfterFiveFailedTries() throws Exception {
        MovieSite.start().stop();
        AtomicInteger tries = new AtomicInteger();
        // This server fails every request with 500 and counts those for "/f1k/", so each try of
        // the first listing load is seen.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", MovieSite.PORT), 0);
        down.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/f1k/")) {
                tries.incrementAndGet();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            Accor accor = Robolectric.buildActivity(Accor.class).setup().get();
            // A count of 0 means an adapter is set with no movies, which is how the listing ends
            // once it gives up.
            TestSupport.waitFor(() -> count(accor) == 0);
            // Waiting a little longer and running the looper again shows that no sixth try
            // follows.
            Thread.sleep(300);
            TestSupport.waitFor(() -> true);
            assertEquals(5, tries.get());
            assertNotNull(list(accor));
            // After giving up, the list stays on screen, empty, rather than being removed.
            assertTrue(list(accor).isShown());
            assertEquals(0, count(accor));
        } finally {
            down.stop(0);
            MovieSite.start();
        }
    }
}
