/*
 * Drives Accor under Robolectric with the main looper paused, so posted work runs only when a test
 * calls idle or idleFor, and timed checks use that virtual clock. A MovieSite is started before
 * each test for the app to reach. Every activity made through start, or added to started, is torn
 * down afterwards.
 */
package net.qualaria.erofliy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.qualaria.erofliy.acts.Accor;
import net.qualaria.erofliy.helpers.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.MovieSite;

/** The launcher activity: its nav menu, search bar, overflow items, ads and pings. */
@RunWith(RobolectricTestRunner.class)
public class AccorTest {

    private MovieSite site;

    @Before
    public void startSite() {
        site = MovieSite.start();
    }

    /** Destroyed after each test, so that no list of theirs still loading lands in the next test. */
    private final List<ActivityController<Accor>> started = new ArrayList<>();

    @After
    public void destroyStarted() {
        for (ActivityController<Accor> controller : started) {
            // pause comes first, so each controller is expected to have reached resume; the final
            // idle runs what destruction posts.
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Accor start() {
        // setup runs create through visible, and the idle then runs the work posted along the way.
        ActivityController<Accor> controller = Robolectric.buildActivity(Accor.class).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The toolbar's navigation button, as a user taps it. */
    private static void tapNav(Accor accor) {
        Toolbar toolbar = accor.findViewById(R.id.toolbar_main);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Toolbar has no getter for its navigation button, so the button is found as the
            // ImageButton whose drawable is the navigation icon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                assertTrue(child.performClick());
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** A menu item of the toolbar's menu, invoked as a tap on it does. */
    private static void tapItem(Accor accor, int id) {
        Toolbar toolbar = accor.findViewById(R.id.toolbar_main);
        // performIdentifierAction returns false when no item has this id, which fails the
        // assertion.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int navIcon(Accor accor) {
        Toolbar toolbar = accor.findViewById(R.id.toolbar_main);
        // Robolectric records the drawable resource id that the navigation icon was loaded from.
        return shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    @Test
    public void navButtonTogglesTheNavAndBackClosesItThenLeaves() {
        Accor accor = start();
        ExpandableLayout nav = accor.findViewById(R.id.nav_layout);
        assertFalse(nav.isExpanded());
        assertEquals(R.drawable.ic_md_menu_open, navIcon(accor));

        tapNav(accor);
        assertTrue(nav.isExpanded());
        // The icon still shows menu-open 200 ms after the tap and menu-close by 260 ms, so it
        // changes between the two, after ExpandableLayout's 200 ms fade.
        idleFor(200);
        assertEquals(R.drawable.ic_md_menu_open, navIcon(accor));
        idleFor(60);
        assertEquals(R.drawable.ic_md_menu_close, navIcon(accor));
        assertEquals(View.VISIBLE, nav.getVisibility());

        tapNav(accor);
        assertFalse(nav.isExpanded());
        // 260 ms covers the 200 ms collapse fade, after which the panel is GONE.
        idleFor(260);
        assertEquals(R.drawable.ic_md_menu_open, navIcon(accor));
        assertEquals(View.GONE, nav.getVisibility());

        tapNav(accor);
        idleFor(260);
        // With the nav open, back only collapses it; the next back finishes the activity.
        accor.onBackPressed();
        assertFalse(nav.isExpanded());
        assertFalse(accor.isFinishing());
        idleFor(260);
        assertEquals(R.drawable.ic_md_menu_open, navIcon(accor));

        accor.onBackPressed();
        assertTrue(accor.isFinishing());
    }

    @Test
    public void backClosesTheSearchAndTypingClosesTheNav() {
        Accor accor = start();
        SimpleSearchView search = accor.findViewById(R.id.searchView);
        ExpandableLayout nav = accor.findViewById(R.id.nav_layout);
        assertFalse(search.isSearchOpen());

        tapItem(accor, R.id.action_search);
        assertTrue(search.isSearchOpen());
        accor.onBackPressed();
        assertFalse(search.isSearchOpen());
        assertFalse(accor.isFinishing());

        tapNav(accor);
        assertTrue(nav.isExpanded());
        tapItem(accor, R.id.action_search);
        // The search view's first child is taken to be its text field.
        EditText field = (EditText) ((ViewGroup) search).getChildAt(0);
        field.setText("riv");
        // Typing alone collapses the nav, while the search stays open.
        assertFalse(nav.isExpanded());
        assertTrue(search.isSearchOpen());
        assertFalse(accor.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        Accor accor = start();
        tapItem(accor, R.id.about_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        List<String> texts = new ArrayList<>();
        // Gathers every TextView text under the dialog's decor view, so the check holds wherever
        // the layout puts the texts.
        collectTexts(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(accor.getString(R.string.about_text)));
        assertTrue(texts.contains(accor.getString(R.string.app_name)));
    }

    private static void collectTexts(View view, List<String> texts) {
        // TextView subclasses such as buttons count as well; other leaf views add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void contactOffersAnEmailOrSaysThereIsNoClient() {
        Accor accor = start();
        tapItem(accor, R.id.contact_devs);
        // Robolectric records the started intent instead of running it.
        Intent chooser = shadowOf(accor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // From here on, starting an intent that no activity handles throws
        // ActivityNotFoundException, the case in which the app shows its no-client toast.
        shadowOf(accor.getApplication()).checkActivities(true);
        tapItem(accor, R.id.contact_devs);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAndInterstitialAreAskedFor() {
        InterstitialAd before = InterstitialAd.getLastLoaded();
        // Only create runs here, to tell what is requested at that point from what waits for later
        // lifecycle steps.
        ActivityController<Accor> controller = Robolectric.buildActivity(Accor.class).create();
        started.add(controller);
        AdView banner = controller.get().findViewById(R.id.adView);
        assertNotNull(banner.getLastRequest());
        // No interstitial loads during create: the last loaded one is still the one from before.
        assertSame(before, InterstitialAd.getLastLoaded());

        // Moves the rest of the way to visible; the idle lets posted work run before the new
        // interstitial is checked.
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd interstitial = InterstitialAd.getLastLoaded();
        assertNotSame(before, interstitial);
        assertEquals("stand-in-interstitial", interstitial.getAdUnitId());
        assertNotNull(interstitial.getLastRequest());
    }

    @Test
    public void bothPingsReachTheSite() {
        // Counts are taken before start, so only the pings made by this launch raise them.
        int main = site.pings("main");
        int frag = site.pings("frag");
        start();
        // Polls until both counts have risen past their earlier values.
        TestSupport.waitFor(() -> site.pings("main") > main && site.pings("frag") > frag);
    }
}
