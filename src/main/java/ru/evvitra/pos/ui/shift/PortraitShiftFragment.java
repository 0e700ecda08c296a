/*
 * In portrait, this gives the base PortraitContainerFragment the shift report as its first
 * fragment and the action panel as its second. Each getter builds a new instance on every call.
 */
package ru.evvitra.pos.ui.shift;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;

public class PortraitShiftFragment extends PortraitContainerFragment {
    public static PortraitShiftFragment newInstance() {
        return new PortraitShiftFragment();
    }

    @Override
    public Fragment getFragment1() {
        return ShiftReportFragment.newInstance();
    }

    @Override
    public Fragment getFragment2() {
        return ShiftActionFragment.newInstance();
    }
}
