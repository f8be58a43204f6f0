/*
 * An overlay holding an image and a progress bar that appears when show() is called and hides
 * itself duration milliseconds later. initView inflates the child layout into this view, finds
 * both children, creates the hide task and starts hidden. Each show() cancels any pending hide
 * before posting a new one, so repeated calls keep the overlay visible until duration after the
 * last call.
 */
package net.qualaria.erofliy.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.strings.PackedStringTable;
import net.qualaria.erofliy.R;

public class ShowChangeLayout extends RelativeLayout
{
    private ImageView imageView;
    private ProgressBar progressBar;
    private HideRunnable hideTask;
    /**
     * Delay in milliseconds; show() reads it when posting, so setDuration affects the next show()
     * and not a hide that is already pending.
     */
    private int duration = 1000;

    private static final String TAG = PackedStringTable.decodeString(12);

    public ShowChangeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.show_change_layout, this);
        imageView = findViewById(R.id.iv_center);
        progressBar = findViewById(R.id.pb);
        // Must exist before show() can post it; it is created once and reused for every show.
        hideTask = new HideRunnable();
        setVisibility(GONE);
    }

    public void show()
    {
        setVisibility(VISIBLE);
        // Without this, a hide posted by an earlier show() could fire early and cut the new
        // display short.
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setImageResource(int resId)
    {
        imageView.setImageResource(resId);
    }

    public void setProgress(int progress)
    {
        progressBar.setProgress(progress);
    }

    private class HideRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Runs through the view's posted queue on the UI thread, so it may change visibility
            // directly.
            setVisibility(GONE);
        }
    }
}
