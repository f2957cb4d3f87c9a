package com.ixdevex.uplive.profile.ui.fragment;

import unnamed.PhotoAlbumManager;

/**
 * The photos of one album, to choose one from.
 */
public class PhotoAlbumGridFragment extends PhotoAlbumListFragment {

    public static PhotoAlbumGridFragment newInstance() {
        return new PhotoAlbumGridFragment();
    }

    public PhotoAlbumManager getPresenter() {
        return (PhotoAlbumManager) manager;
    }
}
