package ru.evvitra.pos.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ru.evvitra.pos.R;

/**
 * Portrait host of two screens shown one at a time as pages: page one (getFragment1) and page two
 * (getFragment2). The pages switch each other through goFirstPage and goSecondPage.
 */
public abstract class PortraitContainerFragment extends BaseFragment {

    private ViewPager pager;

    public abstract Fragment getFragment1();

    public abstract Fragment getFragment2();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portrait_container, container, false);
        pager = view.findViewById(R.id.container_pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? getFragment1() : getFragment2();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        return view;
    }

    @Override
    protected void setUp(View view) {
    }

    public void goFirstPage() {
        if (pager != null) pager.setCurrentItem(0);
    }

    public void goSecondPage() {
        if (pager != null) pager.setCurrentItem(1);
    }
}
