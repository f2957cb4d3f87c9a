/*
 * Carries a diamond balance as a long, on top of the common response fields from
 * ResponseBaseModel.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;

public class DiamondBalance extends ResponseBaseModel{
    public long diamond;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }
}
