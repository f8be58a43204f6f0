package net.qualaria.erofliy.acts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.strings.PackedStringTable;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ferfalk.simplesearchview.utils.DimensUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.massivedisaster.afm.ActivityCall;
import com.massivedisaster.afm.FragmentCall;
import com.massivedisaster.afm.activity.BaseActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.qualaria.erofliy.R;
import net.qualaria.erofliy.fragments.FragEaCat;
import net.qualaria.erofliy.fragments.MovieCategoryFragment;
import net.qualaria.erofliy.fragments.MovieListFragment;
import net.qualaria.erofliy.fragments.SearchFragment;
import net.qualaria.erofliy.helpers.AppExitHelper;
import net.qualaria.erofliy.helpers.AsyncKt;
import net.qualaria.erofliy.helpers.ExpandableLayout;

import org.jsoup.Jsoup;

@Metadata(mv = {1, 1, 15}, d1 = "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0017\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001d\u001a\u00020\u0004H\u0016J\u0012\u0010\u001e\u001a\f\u0012\u0006\b\u0001\u0012\u00020 \u0018\u00010\u001fH\u0014J\b\u0010!\u001a\u00020\u0004H\u0014J\u0010\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020 H\u0016J\b\u0010%\u001a\u00020#H\u0016J\u0012\u0010&\u001a\u00020#2\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\u0010\u0010)\u001a\u00020*2\u0006\u0010+\u001a\u00020,H\u0016J\u0010\u0010-\u001a\u00020*2\u0006\u0010.\u001a\u00020/H\u0016J\b\u00100\u001a\u00020#H\u0016J\b\u00101\u001a\u00020#H\u0014J\u0018\u00102\u001a\u00020#2\u0006\u0010$\u001a\u00020 2\u0006\u00103\u001a\u00020\bH\u0002J\b\u00104\u001a\u00020#H\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u001a\u0010\r\u001a\u00020\u000eX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R#\u0010\u0016\u001a\n \u0018*\u0004\u0018\u00010\u00170\u00178BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u001c\u001a\u0004\b\u0019\u0010\u001a\u00a8\u00065", d2 = {"Lnet/qualaria/erofliy/acts/Accor;", "Lcom/massivedisaster/afm/activity/BaseActivity;", "()V", "EXTRA_REVEAL_CENTER_PADDING", "", "getEXTRA_REVEAL_CENTER_PADDING", "()I", "InterAdUnitId", "", "aboutDialog", "Landroid/app/Dialog;", "bitMain", "bitMainFrag", "mAdView", "Lcom/google/android/gms/ads/AdView;", "getMAdView", "()Lcom/google/android/gms/ads/AdView;", "setMAdView", "(Lcom/google/android/gms/ads/AdView;)V", "mInterstitialAd", "Lcom/google/android/gms/ads/InterstitialAd;", "mail", "simpleSearchView", "Lcom/ferfalk/simplesearchview/SimpleSearchView;", "kotlin.jvm.PlatformType", "getSimpleSearchView", "()Lcom/ferfalk/simplesearchview/SimpleSearchView;", "simpleSearchView$delegate", "Lkotlin/Lazy;", "getContainerViewId", "getDefaultFragment", "Ljava/lang/Class;", "Landroidx/fragment/app/Fragment;", "layoutToInflate", "onAttachFragment", "", "fragment", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateOptionsMenu", "", "menu", "Landroid/view/Menu;", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onResume", "onStop", "replaceFragment", "arg", "toggleNav", "app_release"})
public class Accor
  extends BaseActivity
{
  private Dialog aboutDialog;
  private final String bitMain;
  private final String bitMainFrag;
  public AdView mAdView;
  private InterstitialAd mInterstitialAd;
  private final String mail = PackedStringTable.decodeString(66);
  private final int EXTRA_REVEAL_CENTER_PADDING = 40;
  private String interAdUnitId;
  private final Lazy simpleSearchView$delegate = LazyKt.lazy(new SearchViewProvider());
  private HashMap viewCache;
  
  public Accor()
  {
    this.interAdUnitId = PackedStringTable.decodeString(63);
    this.bitMain = PackedStringTable.decodeString(64);
    this.bitMainFrag = PackedStringTable.decodeString(65);
  }
  
  private final void replaceFragment(Fragment fragment, String arg)
  {
    Bundle arguments = new Bundle();
    arguments.putString(PackedStringTable.decodeString(51), arg);
    FragmentCall.Companion.init(this, Reflection.getOrCreateKotlinClass(fragment.getClass())).setTransitionType(FragmentCall.TransitionType.REPLACE).addToBackStack(false).setTransactionAnimation(new AccorTransitionAnimation()).setBundle(arguments).build();
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        Accor.this.toggleNav();
      }
    }, 400L);
  }
  
  private final SimpleSearchView getSimpleSearchView()
  {
    return (SimpleSearchView)this.simpleSearchView$delegate.getValue();
  }
  
  private final void toggleNav()
  {
    if (((ExpandableLayout)_$_findCachedViewById(R.id.nav_layout)).isExpanded())
    {
      ((ExpandableLayout)_$_findCachedViewById(R.id.nav_layout)).collapse(true);
      new Handler().postDelayed(new Runnable()
      {
        @Override
        public final void run()
        {
          ((Toolbar)Accor.this._$_findCachedViewById(R.id.toolbar_main)).setNavigationIcon(R.drawable.ic_md_menu_open);
        }
      }, 250L);
      return;
    }
    ((ExpandableLayout)_$_findCachedViewById(R.id.nav_layout)).expand(true);
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        ((Toolbar)Accor.this._$_findCachedViewById(R.id.toolbar_main)).setNavigationIcon(R.drawable.ic_md_menu_close);
      }
    }, 250L);
  }
  
  public View _$_findCachedViewById(int id)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cached = (View)this.viewCache.get(Integer.valueOf(id));
    View view = cached;
    if (cached == null)
    {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public int getContainerViewId()
  {
    return R.id.frmContainer;
  }
  
  @Override
  protected Class<? extends Fragment> getDefaultFragment()
  {
    return MovieListFragment.class;
  }
  
  public final AdView getMAdView()
  {
    return this.mAdView;
  }
  
  @Override
  protected int layoutToInflate()
  {
    return R.layout.activity_accor;
  }
  
  @Override
  public void onAttachFragment(Fragment fragment)
  {
    AsyncKt.runInBackground(new FragTagPingTask());
    this.mInterstitialAd = new InterstitialAd(this);
    this.mInterstitialAd.setAdUnitId(this.interAdUnitId);
    this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    this.mInterstitialAd.setAdListener(new AdListener()
    {
      @Override
      public void onAdLoaded()
      {
        super.onAdLoaded();
        Accor.this.mInterstitialAd.show();
      }
    });
  }
  
  @Override
  public void onBackPressed()
  {
    if (((ExpandableLayout)_$_findCachedViewById(R.id.nav_layout)).isExpanded())
    {
      toggleNav();
      return;
    }
    if (getSimpleSearchView().onBackPressed()) {
      return;
    }
    AppExitHelper.INSTANCE.handleBackPressed((Activity)this);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ((Toolbar)_$_findCachedViewById(R.id.toolbar_main)).setNavigationIcon(R.drawable.ic_md_menu_open);
    setSupportActionBar((Toolbar)_$_findCachedViewById(R.id.toolbar_main));
    this.mAdView = findViewById(R.id.adView);
    this.mAdView.loadAd(new AdRequest.Builder().build());
    this.mAdView.setAdListener(new AdListener()
    {
      @Override
      public void onAdLoaded()
      {
        super.onAdLoaded();
        Accor.this.getMAdView().setVisibility(View.VISIBLE);
      }
    });
    this.aboutDialog = new Dialog(this);
    this.aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = this.aboutDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }
    window = this.aboutDialog.getWindow();
    if (window != null) {
      window.setDimAmount(0.7F);
    }
    this.aboutDialog.setContentView(R.layout.about_dialog);
    this.aboutDialog.setCancelable(true);
    this.aboutDialog.setCanceledOnTouchOutside(true);
    getSimpleSearchView().setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener()
    {
      @Override
      public boolean onQueryTextCleared()
      {
        return false;
      }
      
      @Override
      public boolean onQueryTextSubmit(String query)
      {
        Bundle arguments = new Bundle();
        arguments.putString(PackedStringTable.decodeString(25), query);
        ActivityCall.Companion.init(Accor.this, Reflection.getOrCreateKotlinClass(SearchAct.class), Reflection.getOrCreateKotlinClass(SearchFragment.class)).setBundle(arguments).build();
        return false;
      }
      
      @Override
      public boolean onQueryTextChange(String newText)
      {
        if (((ExpandableLayout)Accor.this._$_findCachedViewById(R.id.nav_layout)).isExpanded()) {
          Accor.this.toggleNav();
        }
        return false;
      }
    });
    _$_findCachedViewById(R.id.tv_newest).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieListFragment(), PackedStringTable.decodeString(27));
      }
    });
    _$_findCachedViewById(R.id.tv_featured).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(28));
      }
    });
    _$_findCachedViewById(R.id.tv_70s).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(29));
      }
    });
    _$_findCachedViewById(R.id.tv_80s).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(30));
      }
    });
    _$_findCachedViewById(R.id.tv_90s).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(31));
      }
    });
    _$_findCachedViewById(R.id.tv_2000s).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(32));
      }
    });
    _$_findCachedViewById(R.id.tv_usa).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(33));
      }
    });
    _$_findCachedViewById(R.id.tv_france).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(14));
      }
    });
    _$_findCachedViewById(R.id.tv_germany).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(15));
      }
    });
    _$_findCachedViewById(R.id.tv_italy).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new FragEaCat(), PackedStringTable.decodeString(16));
      }
    });
    _$_findCachedViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(17));
      }
    });
    _$_findCachedViewById(R.id.tv_adventure).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(18));
      }
    });
    _$_findCachedViewById(R.id.tv_comedy).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(19));
      }
    });
    _$_findCachedViewById(R.id.tv_horror).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(20));
      }
    });
    _$_findCachedViewById(R.id.tv_romance).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(21));
      }
    });
    _$_findCachedViewById(R.id.tv_scifi).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(22));
      }
    });
    _$_findCachedViewById(R.id.tv_thriller).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Accor.this.replaceFragment(new MovieCategoryFragment(), PackedStringTable.decodeString(23));
      }
    });
    AsyncKt.runInBackground(new MainTagPingTask());
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.main, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    getSimpleSearchView().setMenuItem(searchItem);
    getSimpleSearchView().getRevealAnimationCenter().x -= DimensUtils.convertDpToPx(this.EXTRA_REVEAL_CENTER_PADDING, this);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    default: 
      return super.onOptionsItemSelected(item);
    case android.R.id.home: 
      toggleNav();
      return true;
    case R.id.about_app: 
      this.aboutDialog.show();
      return true;
    case R.id.contact_devs: 
      Intent intent = new Intent(PackedStringTable.decodeString(55));
      intent.setType(PackedStringTable.decodeString(56));
      intent.putExtra(PackedStringTable.decodeString(57), new String[] { this.mail });
      intent.putExtra(PackedStringTable.decodeString(58), PackedStringTable.decodeString(59));
      try
      {
        startActivity(Intent.createChooser(intent, PackedStringTable.decodeString(60)));
      }
      catch (Exception e)
      {
        Toast.makeText(this, PackedStringTable.decodeString(61), Toast.LENGTH_SHORT).show();
      }
      return true;
    }
  }
  
  @Override
  public void onResume()
  {
    getSimpleSearchView().closeSearch();
    super.onResume();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
  
  // Lazily looks up the search view from the layout.
  @Metadata(mv={1,1,15}, d1={"\000\n\n\000\n\002\030\002\n\002\b\002\020\000\032\n \002*\004\030\0010\0010\001H\n¢\006\002\b\003"}, d2={"<anonymous>", "Lcom/ferfalk/simplesearchview/SimpleSearchView;","kotlin.jvm.PlatformType", "invoke"})
  final class SearchViewProvider
    extends Lambda
    implements Function0
  {
    SearchViewProvider()
    {
      super(0);
    }
    
    public final SimpleSearchView findSearchView()
    {
      return Accor.this.findViewById(R.id.searchView);
    }
    
    @Override
    public Object invoke()
    {
      return findSearchView();
    }
  }
  
  // Requests the bitMainFrag address in the background; failures are ignored.
  final class FragTagPingTask
    extends Lambda
    implements Function0
  {
    FragTagPingTask()
    {
      super(0);
    }
    
    public final void ping()
    {
      try
      {
        Jsoup.connect(String.valueOf(Accor.this.bitMainFrag)).execute();
      }
      catch (Exception e) {}
    }
    
    @Override
    public Object invoke()
    {
      ping();
      return Unit.INSTANCE;
    }
  }
  
  // Requests the bitMain address in the background; failures are ignored.
  final class MainTagPingTask
    extends Lambda
    implements Function0
  {
    MainTagPingTask()
    {
      super(0);
    }
    
    public final void ping()
    {
      try
      {
        Jsoup.connect(String.valueOf(Accor.this.bitMain)).execute();
      }
      catch (Exception e) {}
    }
    
    @Override
    public Object invoke()
    {
      ping();
      return Unit.INSTANCE;
    }
  }
}
