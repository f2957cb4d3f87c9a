/*
 * Checks when BindMobileRightUtils.checkBindMobileRight lets an action through for a user with no
 * bound mobile number, depending on the stored country, a per-country switch row in the database,
 * and the session's mobile number. The test first clears the session switch and mobile, with no
 * country set, and expects no gate. It then gates two rights for VN, lifts the gate by binding a
 * number, and finally expects a country without a switch row to ask for nothing. The first
 * argument and the last flag are passed as null and false in every call.
 */
package com.ixdevex.uplive.profile;

import com.ixdevex.uplive.model.db.BindMobileSwitchModel;
import com.ixdevex.uplive.profile.BindMobileRightUtils.BindMobileRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.UserSession;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindMobileRightUtilsTest {

    @Test
    public void rightsListedForTheCountryNeedANumberAndOthersDoNot() {
        UserSession.bindMobileSwitch = null;
        UserSession.setMobile("");
        assertTrue("no country, no gate", BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.DYNAMIC_COMMENT, false));

        AppConfig.setCountry("VN");
        // The VN row lists comment and barrage, so only DYNAMIC_COMMENT and LIVE_ROOM_BARRAGE are
        // refused while publish and room message still pass.
        DatabaseManager.getDaoSession().getBindMobileSwitchModelDao().insertOrReplace(new BindMobileSwitchModel("VN", "comment,barrage"));
        assertFalse(BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.DYNAMIC_COMMENT, false));
        assertFalse(BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.LIVE_ROOM_BARRAGE, false));
        assertTrue(BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.DYNAMIC_PUBLISH, false));
        assertTrue(BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.LIVE_ROOM_MESSAGE, false));

        UserSession.setMobile("5551234");
        assertTrue("a bound number passes", BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.DYNAMIC_COMMENT, false));

        UserSession.setMobile("");
        UserSession.bindMobileSwitch = null;
        AppConfig.setCountry("JP");
        assertTrue("a country with no switch asks for nothing", BindMobileRightUtils.checkBindMobileRight(null, BindMobileRight.DYNAMIC_COMMENT, false));
    }
}
