/*
 * Checks the app's own views by drawing them into bitmaps and counting pixels, and by advancing
 * the main looper's clock. It covers the number progress bar's bars, label and styled attributes,
 * the overlay that hides a set time after its last show, brightness read from system settings,
 * StateLayout's per-state texts, and how many columns the autofit grid picks. draw gives each view
 * a fixed 200 by 40 pixel area, so pixel positions can be predicted from the progress value.
 */
package net.qualaria.erofliy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvatia.layout.StateLayout;

import java.time.Duration;
import java.util.Arrays;

import net.lib.recycler.adapter.DataSource;
import net.qualaria.erofliy.helpers.GridAutofitLayoutManager;
import net.qualaria.erofliy.helpers.HorizontalNumberProgressBar;
import net.qualaria.erofliy.helpers.ScreenBrightness;
import net.qualaria.erofliy.helpers.ShowChangeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own views: progress bar drawing, overlay timing, brightness, state layout, autofit grid. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static final int W = 200;
    private static final int H = 40;

    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
        // A new bitmap starts fully transparent, so any pixel with alpha above zero was painted by
        // the view.
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of this colour, any alpha (text is antialiased), in columns [from, to). */
    private static int count(Bitmap bitmap, int color, int from, int to) {
        int n = 0;
        // Columns are clamped to [0, W), so callers may pass ranges that run past either edge.
        for (int x = Math.max(0, from); x < Math.min(W, to); x++) {
            for (int y = 0; y < H; y++) {
                int p = bitmap.getPixel(x, y);
                // Channels within 7 of the target count as a match, so the edges of antialiased
                // text are counted too.
                boolean near = Math.abs(Color.red(p) - Color.red(color)) < 8 && Math.abs(Color.green(p) - Color.green(color)) < 8
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 8;
                n += Color.alpha(p) > 0 && near ? 1 : 0;
            }
        }
        return n;
    }

    private static float textWidth(float size, String text) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        // Measured with a default Paint at the given size, which is how the label's end column is
        // predicted.
        return paint.measureText(text);
    }

    @Test
    public void progressBarDrawsReachedBarTextAndUnreachedBar() {
        int reached = 0xFFFC00D1;
        int unreached = 0xFFD3D6DA;
        HorizontalNumberProgressBar bar = new HorizontalNumberProgressBar(context, Robolectric.buildAttributeSet().build());
        bar.setMax(100);
        bar.setProgress(40);
        // At 40 of 100 across 200 pixels the reached part ends at x = 80, where the "40%" label
        // starts.
        Bitmap bitmap = draw(bar);
        float density = context.getResources().getDisplayMetrics().density;
        // The gap expected is half of 10 dp in pixels and the label size 10 dp: at density 1 the
        // gap is 5 and the label runs from 80 to 80 plus the ceiling of its measured width.
        int gap = (int) (10 * density) / 2;
        int textEnd = 80 + (int) Math.ceil(textWidth((int) (10 * density), "40%"));
        assertEquals(reached, bitmap.getPixel(5, H / 2));
        assertEquals(reached, bitmap.getPixel(80 - gap - 2, H / 2));
        // No unreached colour may appear before the label ends.
        assertEquals(0, count(bitmap, unreached, 0, textEnd));
        assertEquals(unreached, bitmap.getPixel(textEnd + gap + 2, H / 2));
        assertEquals(unreached, bitmap.getPixel(W - 2, H / 2));
        // The label is drawn in the reached colour, and the columns just before it are left empty
        // as the gap.
        assertTrue(count(bitmap, reached, 80, textEnd) > 0);
        assertEquals(0, count(bitmap, reached, 80 - gap + 1, 79));

        bar.setProgress(100);
        bitmap = draw(bar);
        // At full progress no unreached bar is drawn, and reached pixels run to the right edge.
        assertEquals(0, count(bitmap, unreached, 0, W));
        assertTrue(count(bitmap, reached, W - 4, W) > 0);
    }

    @Test
    public void progressBarFollowsStyledAttributes() {
        int blue = 0xFF0000FF;
        int green = 0xFF00FF00;
        int red = 0xFFFF0000;
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progress_reached_color, "#0000ff")
                .addAttribute(R.attr.progress_unreached_color, "#00ff00")
                .addAttribute(R.attr.progress_text_color, "#ff0000")
                .addAttribute(R.attr.progress_text_size, "20px")
                .addAttribute(R.attr.progress_reached_bar_height, "6px")
                .addAttribute(R.attr.progress_unreached_bar_height, "4px")
                .addAttribute(R.attr.progress_text_offset, "20px")
                .build();
        HorizontalNumberProgressBar bar = new HorizontalNumberProgressBar(context, attrs);
        bar.setProgress(40);
        Bitmap bitmap = draw(bar);
        int textEnd = 80 + (int) Math.ceil(textWidth(20, "40%"));
        assertEquals(blue, bitmap.getPixel(5, H / 2));
        // The 6-pixel reached bar covers columns 5 to 69, which is 65 columns, so 6 × 65 = 390
        // blue pixels, and nothing is blue from column 71 on.
        assertEquals(6 * 65, count(bitmap, blue, 5, 70));
        assertEquals(0, count(bitmap, blue, 71, W));
        assertTrue(count(bitmap, red, 80, textEnd) > 0);
        // The unreached bar starts after the label and a gap; textEnd + 12 lies inside it.
        assertEquals(green, bitmap.getPixel(textEnd + 12, H / 2));
        // The last 10 columns hold the 4-pixel unreached bar: 4 × 10 = 40 green pixels.
        assertEquals(4 * 10, count(bitmap, green, W - 10, W));

        HorizontalNumberProgressBar textColourOnly = new HorizontalNumberProgressBar(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.progress_text_color, "#ff0000").build());
        textColourOnly.setProgress(40);
        // With only the text colour set, the reached bar is drawn in that colour too.
        assertEquals(red, draw(textColourOnly).getPixel(5, H / 2));

        HorizontalNumberProgressBar hidden = new HorizontalNumberProgressBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progress_text_color, "#ff0000")
                .addAttribute(R.attr.progress_reached_color, "#0000ff")
                .addAttribute(R.attr.progress_text_size, "20px")
                .addAttribute(R.attr.progress_text_visibility, "invisible")
                .build());
        hidden.setProgress(40);
        bitmap = draw(hidden);
        // With the label invisible, no red is drawn and the label's columns stay fully
        // transparent, so the bars leave its place empty even when it is hidden.
        assertEquals(0, count(bitmap, red, 0, W));
        assertEquals(blue, bitmap.getPixel(5, H / 2));
        for (int x = 80; x < textEnd; x++) {
            for (int y = 0; y < H; y++) {
                assertEquals(0, Color.alpha(bitmap.getPixel(x, y)));
            }
        }
    }

    @Test
    public void showChangeLayoutHidesAfterItsDurationFromTheLastShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShowChangeLayout overlay = new ShowChangeLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(overlay);
        // After one looper pass the overlay is GONE before anything shows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());

        overlay.show();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // 990 ms after a show it is still visible and by 1010 ms it is gone, so it hides between
        // those two times after the show.
        idleFor(990);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idleFor(20);
        assertEquals(View.GONE, overlay.getVisibility());

        overlay.show();
        idleFor(600);
        // A second show 600 ms in restarts the timer: at 1200 ms from the first show it is still
        // visible, and it is gone by 1610 ms, which is 1010 ms after the last show.
        overlay.show();
        idleFor(600);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idleFor(410);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    private static void idleFor(long ms) {
        // Advances the looper's clock by this much and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void screenBrightnessReadsTheSettingOr255() {
        ScreenBrightness brightness = new ScreenBrightness(context);
        // 255 is returned while the setting is unset, and also while it holds text that is not a
        // number.
        assertEquals(255, brightness.getBrightness());
        Settings.System.putString(context.getContentResolver(), "screen_brightness", "dim");
        assertEquals(255, brightness.getBrightness());
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 77);
        assertEquals(77, brightness.getBrightness());
    }

    /** The texts of the one child the state layout shows. */
    private static String shown(StateLayout layout) {
        View visible = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                // At most one child may be visible at a time.
                assertEquals(null, visible);
                visible = layout.getChildAt(i);
            }
        }
        // A visible group's last child is taken as its text, and a plain TextView is used as it
        // is.
        View text = visible instanceof ViewGroup ? ((ViewGroup) visible).getChildAt(((ViewGroup) visible).getChildCount() - 1) : visible;
        return String.valueOf(((TextView) text).getText());
    }

    @Test
    public void stateLayoutTakesDefaultsFromTheMask() {
        TextView content = new TextView(context);
        content.setText("content");
        // The two configurations differ only in one integer argument; with the first, empty shows
        // nothing_here, with the second no_results, and loading shows searching in both.
        StateLayout layout = StateLayout.config(new StateLayout(context), R.layout.state_search_loading,
                R.layout.state_search_empty, 0, false, 0L, false, null, 126, null).wrap(content);
        assertEquals("content", shown(layout));
        assertEquals(context.getString(R.string.searching), shown(layout.showLoading()));
        assertEquals(context.getString(R.string.nothing_here), shown(layout.showEmpty()));
        assertEquals("content", shown(layout.showContent()));

        StateLayout search = StateLayout.config(new StateLayout(context), R.layout.state_search_loading,
                R.layout.state_search_empty, 0, false, 0L, false, null, 124, null).wrap(new FrameLayout(context));
        assertEquals(context.getString(R.string.no_results), shown(search.showEmpty()));
        assertEquals(context.getString(R.string.searching), shown(search.showLoading()));
    }

    private static int spansAfterLayout(Context context, int width, int padding, int column) {
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager grid = new GridAutofitLayoutManager(context, column);
        list.setLayoutManager(grid);
        // Padding goes on both sides, so it takes width from the columns twice.
        list.setPadding(padding, 0, padding, 0);
        DataSource.create().setItems(Arrays.asList("a", "b", "c", "d"))
                .register(R.layout.movie_item, (item, binder) -> binder.setText(R.id.tv_title, (String) item))
                .attachTo(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 400);
        // The span count is read after layout, once the list's width is known.
        return grid.getSpanCount();
    }

    @Test
    public void gridFitsAsManyColumnsAsTheWidthHolds() {
        // 320 / 100 gives 3; padding of 30 on each side leaves 260, giving 2; a 400-wide column in
        // a 320-wide list still gives 1.
        assertEquals(3, spansAfterLayout(context, 320, 0, 100));
        assertEquals(2, spansAfterLayout(context, 320, 30, 100));
        assertEquals(1, spansAfterLayout(context, 320, 0, 400));
    }
}
