/*
 * Checks that the WXPayEntryActivity, WXEntryActivity and WBShareActivity callback screens each
 * finish as soon as they are set up with no intent data, and that each reports that nothing was
 * done. Listeners on WeixinPayAction and PPThird append every report in arrival order, so the
 * final string must read one unpaid payment followed by two unfinished shares.
 */
package com.ixdevex.uplive.pp;

import com.ixdevex.ppthird.PPThird;
import com.ixdevex.uplive.pp.wxapi.WXEntryActivity;
import com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity;
import com.ixdevex.weixin.action.WeixinPayAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyCallbackTest {

    @Test
    public void callbacksReportNothingDoneAndClose() {
        final List<String> heard = new ArrayList<>();
        WeixinPayAction.getInstance().setListener(paid -> heard.add("paid " + paid));
        PPThird.setShareListener(done -> heard.add("shared " + done));

        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
        assertEquals("[paid false, shared false, shared false]", heard.toString());
    }
}
