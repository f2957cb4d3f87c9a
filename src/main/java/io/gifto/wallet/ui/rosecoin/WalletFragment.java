/*
 * Pairs a row of tab views with a ViewPager of wallet pages. The pager adapter supplies each tab's
 * text by index. A tap on a tab jumps straight to the page at that tab's index, and a page change
 * marks only the matching tab as selected. It also sets the activity's toolbar title, which needs
 * the wallet activity to exist when the view is created.
 */
package io.gifto.wallet.ui.rosecoin;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.gifto.wallet.ui.activity.GiftoActivity;
import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;
import unnamed.AppResources.Strings;
import unnamed.WalletPagerAdapter;

/**
 * The wallet's first screen: the home, sent and received tabs.
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup tabs;
    private ViewPager pager;

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.WALLET;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GiftoActivity.getInstance().setToolbarTitle(getString(Strings.wallet));
        return inflater.inflate(Layout.fragment_tabs_wallet, container, false);
    }

    @Override
    protected void onViewCreated(View view) {
        tabs = view.findViewById(Id.wallet_tabs);
        pager = view.findViewById(Id.wallet_pager);
    }

    @Override
    protected void setupViews() {
        WalletPagerAdapter adapter = new WalletPagerAdapter(getContext(), getChildFragmentManager());
        pager.setAdapter(adapter);
        // Every child of tabs is cast to a TextView whose index matches a page, so the adapter
        // must give a title for each tab index.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(this);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
            }
        });
        // onPageSelected fires only on a change, so the tab for the starting page is marked here.
        tabs.getChildAt(pager.getCurrentItem()).setSelected(true);
    }

    @Override
    public void onClick(View tab) {
        pager.setCurrentItem(tabs.indexOfChild(tab), false);
    }
}
