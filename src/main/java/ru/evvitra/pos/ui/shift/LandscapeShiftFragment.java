/*
 * Hosts the shift report and the shift action panel side by side in landscape. The view is a
 * two-pane container, and the report goes into the left pane and the action panel into the right
 * through the child fragment manager. The panes are added only when none exist yet.
 */
package ru.evvitra.pos.ui.shift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;

public class LandscapeShiftFragment extends BaseFragment {

    public static LandscapeShiftFragment newInstance() {
        Bundle args = new Bundle();
        LandscapeShiftFragment fragment = new LandscapeShiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape_container, container, false);
        // The child fragment manager restores its children after recreation. Checking the left
        // pane first keeps a second pair from being stacked on top of the restored ones.
        if (getChildFragmentManager().findFragmentById(R.id.left_fragment) == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            ShiftReportFragment leftFragment = ShiftReportFragment.newInstance();
            ShiftActionFragment rightFragment = ShiftActionFragment.newInstance();
            fragmentTransaction.add(R.id.left_fragment, leftFragment);
            fragmentTransaction.add(R.id.right_fragment, rightFragment);
            // commit() is asynchronous. The children attach after onCreateView returns, by which
            // time the inflated view holding both pane ids is in place.
            fragmentTransaction.commit();
        }
        return view;
    }

    @Override
    protected void setUp(View view) {

    }
}
