// Stand-in for the fragment-manager library's activity call (shrunk name com.d.a.a), written from its callers.
package com.d.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.massivedisaster.afm.activity.BaseActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Starts a BaseActivity that shows a given fragment: {@link #a(Bundle)} its arguments, then {@link #a()} starts. */
public final class a_2 {

    public static final Companion a = new Companion();

    private final Activity activity;
    private final Class<?> activityClass;
    private final Class<?> fragmentClass;
    private Bundle arguments;

    private a_2(Activity activity, Class<?> activityClass, Class<?> fragmentClass) {
        this.activity = activity;
        this.activityClass = activityClass;
        this.fragmentClass = fragmentClass;
    }

    public static final class Companion {

        private Companion() {
        }

        public a_2 a(Activity activity, KClass<?> activityClass, KClass<?> fragmentClass) {
            return new a_2(activity, JvmClassMappingKt.getJavaClass(activityClass),
                    JvmClassMappingKt.getJavaClass(fragmentClass));
        }
    }

    /** The fragment's arguments. */
    public a_2 a(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public void a() {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_ARGS, arguments);
        activity.startActivity(intent);
    }
}
