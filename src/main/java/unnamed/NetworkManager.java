/*
 * Sends every API call asynchronously on one shared OkHttp client and returns each outcome through
 * the MAIN handler so callbacks run on the main thread. post builds the request, enqueue runs it
 * in the background, and parsing also happens there. Network errors, non-2xx statuses and parse
 * errors all go through fail, which logs them before reporting. A call cancelled before its parsed
 * result is delivered gets no onResponse.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.ixdevex.uplive.common.APIConfigs;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Calls the API server: each call posts a protobuf request to api/COMMAND on the host from the
 * settings, with the session token, and hands the parsed response to its callback on the main
 * thread. Calls are tagged with their screen, so that cancelAll(screen) drops them.
 */
public class NetworkManager {

    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
    /**
     * One client for every call, so cancelAll can find calls from any screen by their tag.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {

        void onResponse(T response);

        void onFailure(Exception e);
    }

    public static <T> void post(Object tag, String command, MessageLite request, final Parser<T> parser, final Callback<T> callback) {
        // The tag set here is what cancelAll matches against.
        Request.Builder builder = new Request.Builder().url(APIConfigs.getApiUrl("api/" + command)).tag(tag)
                .post(RequestBody.create(PROTOBUF, request.toByteArray()));
        // Without a token the request goes out with no Token header at all.
        if (AppConfig.getToken() != null) {
            builder.header("Token", AppConfig.getToken());
        }
        final Call call = CLIENT.newCall(builder.build());
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Cancelling makes the call fail with an IOException; that failure is dropped so
                // the cancelled caller gets no onFailure.
                if (!call.isCanceled()) {
                    fail(callback, e);
                }
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx status such as 404 becomes an IOException, so the caller sees
                    // onFailure rather than an empty response.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing runs on OkHttp's background thread; only the finished result is
                    // posted to the main thread.
                    final T result = parser.parseFrom(response.body().bytes());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread because the call may be cancelled
                            // between parsing and this runnable running.
                            if (!call.isCanceled()) {
                                callback.onResponse(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    fail(callback, e);
                }
            }
        });
    }

    /**
     * Logs on the calling thread, then delivers onFailure on the main thread.
     */
    private static void fail(final Callback<?> callback, final Exception e) {
        ErrorLogger.log(e);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    public static void cancelAll(Object tag) {
        CLIENT.cancel(tag);
    }
}
