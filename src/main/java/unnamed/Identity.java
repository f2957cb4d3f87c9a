/*
 * Gson model for an identity record, mapping the JSON keys identityData, address and name onto
 * string fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class Identity
{
    @SerializedName("identityData")
    private String identityData;

    @SerializedName("address")
    private String address;

    @SerializedName("name")
    private String name;

    public String getIdentityData()
    {
        return identityData;
    }

    public void setIdentityData(String identityData)
    {
        this.identityData = identityData;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Trims surrounding whitespace only when read. The stored value keeps what was set, and a null
     * name stays null.
     */
    public String getName()
    {
        return name != null ? name.trim() : null;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
