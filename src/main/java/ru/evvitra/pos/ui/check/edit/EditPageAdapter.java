/*
 * Adapts a list of tabs to a view pager: each tab pairs a page title with a supplier that builds
 * the page fragment, and the supplier is only called when the pager asks for that page's fragment.
 */
package ru.evvitra.pos.ui.check.edit;

import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class EditPageAdapter extends FragmentStatePagerAdapter {

    private final List<Tab> tabs;

    EditPageAdapter(FragmentManager fm, List<Tab> pages) {
        // With this behavior only the page on screen is resumed; other created pages stay started
        // but not resumed.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = pages;
    }

    @Override
    public Fragment getItem(int i) {
        // Asks the tab's supplier for a fragment each time the pager needs to create the page at
        // i.
        return tabs.get(i).getFragmentInstance();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }

    /**
     * Keeps a title with a deferred fragment factory, so no fragment exists until the pager
     * requests its position.
     */
    static class Tab {

        private String name;
        private Supplier<Fragment> instanceDelegate;

        Tab(String name, Supplier<Fragment> instanceDelegate) {
            this.name = name;
            this.instanceDelegate = instanceDelegate;
        }

        String getName() {
            return name;
        }

        Fragment getFragmentInstance() {
            return instanceDelegate.get();
        }
    }
}
