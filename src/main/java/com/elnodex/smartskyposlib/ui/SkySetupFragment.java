/*
 * Shows a loading screen with a visible progress spinner inside a container that carries the same
 * transition name as the one in SkyInputFragment, so a shared-element fragment transition can pair
 * the two.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.elnodex.smartskyposlib.R;

public class SkySetupFragment extends Fragment {

    ViewGroup clPos;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnodex_fragment_setup, container, false);

        clPos = view.findViewById(R.id.elnodexClPos2);
        progressBar = view.findViewById(R.id.elnodexProgressBar2);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This name must equal the one SkyInputFragment sets, or the containers will not be
        // matched across the transition.
        ViewCompat.setTransitionName(clPos, "clPos");

        progressBar.setVisibility(View.VISIBLE);
    }
}
