/*
 * Builds the dynamic feed screen through a DynamicManager, which can be seeded with a
 * FeedPublishLocalModel passed in the fragment arguments. Once the view exists, the manager's page
 * helper is asked to load data. While registered on the event bus, from onCreate to onDestroy, the
 * fragment passes DynamicEvent, message-badge events and permission results to the DynamicView
 * owned by the manager. setTab lets the host switch that view's tab.
 */
package com.ixdevex.uplive.video.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import android.support.annotation.NonNull;
import unnamed.EventBusHub;
import android.support.annotation.Nullable;
import unnamed.MessageBadgeEvent;
import unnamed.MessageBadgeTipEvent;
import unnamed.DynamicEvent;
import unnamed.DynamicView;
import unnamed.DynamicManager;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BaseUpFragment {

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    /**
     * A null model leaves the arguments unset, which onCreateView treats the same as the
     * no-argument factory.
     */
    public static DynamicFragment newInstance(FeedPublishLocalModel feedPublishLocalModel) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        if (feedPublishLocalModel != null) {
            Bundle bundle = new Bundle();
            // The key is the class's simple name, and onCreateView reads with the same key, so
            // both places must change together.
            bundle.putParcelable(FeedPublishLocalModel.class.getSimpleName(), feedPublishLocalModel);
            dynamicFragment.setArguments(bundle);
        }

        return dynamicFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing arguments and a missing parcelable both give a manager with a null model.
        if (bundle != null && bundle.getParcelable(FeedPublishLocalModel.class.getSimpleName()) != null) {
            manager = new DynamicManager(this, inflater, container, bundle.getParcelable(FeedPublishLocalModel.class.getSimpleName()));
        } else {
            manager = new DynamicManager(this, inflater, container, null);
        }
        return manager.getContentView().getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until onViewCreated, so the manager built in onCreateView already exists;
        // a manager without a page helper skips loading.
        if (manager != null && ((DynamicManager) manager).getPageHelper() != null) {
            ((DynamicManager) manager).getPageHelper().loadData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        if (manager != null && event != null && manager.getContentView() != null)
            ((DynamicView) manager.getContentView()).handle(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateMessageBadge(MessageBadgeEvent event) {
        if (manager != null && event != null) {
            // Only type 0 clears the badge: the AppConfig flag is reset and the view's badge is
            // hidden; other types are ignored.
            if (manager.getContentView() != null && event.getType() == 0) {
                AppConfig.setBadgeShown(false);
                ((DynamicView) (manager.getContentView())).setMessageBadge(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateMessageBadge(MessageBadgeTipEvent message) {
        if (manager != null && message != null) {
            // A tip event turns the view's badge on but, unlike the type 0 path, does not touch
            // AppConfig.
            if (manager.getContentView() != null) {
                ((DynamicView) (manager.getContentView())).setMessageBadge(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(manager != null){
            ((DynamicView)(manager.getContentView())).onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }
    /**
     * hotType is passed through unchanged; a call made before onCreateView does nothing.
     */
    public void setTab(int hotType) {
        if (manager != null && manager.getContentView() != null) {
            ((DynamicView) (manager.getContentView())).setTab(hotType);
        }
    }
}
