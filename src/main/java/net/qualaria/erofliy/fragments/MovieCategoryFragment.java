/*
 * Shows one movie category as a grid of cards, filled from HTML pages fetched with Jsoup and read
 * through Ksoup with a MovieFigureParser, and shuffled before display. onCreateView wraps the list
 * in a StateLayout that shows its loading state. onViewCreated resets the paging fields, sets the
 * action bar title and grid, and launches a main-thread coroutine that fetches the first pages
 * into allMovies on the IO dispatcher. When that finishes, populate binds the list to an adapter
 * whose scroll listener fetches later pages through the shared page counter and moreDataAvailable
 * flag. onDestroyView cancels the first load.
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

import androidx.recyclerview.widget.RecyclerView;

import app.strings.PackedStringTable;

import com.a.a.a.ab;
import com.welvatia.layout.StateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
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
import net.qualaria.erofliy.helpers.GridAutofitLayoutManager;
import net.qualaria.erofliy.movie.MovieFigureParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class MovieCategoryFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds one KProperty for the lazily read category argument, built in the static block.
     */
    static final KProperty[] propertyDelegates;
    /**
     * Set in onCreateView; populate and onViewCreated throw if they run before it is set.
     */
    private RecyclerView movieList;
    /**
     * The root view returned by onCreateView; the first load switches it from loading to content
     * once the list is bound.
     */
    private StateLayout stateLayout;
    /**
     * Filled by the first load and handed to the adapter by populate. onViewCreated clears it so a
     * recreated view does not show the old movies twice.
     */
    private final ArrayList<MovieFigureParser> allMovies = new ArrayList<MovieFigureParser>();
    /**
     * Holds the number of the last requested page. The first load of each view fetches the base
     * page, page 2 and page 3, leaving 3 here, so the first load-more request asks for page 4.
     */
    private int page = 2;
    /**
     * Set to false only when a load-more request returns no movies, and back to true when the view
     * is made again.
     */
    private boolean moreDataAvailable = true;
    /**
     * These three strings are read from the packed table when the instance is made. A category URL
     * is baseUrl followed by the category, and a numbered page adds pageSuffix and the page
     * number.
     */
    private final String userAgent = PackedStringTable.decodeString(565);
    private final String baseUrl = PackedStringTable.decodeString(566);
    private final String pageSuffix = PackedStringTable.decodeString(567);
    /**
     * Computes the category once, on the first getArg call, and keeps that value for the life of
     * the fragment.
     */
    private final Lazy argDelegate;
    private HashMap viewCache;
    /** The first load of the current view, cancelled with the view. */
    private Job loadJob;

    /**
     * Needs movieList to be set, so it may only run after onCreateView. The adapter is built over
     * the given list, and later pages come from the PagingScrollListener, not from allMovies.
     */
    private final void populate(ArrayList<MovieFigureParser> movies) {
        CollectionsKt.toMutableList((Iterable) movies);
        // Each movie is bound into R.layout.movie_item. The binder runs again for every row shown,
        // so the title cleanup and year extraction below are repeated on each bind.
        final DataSource adapter = DataSource.create().setItems(movies).register(R.layout.movie_item, new ItemBinder<MovieFigureParser>() {
            @Override
            public final void bind(final MovieFigureParser movie, final FluentBinder<FluentBinder<?>> binder) {
                // A null title throws here, before any view of the row is set.
                final String rawTitle = movie.getMovieTitle();
                if (rawTitle == null) {
                    Intrinsics.throwNpe();
                }
                // Three literal replacements, matched with case, run one after another, so a later
                // one also sees text made by an earlier one.
                final String cleanTitle = StringsKt.replace(StringsKt.replace(StringsKt.replace(rawTitle, PackedStringTable.decodeString(536), PackedStringTable.decodeString(537), false), PackedStringTable.decodeString(538), PackedStringTable.decodeString(539), false), PackedStringTable.decodeString(540), PackedStringTable.decodeString(541), false);
                final String titleForYear = movie.getMovieTitle();
                if (titleForYear == null) {
                    Intrinsics.throwNpe();
                }
                final CharSequence titleChars = titleForYear;
                final StringBuilder digits = new StringBuilder();
                // Collects only the digit characters of the title. For "Blade Runner 2049 (2017)"
                // this yields "20492017", whose last four are the release year.
                for (int length = titleChars.length(), i = 0; i < length; ++i) {
                    final char ch = titleChars.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                final String allDigits = digits.toString();
                // takeLast returns the whole string when there are fewer than four digits, so a
                // title with no digits shows an empty year and a title with only "12" shows "12".
                final String year = StringsKt.takeLast(allDigits, 4);
                // The chained setters fill the title and year text, then hand the poster ImageView
                // to the applier below.
                binder.setText(R.id.tv_title, cleanTitle).setText(R.id.tv_year, year).applyView(R.id.iv_poster, new FluentBinder.ViewApplier() {
                    public final void loadPoster(final ImageView imageView) {
                        ab.a(MovieCategoryFragment.this.requireContext()).a(String.valueOf(movie.getMoviePoster())).a(imageView);
                    }

                    @Override
                    public void apply(final View view) {
                        this.loadPoster((ImageView) view);
                    }
                });
                // The click target is the whole card, so a tap anywhere on the row opens the
                // details screen.
                binder.setOnClickListener(R.id.movie_item, new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // Passes the movie's link, title and poster to Details under three keys.
                        // Details must read the same keys to get them back.
                        final Intent intent = new Intent(MovieCategoryFragment.this.getActivity(), Details.class);
                        intent.putExtra(PackedStringTable.decodeString(533), movie.getMovieLink());
                        intent.putExtra(PackedStringTable.decodeString(534), movie.getMovieTitle());
                        intent.putExtra(PackedStringTable.decodeString(535), movie.getMoviePoster());
                        MovieCategoryFragment.this.startActivity(intent);
                        // Hides the keyboard after the activity start has been requested, so a
                        // search field that still has focus does not keep the keyboard over the
                        // new screen.
                        MovieCategoryFragment.access$hideKeyboard(MovieCategoryFragment.this);
                    }
                });
            }
        }).enableDiff().setLoadMore(new PagingScrollListener(this.getActivity(), new FooterViewHost(this.getActivity()).setPaddingDp(3).setLoadingText(PackedStringTable.decodeString(560)).setNoMoreText(PackedStringTable.decodeString(561)).setLoadMoreText(PackedStringTable.decodeString(562))) {
            // Each call asks for the page after the one in page, using the same URL scheme and
            // request settings as the first load. The list receives the result through
            // loadCallback: null on failure, or the shuffled movies otherwise.
            @Override
            protected void loadPage(final PagingScrollListener.LoadCallback loadCallback) {
                // Starts empty; a failure in the request below delivers no page at all.
                final ArrayList pageMovies = new ArrayList();
                // The page number is raised before the request. A failed request gives that number
                // back, and the next call asks for the same page.
                MovieCategoryFragment.access$setPage$p(MovieCategoryFragment.this, MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this) + 1);
                try {
                    // A Jsoup timeout of 60000 ms lets one request wait up to a minute.
                    // maxBodySize(0) removes the body size cap, and ignoreContentType lets a
                    // response of any content type be parsed.
                    pageMovies.addAll(new Ksoup(Jsoup.connect(MovieCategoryFragment.access$getBaseUrl$p(MovieCategoryFragment.this) + MovieCategoryFragment.this.getArg() + MovieCategoryFragment.access$getPageSuffix$p(MovieCategoryFragment.this) + MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this)).userAgent(MovieCategoryFragment.access$getUserAgent$p(MovieCategoryFragment.this)).header(PackedStringTable.decodeString(544), PackedStringTable.decodeString(545)).header(PackedStringTable.decodeString(546), PackedStringTable.decodeString(547)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse()).fromList(new MovieFigureParser()));
                }
                catch (Throwable t) {
                    // The footer then offers the next load.
                    MovieCategoryFragment.access$setPage$p(MovieCategoryFragment.this, MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this) - 1);
                    loadCallback.onDataLoaded(null);
                    return;
                }
                // Shuffles only this page, so its movies are added in random order after the
                // earlier ones and are not mixed with them.
                Collections.shuffle(pageMovies);
                // The XOR with true negates isEmpty, so this branch handles a page that has at
                // least one movie.
                if (pageMovies.isEmpty() ^ true) {
                    loadCallback.onDataLoaded(pageMovies);
                    return;
                }
                // An empty page is still delivered, after paging is stopped, so that the footer
                // shows no-more: the check below returns false until the view is made again.
                if (pageMovies.isEmpty()) {
                    MovieCategoryFragment.access$setMoreDataAvailable$p(MovieCategoryFragment.this, false);
                    loadCallback.onDataLoaded(pageMovies);
                    return;
                }
                loadCallback.onLoadFinished();
            }

            @Override
            protected boolean canLoadMore() {
                return MovieCategoryFragment.access$isMoreDataAvailable$p(MovieCategoryFragment.this);
            }
        });
        // attachTo takes an array, so the single list is wrapped in a one-element array.
        final RecyclerView[] recyclerViews = new RecyclerView[1];
        final RecyclerView recyclerView = this.movieList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(PackedStringTable.decodeString(563));
        }
        recyclerViews[0] = recyclerView;
        adapter.attachTo(recyclerViews);
    }

    /**
     * Does nothing when the fragment has no activity or nothing has focus.
     */
    private final void hideKeyboard() {
        final androidx.fragment.app.FragmentActivity activity = this.getActivity();
        Object currentFocus;
        if (activity != null) {
            currentFocus = activity.getCurrentFocus();
        }
        else {
            currentFocus = null;
        }
        // Focus is cleared before the keyboard is hidden. The window token is still read from the
        // same view afterwards.
        if (currentFocus != null) {
            ((View) currentFocus).clearFocus();
            final androidx.fragment.app.FragmentActivity activityForService = this.getActivity();
            Object systemService;
            if (activityForService != null) {
                // The instanceof check below also covers a null service, so a missing service
                // skips the hide call instead of failing.
                systemService = activityForService.getSystemService(PackedStringTable.decodeString(564));
            }
            else {
                systemService = null;
            }
            InputMethodManager inputMethodManager;
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            else {
                inputMethodManager = null;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(((View) currentFocus).getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the StateLayout, not the inflated layout, so the fragment's root view is the wrapper
     * and the list sits inside it.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View content = layoutInflater.inflate(R.layout.frag_main, container, false);
        this.movieList = content.findViewById(R.id.listmovies);
        final Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // The wrapper shows its loading view at once. It stays on that view until the first load
        // calls showContent.
        this.stateLayout = StateLayout.config(new StateLayout(context), R.layout.state_loading, 0, 0, false, 0L, false, null, 126, null).wrap(content).showLoading();
        return (View) this.stateLayout;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // These resets must run before the coroutine below is launched, because that coroutine
        // reads page and appends to allMovies.
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts from an empty list and the first pages.
        this.allMovies.clear();
        this.page = 2;
        this.moreDataAvailable = true;
        final androidx.fragment.app.FragmentActivity activity = this.getActivity();
        Object appCompatOrNull;
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            appCompatOrNull = activity;
        }
        else {
            appCompatOrNull = null;
        }
        final androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) appCompatOrNull;
        if (appCompatActivity != null) {
            final androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                // The title is the category argument with its first letter capitalized. The bar is
                // left alone when the host is not an AppCompatActivity or has no action bar.
                actionBar.setTitle(StringsKt.capitalize(this.getArg()));
            }
        }
        final RecyclerView movieList = this.movieList;
        if (movieList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(PackedStringTable.decodeString(555));
        }
        final androidx.fragment.app.FragmentActivity hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }
        final Context applicationContext = hostActivity.getApplicationContext();
        final androidx.fragment.app.FragmentActivity activityForDimen = this.getActivity();
        if (activityForDimen == null) {
            Intrinsics.throwNpe();
        }
        final Context contextForDimen = activityForDimen.getApplicationContext();
        // The grid gets the card width from R.dimen.movie_item_width, converted to whole pixels.
        // The layout manager uses it together with the list width to fit columns.
        movieList.setLayoutManager(new GridAutofitLayoutManager(applicationContext, (int) contextForDimen.getResources().getDimension(R.dimen.movie_item_width)));

        // Loads the first pages in the background, then fills the list on the main thread.
        final class PopulateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * These two fields keep the scope and the Deferred across the suspension at await, so
             * the coroutine can resume in case 1.
             */
            Object savedScope;
            Object savedDeferred;
            int label;
            private CoroutineScope scope;

            PopulateCoroutine(final Continuation completion) {
                super(2, completion);
            }

            /**
             * Binds the coroutine scope passed in by launch, so the async below starts as a child
             * of the launched job.
             */
            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                final PopulateCoroutine coroutine = new PopulateCoroutine(completion);
                coroutine.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }

            @Override
            public final Object invoke(final Object value, final Object completion) {
                return ((PopulateCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                final Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 0 starts the fetch and suspends. Label 1 resumes after the fetch
                // completes. Any other label means the coroutine was resumed after it had
                // finished.
                switch (this.label) {
                    case 0: {
                        // Both branches rethrow a failed result first. A fetch that ends in an
                        // error, or a cancelled job, therefore never reaches populate, and the
                        // loading view stays up.
                        ResultKt.throwOnFailure(result);
                        final CoroutineScope currentScope = this.scope;

                        // Tries up to five times until some movies were collected.
                        final class FetchMoviesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                            /**
                             * This coroutine never suspends, so it completes within one
                             * invokeSuspend and any label other than 0 is rejected.
                             */
                            int label;
                            private CoroutineScope scope;

                            FetchMoviesCoroutine(final Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                                final FetchMoviesCoroutine coroutine = new FetchMoviesCoroutine(completion);
                                coroutine.scope = (CoroutineScope) value;
                                return (Continuation<Unit>) (Continuation) coroutine;
                            }

                            @Override
                            public final Object invoke(final Object value, final Object completion) {
                                return ((FetchMoviesCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(final Object result) {
                                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                if (this.label != 0) {
                                    final String message = PackedStringTable.decodeString(529);
                                    throw new IllegalStateException(message);
                                }
                                ResultKt.throwOnFailure(result);
                                final CoroutineScope fetchScope = this.scope;
                                // page is not reset between attempts. If the first attempt gets
                                // through all three pages with no movies, page is 3, and the
                                // second attempt asks for pages 3 and 4 after the base page.
                                int attempt = 1;
                                while (true) {
                                    if (attempt > 5) {
                                        return Unit.INSTANCE;
                                    }
                                    attemptBlock: {
                                        try {
                                            // Each attempt makes three blocking requests in a
                                            // fixed order: the base category page, the numbered
                                            // page held in page, and the page after it. The
                                            // counter is raised between the second and third
                                            // request.
                                            final Document mainDocument = Jsoup.connect(MovieCategoryFragment.access$getBaseUrl$p(MovieCategoryFragment.this) + MovieCategoryFragment.this.getArg()).userAgent(MovieCategoryFragment.access$getUserAgent$p(MovieCategoryFragment.this))
                                                    .header(PackedStringTable.decodeString(514), PackedStringTable.decodeString(515))
                                                    .header(PackedStringTable.decodeString(516), PackedStringTable.decodeString(517)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                    .ignoreContentType(true).execute().parse();
                                            final Ksoup mainParser = new Ksoup(mainDocument);
                                            // A fetch cancelled with its view leaves the list to the new one.
                                            CoroutineScopeKt.ensureActive(fetchScope);
                                            MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this)
                                                    .addAll(mainParser.fromList(new MovieFigureParser()));
                                            // If this request throws after the base page added
                                            // movies, the handler below ends the fetch with only
                                            // those movies. For example, 20 movies from the base
                                            // page and a timeout here give a list of 20.
                                            final Document pageDocument = Jsoup.connect(MovieCategoryFragment.access$getBaseUrl$p(MovieCategoryFragment.this) + MovieCategoryFragment.this.getArg() + MovieCategoryFragment.access$getPageSuffix$p(MovieCategoryFragment.this)
                                                    + MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this)).userAgent(MovieCategoryFragment.access$getUserAgent$p(MovieCategoryFragment.this))
                                                    .header(PackedStringTable.decodeString(519), PackedStringTable.decodeString(520))
                                                    .header(PackedStringTable.decodeString(521), PackedStringTable.decodeString(522)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                    .ignoreContentType(true).execute().parse();
                                            final Ksoup pageParser = new Ksoup(pageDocument);
                                            CoroutineScopeKt.ensureActive(fetchScope);
                                            MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this)
                                                    .addAll(pageParser.fromList(new MovieFigureParser()));
                                            // This raise is the only change the first load makes
                                            // to page. On success it leaves page at 3, so paging
                                            // continues from there.
                                            MovieCategoryFragment.access$setPage$p(MovieCategoryFragment.this, MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this) + 1);
                                            final Document nextPageDocument = Jsoup.connect(MovieCategoryFragment.access$getBaseUrl$p(MovieCategoryFragment.this) + MovieCategoryFragment.this.getArg() + MovieCategoryFragment.access$getPageSuffix$p(MovieCategoryFragment.this)
                                                    + MovieCategoryFragment.access$getPage$p(MovieCategoryFragment.this)).userAgent(MovieCategoryFragment.access$getUserAgent$p(MovieCategoryFragment.this))
                                                    .header(PackedStringTable.decodeString(524), PackedStringTable.decodeString(525))
                                                    .header(PackedStringTable.decodeString(526), PackedStringTable.decodeString(527)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                    .ignoreContentType(true).execute().parse();
                                            final Ksoup nextPageParser = new Ksoup(nextPageDocument);
                                            CoroutineScopeKt.ensureActive(fetchScope);
                                            MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this)
                                                    .addAll(nextPageParser.fromList(new MovieFigureParser()));
                                        } catch (Exception e) {
                                            // ensureActive throws CancellationException, which is
                                            // an Exception, so this handler also catches
                                            // cancellation. With movies already in the list the
                                            // fetch ends; with an empty list the next attempt
                                            // starts.
                                            if (!MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this).isEmpty()) {
                                                return Unit.INSTANCE;
                                            }
                                            break attemptBlock;
                                        } catch (Throwable t) {
                                            // Errors that are not Exceptions are rethrown only
                                            // while nothing has been collected. Once movies exist,
                                            // the fetch ends normally with them.
                                            if (MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this).isEmpty()) {
                                                throw t;
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        // Three requests that all succeed but parse to no movies
                                        // count as a failed attempt, so the loop tries again until
                                        // attempt exceeds five.
                                        if (!MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this).isEmpty()) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    // After the fifth attempt, the check at the top of the loop
                                    // returns with an empty list. populate then binds an empty
                                    // grid.
                                    attempt++;
                                }
                            }
                        }
                        // async runs on the IO dispatcher as a child of the launched job.
                        // Cancelling loadJob therefore cancels this fetch, and await then throws.
                        final Deferred deferred = BuildersKt.async(currentScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchMoviesCoroutine(null));
                        this.savedScope = currentScope;
                        this.savedDeferred = deferred;
                        this.label = 1;
                        // await returns the suspended marker when the fetch has not yet finished.
                        // The coroutine then resumes later through case 1 with the fetch result.
                        if (deferred.await(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    }
                    case 1: {
                        final Deferred restoredDeferred = (Deferred) this.savedDeferred;
                        final CoroutineScope restoredScope = (CoroutineScope) this.savedScope;
                        ResultKt.throwOnFailure(result);
                        break;
                    }
                    default:
                        throw new IllegalStateException(PackedStringTable.decodeString(531));
                }
                // This runs on the main dispatcher, so the shuffle, the adapter binding and the
                // state change all happen on the UI thread.
                Collections.shuffle(MovieCategoryFragment.access$getAllMovies$p(MovieCategoryFragment.this));
                final MovieCategoryFragment fragment = MovieCategoryFragment.this;
                MovieCategoryFragment.access$populate(fragment, MovieCategoryFragment.access$getAllMovies$p(fragment));
                // The StateLayout is read again here because this step runs after the fetch. It
                // switches from the loading view to the list only after populate has attached the
                // adapter.
                final StateLayout loadedStateLayout = MovieCategoryFragment.access$getStateLayout$p(MovieCategoryFragment.this);
                if (loadedStateLayout != null) {
                    loadedStateLayout.showContent();
                }
                return Unit.INSTANCE;
            }
        }
        // GlobalScope does not cancel this work itself: onDestroyView does.
        this.loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PopulateCoroutine(null));
    }

    /**
     * Leaves a null cache untouched; otherwise removes every entry.
     */
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * loadJob is cancelled after the superclass call. A first load still running stops before it
     * can bind a list into the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.loadJob.cancel((CancellationException) null);
        this.clearViewCache();
    }

    /**
     * The first call runs the initializer made in the constructor. Every later call returns that
     * same string, even if the arguments change.
     */
    public final String getArg() {
        final Lazy argDelegate = this.argDelegate;
        final KProperty property = MovieCategoryFragment.propertyDelegates[0];
        return (String) argDelegate.getValue();
    }

    static {
        // Describes the lazily read category property for this class. getArg reads the entry but
        // does not use it.
        propertyDelegates = new KProperty[] { (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieCategoryFragment.class), PackedStringTable.decodeString(549), PackedStringTable.decodeString(550))) };
    }

    /**
     * Only sets up the lazy initializer here, because getArguments is read on the first getArg
     * call and not while the fragment is being built.
     */
    public MovieCategoryFragment() {
        // Reads the category argument, falling back to a default value.
        final class ArgInitializer extends Lambda implements Function0 {
            ArgInitializer() {
                super(0);
            }

            /**
             * Returns the string stored under the category key. A missing bundle or a missing or
             * null value yields the packed default instead.
             */
            public final String loadArg() {
                final Bundle bundle = MovieCategoryFragment.this.getArguments();
                String category;
                if (bundle != null) {
                    category = bundle.getString(PackedStringTable.decodeString(512));
                    if (category != null) {
                        return category;
                    }
                }
                category = PackedStringTable.decodeString(513);
                return category;
            }

            @Override
            public Object invoke() {
                return this.loadArg();
            }
        }
        // Kotlin's lazy with no mode argument is synchronized, so the initializer runs once even
        // if getArg is first called from two threads.
        this.argDelegate = LazyKt.lazy((Function0) new ArgInitializer());
    }

    /**
     * These static accessors let the inner classes, such as the binder, the paging listener and
     * the coroutines, read and write this fragment's private fields and call its private methods.
     */
    public static final ArrayList access$getAllMovies$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.allMovies;
    }

    public static final String access$getBaseUrl$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.baseUrl;
    }

    public static final int access$getPage$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.page;
    }

    public static final String access$getPageSuffix$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.pageSuffix;
    }

    public static final StateLayout access$getStateLayout$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.stateLayout;
    }

    public static final String access$getUserAgent$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.userAgent;
    }

    public static final void access$hideKeyboard(final MovieCategoryFragment movieCategoryFragment) {
        movieCategoryFragment.hideKeyboard();
    }

    public static final boolean access$isMoreDataAvailable$p(final MovieCategoryFragment movieCategoryFragment) {
        return movieCategoryFragment.moreDataAvailable;
    }

    public static final void access$populate(final MovieCategoryFragment movieCategoryFragment, final ArrayList movies) {
        movieCategoryFragment.populate(movies);
    }

    public static final void access$setMoreDataAvailable$p(final MovieCategoryFragment movieCategoryFragment, final boolean moreDataAvailable) {
        movieCategoryFragment.moreDataAvailable = moreDataAvailable;
    }

    /**
     * Writes page directly. The paging listener raises it before each request and lowers it again
     * when that request fails.
     */
    public static final void access$setPage$p(final MovieCategoryFragment movieCategoryFragment, final int page) {
        movieCategoryFragment.page = page;
    }
}
