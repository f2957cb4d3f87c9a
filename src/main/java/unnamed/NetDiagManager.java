/*
 * Runs a two-step reachability check against the host of AppConfig.devApiUrl and shows the growing
 * report in a TextActionView. The constructor writes the server line at once, then a worker thread
 * resolves the host and tries a TCP connect. Each result goes back as a MSG_LINE message with its
 * elapsed milliseconds, and handleMessage appends it. A failed lookup ends the check, so no
 * connect line follows it.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Network diagnosis: looks up the API host's address and connects to it, and reports each step
 * with its time, or what went wrong.
 */
public class NetDiagManager extends ComponentManager {

    private static final int MSG_LINE = 20321;
    private final TextActionView view;
    private final StringBuilder report = new StringBuilder();

    public NetDiagManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = new TextActionView(this, inflater, container);
        attachView(view);
        final Uri api = Uri.parse(AppConfig.devApiUrl);
        line(activity.getString(R.string.diag_server, AppConfig.devApiUrl));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A URI without an explicit port reports -1, so the port falls back by scheme:
                // https gives 443, any other scheme 80, while an explicit port such as 8080 is
                // used as is.
                diagnose(api.getHost(), api.getPort() < 0 ? ("https".equals(api.getScheme()) ? 443 : 80) : api.getPort());
            }
        }).start();
    }

    private void diagnose(String host, int port) {
        long start = System.currentTimeMillis();
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null into the format.
            obtainMessage(MSG_LINE, activity.getString(R.string.diag_no_address, String.valueOf(e.getMessage()))).sendToTarget();
            return;
        }
        obtainMessage(MSG_LINE, activity.getString(R.string.diag_address, address.getHostAddress(), System.currentTimeMillis() - start)).sendToTarget();
        // The timer restarts here so the connect time does not include the lookup time.
        start = System.currentTimeMillis();
        // try-with-resources closes the socket whether connect succeeds or fails; nothing is sent,
        // the connect alone is the test.
        try (Socket socket = new Socket()) {
            // Gives up after 5000 ms, which lands in the catch below as a timeout.
            socket.connect(new InetSocketAddress(address, port), 5000);
            obtainMessage(MSG_LINE, activity.getString(R.string.diag_connected, System.currentTimeMillis() - start)).sendToTarget();
        } catch (Exception e) {
            obtainMessage(MSG_LINE, activity.getString(R.string.diag_not_connected, String.valueOf(e.getMessage()))).sendToTarget();
        }
    }

    private void line(String text) {
        // A newline goes before every line but the first, and the whole report is shown again each
        // time.
        report.append(report.length() == 0 ? "" : "\n").append(text);
        view.show(report.toString(), null);
    }

    @Override
    public void handleMessage(Message msg) {
        // Lines from the worker thread reach report and view only through this message, never
        // directly.
        if (msg.what == MSG_LINE) {
            line((String) msg.obj);
        }
    }
}
