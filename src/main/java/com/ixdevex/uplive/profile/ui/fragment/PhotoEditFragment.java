package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.PhotoEditManager;

/**
 * The user's photos, with taking a photo or choosing one from the albums.
 */
public class PhotoEditFragment extends PageFragment {

    public static PhotoEditFragment newInstance() {
        return new PhotoEditFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new PhotoEditManager(this, inflater, container);
    }
}
