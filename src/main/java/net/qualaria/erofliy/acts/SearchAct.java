/*
 * Lets the AFM BaseActivity build the screen: it inflates layoutToInflate's layout and places
 * SearchFragment as the default fragment in search_container.
 */
package net.qualaria.erofliy.acts;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.massivedisaster.afm.activity.BaseActivity;

import net.qualaria.erofliy.R;
import net.qualaria.erofliy.fragments.SearchFragment;

/**
 * Shows the results of a search from Accor; SearchFragment reads the query from its arguments.
 */
public class SearchAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is looked up only after super.onCreate, since this class never sets a
        // content view itself and the layout comes from layoutToInflate.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_search));
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_search;
    }

    @Override
    public int getContainerViewId() {
        return R.id.search_container;
    }

    @Override
    protected Class<? extends Fragment> getDefaultFragment() {
        return SearchFragment.class;
    }
}
