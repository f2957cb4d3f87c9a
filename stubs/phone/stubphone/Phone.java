/*
 * Runs the app as a single JUnit test: start points AppConfig at a fresh stub server, then calls
 * act, settle and print in that order for each step. The open screens live in stack, a list of
 * ActivityControllers kept in step with requestCodes, so that close can hand a finished screen's
 * result to the screen below. The field last holds the newest opened screen, and settle follows
 * the activities that screen starts. find searches the showing popup, then the latest dialog, then
 * the top window, and scrolls lists when nothing matches.
 */
package stubphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import unnamed.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a phone: starts the stub server, launches the app's launcher activity under
 * Robolectric as a phone would, and prints what the screen shows, with the text messages and
 * e-mails the server sends. -Dsteps runs a user's taps in turn, separated by ';': "tap TEXT",
 * "type HINT=VALUE", "back", "launch", "scan TEXT" (see README); $CODE in a step is the last code sent.
 * Its camera and photos are PhoneMedia's; its screen is a common phone's, 360x740 dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = PhoneMedia.PhoneCamera.class)
public class Phone {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Activity last;
    private int toasts;
    private StubServer server;
    private int messages;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        server = StubServer.start(0);
        AppConfig.setDevApiUrl(server.url());
        AppConfig.setWalletApiUrl(server.url() + "wallet/");
        PhoneMedia.install();
        launch();
        settle();
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                act(step.trim());
                settle();
                print(step.trim());
            }
        }
        server.stop();
    }

    /** Opens the app from its launcher icon. */
    private void launch() {
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
    }

    private void act(String step) throws Exception {
        // A user's step takes a moment: the phone's clock moves on by a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        List<String> sent = server.outbox();
        if (!sent.isEmpty()) {
            step = step.replace("$CODE", sent.get(sent.size() - 1).replaceAll(".*\\b([0-9]{6})\\b.*", "$1"));
        }
        if (step.equals("launch")) {
            launch();
            return;
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app has closed; \"launch\" opens it again");
        }
        Activity top = top();
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (popup() != null) {
                popup().dismiss();
            } else if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            } else {
                top.onBackPressed();
            }
        } else if (step.startsWith("tap ")) {
            View view = find(step.substring(4), false);
            ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
            while (!view.isClickable() && parent != null && !(parent instanceof AdapterView)) {
                view = parent;
                parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (view.isEnabled()) {
                view.performClick();
            }
        } else if (step.startsWith("type ")) {
            String[] field = step.substring(5).split("=", 2);
            ((EditText) find(field[0], true)).setText(field[1]);
        } else if (step.startsWith("scan ")) {
            showPreview(top.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idle();
            PhoneMedia.showQrCode(PhoneMedia.PhoneCamera.opened, step.substring(5));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Brings up the camera previews on the screen: their surfaces are made, as a phone's screen makes them. */
    private static void showPreview(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showPreview(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The popup window showing on top, or null. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The shown view whose text (or, for a field, hint) is the given text; popups, then dialogs first. */
    private View find(String text, boolean field) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = popup() != null ? find(popup().getContentView(), text, field) : null;
        if (found == null && dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text, field);
        }
        if (found == null) {
            found = find(top().getWindow().getDecorView(), text, field);
        }
        if (found == null && scrollTo(top().getWindow().getDecorView(), text)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = find(top().getWindow().getDecorView(), text, field);
        }
        if (found == null) {
            throw new IllegalStateException("nothing on the screen reads \"" + text + "\"");
        }
        return found;
    }

    /** Scrolls a shown list to its row that reads the text, as a finger would; false if none does. */
    private boolean scrollTo(View view, String text) {
        if (view instanceof AdapterView && view.isShown()) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (reads(row, text)) {
                    list.setSelection(i);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean reads(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (reads(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View find(View view, String text, boolean field) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (field == view instanceof EditText)) {
            TextView textView = (TextView) view;
            CharSequence hint = textView.getHint();
            if (text.equals(textView.getText().toString()) || (field && hint != null && text.equals(hint.toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the app's background work post back, and follows the screens it opens and closes, until
     * the screen has stopped changing for 30 turns (about a second) with no server call on its way
     * (OkHttp and Retrofit name their threads for the calls they make), for at most 500 (about 15 s).
     */
    private void settle() throws Exception {
        String shown = null;
        for (int i = 0, still = 0; still < 30 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            allowPermissions();
            ShadowActivity.IntentForResult next = last == null ? null : shadowOf(last).getNextStartedActivityForResult();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                PhoneMedia.takePhoto(top(), next);
            }
            if (next != null && next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
            }
            for (int j = stack.size() - 2; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) {
                    stack.remove(j).destroy();
                    requestCodes.remove(j);
                }
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                close();
            }
            String now = screen();
            boolean calling = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(thread -> thread.getName().matches("OkHttp http.*|Retrofit-(?!Idle$).*"));
            still = now.equals(shown) && !calling ? still + 1 : 0;
            shown = now;
        }
    }

    /** Answers the screen's request for permissions as a user who allows them. */
    private void allowPermissions() {
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(top().getApplication()).grantPermissions(asked.requestedPermissions);
            System.out.println("(phone) allowed " + String.join(", ", asked.requestedPermissions));
            // Every request is granted: a new int array is all zeros, which is
            // PackageManager.PERMISSION_GRANTED. A real phone asks the user, who may deny.
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            // Only FLAG_ACTIVITY_CLEAR_TASK is honoured here, so each other start adds a new
            // screen. Android also applies the other intent flags and launch modes, which this
            // ignores.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    top().finish();
                    close();
                }
            }
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(screen, intent).setup());
            requestCodes.add(requestCode);
            last = top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the top screen: the one below gets its result and comes back. */
    private void close() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            if (requestCode >= 0) {
                ShadowActivity child = shadowOf(done.get());
                shadowOf(top()).receiveResult(new Intent().setComponent(done.get().getComponentName()),
                        child.getResultCode(), child.getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private void print(String step) {
        StringBuilder out = new StringBuilder("\n=== after: " + step + " ===\n").append(screen());
        List<String> sent = server.outbox();
        for (; messages < sent.size(); messages++) {
            out.append("-- message to ").append(sent.get(messages)).append('\n');
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(out);
    }

    /** What the screen shows: the top screen, its dialog and its popup. */
    private String screen() {
        if (stack.isEmpty()) {
            return "(the app has closed)";
        }
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("[").append(top.getClass().getSimpleName()).append("] ").append(top.getTitle()).append('\n');
        describe(top.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (popup() != null) {
            out.append("-- popup --\n");
            describe(popup().getContentView(), out);
        }
        return out.toString();
    }

    /** The text of the web page at url, as a web view shows it. */
    private static String page(String url) {
        // Unlike a real WebView, which renders the page and runs its scripts, this fetches the URL
        // again and keeps only the text between tags, without the head.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), "UTF-8");
            return html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        } catch (java.io.IOException e) {
            return "(web page " + url + " failed: " + e + ")";
        }
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.webkit.WebView) {
            out.append(page(shadowOf((android.webkit.WebView) view).getLastLoadedUrl())).append('\n');
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append("<").append(field.getText().length() > 0 ? field.getText() : field.getHint()).append(">\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean button = view.isClickable() && view instanceof android.widget.Button;
            out.append(button ? "[ " : "").append(((TextView) view).getText()).append(button ? " ]" : "")
                    .append(button && !view.isEnabled() ? " (disabled)" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
