// Stand-in for the com.tubitv.ui text view, written from its callers: a plain TextView that layouts inflate.
package com.tubitv.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VaudTextView extends AppCompatTextView {

    public VaudTextView(Context context) {
        super(context);
    }

    public VaudTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
