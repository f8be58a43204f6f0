package net.qualaria.erofliy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.PackedStringTable;

import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.a.a.a.ab;

import com.welvatia.layout.StateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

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

@Metadata(mv = {1, 1, 15}, d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0002J&\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0016J\u001a\u0010\u001f\u001a\u00020\u00162\u0006\u0010 \u001a\u00020\u00182\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0016J \u0010!\u001a\u00020\u00162\u0016\u0010\"\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006H\u0002R\u001e\u0010\u0003\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00050\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006#",
    d2 = {"Lnet/qualaria/erofliy/frags/FragFkNew;",
        "Landroidx/fragment/app/Fragment;", "()V", "allMovies",
        "Ljava/util/ArrayList;",
        "Lnet/qualaria/erofliy/data/F1Movie;",
        "Lkotlin/collections/ArrayList;", "f1kMain", "",
        "f1kMovies", "",
        "f1kPage", "i", "",
        "listmovies", "Landroidx/recyclerview/widget/RecyclerView;",
        "moreDataAvailable", "",
        "stateLayout", "Lcom/lxj/statelayout/StateLayout;",
        "uaChromeDesktop", "hideKeyboard", "",
        "onCreateView", "Landroid/view/View;",
        "inflater",
        "Landroid/view/LayoutInflater;",
        "container", "Landroid/view/ViewGroup;",
        "savedInstanceState",
        "Landroid/os/Bundle;",
        "onViewCreated", "view", "populate", "x", "app_release"})
public final class MovieListFragment  extends Fragment  {
    private final ArrayList<MovieFigureParser> allMovies = new ArrayList<>();
    private final String uaChromeDesktop = PackedStringTable.decodeString(618);
    private final String f1kMain = PackedStringTable.decodeString(619);
    private final String f1kMovies = PackedStringTable.decodeString(620);
    private int f1kPage = 2;
    private RecyclerView movieList;
    private StateLayout stateLayout;
    private boolean moreDataAvailable = true;
    private HashMap _$_findViewCache;
    /** The first load of the current view, cancelled with the view. */
    private Job loadJob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_main, container, false);
        this.movieList = root.findViewById(R.id.listmovies);
        Context context = this.getContext();
        this.stateLayout = StateLayout.config(new StateLayout(context), R.layout.state_loading, 0, 0, false, 0L, false, null, 126, null).wrap(root).showLoading();
        return this.stateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.allMovies.clear();
        // A recreated view starts again from the first pages.
        this.f1kPage = 2;
        this.moreDataAvailable = true;
        FragmentActivity activity = this.getActivity();
        AppCompatActivity appCompatActivity;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity)activity;
        } else {
            appCompatActivity = null;
        }

        if (appCompatActivity != null) {
            androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(PackedStringTable.decodeString(607));
            }
        }

        RecyclerView list = this.movieList;
        FragmentActivity activityForContext = this.getActivity();
        Context applicationContext = activityForContext.getApplicationContext();
        FragmentActivity activityForResources = this.getActivity();
        Context resourcesContext = activityForResources.getApplicationContext();
        int itemWidth = (int)resourcesContext.getResources().getDimension(R.dimen.movie_item_width);
        list.setLayoutManager(new GridAutofitLayoutManager(applicationContext, itemWidth));

        // Loads the first pages in the background, then shows them shuffled.
        @DebugMetadata(f = "FragFkNew.kt", l = 197, m = "invokeSuspend", c = "net.qualaria.erofliy.frags.FragFkNew$onViewCreated$1")
        @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u008a@\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"<anonymous>",
                "", "Lkotlinx/coroutines/CoroutineScope;", "invoke",
                "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"})
        final class LoadMovies extends SuspendLambda implements Function2<Object, Object, Object> {
            Object savedScope;
            Object deferred;
            int label;
            private CoroutineScope scope;

            LoadMovies(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadMovies loadMovies = new LoadMovies(completion);
                loadMovies.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) loadMovies;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((LoadMovies) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        {
                            ResultKt.throwOnFailure(result);
                            CoroutineScope currentScope = scope;
                            @DebugMetadata(f = "FragFkNew.kt", l = {}, m = "invokeSuspend", c = "net.qualaria.erofliy.frags.FragFkNew$onViewCreated$1$eaAsync$1")
                            @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u008a@\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"<anonymous>",
                                    "", "Lkotlinx/coroutines/CoroutineScope;", "invoke",
                                    "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"})
                            final class FetchMovies extends SuspendLambda implements Function2<Object, Object, Object> {
                                int label;
                                private CoroutineScope scope;

                                FetchMovies(Continuation completion) {
                                    super(2, completion);
                                }

                                @Override
                                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                    FetchMovies fetchMovies = new FetchMovies(completion);
                                    fetchMovies.scope = (CoroutineScope) value;
                                    return (Continuation<Unit>) (Continuation) fetchMovies;
                                }

                                @Override
                                public final Object invoke(Object value, Object completion) {
                                    return ((FetchMovies) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                    if (label != 0) {
                                        throw new IllegalStateException(PackedStringTable.decodeString(583));
                                    }
                                    ResultKt.throwOnFailure(result);
                                    // Up to five attempts, stopping as soon as any movies were loaded.
                                    int attempt = 1;
                                    while (true) {
                                        if (attempt > 5) {
                                            return Unit.INSTANCE;
                                        }
                                        retry: {
                                            try {
                                                Document mainPage = Jsoup.connect(String.valueOf(MovieListFragment.this.f1kMain)).userAgent(MovieListFragment.this.uaChromeDesktop)
                                                        .header(PackedStringTable.decodeString(568), PackedStringTable.decodeString(569))
                                                        .header(PackedStringTable.decodeString(570), PackedStringTable.decodeString(571)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                        .ignoreContentType(true).execute().parse();
                                                Ksoup mainParser = new Ksoup(mainPage);
                                                // A fetch cancelled with its view leaves the list to the new one.
                                                CoroutineScopeKt.ensureActive(this.scope);
                                                MovieListFragment.this.allMovies
                                                        .addAll(mainParser.fromList(new MovieFigureParser()));
                                                Document currentPage = Jsoup.connect(MovieListFragment.this.f1kMovies + MovieListFragment.this.f1kPage).userAgent(MovieListFragment.this.uaChromeDesktop)
                                                        .header(PackedStringTable.decodeString(573), PackedStringTable.decodeString(574))
                                                        .header(PackedStringTable.decodeString(575), PackedStringTable.decodeString(576)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                        .ignoreContentType(true).execute().parse();
                                                Ksoup currentParser = new Ksoup(currentPage);
                                                CoroutineScopeKt.ensureActive(this.scope);
                                                MovieListFragment.this.allMovies
                                                        .addAll(currentParser.fromList(new MovieFigureParser()));
                                                MovieListFragment.this.f1kPage = MovieListFragment.this.f1kPage + 1;
                                                Document nextPage = Jsoup.connect(MovieListFragment.this.f1kMovies + MovieListFragment.this.f1kPage).userAgent(MovieListFragment.this.uaChromeDesktop)
                                                        .header(PackedStringTable.decodeString(578), PackedStringTable.decodeString(579))
                                                        .header(PackedStringTable.decodeString(580), PackedStringTable.decodeString(581)).maxBodySize(0).timeout(60000).followRedirects(true)
                                                        .ignoreContentType(true).execute().parse();
                                                Ksoup nextParser = new Ksoup(nextPage);
                                                CoroutineScopeKt.ensureActive(this.scope);
                                                MovieListFragment.this.allMovies
                                                        .addAll(nextParser.fromList(new MovieFigureParser()));
                                            } catch (Exception exception) {
                                                if (!MovieListFragment.this.allMovies.isEmpty()) {
                                                    return Unit.INSTANCE;
                                                }
                                                break retry;
                                            } catch (Throwable error) {
                                                if (MovieListFragment.this.allMovies.isEmpty()) {
                                                    throw error;
                                                }
                                                return Unit.INSTANCE;
                                            }
                                            if (!MovieListFragment.this.allMovies.isEmpty()) {
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        attempt++;
                                    }
                                }
                            }
                            Deferred fetch = BuildersKt.async(currentScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchMovies(null));
                            savedScope = currentScope;
                            deferred = fetch;
                            label = 1;
                            if (fetch.await(this) == suspended) {
                                return suspended;
                            }
                            break;
                        }
                    case 1:
                        {
                            ResultKt.throwOnFailure(result);
                            break;
                        }
                    default:
                        throw new IllegalStateException(PackedStringTable.decodeString(585));
                }
                CollectionsKt.toMutableList(MovieListFragment.this.allMovies);
                Collections.shuffle(MovieListFragment.this.allMovies);
                MovieListFragment.this.populate(MovieListFragment.this.allMovies);
                StateLayout layout = MovieListFragment.this.stateLayout;
                if (layout != null) {
                    layout.showContent();
                }
                return Unit.INSTANCE;
            }
        }
        this.loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadMovies(null));
    }

    private void populate(ArrayList<MovieFigureParser> movies) {
        CollectionsKt.toMutableList(movies);
        DataSource adapter = DataSource.create().setItems(movies).register(R.layout.movie_item, new ItemBinder<MovieFigureParser>() {
            @Override
            public final void bind(final MovieFigureParser movie, FluentBinder<FluentBinder<?>> binder) {
                String rawTitle = movie.getMovieTitle();
                String cleanTitle = StringsKt.replace(StringsKt.replace(StringsKt.replace(rawTitle, PackedStringTable.decodeString(590), PackedStringTable.decodeString(591), false), PackedStringTable.decodeString(592), PackedStringTable.decodeString(593), false), PackedStringTable.decodeString(594), PackedStringTable.decodeString(595), false);
                rawTitle = movie.getMovieTitle();

                // The year is taken from the last four digits of the title.
                CharSequence titleChars = rawTitle;
                StringBuilder digits = new StringBuilder();
                int length = titleChars.length();
                for (int index = 0; index < length; ++index) {
                    char character = titleChars.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }

                String allDigits = digits.toString();
                String year = kotlin.text.StringsKt.takeLast(allDigits, 4);
                binder.setText(R.id.tv_title, cleanTitle).setText(R.id.tv_year, year).applyView(R.id.iv_poster, new FluentBinder.ViewApplier() {
                    @Override
                    public void apply(View view) {
                        this.loadPoster((ImageView)view);
                    }

                    public final void loadPoster(ImageView poster) {
                        ab.a(MovieListFragment.this.requireContext()).a(String.valueOf(movie.getMoviePoster())).a(poster);
                    }
                });
                binder.setOnClickListener(R.id.movie_item, new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        Intent intent = new Intent(MovieListFragment.this.getActivity(), Details.class);
                        intent.putExtra(PackedStringTable.decodeString(587), movie.getMovieLink());
                        intent.putExtra(PackedStringTable.decodeString(588), movie.getMovieTitle());
                        intent.putExtra(PackedStringTable.decodeString(589), movie.getMoviePoster());
                        MovieListFragment.this.startActivity(intent);
                        MovieListFragment.this.hideKeyboard();
                    }
                });
            }

        }).enableDiff().setLoadMore(new PagingScrollListener(this.getActivity(), new FooterViewHost(this.getActivity()).setPaddingDp(3).setLoadingText(PackedStringTable.decodeString(613)).setNoMoreText(PackedStringTable.decodeString(614)).setLoadMoreText(PackedStringTable.decodeString(615))) {
            @Override
            protected boolean canLoadMore() {
                return MovieListFragment.this.moreDataAvailable;
            }

            @Override
            protected void loadPage(PagingScrollListener.LoadCallback callback) {
                ArrayList pageMovies = new ArrayList();
                MovieListFragment.this.f1kPage = MovieListFragment.this.f1kPage + 1;

                try {
                    Document doc = Jsoup.connect(MovieListFragment.this.f1kMovies + MovieListFragment.this.f1kPage).userAgent(MovieListFragment.this.uaChromeDesktop).header(PackedStringTable.decodeString(598), PackedStringTable.decodeString(599)).header(PackedStringTable.decodeString(600), PackedStringTable.decodeString(601)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                    pageMovies.addAll(new Ksoup(doc).fromList(new MovieFigureParser()));
                } catch (Throwable failed) {
                    // The same page is asked for again on the next load, which the footer offers.
                    MovieListFragment.this.f1kPage = MovieListFragment.this.f1kPage - 1;
                    callback.onDataLoaded(null);
                    return;
                }

                List shuffledMovies = pageMovies;
                Collections.shuffle(shuffledMovies);
                if (!pageMovies.isEmpty()) {
                    callback.onDataLoaded(shuffledMovies);
                } else if (pageMovies.isEmpty()) {
                    // Set first, so that the footer shows no-more once the page is delivered.
                    MovieListFragment.this.moreDataAvailable = false;
                    callback.onDataLoaded(shuffledMovies);
                } else {
                    callback.onLoadFinished();
                }

            }
        });
        RecyclerView[] recyclerViews = new RecyclerView[1];
        recyclerViews[0] = this.movieList;
        adapter.attachTo(recyclerViews);
    }

    private final void hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        View view = activity != null ? activity.getCurrentFocus() : null;
        if (view != null) {
            view.clearFocus();
            FragmentActivity currentActivity = this.getActivity();
            Object service = currentActivity != null ? currentActivity.getSystemService(PackedStringTable.decodeString(617)) : null;
            if (!(service instanceof InputMethodManager)) {
                service = null;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) service;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.loadJob.cancel((CancellationException) null);
        this.clearViewCache();
    }


}
