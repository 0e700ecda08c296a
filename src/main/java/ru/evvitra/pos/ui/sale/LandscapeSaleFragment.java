/*
 * Sale screen laid out by LandscapeContainerFragment as two child fragments: a GridFragment and a
 * CheckFragment. Both children are built from this fragment's own arguments bundle.
 */
package ru.evvitra.pos.ui.sale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.LandscapeContainerFragment;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.grid.GridFragment;

public class LandscapeSaleFragment extends LandscapeContainerFragment {

    /**
     * The bundle set here is what getFragment1 and getFragment2 later read back through
     * getArguments().
     */
    public static LandscapeSaleFragment newInstance(Bundle bundle) {
        LandscapeSaleFragment fragment = new LandscapeSaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns a new GridFragment on every call, passing the same arguments object that was given
     * to newInstance.
     */
    public Fragment getFragment1() {
        return GridFragment.newInstance(getArguments());
    }

    public Fragment getFragment2() {
        return CheckFragment.newInstance(getArguments());
    }
}
