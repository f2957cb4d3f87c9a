/*
 * Opens the login screen against the stub server and expects it to fetch the welcome video into
 * its cache directory, byte for byte equal to the server's data file. It then checks that tapping
 * the agreement text starts the web view activity on the server's "web/service" page.
 */
package unnamed;

import android.content.Intent;

import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.LoginActivity;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RegisterViewTest {

    @Test
    public void welcomeScreenFetchesItsVideoAndOpensTheTerms() throws Exception {
        String server = Screens.server().url();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        File video = new File(login.getCacheDir(), "welcome_flash_bg.mp4");
        // The test polls for the file first, because it only appears once the fetch has finished,
        // and only then compares the bytes.
        Screens.waitFor(video::exists);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/welcome_flash_bg.mp4")), Files.readAllBytes(video.toPath()));

        login.findViewById(R.id.agreement_text).performClick();
        Intent web = Screens.waitForNext(login);
        assertEquals(ComWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server + "web/service", web.getStringExtra(ComWebViewActivity.KEY_URL));
    }
}
