package unnamed;

import android.content.Intent;

import com.ixdevex.uplive.init.login.ui.LoginActivity;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterViewTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        AppConfig2.setDevApiUrl(server.url());
    }

    @Test
    public void welcomeScreenFetchesItsVideoAndOpensTheTerms() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        File video = new File(login.getCacheDir(), "welcome_flash_bg.mp4");
        for (int i = 0; i < 100 && !video.exists(); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/welcome_flash_bg.mp4")), Files.readAllBytes(video.toPath()));

        login.findViewById(R.id.agreement_text).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(ComWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "web/service", web.getStringExtra(ComWebViewActivity.KEY_URL));
    }
}
