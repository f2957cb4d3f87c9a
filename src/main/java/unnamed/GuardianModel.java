/*
 * Holds one guardian entry: a price, the guarding user and several counters. fromNotice builds an
 * entry from a system notice, taking the price from its payload and the user from its user info.
 */
package unnamed;

import android.support.annotation.Nullable;
import com.ixdevex.garuda.chatroom.proto.ConnectorSystem;
import com.ixdevex.garuda.chatroom.proto.Constant;
import com.ixdevex.uplive.model.user.BaseUserModel;

public class GuardianModel {

    int diamondPrice;

    int stepLength;

    BaseUserModel userModel;

    int timeLeft;
    private int rank;

    private boolean autoRenew;

    /**
     * Returns null only for a null notice. The payload must be a SystemNotice or the cast throws.
     * A null payload leaves the price at 0, and missing user info leaves the user model null. Step
     * length, time left, rank, auto-renew and the real uid are not filled here.
     */
    public static GuardianModel fromNotice(NoticeMessage notice) {
        GuardianModel guardianModel = null;
        if (notice != null) {
            ConnectorSystem.SystemNotice systemNotice = (ConnectorSystem.SystemNotice) notice.getPayload();
            guardianModel = new GuardianModel();
            if (systemNotice != null) {
                // The long money value is narrowed to int, which keeps only its low 32 bits when
                // it is larger than an int.
                guardianModel.setDiamondPrice((int) systemNotice.getMoney());
            }

            Constant.UserInfo userInfo = notice.getUserInfo();
            BaseUserModel baseUserModel = null;
            if (userInfo != null) {
                baseUserModel = new BaseUserModel();
                baseUserModel.setUsername(userInfo.getUserName());
                baseUserModel.setUid(userInfo.getUId());
                baseUserModel.setAvatar(userInfo.getUserIcon());
                baseUserModel.setGender(userInfo.getUserSex());
                baseUserModel.setGrade(userInfo.getUserGrade());
            }
            guardianModel.setUserModel(baseUserModel);
        }
        return guardianModel;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public void setDiamondPrice(int diamondPrice) {
        this.diamondPrice = diamondPrice;
    }

    public int getStepLength() {
        return stepLength;
    }

    public void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    /**
     * Null when the source notice had no user info.
     */
    @Nullable
    public BaseUserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(BaseUserModel userModel) {
        this.userModel = userModel;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    /**
     * Leaves out rank, autoRenew and guardRealUid.
     */
    @Override
    public String toString() {
        return "GuardianModel{" +
                "diamondPrice=" + diamondPrice +
                ", stepLength=" + stepLength +
                ", userModel=" + userModel +
                ", timeLeft=" + timeLeft +
                '}';
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public long getGuardRealUid() {
        return guardRealUid;
    }

    public void setGuardRealUid(long guardRealUid) {
        this.guardRealUid = guardRealUid;
    }

    private long guardRealUid;
}
