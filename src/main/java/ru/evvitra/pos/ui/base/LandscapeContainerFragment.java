package ru.evvitra.pos.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ru.evvitra.pos.R;

/**
 * Landscape host of two screens side by side: getFragment1 on the left, getFragment2 on the right.
 */
public abstract class LandscapeContainerFragment extends BaseFragment {

    public abstract Fragment getFragment1();

    public abstract Fragment getFragment2();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape_container, container, false);
        if (getChildFragmentManager().findFragmentById(R.id.left_fragment) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.left_fragment, getFragment1());
            transaction.add(R.id.right_fragment, getFragment2());
            transaction.commit();
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
    }
}
