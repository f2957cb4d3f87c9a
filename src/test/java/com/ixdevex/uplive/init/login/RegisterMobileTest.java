/*
 * Robolectric tests for signing up with a mobile number and for resetting a forgotten password
 * with a texted code. The sign-up test sends a code, enters the code Screens.lastCode reports,
 * then passes the resulting Intent on to the password screen, which must reject mismatched
 * passwords before it logs the user in. The reset tests first prove that a wrong code is refused
 * and a right one changes the password, then check through a raw UserLogin request that the new
 * password works. The last test walks through the client-side checks, which answer with toasts in
 * a fixed order.
 */
package com.ixdevex.uplive.init.login;

import android.app.Activity;
import android.content.Intent;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.RegisterMobileActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMobileEditPasswordActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMobileResetPasswordActivity;
import com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterMobileTest {

    @Before
    public void pointAtServer() throws Exception {
        Screens.server();
    }

    @Test
    public void signsUpWithACodeTextedToTheNumberThenAPassword() throws Exception {
        Activity mobile = Robolectric.setupActivity(RegisterMobileActivity.class);
        Screens.type(mobile, R.id.account_input, "5550100");
        // The code must be requested and confirmed sent before it can be read back and typed.
        mobile.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Code sent");
        Screens.type(mobile, R.id.code_input, Screens.lastCode("5550100"));
        mobile.findViewById(R.id.submit_button).performClick();
        Intent next = Screens.waitForNext(mobile);
        assertEquals(RegisterMobileEditPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The password screen is built from the Intent started above, so it receives whatever
        // extras the mobile screen passed.
        Activity password = Robolectric.buildActivity(RegisterMobileEditPasswordActivity.class, next).setup().get();
        Screens.type(password, R.id.password_input, "secret1");
        // A confirmation differing from the password gives the mismatch toast and no navigation;
        // retyping only the confirmation then lets the same click succeed.
        Screens.type(password, R.id.confirm_input, "secret2");
        password.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("The passwords do not match");
        Screens.type(password, R.id.confirm_input, "secret1");
        password.findViewById(R.id.submit_button).performClick();
        assertEquals(RegisterUpdateInfoActivity.class.getName(), Screens.waitForNext(password).getComponent().getClassName());
        assertTrue(AppConfig.isLoggedIn());
    }

    @Test
    public void resetsAForgottenPasswordWithATextedCode() throws Exception {
        Screens.signUp("5550200", "secret1");
        Activity reset = Robolectric.setupActivity(RegisterMobileResetPasswordActivity.class);
        Screens.type(reset, R.id.account_input, "5550200");
        reset.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Code sent");
        // Picks a code sure to differ from the one issued: when the issued code is 000000 the test
        // types 111111, otherwise 000000, so the wrong-code toast is certain.
        Screens.type(reset, R.id.code_input, "000000".equals(Screens.lastCode("5550200")) ? "111111" : "000000");
        Screens.type(reset, R.id.password_input, "better1");
        Screens.type(reset, R.id.confirm_input, "better1");
        reset.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Wrong verification code");
        // Retyping only the code with the issued value reuses the password and confirmation
        // already entered.
        Screens.type(reset, R.id.code_input, Screens.lastCode("5550200"));
        reset.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Your password is changed; please log in");
        assertTrue(reset.isFinishing());
        // A direct UserLogin request with the new password must return SC_SUCCESS, proving the
        // reset reached the server and not only the screen.
        UserLogin.Response login = UserLogin.Response.parseFrom(Screens.post("UserLogin",
                UserLogin.Request.newBuilder().setAccount("5550200").setPassword("better1").build().toByteArray()));
        assertEquals(ResultResponse.Code.SC_SUCCESS, login.getCode());
    }

    @Test
    public void malformedNumbersAndShortPasswordsNeverReachTheServer() throws Exception {
        Activity reset = Robolectric.setupActivity(RegisterMobileResetPasswordActivity.class);
        // The send-code button with an empty number gives the empty-number toast.
        reset.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Please enter your mobile number");
        // The checks run in order: the format of the number, then the presence of a code, then the
        // length of the password; each click shows only the first failure.
        Screens.type(reset, R.id.account_input, "55-12");
        reset.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("That is not a mobile number");
        Screens.type(reset, R.id.account_input, "5550300");
        reset.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Please enter the verification code");
        Screens.type(reset, R.id.code_input, "123456");
        Screens.type(reset, R.id.password_input, "abc");
        reset.findViewById(R.id.submit_button).performClick();
        // A three-character password such as abc is below the 6 to 20 character range.
        Screens.waitForToast("The password must have 6 to 20 characters");
    }
}
