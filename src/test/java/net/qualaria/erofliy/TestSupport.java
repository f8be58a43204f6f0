/*
 * Provides helpers shared by the suites: a polling wait that keeps the Robolectric main looper
 * running while background work proceeds, and readers that count a list's movies apart from its
 * paging footer and turn a row into its "title (year)" text.
 */
package net.qualaria.erofliy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.galvovik.view.PagingScrollListener;

/**
 * Waits for the app's background work (coroutines, paging thread, image loads) the way a user
 * waits: the main looper runs while the condition is checked.
 */
final class TestSupport {

    private TestSupport() {
    }

    static void waitFor(BooleanSupplier condition) {
        // Each wait gives up after 20 seconds with an AssertionError reading "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so waitFor(() -> true) runs exactly one pass
            // of pending main-thread work; the 20 ms sleep gives background threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The movies a list shows, footer left out. */
    static int movieCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemCount();
        // The last position is checked only when the adapter has items, so an empty list never
        // asks for item -1.
        return count > 0 && isFooter(list, count - 1) ? count - 1 : count;
    }

    static boolean isFooter(RecyclerView list, int position) {
        // Any adapter that is not a DataSource fails the cast.
        return ((net.lib.recycler.adapter.DataSource) list.getAdapter()).getItem(position) instanceof PagingScrollListener;
    }

    /** "title (year)" of each movie row laid out on the screen. */
    static List<String> rowsShown(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = rowText(list.getChildAt(i));
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** "title (year)" of a movie row, null for another view (the footer). */
    static String rowText(View row) {
        TextView title = row.findViewById(R.id.tv_title);
        TextView year = row.findViewById(R.id.tv_year);
        // A row with tv_title is taken to have tv_year as well.
        return title == null ? null : title.getText() + " (" + year.getText() + ")";
    }
}
