/*
 * Adds an optional second fragment into base_activity_secondary_content when the screen is
 * initialized, under its own tag, and activates that tag on every start.
 */
package com.dorrenia.wish.base;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;

/**
 * A drawer-less screen that can show a second fragment below its main content.
 */
public abstract class SimpleBaseActivity extends SimpleBaseFragment {
    private static final String FRAGMENT_TAG_SECONDARY_CONTENT = "FragmentTagSecondaryContent";

    /**
     * Override to supply the fragment; the default null means no secondary content is added.
     */
    protected BaseMainFragment createSecondaryFragment() {
        return null;
    }

    @Override
    protected void initializeActivity(Bundle savedInstanceState) {
        super.initializeActivity(savedInstanceState);
        // The tag check skips creation when the fragment manager already holds the fragment, as
        // after the system restores it, so no second copy is added.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SECONDARY_CONTENT) == null) {
            BaseMainFragment secondaryFragment = createSecondaryFragment();
            if (secondaryFragment != null) {
                // commitNow attaches the fragment synchronously, so it is in place before
                // initialization continues and before onStart activates it.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.base_activity_secondary_content, secondaryFragment, FRAGMENT_TAG_SECONDARY_CONTENT)
                        .commitNow();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, with the tag whether or not a secondary fragment was added.
        activateFragment(FRAGMENT_TAG_SECONDARY_CONTENT);
    }
}
