/*
 * Drives the profile edit screens in Robolectric against the test server and checks the server's
 * own rules with direct requests. Each test first signs in a fresh account through Users.signIn,
 * so every later screen and call acts as that user. Screens are opened with Users.open, filled
 * with Screens.type and answered with Users.tap. Results are read back from toasts, from whether
 * the screen is finishing, from AppConfig, or from a ProfileGet call. The save helper types text
 * and confirms it on a screen, and the set helper sends one ProfileSet request and returns its
 * result code; the last test checks TextByteLimiter on a bare EditText.
 */
package com.ixdevex.uplive.profile;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.profile.ui.NickEditActivity;
import com.ixdevex.uplive.profile.ui.ProfileEditActivity;
import com.ixdevex.uplive.profile.ui.SignEditActivity;
import com.ixdevex.uplive.profile.ui.UNoEditActivity;
import com.ixdevex.uplive.proto.ProfileGet;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.ResultResponse.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppConfig;
import unnamed.TextByteLimiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void editsNicknameSignatureAndCodeFromTheEditProfileScreen() throws Exception {
        long uid = Users.signIn(null);
        ProfileEditActivity edit = Users.open(ProfileEditActivity.class);
        // A new account has no nickname or signature, so each label is followed by an empty line.
        // The UpLive code row shows the uid.
        assertTrue(Users.shows(edit).startsWith("Nickname\n\nSignature\n\nUpLive code\n" + uid + "\n"));
        Users.tap(edit, "Nickname");
        // Pressing back with unsaved text raises a dialog, and its Confirm button saves the
        // nickname rather than dropping it.
        NickEditActivity nick = Users.open(NickEditActivity.class, "nickname", "");
        Screens.type(nick, R.id.edit_input, "Ann");
        nick.onBackPressed();
        Users.settle();
        Users.tap(nick, "Confirm");
        Screens.waitForToast("Nickname saved");

        SignEditActivity sign = Users.open(SignEditActivity.class);
        save(sign, "You IDIOT");
        Screens.waitForToast("The signature has words that are not allowed");
        // Clearing the recorded toasts lets the next wait match only a toast raised by the second
        // attempt, not the one left from the first.
        ShadowToast.reset();
        save(sign, "fraud");
        Screens.waitForToast("The signature has words that are not allowed");
        save(sign, "Sings at nine");
        Screens.waitForToast("Signature saved");
        // The screen closes on its own some time after saving, so one second of main-looper time
        // must pass before isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sign.isFinishing());

        UNoEditActivity code = Users.open(UNoEditActivity.class);
        // The uid suffix keeps the code unique on a shared server. The underscore is what gets
        // this attempt refused.
        save(code, "ann_" + uid);
        Screens.waitForToast("An UpLive code has only letters and digits");
        save(code, "ann" + uid);
        Screens.waitForToast("Your UpLive code is set");
        assertEquals("ann" + uid, AppConfig.getUpLiveCode());

        // Reading the profile back from the server shows that all three edits were stored, not
        // just shown on screen.
        ProfileGet.Profile saved = ProfileGet.Response.parseFrom(Users.call("ProfileGet", ProfileGet.Request.newBuilder().setUid(uid).build())).getProfile();
        assertEquals("Ann|Sings at nine|ann" + uid, saved.getNickname() + "|" + saved.getSignature() + "|" + saved.getUpliveCode());
    }

    @Test
    public void leavingWithChangesAsksAndCancelDropsThem() throws Exception {
        // With nothing typed, back closes the screen at once. With typed text, back only opens a
        // dialog, and Cancel then closes the screen without saving.
        Users.signIn(null);
        UNoEditActivity code = Users.open(UNoEditActivity.class);
        code.onBackPressed();
        assertTrue(code.isFinishing());
        code = Users.open(UNoEditActivity.class);
        Screens.type(code, R.id.edit_input, "abc");
        code.onBackPressed();
        Users.settle();
        assertFalse(code.isFinishing());
        Users.tap(code, "Cancel");
        assertTrue(code.isFinishing());
    }

    @Test
    public void serverAnswersEachUpLiveCodeAndSignatureRule() throws Exception {
        Users.signIn(null);
        // An empty code gives the generic update failure. Five characters is too short, eleven is
        // too long, and an underscore is not allowed.
        assertEquals(Code.SC_ACCOUNT_LIVE_UPDATE_FAIL, set(ProfileSet.Request.newBuilder().setUpliveCode("")));
        assertEquals(Code.SC_ACCOUNT_LIVE_CODE_TOO_SHORT, set(ProfileSet.Request.newBuilder().setUpliveCode("ab123")));
        assertEquals(Code.SC_ACCOUNT_LIVE_CODE_OVER_LONG, set(ProfileSet.Request.newBuilder().setUpliveCode("abcdef12345")));
        assertEquals(Code.SC_ACCOUNT_LIVE_CODE_NOT_STANDARD, set(ProfileSet.Request.newBuilder().setUpliveCode("ab_1234")));
        // The nanoTime suffix makes a clash with an earlier run unlikely. After one successful
        // set, any second change is refused as modify-once.
        assertEquals(Code.SC_SUCCESS, set(ProfileSet.Request.newBuilder().setUpliveCode("Taken" + System.nanoTime() % 100000)));
        String taken = ProfileGet.Response.parseFrom(Users.call("ProfileGet", ProfileGet.Request.newBuilder().setUid(AppConfig.getUid()).build()))
                .getProfile().getUpliveCode();
        assertEquals(Code.SC_ACCOUNT_LIVE_CODE_NOLY_MODIFY_ONCE, set(ProfileSet.Request.newBuilder().setUpliveCode("other123")));
        // A new account asking for the taken code in upper case gets the code-exists answer, so
        // the uniqueness check ignores case.
        Users.signIn(null);
        assertEquals(Code.SC_ACCOUNT_LIVE_CODE_EXIST, set(ProfileSet.Request.newBuilder().setUpliveCode(taken.toUpperCase())));
        // A signature is refused as sensitive when a blocked word sits inside it in mixed case. 61
        // characters is too long and 60 is accepted.
        assertEquals(Code.SC_SENSITIVE_CONTENT, set(ProfileSet.Request.newBuilder().setSignature("no Scam here")));
        assertEquals(Code.SC_ACCOUNT_SIGNATURE_OVER_LONG, set(ProfileSet.Request.newBuilder().setSignature(new String(new char[61]).replace('\0', 'a'))));
        assertEquals(Code.SC_SUCCESS, set(ProfileSet.Request.newBuilder().setSignature(new String(new char[60]).replace('\0', 'a'))));
    }

    @Test
    public void textByteLimiterKeepsTheTextToGbkBytes() {
        // Each character is inserted at the cursor and the limit is applied right after, as
        // happens while typing. With ASCII and a 10-byte limit, the eleventh letter is dropped.
        // Each Chinese character is two GBK bytes, so a 9-byte limit keeps four (8 bytes) and
        // drops the fifth and sixth.
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        for (char c : "abcdefghijk".toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
            TextByteLimiter.limitBytes(field, 10);
        }
        assertEquals("abcdefghij", field.getText().toString());
        field.setText("");
        for (char c : "你好世界再见".toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
            TextByteLimiter.limitBytes(field, 9);
        }
        assertEquals("你好世界", field.getText().toString());
        // Here the limiter runs with the cursor at the start: twelve letters come back as eleven,
        // with the last letter dropped.
        field.setText("abcdefghijkl");
        field.setSelection(0);
        TextByteLimiter.limitBytes(field, 10);
        assertEquals("abcdefghijk", field.getText().toString());
    }

    /**
     * Done opens a confirmation dialog, and Confirm in it submits the text.
     */
    private static void save(Activity screen, String text) throws Exception {
        Screens.type(screen, R.id.edit_input, text);
        Users.tap(screen, "Done");
        Users.tap(screen, "Confirm");
    }

    /**
     * The request goes out with the signed-in user's token, so its result depends on which account
     * signed in last.
     */
    private static Code set(ProfileSet.Request.Builder request) throws Exception {
        return ProfileSet.Response.parseFrom(Users.call("ProfileSet", request.build())).getCode();
    }
}
