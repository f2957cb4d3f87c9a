/*
 * Result of a red packet action: an error flag, a message, two long amounts and the
 * RedpacketModel, on top of the ResponseBaseModel fields.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;

public class RedpacketResponse extends ResponseBaseModel {
    public boolean error = false;
    public String message;
    /**
     * redpacketAmount and userAccount start at 0, and redpacket and message stay null until set.
     */
    public long redpacketAmount;
    public long userAccount;
    public RedpacketModel redpacket;

    public RedpacketResponse() {
        // Repeats the false already given by the field initializer, so every new response starts
        // with error false.
        error = false;
    }

    public RedpacketModel getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(RedpacketModel redpacket) {
        this.redpacket = redpacket;
    }


    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getRedpacketAmount() {
        return redpacketAmount;
    }

    public void setRedpacketAmount(long redpacketAmount) {
        this.redpacketAmount = redpacketAmount;
    }

    public long getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(long userAccount) {
        this.userAccount = userAccount;
    }
}
