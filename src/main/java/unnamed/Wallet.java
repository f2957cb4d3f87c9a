/*
 * Gson model of one wallet: its currency code and address, plus on-chain, off-chain and blocked
 * amounts, all kept as strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import io.gifto.wallet.model.WalletCurrency;

public class Wallet
{
    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("address")
    private String address;

    /**
     * The JSON keys "onChained" and "offChained" fill these two fields. WalletBalanceAdapter
     * parses both with Double.parseDouble and adds them into one displayed balance.
     */
    @SerializedName("onChained")
    private String onChainedBalance;

    @SerializedName("offChained")
    private String offChainedBalance;

    @SerializedName("blocked")
    private String blocked;

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getOnChainedBalance()
    {
        return onChainedBalance;
    }

    public void setOnChainedBalance(String onChainedBalance)
    {
        this.onChainedBalance = onChainedBalance;
    }

    public String getOffChainedBalance()
    {
        return offChainedBalance;
    }

    public void setOffChainedBalance(String offChainedBalance)
    {
        this.offChainedBalance = offChainedBalance;
    }

    public String getBlocked()
    {
        return blocked;
    }

    public void setBlocked(String blocked)
    {
        this.blocked = blocked;
    }

    /**
     * Looks up the display name from WalletCurrency.GetNameByCode on every call instead of storing
     * it.
     */
    public String getCurrencyName()
    {
        return WalletCurrency.GetNameByCode(currencyCode);
    }
}
