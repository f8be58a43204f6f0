/*
 * Sets clicks, text or any other view change by view id; each call returns the binder so calls
 * chain.
 */
package net.velsalix.view;

import android.view.View;

public interface FluentBinder<VI extends FluentBinder> {

    VI setOnClickListener(int id, View.OnClickListener listener);
    VI setText(int id, CharSequence text);
    <V extends View> VI applyView(int id, FluentBinder.ViewApplier<V> applier);

    interface ViewApplier<V extends View> {
        void apply(V view);
    }

}
