/*
 * Holds one cloaking lookup result: a server result code, a user list and a VIP level. Each field
 * has a plain getter and setter with no checks, so code and userList stay null, and vipLevel stays
 * 0, until they are set.
 */
package unnamed;

import com.ixdevex.uplive.model.RankCloakingUserModel;
import com.ixdevex.uplive.proto.ResultResponse;

import java.util.List;

public class RankCloakingResult {
    ResultResponse.Code code;
    List<RankCloakingUserModel> userList;
    int vipLevel;

    public ResultResponse.Code getCode() {
        return code;
    }

    public void setCode(ResultResponse.Code code) {
        this.code = code;
    }

    public List<RankCloakingUserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<RankCloakingUserModel> userList) {
        this.userList = userList;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
