/*
 * Shows a feed list through a FeedListManager built from the config and the optional
 * FeedPublishLocalModel arguments. The fragment is registered on the event bus from onCreate until
 * onDestroy. Each main-thread subscriber passes its event to the manager and does nothing before
 * the view exists. The presenter is resumed when the visibility hint turns true, or when the
 * fragment resumes while the hint is true. It is stopped when the hint turns false or when the
 * fragment stops.
 */
package com.ixdevex.uplive.feed.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityResultEvent;
import unnamed.EventBusHub;
import unnamed.FeedCommentEvent;
import unnamed.FeedItemEvent;
import unnamed.FeedLikeEvent;
import unnamed.FeedListManager;
import unnamed.FeedRefreshEvent;
import unnamed.FeedStateEvent;
import unnamed.FeedSyncEvent;
import unnamed.FeedTypeEvent;
import unnamed.FeedUpdateEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

public class FeedListFragment extends BaseUpFragment {
    /**
     * A typed reference to the same object stored in the inherited manager field, so handlers can
     * call FeedListManager methods without casting; it is null until onCreateView.
     */
    private FeedListManager feedManager;

    /**
     * @param config FeedList 配置实体
     * @return Fragment实例
     */
    public static FeedListFragment newInstance(FeedConfig config) {
        // Stores only the config, so onCreateView later reads null for the local model.
        FeedListFragment fragment = new FeedListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param config FeedList 配置实体
     * @return Fragment实例
     */
    public static FeedListFragment newInstance(FeedConfig config, FeedPublishLocalModel localModel) {
        FeedListFragment fragment = new FeedListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        // Leaving out a null model keeps the key absent, which onCreateView reads as null just
        // like an explicit null.
        if (localModel != null) {
            bundle.putParcelable("FeedPublishLocalModel", localModel);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with the hint false means onResume will not resume the presenter until a caller
        // marks the fragment visible; feedManager is still null here, so this call only records
        // the hint.
        setUserVisibleHint(false);
        // Registering in onCreate, before onCreateView, means events can arrive before the manager
        // exists, which is why every handler checks feedManager.
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus no longer holds this fragment.
        EventBusHub.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both values come from the bundle built by newInstance; the local model may be null.
        feedManager = new FeedListManager(this, inflater, container, getArguments().getParcelable("config"), getArguments().getParcelable("FeedPublishLocalModel"));
        // The same object goes into the base-class field, so inherited code and the typed field
        // refer to one manager.
        manager = feedManager;
        return feedManager.getContentView().getView();
    }

    @Override
    public void initView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedItemEvent item) {
        if (feedManager != null) {
            feedManager.handle(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedUpdateEvent event) {
        if (feedManager != null) {
            feedManager.update(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedLikeEvent event) {
        if (feedManager != null) {
            feedManager.handle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedRefreshEvent event) {
        if (feedManager != null) {
            feedManager.handle(event);
        }
    }

    /**
     * 设置在当前fragment的可见性，可以通过这个方法来判断fragment是否展示给用户，默认为false);
     *
     * @param isVisibleToUser fragment可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base class records the hint first, so a later getUserVisibleHint check in onResume
        // sees the new value.
        super.setUserVisibleHint(isVisibleToUser);

        if (feedManager != null) {
            // Hiding stops the presenter and showing resumes it; before onCreateView there is no
            // manager, so the hint is only recorded.
            if (!isVisibleToUser) {
                feedManager.getPresenter().onStop();
            } else {
                feedManager.getPresenter().onResume();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // While the hint is false the presenter stays stopped here; for a fragment never marked
        // visible, it is first resumed by setUserVisibleHint(true).
        if (feedManager != null && getUserVisibleHint()) {
            feedManager.getPresenter().onResume();
        }

    }

    @Override
    public void onStop() {
        super.onStop();


        // Unlike onResume, this does not check the hint, so the presenter is stopped whenever the
        // fragment stops.
        if (feedManager != null) {
            feedManager.getPresenter().onStop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedCommentEvent event) {
        if (feedManager != null) {
            feedManager.update(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedTypeEvent event) {
        if (feedManager != null) {
            // Only type 1 triggers a presenter reload; all other types are ignored.
            if (1 == event.getType()) {
                feedManager.getPresenter().reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedStateEvent event) {
        if (feedManager != null) {
            feedManager.update(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityResultEvent event) {
        // Events with uid 0 are dropped; FeedListActivity fills the uid from AppConfig when it
        // posts the event.
        if (feedManager != null && event != null && event.getUid() != 0) {
            feedManager.handle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedSyncEvent feedSyncEvent) {
        if (feedManager != null && feedSyncEvent != null) {
            feedManager.update(feedSyncEvent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (feedManager != null) {
            // Permission results forwarded by FeedListActivity arrive here and go on to the
            // manager.
            feedManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes a null value under the local model key into the saved state before the base class
        // adds its entries; the arguments bundle filled by newInstance is a separate bundle and is
        // left unchanged.
        outState.putParcelable("FeedPublishLocalModel", null);
        super.onSaveInstanceState(outState);
    }

    /**
     * 仅当fragment未隐藏且对用户可见时返回true。
     */
    @Override
    protected boolean isResumable() {
        // For example, a fragment that is shown but still has the false hint set in onCreate
        // returns false.
        return !isHidden() && getUserVisibleHint();
    }
}
