/*
 * Home activity with four tabs, each backed by a fragment held in pages at the same index as its
 * tab view in TABS. onCreate finds or adds all four fragments under the tags "tab0" to "tab3" in
 * one transaction, then select shows one page and hides the rest. Tapping the live tab while it is
 * already selected also refreshes its list.
 */
package com.ixdevex.uplive.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ixdevex.uplive.R;
import com.ixdevex.uplive.chat.chatlist.ChatListFragment;
import com.ixdevex.uplive.main.livelist.LiveListFragment;
import com.ixdevex.uplive.video.dynamic.DynamicFragment;

import unnamed.BaseActivity;

/**
 * The home screen: the live, feed and chat tabs and the user's own pages, one shown at a time.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order matters: createPage, the chat cast on pages[2] and the live list cast on pages[0]
     * all assume it.
     */
    private static final int[] TABS = {R.id.tab_live, R.id.tab_feed, R.id.tab_chat, R.id.tab_me};
    private final Fragment[] pages = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.main.MainActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setOnClickListener(this);
            // After a restart the fragment manager has already restored the tab fragments, so they
            // are looked up by tag rather than added a second time.
            pages[i] = fm.findFragmentByTag("tab" + i);
            if (pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.main_container, pages[i], "tab" + i);
            }
        }
        // commitNow applies the adds at once, before select queues its own show and hide
        // transaction for the same fragments.
        transaction.commitNow();
        ((TextView) findViewById(R.id.tab_chat)).setText(((ChatListFragment) pages[2]).getTitleId());
        // On a fresh start the live tab, index 0, is shown; when the activity is restored, no tab
        // is selected here.
        if (savedInstanceState == null) {
            select(0);
        }
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return LiveListFragment.newInstance();
            case 1:
                return DynamicFragment.newInstance();
            case 2:
                return new ChatListFragment();
            default:
                return new MeFragment();
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                // isSelected still holds the old state here because select runs after this check,
                // so true means the live tab was tapped while it was already showing.
                if (i == 0 && v.isSelected()) {
                    ((LiveListFragment) pages[0]).refreshList();
                }
                select(i);
            }
        }
    }

    /**
     * Marks one tab view as selected and shows its page while hiding the other three; commit is
     * not immediate, so the change is applied later.
     */
    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.main.MainActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.main.MainActivity");
        super.onStart();
    }
}
