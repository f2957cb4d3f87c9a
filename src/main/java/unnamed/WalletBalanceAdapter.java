/*
 * Shows one balance row for the first wallet whose currency code is "RSC", or no rows when there
 * is none. getItemCount and findRscWallet scan the same list for that match, so the adapter
 * position plays no part in binding. The row shows the on-chain plus off-chain balance, a label
 * built from a string resource and a currency icon. Clicks are throttled before the wallet is
 * passed to the ResultHandler set through setListener.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.gifto.wallet.model.WalletCurrency;

import java.util.ArrayList;
import java.util.List;

public class WalletBalanceAdapter extends RecyclerView.Adapter
{
    /**
     * Receives the clicked Wallet as its only handle argument. While it is null, clicks are
     * consumed with no effect.
     */
    private ResultHandler listener;

    private List<Wallet> wallets;

    /**
     * Shared by every row's click listener, so the one-second throttle spans the whole adapter,
     * not each row separately.
     */
    private long lastClickTime = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindBalance((BalanceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createBalanceViewHolder(parent, viewType);
    }

    /**
     * A null list is replaced with an empty one, so getItemCount and findRscWallet can iterate
     * without null checks.
     */
    public WalletBalanceAdapter(List<Wallet> wallets)
    {
        this.wallets = wallets;
        if (this.wallets == null)
        {
            this.wallets = new ArrayList<>();
        }
    }

    public void setWallets(List<Wallet> wallets)
    {
        this.wallets = wallets;
        if (this.wallets == null)
        {
            this.wallets = new ArrayList<>();
        }
        // Rebinds the list, so the row appears or disappears as the new list gains or loses an
        // "RSC" wallet.
        this.notifyDataSetChanged();
    }

    public void setListener(ResultHandler listener)
    {
        this.listener = listener;
    }

    public BalanceViewHolder createBalanceViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.cell_wallet_balance, parent, false);
        return new BalanceViewHolder(v);
    }

    public void bindBalance(BalanceViewHolder holder, int position)
    {
        // The position is never used. Since getItemCount returns at most 1, it is always 0 here.
        final Wallet wallet = findRscWallet(position);
        if (wallet != null)
        {
            // Stays 0 if either balance fails to parse, because the sum is assigned only after
            // both parses succeed. For example, "1.5" and "2.25" give 3.75, while "1.5" and "abc"
            // give 0.
            double amount = 0;
            try
            {
                double onChained = Double.parseDouble(wallet.getOnChainedBalance());
                double offChained = Double.parseDouble(wallet.getOffChainedBalance());
                amount = onChained + offChained;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }

            holder.balanceView.setText(StringUtils.formatAmount(amount));

            String labelFormat = holder.itemView.getContext().getString(AppResources.Strings.coin_balance);
            // Uses a literal replace instead of String.format, so every "%s" in the resource takes
            // the currency name and any other specifiers stay as written.
            String itemLabel = labelFormat.replace("%s", wallet.getCurrencyName());
            holder.labelView.setText(itemLabel);

            holder.iconView.setImageResource(WalletCurrency.getIconResourceByCode(wallet.getCurrencyCode()));

            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View view)
                {
                    // Runs before the throttle check, so VdsAgent sees every click, including the
                    // dropped ones.
                    VdsAgent.onClick(this, view);
                    // Ignore clicks within a second of the previous one
                    synchronized (this)
                    {
                        // A dropped click does not update lastClickTime. For example, if a click
                        // was accepted at 5000 ms, one at 5600 is dropped and one at 6100 goes
                        // through.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L)
                        {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                    if (listener != null)
                    {
                        listener.handle(wallet);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns 1 at the first "RSC" match, so several "RSC" wallets still produce a single row.
        int count = 0;
        for (int i = 0; i < wallets.size(); i++)
        {
            if (wallets.get(i).getCurrencyCode().equals("RSC"))
            {
                count = 1;
                break;
            }
        }
        return count;
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder
    {
        TextView labelView;
        TextView balanceView;
        ImageView iconView;
        View itemView;

        public BalanceViewHolder(View itemView)
        {
            super(itemView);
            this.itemView = itemView;
            labelView = itemView.findViewById(AppResources.Id.tv_rosecoin_label);
            balanceView = itemView.findViewById(AppResources.Id.tv_balance);
            iconView = itemView.findViewById(AppResources.Id.icon_balance);
        }
    }

    /**
     * Returns the first "RSC" wallet whatever position is passed, or null when the list has none.
     */
    private Wallet findRscWallet(int position)
    {
        Wallet wallet = null;
        for (int i = 0; i < wallets.size(); i++)
        {
            if (wallets.get(i).getCurrencyCode().equals("RSC"))
            {
                wallet = wallets.get(i);
                break;
            }
        }
        return wallet;
    }

}
