/*
 * Supplies three fixed pages: a WalletHomeFragment at 0, and TransactionListFragments set to
 * "send" at 1 and "receive" at 2. instantiateItem records each fragment the base adapter returns
 * in a SparseArray keyed by position, and destroyItem removes it. createFragment therefore returns
 * the recorded fragment for a position when there is one and builds a new one otherwise.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.rosecoin.TransactionListFragment;
import io.gifto.wallet.ui.rosecoin.WalletHomeFragment;

/**
 * Pager adapter for the home, sent and received tabs.
 */
public class WalletPagerAdapter extends FragmentStatePagerAdapter
{
    private static final String TAG = WalletPagerAdapter.class.getName();

    private Context context;

    /**
     * Holds only the fragments between instantiateItem and destroyItem, keyed by page position.
     */
    private SparseArray<BaseFragment> fragments;
    private boolean active;

    public WalletPagerAdapter(Context context, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.fragments = new SparseArray<>();
        this.active = false;
        this.context = context;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Returns null for any position outside 0 to 2.
     */
    public BaseFragment createFragment(int position)
    {
        BaseFragment fragment = null;

        if (getCachedFragment(position) != null)
        {
            fragment = getCachedFragment(position);
        }
        else
        {
            switch (position)
            {
                case 0:
                    fragment = new WalletHomeFragment();
                    break;
                case 1:
                    // The transaction type must be set here, before the pager attaches the
                    // fragment, because it is the only place a new list fragment gets its
                    // direction.
                    fragment = new TransactionListFragment();
                    ((TransactionListFragment) fragment).setTransactionType("send");
                    break;
                case 2:
                    fragment = new TransactionListFragment();
                    ((TransactionListFragment) fragment).setTransactionType("receive");
                    break;
                default:
                    break;
            }
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object)
    {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position)
    {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // An unknown position yields an empty title. Known titles are uppercased using the default
        // locale.
        String title = "";

        switch (position)
        {
            case 0:
                title = context.getString(AppResources.Strings.home);
                title = title.toUpperCase();
                break;
            case 1:
                title = context.getString(AppResources.Strings.sent_record);
                title = title.toUpperCase();
                break;
            case 2:
                title = context.getString(AppResources.Strings.received_record);
                title = title.toUpperCase();
                break;
            default:
                break;
        }

        return title;
    }

    @Override
    public int getCount()
    {
        // Fixed at 3, and it must stay in step with the cases in createFragment and getPageTitle.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The base class restores or creates the fragment, calling getItem when it needs a new
        // one. Recording it afterwards keeps the cache matching what the pager holds.
        BaseFragment createdFragment = (BaseFragment) super.instantiateItem(container, position);
        fragments.put(position, createdFragment);
        return createdFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removing the entry means a later createFragment for this position builds a fresh
        // fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    private BaseFragment getCachedFragment(int position)
    {
        return fragments.get(position);
    }

}
