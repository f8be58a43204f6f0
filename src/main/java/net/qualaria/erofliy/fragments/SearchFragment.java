/*
 * Fetches HTML result pages for a search query taken from the fragment's arguments and shows the
 * parsed movies in an auto-fitting grid. When the view is made, a coroutine on the main thread
 * starts a background fetch of the search URL and two numbered pages, parsed into
 * MovieFigureParser items in allMovies. Back on the main thread the list is shuffled and bound
 * through populate, and the StateLayout switches from loading to content or empty. populate also
 * installs a scroll listener that fetches one more numbered page per load, sharing f1kPage and
 * moreDataAvailable with the first load, which onViewCreated resets for each new view.
 */
package net.qualaria.erofliy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.PackedStringTable;

import com.a.a.a.ab;
import com.welvatia.layout.StateLayout;

import java.util.ArrayList;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import com.lib.ksoup.Ksoup;

import net.galvovik.view.FooterViewHost;
import net.galvovik.view.PagingScrollListener;
import net.lib.recycler.adapter.DataSource;
import net.lib.recycler.adapter.ItemBinder;
import net.velsalix.view.FluentBinder;

import net.qualaria.erofliy.R;
import net.qualaria.erofliy.acts.Details;
import net.qualaria.erofliy.movie.MovieFigureParser;
import net.qualaria.erofliy.helpers.GridAutofitLayoutManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

// Shows search results scraped page by page, with endless loading of further pages.
public final class SearchFragment extends Fragment {
    /**
     * Wraps the inflated layout and stays null until onCreateView runs, which is why the load
     * result checks it before switching states.
     */
    private StateLayout stateLayout;
    /**
     * Found inside the inflated layout before it is wrapped; onViewCreated gives it its layout
     * manager and populate attaches the adapter to it.
     */
    private RecyclerView listMovies;
    /**
     * Holds the first load's results; the background fetch writes it on an IO thread, and the main
     * thread reads it only after that fetch has been awaited.
     */
    private final ArrayList<MovieFigureParser> allMovies = new ArrayList<>();
    /**
     * Next page number to fetch. The first load of each view fetches the search URL, then pages 2
     * and 3, leaving this at 3. Each endless-scroll load then raises it before fetching, so it asks
     * for 4, 5 and so on; a failed one lowers it again.
     */
    private int f1kPage = 2;
    /**
     * Set false only by an empty endless-scroll page and back to true only in onViewCreated;
     * canLoadMore reports it to the scroll listener.
     */
    private boolean moreDataAvailable = true;
    /**
     * The first fetch appends the encoded query directly to this URL.
     */
    private final String f1kSearchUrl = PackedStringTable.decodeString(678);
    /**
     * Numbered pages are built as prefix, page number, suffix, then encoded query, so page 4
     * becomes prefix + "4" + suffix + query.
     */
    private final String f1kUrlPrefix = PackedStringTable.decodeString(679);
    private final String f1kUrlSuffix = PackedStringTable.decodeString(680);
    /**
     * Holds SearchQueryLambda; the arguments are read on first use only, so later changes to them
     * are not seen.
     */
    private final Lazy searchQueryLazy;
    /** The first load of the current view, cancelled with the view. */
    private Job loadJob;

    /**
     * The system recreates fragments through this public no-argument constructor, so the query has
     * to come from the arguments Bundle and cannot be passed as a parameter.
     */
    public SearchFragment() {
        // Lazily reads the search query from the arguments, with a fallback value.
        final class SearchQueryLambda extends Lambda implements Function0 {
            SearchQueryLambda() {
                super(0);
            }

            /**
             * Returns the argument stored under the query key; with no arguments, or with that key
             * missing or null, the fixed fallback string is returned.
             */
            public final String readSearchQuery() {
                Bundle arguments = SearchFragment.this.getArguments();
                String query;
                if (arguments != null) {
                    query = arguments.getString(PackedStringTable.decodeString(660));
                    if (query != null) {
                        return query;
                    }
                }
                return PackedStringTable.decodeString(661);
            }

            @Override
            public Object invoke() {
                return readSearchQuery();
            }
        }
        // Kotlin's lazy with no mode argument is synchronized, so the lambda runs at most once
        // even when the query is first read from the IO thread and the main thread.
        searchQueryLazy = LazyKt.lazy(new SearchQueryLambda());
    }

    /**
     * Builds a new adapter over the given list and attaches it to listMovies; it is called only
     * after the first load, and it needs onCreateView to have run and an attached activity for the
     * scroll listener and footer.
     */
    private final void populate(ArrayList<MovieFigureParser> movies) {
        CollectionsKt.toMutableList(movies);
        DataSource adapter = DataSource.create().setItems(movies)
                .register(R.layout.movie_item, new ItemBinder<MovieFigureParser>() {
            @Override
            public final void bind(MovieFigureParser movie, FluentBinder<FluentBinder<?>> binder) {
                // Replaces three fixed substrings in turn, each match case-sensitive because
                // ignoreCase is false; the year below comes from the raw title, not this cleaned
                // one.
                String title = StringsKt.replace(StringsKt.replace(StringsKt.replace(movie.getMovieTitle(), PackedStringTable.decodeString(646),
                        PackedStringTable.decodeString(647), false), PackedStringTable.decodeString(648),
                        PackedStringTable.decodeString(649), false), PackedStringTable.decodeString(650),
                        PackedStringTable.decodeString(651), false);
                CharSequence rawTitle = movie.getMovieTitle();
                // Collects every digit of the raw title in order, so "Part 2 (2019)" gives
                // "22019"; the last four are the year.
                StringBuilder digits = new StringBuilder();
                int length = rawTitle.length();
                for (int index = 0; index < length; index++) {
                    char ch = rawTitle.charAt(index);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // takeLast keeps every digit when there are fewer than four, so "Part 2" shows
                // "2", and a title with no digits shows an empty year.
                String year = StringsKt.takeLast(digits.toString(), 4);
                binder.setText(R.id.tv_title, title)
                        .setText(R.id.tv_year, year)
                        .applyView(R.id.iv_poster, new FluentBinder.ViewApplier() {
                    @Override
                    public void apply(View view) {
                        loadPoster((ImageView) view);
                    }

                    public final void loadPoster(ImageView poster) {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the item is bound.
                        ab.a(SearchFragment.this.requireContext()).a(String.valueOf(movie.getMoviePoster())).a(poster);
                    }
                });
                binder.setOnClickListener(R.id.movie_item, new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // The link, title and poster go to Details as extras under three fixed
                        // keys.
                        Intent intent = new Intent(SearchFragment.this.getActivity(), Details.class);
                        intent.putExtra(PackedStringTable.decodeString(643), movie.getMovieLink());
                        intent.putExtra(PackedStringTable.decodeString(644), movie.getMovieTitle());
                        intent.putExtra(PackedStringTable.decodeString(645), movie.getMoviePoster());
                        SearchFragment.this.startActivity(intent);
                        // Runs after the activity has been started, clearing focus and hiding any
                        // soft keyboard open over the focused view.
                        hideKeyboard();
                    }
                });
            }
        }).enableDiff().setLoadMore(new PagingScrollListener(getActivity(),
                new FooterViewHost(getActivity()).setPaddingDp(3).setLoadingText(PackedStringTable.decodeString(673))
                .setNoMoreText(PackedStringTable.decodeString(674)).setLoadMoreText(PackedStringTable.decodeString(675))) {
            // Loads the next result page when the list is scrolled to its end.
            @Override
            protected void loadPage(PagingScrollListener.LoadCallback loadCallback) {
                // Collects only this page's items; they go to the callback and are never added to
                // allMovies.
                ArrayList<MovieFigureParser> pageData = new ArrayList<>();
                // Raised before the request, so a page that comes back empty still uses up its
                // number.
                f1kPage = f1kPage + 1;
                try {
                    // Uses the same request settings as the first load's fetches.
                    Document document = Jsoup.connect(f1kUrlPrefix + f1kPage + f1kUrlSuffix + encodedQuery())
                            .userAgent(PackedStringTable.decodeString(654))
                            .header(PackedStringTable.decodeString(655), PackedStringTable.decodeString(656))
                            .header(PackedStringTable.decodeString(657), PackedStringTable.decodeString(658))
                            .maxBodySize(0).timeout(60000)
                            .followRedirects(true).ignoreContentType(true).execute().parse();
                    pageData.addAll(new Ksoup(document).fromList(new MovieFigureParser()));
                } catch (Throwable failed) {
                    // The same page is asked for again on the next load, which the footer offers.
                    f1kPage = f1kPage - 1;
                    // On failure the callback gets null rather than a list, and moreDataAvailable
                    // stays true.
                    loadCallback.onDataLoaded(null);
                    return;
                }
                // Shuffles only within the new page, so its items are not mixed with earlier ones.
                Collections.shuffle(pageData);
                // An empty page is still handed over, after moreDataAvailable turns false, so no
                // later page is requested until the view is made again.
                if (!pageData.isEmpty()) {
                    loadCallback.onDataLoaded(pageData);
                } else if (pageData.isEmpty()) {
                    moreDataAvailable = false;
                    loadCallback.onDataLoaded(pageData);
                } else {
                    loadCallback.onLoadFinished();
                }
            }

            @Override
            protected boolean canLoadMore() {
                return moreDataAvailable;
            }
        });
        adapter.attachTo(listMovies);
    }

    /**
     * Does nothing when no activity is attached or no view has focus; otherwise it clears focus
     * first and then asks the input method manager to hide the window's soft input with no flags.
     */
    private final void hideKeyboard() {
        FragmentActivity activity = getActivity();
        View currentFocus;
        if (activity != null) {
            currentFocus = activity.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (currentFocus != null) {
            currentFocus.clearFocus();
            FragmentActivity focusActivity = getActivity();
            Object systemService;
            if (focusActivity != null) {
                systemService = focusActivity.getSystemService(PackedStringTable.decodeString(677));
            } else {
                systemService = null;
            }
            // The service is looked up by a fixed name; if the lookup returns null or anything
            // other than an InputMethodManager, the hide is skipped.
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager
                    ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned inside a wrapper, and the container
        // adds that wrapper itself.
        View view = inflater.inflate(R.layout.frag_main, container, false);
        listMovies = view.findViewById(R.id.listmovies);
        // The StateLayout becomes the fragment's view instead of the inflated layout, and it stays
        // in the loading state until the first load ends.
        stateLayout = StateLayout.config(new StateLayout(getContext()), R.layout.state_search_loading,
                R.layout.state_search_empty, 0, false, 0L, false, null, 124, null).wrap(view).showLoading();
        return stateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emptied so that a recreated view does not list results from an earlier load twice, and
        // its load starts again from the first pages.
        allMovies.clear();
        f1kPage = 2;
        moreDataAvailable = true;
        FragmentActivity activity = getActivity();
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity
                ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                // The title is the raw query, not its encoded form; without an AppCompatActivity
                // or an action bar, no title is set.
                actionBar.setTitle(getSearchQuery());
            }
        }
        // Both calls here need an attached activity.
        Context applicationContext = getActivity().getApplicationContext();
        int columnWidth = (int) getActivity().getApplicationContext().getResources()
                .getDimension(R.dimen.movie_item_width);
        // getDimension returns pixels as a float, which the cast truncates before the width
        // reaches the grid manager.
        listMovies.setLayoutManager(new GridAutofitLayoutManager(applicationContext, columnWidth));

        // Fetches the first result pages in the background, then fills the list on the main thread.
        final class LoadMoviesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * scopeHolder and deferredHolder keep the scope and the pending fetch across the
             * suspension at await, and label records which resume point to enter.
             */
            Object scopeHolder;
            Object deferredHolder;
            int label;
            private CoroutineScope scope;

            LoadMoviesLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadMoviesLambda lambda = new LoadMoviesLambda(completion);
                lambda.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) lambda;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((LoadMoviesLambda) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 0 is the first run; label 1 is the resume after await suspended, with
                // result holding the fetch's outcome or failure.
                switch (label) {
                    case 0:
                        {
                            ResultKt.throwOnFailure(result);
                            CoroutineScope currentScope = scope;
                            final class FetchMoviesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                                int label;
                                private CoroutineScope scope;

                                FetchMoviesLambda(Continuation completion) {
                                    super(2, completion);
                                }

                                @Override
                                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                    FetchMoviesLambda lambda = new FetchMoviesLambda(completion);
                                    lambda.scope = (CoroutineScope) value;
                                    return (Continuation<Unit>) (Continuation) lambda;
                                }

                                @Override
                                public final Object invoke(Object value, Object completion) {
                                    return ((FetchMoviesLambda) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                    if (label != 0) {
                                        // The body has no suspension point, so it only ever runs
                                        // with label 0.
                                        throw new IllegalStateException(PackedStringTable.decodeString(639));
                                    }
                                    ResultKt.throwOnFailure(result);
                                    Object added;
                                    try {
                                        // Fetches three pages in order: the search URL, then
                                        // numbered pages f1kPage and f1kPage + 1, each parsed by
                                        // Ksoup into MovieFigureParser items and appended to
                                        // allMovies. maxBodySize(0) removes Jsoup's size limit,
                                        // timeout(60000) allows one minute per request, and
                                        // ignoreContentType lets non-HTML responses be parsed.
                                        Document document = Jsoup.connect(f1kSearchUrl + encodedQuery())
                                                .userAgent(PackedStringTable.decodeString(621))
                                                .header(PackedStringTable.decodeString(622), PackedStringTable.decodeString(623))
                                                .header(PackedStringTable.decodeString(624), PackedStringTable.decodeString(625))
                                                .maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                        // A fetch cancelled with its view leaves the list to the new one.
                                        CoroutineScopeKt.ensureActive(scope);
                                        allMovies.addAll(new Ksoup(document).fromList(new MovieFigureParser()));
                                        Document firstPage = Jsoup.connect(f1kUrlPrefix + f1kPage + f1kUrlSuffix + encodedQuery())
                                                .userAgent(PackedStringTable.decodeString(627))
                                                .header(PackedStringTable.decodeString(628), PackedStringTable.decodeString(629))
                                                .header(PackedStringTable.decodeString(630), PackedStringTable.decodeString(631))
                                                .maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                        CoroutineScopeKt.ensureActive(scope);
                                        allMovies.addAll(new Ksoup(firstPage).fromList(new MovieFigureParser()));
                                        f1kPage = f1kPage + 1;
                                        Document secondPage = Jsoup.connect(f1kUrlPrefix + f1kPage + f1kUrlSuffix + encodedQuery())
                                                .userAgent(PackedStringTable.decodeString(633))
                                                .header(PackedStringTable.decodeString(634), PackedStringTable.decodeString(635))
                                                .header(PackedStringTable.decodeString(636), PackedStringTable.decodeString(637))
                                                .maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                        CoroutineScopeKt.ensureActive(scope);
                                        // The boxed addAll result is the fetch's value, but the
                                        // awaiting code never reads it.
                                        added = Boxing.boxBoolean(allMovies
                                                .addAll(new Ksoup(secondPage).fromList(new MovieFigureParser())));
                                    } catch (Exception ex) {
                                        // Any exception from the network, parsing or ensureActive
                                        // ends the fetch early; pages already added stay in
                                        // allMovies, and if the load is still active, the list
                                        // shows those, or the empty state if there are none.
                                        added = Unit.INSTANCE;
                                    }
                                    return added;
                                }
                            }
                            // async runs in the launched coroutine's own scope, so cancelling
                            // loadJob cancels this child too, and Dispatchers.IO keeps the
                            // blocking Jsoup calls off the main thread.
                            Deferred deferred = BuildersKt.async(currentScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new FetchMoviesLambda(null));
                            scopeHolder = currentScope;
                            deferredHolder = deferred;
                            // Set before awaiting, so that a later resume enters case 1.
                            label = 1;
                            // If await suspends, this returns and the coroutine resumes later with
                            // label 1; if the fetch has already finished, control falls through at
                            // once.
                            if (deferred.await(this) == suspended) {
                                return suspended;
                            }
                            break;
                        }
                    case 1:
                        {
                            // A failed or cancelled await is rethrown here, so the list is not
                            // filled once the view is gone.
                            ResultKt.throwOnFailure(result);
                            break;
                        }
                    default:
                        throw new IllegalStateException(PackedStringTable.decodeString(641));
                }
                CollectionsKt.toMutableList(allMovies);
                // Shuffles the combined pages in place, mixing results from all three fetches;
                // this runs on the main thread because the coroutine was launched with
                // Dispatchers.Main.
                Collections.shuffle(allMovies);
                populate(allMovies);
                // An empty list, including one left empty by a failed first fetch, shows the empty
                // layout; populate has already attached an adapter in either case.
                if (!allMovies.isEmpty()) {
                    StateLayout layout = stateLayout;
                    if (layout != null) {
                        layout.showContent();
                    }
                } else {
                    StateLayout layout = stateLayout;
                    if (layout != null) {
                        layout.showEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // GlobalScope does not tie the coroutine to the fragment, so loadJob is kept for
        // onDestroyView to cancel.
        loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadMoviesLambda(null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs onViewCreated to have set loadJob; cancelling it also cancels the IO fetch, its
        // child, so a load still running stops before it fills the old view's list.
        loadJob.cancel((CancellationException) null);
    }

    /** The query as it goes into a URL, so that characters such as & and # stay part of it. */
    private String encodedQuery() {
        try {
            // For example, "tom & jerry" becomes "tom+%26+jerry": spaces turn into plus signs and
            // the ampersand is percent-encoded as UTF-8.
            return URLEncoder.encode(getSearchQuery(), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot run.
            throw new AssertionError(e);
        }
    }

    public final String getSearchQuery() {
        // The first call runs SearchQueryLambda, and later calls return the same string.
        return (String) searchQueryLazy.getValue();
    }
}
