// Stand-in for the SimpleSearchView library's search bar (com.ferfalk.simplesearchview), written from its callers.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ferfalk.simplesearchview.utils.DimensUtils;

/**
 * A search bar around one text field. It starts closed (GONE); the menu item given to
 * {@link #setMenuItem(MenuItem)} opens it, {@link #closeSearch()} closes it.
 */
public class SimpleSearchView extends FrameLayout {

    /** Hears the search bar: {@link #onQueryTextSubmit(String)} a submitted query, {@link #onQueryTextChange(String)} a changed text. */
    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    /**
     * The bar holds only this text field; the library's SimpleSearchView also has its own back,
     * clear and voice buttons, which this stub leaves out.
     */
    private final EditText editText;
    private OnQueryTextListener listener;
    private Point revealCenter;
    private boolean clearing;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((view, actionId, event) -> {
            submit();
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener == null || clearing) {
                    return;
                }
                listener.onQueryTextChange(s.toString());
                if (s.length() == 0) {
                    listener.onQueryTextCleared();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** A tap on the item opens the search bar. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(clicked -> {
            showSearch();
            return true;
        });
    }

    /** The point the opening reveal grows from; by default the search icon's place at the bar's right end. */
    public Point getRevealAnimationCenter() {
        if (revealCenter == null) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            revealCenter = new Point(width - DimensUtils.convertDpToPx(26, getContext()), DimensUtils.convertDpToPx(28, getContext()));
        }
        return revealCenter;
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void showSearch() {
        if (isSearchOpen()) {
            return;
        }
        setVisibility(VISIBLE);
        editText.requestFocus();
        post(this::reveal);
    }

    /** Grows the open bar from the reveal centre; runs after the layout pass that gives it a size. */
    private void reveal() {
        if (isAttachedToWindow() && getWidth() > 0) {
            Point center = getRevealAnimationCenter();
            ViewAnimationUtils.createCircularReveal(this, center.x, center.y, 0,
                    (float) Math.hypot(getWidth(), getHeight())).start();
        }
    }

    /** Closes the search bar if it is open; true if it was (for a back press). */
    public boolean onBackPressed() {
        if (!isSearchOpen()) {
            return false;
        }
        closeSearch();
        return true;
    }

    /** Closes the search bar and empties it without telling the listener. */
    public void closeSearch() {
        // Hides the bar at once, with no closing animation, whereas the library's closeSearch()
        // animates the bar out.
        clearing = true;
        editText.setText(null);
        clearing = false;
        editText.clearFocus();
        setVisibility(GONE);
    }

    private void submit() {
        String query = editText.getText().toString();
        if (query.length() > 0 && (listener == null || !listener.onQueryTextSubmit(query))) {
            closeSearch();
        }
    }
}
