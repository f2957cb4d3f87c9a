/*
 * Album list page. PhotoAlbumGridFragment extends this class, reuses this createManager, and
 * reaches the same PhotoAlbumManager through getPresenter by casting the shared manager field.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.PhotoAlbumManager;

/**
 * The phone's photo albums.
 */
public class PhotoAlbumListFragment extends PageFragment {

    public static PhotoAlbumListFragment newInstance() {
        return new PhotoAlbumListFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new PhotoAlbumManager(this, inflater, container);
    }
}
