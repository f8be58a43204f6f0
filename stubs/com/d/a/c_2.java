// Stand-in for the fragment-manager library's fragment call (shrunk name com.d.a.c), written from its callers.
package com.d.a;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.massivedisaster.afm.activity.BaseActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Puts a new fragment of a class into the activity's container: chain the options, then {@link #a()} commits. */
public final class c_2 {

    /** How the fragment goes in. */
    public enum b_2 { REPLACE }

    public static final Companion a = new Companion();

    private final BaseActivity activity;
    private final Class<? extends Fragment> fragmentClass;
    private b_2 mode = b_2.REPLACE;
    private boolean addToBackStack;
    private com.d.a.b.a_2 animation;
    private Bundle arguments;

    private c_2(BaseActivity activity, Class<? extends Fragment> fragmentClass) {
        this.activity = activity;
        this.fragmentClass = fragmentClass;
    }

    public static final class Companion {

        private Companion() {
        }

        @SuppressWarnings("unchecked")
        public c_2 a(BaseActivity activity, KClass<?> fragmentClass) {
            return new c_2(activity, (Class<? extends Fragment>) JvmClassMappingKt.getJavaClass(fragmentClass));
        }
    }

    public c_2 a(b_2 mode) {
        this.mode = mode;
        return this;
    }

    /** Whether the transaction goes on the back stack. */
    public c_2 a(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public c_2 a(com.d.a.b.a_2 animation) {
        this.animation = animation;
        return this;
    }

    /** The new fragment's arguments. */
    public c_2 a(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    /** Makes the fragment and commits the transaction. */
    public void a() {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(arguments);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animation != null) {
            transaction.setCustomAnimations(animation.enterAnimation(), animation.exitAnimation(),
                    animation.popEnterAnimation(), animation.popExitAnimation());
        }
        if (mode == b_2.REPLACE) {
            transaction.replace(activity.getContainerViewId(), fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
