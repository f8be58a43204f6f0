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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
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

@Metadata(mv = {1, 1, 15}, d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001b\u001a\u00020\u001cH\u0002J&\u0010\u001d\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\u001a\u0010%\u001a\u00020\u001c2\u0006\u0010&\u001a\u00020\u001e2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J \u0010'\u001a\u00020\u001c2\u0016\u0010(\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006H\u0002R\u001e\u0010\u0003\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\u0007\u001a\u00020\b8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00050\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006)", d2 = {"Lnet/qualaria/erofliy/frags/FragEaCat;",
        "Landroidx/fragment/app/Fragment;", "()V", "allMovies", "Ljava/util/ArrayList;",
        "Lnet/qualaria/erofliy/data/Movie;", "Lkotlin/collections/ArrayList;", "arg", "", "getArg",
        "()Ljava/lang/String;", "arg$delegate", "Lkotlin/Lazy;", "eaMovies", "", "ercEnding", "ercMain", "ercPage", "i",
        "", "listmovies", "Landroidx/recyclerview/widget/RecyclerView;", "moreDataAvailable", "", "stateLayout",
        "Lcom/lxj/statelayout/StateLayout;", "uaChromeDesktop", "hideKeyboard", "", "onCreateView",
        "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
        "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "populate", "x", "app_release"})
public final class FragEaCat extends Fragment {
    private final ArrayList<MovieFigureParser> allMovies = new ArrayList<>();
    private int page = 2;
    private boolean moreDataAvailable = true;
    private final String ercMain = PackedStringTable.decodeString(459);
    private final String ercPage = PackedStringTable.decodeString(460);
    private final String ercEnding = PackedStringTable.decodeString(461);
    private final String uaChromeDesktop = PackedStringTable.decodeString(462);
    private HashMap viewCache;
    private RecyclerView listmovies;
    private List<MovieFigureParser> eaMovies;
    private StateLayout stateLayout;
    private final Lazy argLazy;
    /** The first load of the current view, cancelled with the view. */
    private Job loadJob;

    private final void populate(ArrayList<MovieFigureParser> movies) {
        DataSource dataSource = DataSource.create().setItems(movies).register(R.layout.movie_item, new ItemBinder<MovieFigureParser>() {
            @Override
            public final void bind(final MovieFigureParser movie, FluentBinder<FluentBinder<?>> binder) {
                String title = movie.getMovieTitle();

                // keep only the digits of the title; the last four are shown as the year
                CharSequence titleChars = title;
                StringBuilder digits = new StringBuilder();
                int length = titleChars.length();

                for (int index = 0; index < length; ++index) {
                    char ch = titleChars.charAt(index);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }

                String realYear = digits.toString();
                realYear = kotlin.text.StringsKt.takeLast(realYear, 4);
                binder.setText(R.id.tv_title, movie.getMovieTitle()).setText(R.id.tv_year, realYear).applyView(R.id.iv_poster, (new FluentBinder.ViewApplier() {
                    @Override
                    public void apply(View view) {
                        this.loadPoster((ImageView) view);
                    }

                    public final void loadPoster(ImageView imageView) {
                        ab.a(FragEaCat.this.requireContext()).a(String.valueOf(movie.getMoviePoster())).a(imageView);
                    }
                }));
                binder.setOnClickListener(R.id.movie_item, (new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        Intent intent = new Intent(FragEaCat.this.getActivity(), Details.class);
                        intent.putExtra(PackedStringTable.decodeString(433), movie.getMovieLink());
                        intent.putExtra(PackedStringTable.decodeString(434), movie.getMovieTitle());
                        intent.putExtra(PackedStringTable.decodeString(435), movie.getMoviePoster());
                        FragEaCat.this.startActivity(intent);
                        FragEaCat.this.hideKeyboard();
                    }
                }));
            }
        }).enableDiff().setLoadMore((new PagingScrollListener(this.getActivity(),
                (new FooterViewHost(this.getActivity())).setPaddingDp(3).setLoadingText(PackedStringTable.decodeString(454)).setNoMoreText(PackedStringTable.decodeString(455)).setLoadMoreText(
                        PackedStringTable.decodeString(456))) {
            @Override
            protected boolean canLoadMore() {
                return FragEaCat.this.moreDataAvailable;
            }

            @Override
            protected void loadPage(PagingScrollListener.LoadCallback callback) {
                ArrayList loaded = new ArrayList();
                FragEaCat.this.page++;

                try {
                    Document doc = Jsoup.connect(
                            ercMain + getArg() + ercEnding + FragEaCat.this.page + ercPage)
                            .userAgent(uaChromeDesktop)
                            .header(PackedStringTable.decodeString(438), PackedStringTable.decodeString(439)).header(PackedStringTable.decodeString(440),
                                    PackedStringTable.decodeString(441)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                    Ksoup parser = new Ksoup(doc);
                    loaded.addAll(parser.fromList(new MovieFigureParser()));
                } catch (Throwable failed) {
                    // The same page is asked for again on the next load, which the footer offers.
                    FragEaCat.this.page--;
                    callback.onDataLoaded(null);
                    return;
                }

                Collections.shuffle(loaded);
                if (loaded.isEmpty() ^ true) {
                    callback.onDataLoaded(loaded);
                } else if (loaded.isEmpty()) {
                    // Set first, so that the footer shows no-more once the page is delivered.
                    FragEaCat.this.moreDataAvailable = false;
                    callback.onDataLoaded(loaded);
                } else {
                    callback.onLoadFinished();
                }

            }
        }));
        dataSource.attachTo(new RecyclerView[]{this.listmovies});
    }

    private final void hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        View currentFocus;
        if (activity != null) {
            currentFocus = activity.getCurrentFocus();
        } else {
            currentFocus = null;
        }

        View focused = currentFocus;
        if (focused != null) {
            focused.clearFocus();
            activity = this.getActivity();
            Object systemService;
            if (activity != null) {
                systemService = activity.getSystemService(PackedStringTable.decodeString(458));
            } else {
                systemService = null;
            }

            InputMethodManager imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main, container, false);
        this.listmovies = view.findViewById(R.id.listmovies);
        Context ctx = this.getContext();
        this.stateLayout = StateLayout.config(new StateLayout(ctx), R.layout.state_loading, 0, 0, false, 0L, false, null, 126, null).wrap(view).showLoading();
        return this.stateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.allMovies.clear();
        // A recreated view starts again from the first pages.
        this.page = 2;
        this.moreDataAvailable = true;
        this.eaMovies = null;
        FragmentActivity activity = this.getActivity();
        AppCompatActivity appCompatActivity;
        if (!(activity instanceof AppCompatActivity)) {
            appCompatActivity = null;
        } else {
            appCompatActivity = (AppCompatActivity) activity;
        }

        if (appCompatActivity != null) {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(StringsKt.capitalize(this.getArg()));
            }
        }

        RecyclerView recyclerView = this.listmovies;
        FragmentActivity hostActivity = this.getActivity();
        Context applicationContext = hostActivity.getApplicationContext();
        hostActivity = this.getActivity();
        Context resourcesContext = hostActivity.getApplicationContext();
        int itemWidth = (int) resourcesContext.getResources().getDimension(R.dimen.movie_item_width);
        recyclerView.setLayoutManager(new GridAutofitLayoutManager(applicationContext, itemWidth));

        @DebugMetadata(f = "FragEaCat.kt", l = {189}, m = "invokeSuspend", c = "net.qualaria.erofliy.frags.FragEaCat$onViewCreated$1")
        @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u008a@\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"<anonymous>",
                "", "Lkotlinx/coroutines/CoroutineScope;", "invoke",
                "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"})
        final class LoadMoviesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            private CoroutineScope scope;

            LoadMoviesCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadMoviesCoroutine coroutine = new LoadMoviesCoroutine(completion);
                coroutine.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((LoadMoviesCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        CoroutineScope currentScope = this.scope;
                        // scrape on the IO dispatcher and wait for it before filling the list
                        Deferred deferred = BuildersKt.async(currentScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchMoviesCoroutine(null));
                        this.label = 1;
                        if (deferred.await(this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(PackedStringTable.decodeString(431));
                }

                Collections.shuffle(FragEaCat.this.allMovies);
                FragEaCat.this.populate(FragEaCat.this.allMovies);
                StateLayout layout = FragEaCat.this.stateLayout;
                if (layout != null) {
                    layout.showContent();
                }

                return Unit.INSTANCE;
            }

            @DebugMetadata(f = "FragEaCat.kt", l = {}, m = "invokeSuspend", c = "net.qualaria.erofliy.frags.FragEaCat$onViewCreated$1$eaAsync$1")
            @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u008a@\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"<anonymous>",
                    "", "Lkotlinx/coroutines/CoroutineScope;", "invoke",
                    "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"})
            final class FetchMoviesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;
                private CoroutineScope scope;

                FetchMoviesCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    FetchMoviesCoroutine coroutine = new FetchMoviesCoroutine(completion);
                    coroutine.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) coroutine;
                }

                @Override
                public final Object invoke(Object value, Object completion) {
                    return ((FetchMoviesCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(PackedStringTable.decodeString(429));
                    } else {
                        ResultKt.throwOnFailure(result);
                        int attempt = 1;

                        // up to five tries: the main page, then the next two listing pages
                        while (attempt <= 5) {
                            try {
                                Document doc = Jsoup.connect(ercMain + getArg()).userAgent(uaChromeDesktop).header(PackedStringTable.decodeString(414), PackedStringTable.decodeString(415)).header(
                                        PackedStringTable.decodeString(416), PackedStringTable.decodeString(417)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                Ksoup parser = new Ksoup(doc);
                                // A fetch cancelled with its view leaves the list to the new one.
                                CoroutineScopeKt.ensureActive(scope);
                                FragEaCat.this.eaMovies = parser.fromList(new MovieFigureParser());
                                FragEaCat.this.allMovies.addAll(FragEaCat.this.eaMovies);
                                doc = Jsoup.connect(
                                        ercMain + getArg() + ercEnding + FragEaCat.this.page + ercPage).userAgent(uaChromeDesktop).header(PackedStringTable.decodeString(419),
                                        PackedStringTable.decodeString(420)).header(
                                        PackedStringTable.decodeString(421), PackedStringTable.decodeString(422)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                parser = new Ksoup(doc);
                                CoroutineScopeKt.ensureActive(scope);
                                FragEaCat.this.allMovies.addAll(parser.fromList(new MovieFigureParser()));
                                FragEaCat.this.page = FragEaCat.this.page + 1;
                                doc = Jsoup.connect(ercMain + getArg() + ercEnding + FragEaCat.this.page + ercPage).userAgent(uaChromeDesktop).header(
                                        PackedStringTable.decodeString(424), PackedStringTable.decodeString(425)).header(PackedStringTable.decodeString(426),
                                        PackedStringTable.decodeString(427)).maxBodySize(0).timeout(60000).followRedirects(true).ignoreContentType(true).execute().parse();
                                parser = new Ksoup(doc);
                                CoroutineScopeKt.ensureActive(scope);
                                FragEaCat.this.allMovies.addAll(parser.fromList(new MovieFigureParser()));
                            } catch (Exception e) {
                                if (FragEaCat.this.eaMovies != null) {
                                    break;
                                }
                            } catch (Throwable t) {
                                if (FragEaCat.this.eaMovies != null) {
                                    break;
                                }

                                throw t;
                            }

                            ++attempt;
                            if (FragEaCat.this.eaMovies != null) {
                                break;
                            }
                        }

                        return Unit.INSTANCE;
                    }
                }
            }
        }

        this.loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadMoviesCoroutine(null));
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.loadJob.cancel((CancellationException) null);
        this.clearViewCache();
    }

    public final String getArg() {
        Lazy lazy = this.argLazy;
        return (String) lazy.getValue();
    }

    public FragEaCat() {
        @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class ArgLoader extends Lambda implements Function0 {
            ArgLoader() {
                super(0);
            }

            public final String resolveArg() {
                Bundle arguments = FragEaCat.this.getArguments();
                String value;
                if (arguments != null) {
                    String stored = arguments.getString(PackedStringTable.decodeString(412));
                    if (stored != null) {
                        value = stored;
                        return value;
                    }
                }

                value = PackedStringTable.decodeString(413);
                return value;
            }

            @Override
            public Object invoke() {
                return resolveArg();
            }
        }
        this.argLazy = LazyKt.lazy(new ArgLoader());
    }
}
