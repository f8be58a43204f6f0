// Stand-in for the image-loading library's entry class (shrunk name com.a.a.a.ab), written from its callers.
package com.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image: {@code ab.a(context).a(url).a(imageView)} fetches it off the main thread and sets it on the view. */
public final class ab {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The url each view last asked for, so a late image does not land on a recycled view. Main thread only. */
    private static final Map<View, String> WANTED = new WeakHashMap<>();

    private final Handler main;
    private String url;

    private ab(Context context) {
        main = new Handler(context.getMainLooper());
    }

    public static ab a(Context context) {
        return new ab(context);
    }

    public ab a(String url) {
        this.url = url;
        return this;
    }

    /** Fetches the image in the background, then sets it on the ImageView on the main thread; a failed fetch leaves the view as it is. */
    public void a(View view) {
        final String wanted = url;
        WANTED.put(view, wanted);
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(wanted).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                if (wanted.equals(WANTED.get(view))) {
                    ((ImageView) view).setImageBitmap(bitmap);
                }
            });
        });
    }
}
