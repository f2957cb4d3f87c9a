/*
 * Picks a rank manager from the host activity's intent and this fragment's "typed" argument, keeps
 * the chosen RankTypeModel, and listens on the event bus so that a refresh event reloads the
 * current date type. The bus registration made in onCreate is undone in onDestroy, so it brackets
 * every createManager call and every event delivery.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.model.mall.RankTypeModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ComponentManager;
import unnamed.EventBusHub;
import unnamed.GameRankFragment;
import unnamed.RankRefreshEvent;
import unnamed.RankTabFragment;

/**
 * One rank (extra "rank_type"; the game rank has its own page), or typed, the contribution or
 * guardian rank of the host with extra "uid"; a RankRefreshEvent loads it again.
 */
public class RankListFragment extends PageFragment {

    /**
     * Stays null when createManager takes the game branch. onRankRefresh reads it only after
     * checking that the manager is a RankTabFragment, and that manager is made only in the
     * non-game branch.
     */
    private RankTypeModel rankType;

    public static RankListFragment newInstance(boolean typed) {
        RankListFragment fragment = new RankListFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("typed", typed);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        Intent intent = getActivity().getIntent();
        boolean typed = getArguments().getBoolean("typed");
        String type = intent.getStringExtra("rank_type");
        if ("game".equals(type)) {
            return new GameRankFragment(this, inflater, container);
        }
        // An explicit type wins; otherwise a typed rank defaults to "contribution" and an untyped
        // one to "star". Example: no extra with typed true gives RankTypeModel("contribution",
        // true).
        rankType = new RankTypeModel(type != null ? type : typed ? "contribution" : "star", typed);
        // Only a typed rank passes the host id from the "uid" extra, as text; a missing extra
        // gives "0", and an untyped rank passes an empty string.
        return new RankTabFragment(this, inflater, container, rankType, typed ? String.valueOf(intent.getLongExtra("uid", 0)) : "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankRefresh(RankRefreshEvent event) {
        if (manager instanceof RankTabFragment && rankType.getDateType() != null) {
            ((RankTabFragment) manager).updateRankType(rankType.getDateType(), true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (manager instanceof RankTabFragment) {
            ((RankTabFragment) manager).onStop();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHub.unregister(this);
        super.onDestroy();
    }
}
