// Stand-in for the fragment-manager library's BaseActivity (com.massivedisaster.afm), written from its callers.
package com.massivedisaster.afm.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity that inflates {@link #layoutToInflate()} and, on a first start, shows in
 * {@link #getContainerViewId()} the fragment the starting intent names, else {@link #getDefaultFragment()}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Intent extra: the class name of the fragment to show. */
    public static final String EXTRA_FRAGMENT_CLASS = "afm.fragment_class";
    /** Intent extra: the bundle given to that fragment as its arguments. */
    public static final String EXTRA_FRAGMENT_ARGS = "afm.fragment_args";

    protected abstract int layoutToInflate();

    public abstract int getContainerViewId();

    protected abstract Class<? extends Fragment> getDefaultFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutToInflate());
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        String name = intent.getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (name == null && getDefaultFragment() != null) {
            name = getDefaultFragment().getName();
        }
        if (name == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(intent.getBundleExtra(EXTRA_FRAGMENT_ARGS));
        getSupportFragmentManager().beginTransaction().replace(getContainerViewId(), fragment).commit();
    }
}
