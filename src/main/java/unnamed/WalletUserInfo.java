/*
 * Gson model of a user's details and wallets. It is the type that fetchUserInfo's callback is
 * declared to receive.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletUserInfo
{
    @SerializedName("identityData")
    private String identityData;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    /**
     * Null when the JSON has no "wallets" key. WalletBalanceAdapter turns a null list into an
     * empty one and shows no row.
     */
    @SerializedName("wallets")
    private List<Wallet> wallets;

    public String getIdentityData()
    {
        return identityData;
    }

    public void setIdentityData(String identityData)
    {
        this.identityData = identityData;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public List<Wallet> getWallets()
    {
        return wallets;
    }

    public void setWallets(List<Wallet> wallets)
    {
        this.wallets = wallets;
    }
}
