package ru.evvitra.pos.ui.cameras;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page of camera screenshots per CameraPage.
 */
public class CamerasAdapter extends FragmentStatePagerAdapter {

    private final List<CameraPage> data;

    public CamerasAdapter(@NonNull FragmentManager fm, List<CameraPage> data) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putSerializable(CamerasContentFragment.DATA, data.get(position));
        CamerasContentFragment fragment = new CamerasContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
