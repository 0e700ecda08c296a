/*
 * Feeds onboarding slides to the pager: each page is a fresh OnBoardingContentFragment whose
 * arguments carry one slide's drawable id, title and text, and the page count is the size of the
 * slide list. It also records which fragment the pager last made primary.
 */
package ru.evvitra.pos.ui.onboarding;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OnBoardingAdapter extends FragmentPagerAdapter {

    private List<OnBoardingActivity.SlideData> slides;

    public OnBoardingAdapter(FragmentManager fm, List<OnBoardingActivity.SlideData> slides) {
        super(fm);
        this.slides = slides;
    }


    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // The pager asks for a page here only when no fragment exists for that position yet;
        // position must lie within the slide list or get throws.
        Bundle bundle = new Bundle();
        OnBoardingActivity.SlideData data = slides.get(position);
        bundle.putInt(OnBoardingContentFragment.RES_ID, data.resId);
        bundle.putString( OnBoardingContentFragment.TITLE, data.title);
        bundle.putString(OnBoardingContentFragment.TEXT, data.text);

        OnBoardingContentFragment onBoardingContentFragment = new OnBoardingContentFragment();
        onBoardingContentFragment.setArguments(bundle);
        return onBoardingContentFragment;
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    // Returns the number of pages
    @Override
    public int getCount() {
        return slides.size();
    }

    private Fragment mCurrentFragment;
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The stored fragment changes only when the primary page changes, e.g. after a swipe from
        // page 0 to 1.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }
}
