/*
 * Hosts the equipment grid and the equipment document side by side in one container layout, grid
 * on the left and document on the right. Both children go into this fragment's child fragment
 * manager, so they are siblings there, and the document fragment relies on that to find the grid
 * when its send button is pressed. This fragment's own arguments, an empty bundle from
 * newInstance, are passed on to the grid.
 */
package ru.evvitra.pos.ui.equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;

public class LandscapeEquipmentFragment extends BaseFragment {

    public static LandscapeEquipmentFragment newInstance() {
        Bundle bundle = new Bundle();
        LandscapeEquipmentFragment instance = new LandscapeEquipmentFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_landscape_container, container, false);

        // Child fragments are restored in the child manager when the fragment is recreated, so the
        // pair is added only while the left slot is still empty; without this check a
        // configuration change would add a second pair.
        if (this.getChildFragmentManager().findFragmentById(R.id.left_fragment) == null) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();

            EquipmentGridFragment fragment1 = EquipmentGridFragment.newInstance(getArguments());
            EquipmentDocumentFragment fragment2 = EquipmentDocumentFragment.newInstance();

            transaction.add(R.id.left_fragment, fragment1);
            transaction.add(R.id.right_fragment, fragment2);
            transaction.commit();
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
    }
}
