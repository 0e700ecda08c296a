/*
 * Portrait variant of the equipment screen: the base container shows the grid as its first page
 * and the document as its second.
 */
package ru.evvitra.pos.ui.equipment;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;

public class PortraitEquipmentFragment extends PortraitContainerFragment {

    public static PortraitEquipmentFragment newInstance() {
        PortraitEquipmentFragment instance = new PortraitEquipmentFragment();
        return instance;
    }

    @Override
    public Fragment getFragment1() {
        // newInstance sets no arguments, so this passes on whatever bundle a caller attached, or
        // null.
        return EquipmentGridFragment.newInstance(getArguments());
    }

    @Override
    public Fragment getFragment2() {
        return EquipmentDocumentFragment.newInstance();
    }
}
