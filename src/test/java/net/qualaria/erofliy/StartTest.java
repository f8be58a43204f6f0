/*
 * Starts MovieSite and the launcher activity, waits for the Newest grid to fill and lay out its
 * rows, then prints the title, the movie count and each shown row. It also draws the window into
 * target/start.png. The assertions come only after the printing and the image, so both are
 * produced even when a check fails.
 */
package net.qualaria.erofliy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import net.qualaria.erofliy.acts.Accor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import site.MovieSite;

/**
 * The start: the stand-in site, then the launcher activity; prints what the first screen shows and
 * writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheNewestGrid() throws Exception {
        MovieSite.start();
        Accor accor = Robolectric.buildActivity(Accor.class).setup().get();
        RecyclerView list = accor.findViewById(R.id.listmovies);
        TestSupport.waitFor(() -> TestSupport.movieCount(list) >= 30);
        TestSupport.waitFor(() -> TestSupport.rowsShown(list).size() > 0);
        // The pause and a final looper pass give late image loads time to land before the screen
        // is drawn.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);

        CharSequence title = accor.getSupportActionBar().getTitle();
        List<String> rows = TestSupport.rowsShown(list);
        System.out.println("Title: " + title);
        System.out.println("Movies listed: " + TestSupport.movieCount(list));
        for (String row : rows) {
            System.out.println("  " + row);
        }
        View root = accor.getWindow().getDecorView();
        // The decor view is drawn at its laid-out size, so the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist, or opening
        // the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        assertEquals("Newest", String.valueOf(title));
        assertEquals(30, TestSupport.movieCount(list));
        assertTrue(rows.size() >= 6);
    }
}
