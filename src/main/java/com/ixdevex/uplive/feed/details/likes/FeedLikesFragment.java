/*
 * Packs the post ID and like count into fragment arguments; when the view is created, a
 * FeedLikesManager builds it.
 */
package com.ixdevex.uplive.feed.details.likes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.FeedLikesManager;
import android.support.annotation.Nullable;

public class FeedLikesFragment extends BaseUpFragment {

    /**
     * 获取Fragment实例.
     *
     * @param rid   帖子ID
     * @param likes likes总数
     */
    public static FeedLikesFragment newInstance(long rid, long likes) {
        Bundle args = new Bundle();
        // The keys match the intent extra names that FeedLikesActivity reads, and fragment
        // arguments are kept by the framework across recreation.
        args.putLong("rid", rid);
        args.putLong("likes", likes);
        FeedLikesFragment fragment = new FeedLikesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This class never reads the arguments; the manager receives the fragment itself, and the
        // manager's root view becomes the fragment's view.
        manager = new FeedLikesManager(this, inflater, container);
        return manager.getContentView().getView();
    }


}
