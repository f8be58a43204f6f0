// Stand-in for the fragment-manager library's fragment call (com.massivedisaster.afm), written from its callers.
package com.massivedisaster.afm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.massivedisaster.afm.activity.BaseActivity;
import com.massivedisaster.afm.animation.TransactionAnimation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Puts a new fragment of a class into the activity's container: chain the options, then {@link #build()} commits. */
public final class FragmentCall {

    /** How the fragment goes in. */
    public enum TransitionType { REPLACE }

    public static final Companion Companion = new Companion();

    private final BaseActivity activity;
    private final Class<? extends Fragment> fragmentClass;
    private TransitionType transitionType = TransitionType.REPLACE;
    private boolean addToBackStack;
    private TransactionAnimation animation;
    private Bundle arguments;

    private FragmentCall(BaseActivity activity, Class<? extends Fragment> fragmentClass) {
        this.activity = activity;
        this.fragmentClass = fragmentClass;
    }

    public static final class Companion {

        private Companion() {
        }

        @SuppressWarnings("unchecked")
        public FragmentCall init(BaseActivity activity, KClass<?> fragmentClass) {
            return new FragmentCall(activity, (Class<? extends Fragment>) JvmClassMappingKt.getJavaClass(fragmentClass));
        }
    }

    public FragmentCall setTransitionType(TransitionType transitionType) {
        this.transitionType = transitionType;
        return this;
    }

    /** Whether the transaction goes on the back stack. */
    public FragmentCall addToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentCall setTransactionAnimation(TransactionAnimation animation) {
        this.animation = animation;
        return this;
    }

    /** The new fragment's arguments. */
    public FragmentCall setBundle(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    /** Makes the fragment and commits the transaction. */
    public void build() {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(arguments);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animation != null) {
            transaction.setCustomAnimations(animation.getAnimationEnter(), animation.getAnimationExit(),
                    animation.getAnimationPopEnter(), animation.getAnimationPopExit());
        }
        if (transitionType == TransitionType.REPLACE) {
            transaction.replace(activity.getContainerViewId(), fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
