// Stand-in for the fragment-manager library's activity call (com.massivedisaster.afm), written from its callers.
package com.massivedisaster.afm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.massivedisaster.afm.activity.BaseActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Starts a BaseActivity that shows a given fragment: {@link #setBundle(Bundle)} its arguments, then {@link #build()} starts. */
public final class ActivityCall {

    public static final Companion Companion = new Companion();

    private final Activity activity;
    private final Class<?> activityClass;
    private final Class<?> fragmentClass;
    private Bundle arguments;

    private ActivityCall(Activity activity, Class<?> activityClass, Class<?> fragmentClass) {
        this.activity = activity;
        this.activityClass = activityClass;
        this.fragmentClass = fragmentClass;
    }

    public static final class Companion {

        private Companion() {
        }

        public ActivityCall init(Activity activity, KClass<?> activityClass, KClass<?> fragmentClass) {
            return new ActivityCall(activity, JvmClassMappingKt.getJavaClass(activityClass),
                    JvmClassMappingKt.getJavaClass(fragmentClass));
        }
    }

    /** The fragment's arguments. */
    public ActivityCall setBundle(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public void build() {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_ARGS, arguments);
        activity.startActivity(intent);
    }
}
