/*
 * Issues wallet HTTP calls through one lazily built Retrofit service and turns each reply into a
 * WalletCallback outcome. Each request method attaches AuthProvider.getAuthorization() and an
 * anonymous Callback, which reduces success or failure to a status string and a body for one
 * ResultHandler. Each handler has a single success code: 201 for wallet creation, 200 for user
 * info and transaction lists, and 202 for transfer and tip. showConfirmPopup sends no request: it
 * only configures and shows a TipPopup.
 */
package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Wraps the Retrofit service. Every call sends the current authorization and routes both success
 * and failure through one handler. That handler gets a status string and a body, and its switch
 * alone decides between onSuccess and onFailure.
 */
public class WalletApi
{
    /**
     * Created on the first getInstance call and then held in this static field. Every static
     * request method reaches the service through it.
     */
    private static WalletApi instance;
    private WalletService api;

    /**
     * Builds the instance on first use and returns that same object on every later call.
     */
    public static WalletApi getInstance()
    {
        if (instance == null)
        {
            instance = new WalletApi();
        }
        return instance;
    }

    private WalletApi()
    {
        // Connect, read and write each allow 150 seconds. A stalled request can therefore wait
        // minutes before failure reaches the handler.
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(150, TimeUnit.SECONDS);
        httpClient.setReadTimeout(150, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(150, TimeUnit.SECONDS);

        // The endpoint is read once here. Reassigning AppConfig.walletApiUrl later does not change
        // the adapter already built.
        String baseUrl = AppConfig.walletApiUrl;

        // BASIC logging records the request method and URL and the response status and time, but
        // not headers or bodies.
        RestAdapter adapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(baseUrl)
                .setClient(new OkClient(httpClient))
            .build();
        api = adapter.create(WalletService.class);
    }

    /**
     * Exposes the raw service for callers that want to bypass the status handling in the static
     * methods.
     */
    public WalletService getApi()
    {
        return this.api;
    }

    /**
     * Only HTTP 201 counts as success, and it passes no payload. Any other status, including other
     * 2xx codes, goes to onFailure.
     */
    public static void createWallet(CreateWalletRequest request, final WalletCallback<ApiResult> callback)
    {

        // Authorization is fetched on every call, so a changed token is used from the next request
        // on.
        getInstance().getApi().createWallet(AuthProvider.getAuthorization(), request, new Callback<JsonElement>()
        {
            // One handler is created per request and shared by that request's success and failure
            // paths. params[0] is the status as a string. params[1] is the body: a JsonElement on
            // the success path, or a String on the failure path.
            ResultHandler handler = new ResultHandler()
            {
                @Override
                public Object handle(Object... params)
                {
                    String statusCode = (String) params[0];
                    switch (statusCode)
                    {
                        case "201":
                            // With a null callback, the reply is still processed, but nobody is
                            // notified of the outcome.
                            if (callback != null)
                            {
                                callback.onSuccess(statusCode, null);
                            }
                            break;
                        default:
                            // Falls back on the body. If parseError yields an error with a
                            // non-empty code, that error is passed on unchanged. Otherwise an
                            // ApiError is built from the status and the body text; for example,
                            // status "404" with body "Not Found" becomes ApiError("404", "Not
                            // Found").
                            ApiError error = JsonParser.parseError(params[1]);
                            if (error != null && StringUtils.isNotEmpty(error.getCode()))
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(error);
                                }
                            }
                            else
                            {
                                if (callback != null)
                                {
                                    // String.valueOf turns a null body into the text "null"
                                    // instead of throwing.
                                    callback.onFailure(new ApiError(statusCode, String.valueOf(params[1])));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void success(JsonElement element, Response response)
            {
                handleSuccess(element, response);
            }

            public void handleSuccess(JsonElement element, Response response)
            {
                // A missing Response is treated as status "500", which matches no success case, so
                // even a delivered body goes down the failure branch.
                if (response != null)
                {
                    // The integer status is turned into a string, so 201 becomes "201" and can
                    // match the switch cases.
                    handler.handle(String.valueOf(response.getStatus()), element);
                }
                else
                {
                    handler.handle("500", element);
                }
            }

            @Override
            public void failure(RetrofitError error)
            {
                // Without an HTTP response, as with a connection error or timeout, there is no
                // status to read. The handler gets "500" and the text "Unknown Error".
                if (error == null || error.getResponse() == null)
                {
                    handler.handle("500", "Unknown Error");
                }
                else
                {
                    if (error.getResponse().getBody() != null)
                    {
                        // The error body's bytes come from the TypedByteArray and are decoded with
                        // the platform default charset before the handler parses them.
                        String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        handler.handle(String.valueOf(error.getResponse().getStatus()), body);
                    }
                    else
                    {
                        // A bodiless error response keeps its real status, and the exception's
                        // localized message is used as the body text.
                        handler.handle(String.valueOf(error.getResponse().getStatus()), error.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Same flow as createWallet, but only 200 succeeds, and the body is parsed with
     * JsonParser.parseResponse before it is handed to onSuccess.
     */
    public static void fetchUserInfo(WalletDetailRequest request, final WalletCallback<WalletUserInfo> callback)
    {
        // Authorization, callback wiring and failure handling match createWallet. Only the success
        // code and the payload differ.
        getInstance().getApi().getWalletDetail(AuthProvider.getAuthorization(), request, new Callback<JsonElement>()
        {
            ResultHandler handler = new ResultHandler()
            {
                @Override
                public Object handle(Object... params)
                {
                    String statusCode = (String) params[0];
                    switch (statusCode)
                    {
                        case "200":
                            if (callback != null)
                            {
                                // On 200, JsonParser.parseResponse converts the JsonElement body,
                                // and the result is handed to onSuccess together with the status
                                // "200".
                                callback.onSuccess(statusCode, JsonParser.parseResponse(params[1]));
                            }
                            break;
                        default:
                            // Every non-200 reply goes through the same parseError fallback as
                            // createWallet. This includes a 200 whose Response was missing and so
                            // arrived as "500".
                            ApiError error = JsonParser.parseError(params[1]);
                            if (error != null && StringUtils.isNotEmpty(error.getCode()))
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(error);
                                }
                            }
                            else
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(new ApiError(statusCode, String.valueOf(params[1])));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void success(JsonElement element, Response response)
            {
                handleSuccess(element, response);
            }

            public void handleSuccess(JsonElement element, Response response)
            {
                if (response != null)
                {
                    handler.handle(String.valueOf(response.getStatus()), element);
                }
                else
                {
                    handler.handle("500", element);
                }
            }

            @Override
            public void failure(RetrofitError error)
            {
                if (error == null || error.getResponse() == null)
                {
                    handler.handle("500", "Unknown Error");
                }
                else
                {
                    if (error.getResponse().getBody() != null)
                    {
                        String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        handler.handle(String.valueOf(error.getResponse().getStatus()), body);
                    }
                    else
                    {
                        handler.handle(String.valueOf(error.getResponse().getStatus()), error.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends a TransferRequest through the transfer endpoint. Only status 202 succeeds, with a null
     * payload, and every other status reaches onFailure through the same fallback as createWallet.
     */
    public static void transferRosecoin(TransferRequest request, final WalletCallback<ApiResult> callback)
    {
        getInstance().getApi().transfer(AuthProvider.getAuthorization(), request, new Callback<JsonElement>()
        {
            ResultHandler handler = new ResultHandler()
            {
                @Override
                public Object handle(Object... params)
                {
                    String statusCode = (String) params[0];
                    switch (statusCode)
                    {
                        // The match is exact, so a 200 or 201 reply is reported as a failure even
                        // though Retrofit delivered it through success.
                        case "202":
                            if (callback != null)
                            {
                                callback.onSuccess(statusCode, null);
                            }
                            break;
                        default:
                            ApiError error = JsonParser.parseError(params[1]);
                            if (error != null && StringUtils.isNotEmpty(error.getCode()))
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(error);
                                }
                            }
                            else
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(new ApiError(statusCode, String.valueOf(params[1])));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void success(JsonElement element, Response response)
            {
                handleSuccess(element, response);
            }

            public void handleSuccess(JsonElement element, Response response)
            {
                if (response != null)
                {
                    handler.handle(String.valueOf(response.getStatus()), element);
                }
                else
                {
                    handler.handle("500", element);
                }
            }

            @Override
            public void failure(RetrofitError error)
            {
                if (error == null || error.getResponse() == null)
                {
                    handler.handle("500", "Unknown Error");
                }
                else
                {
                    if (error.getResponse().getBody() != null)
                    {
                        String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        handler.handle(String.valueOf(error.getResponse().getStatus()), body);
                    }
                    else
                    {
                        handler.handle(String.valueOf(error.getResponse().getStatus()), error.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends a TipRequest through the tip endpoint and resolves the same way as transferRosecoin:
     * only 202 reaches onSuccess, with a null payload.
     */
    public static void moveRosecoin(TipRequest request, final WalletCallback<ApiResult> callback)
    {
        getInstance().getApi().tip(AuthProvider.getAuthorization(), request, new Callback<JsonElement>()
        {
            ResultHandler handler = new ResultHandler()
            {
                @Override
                public Object handle(Object... params)
                {
                    String statusCode = (String) params[0];
                    switch (statusCode)
                    {
                        // As with transfers, the 202 body is discarded and onSuccess receives
                        // null.
                        case "202":
                            if (callback != null)
                            {
                                callback.onSuccess(statusCode, null);
                            }
                            break;
                        default:
                            ApiError error = JsonParser.parseError(params[1]);
                            if (error != null && StringUtils.isNotEmpty(error.getCode()))
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(error);
                                }
                            }
                            else
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(new ApiError(statusCode, String.valueOf(params[1])));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void success(JsonElement element, Response response)
            {
                handleSuccess(element, response);
            }

            public void handleSuccess(JsonElement element, Response response)
            {
                if (response != null)
                {
                    handler.handle(String.valueOf(response.getStatus()), element);
                }
                else
                {
                    handler.handle("500", element);
                }
            }

            @Override
            public void failure(RetrofitError error)
            {
                if (error == null || error.getResponse() == null)
                {
                    handler.handle("500", "Unknown Error");
                }
                else
                {
                    if (error.getResponse().getBody() != null)
                    {
                        String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        handler.handle(String.valueOf(error.getResponse().getStatus()), body);
                    }
                    else
                    {
                        handler.handle(String.valueOf(error.getResponse().getStatus()), error.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Makes no network call. It fills a TipPopup with the recipient, the amount and the current
     * user id from AppConfig.getUid() as sender, and passes it the callback, which this method
     * never invokes itself.
     */
    public static void showConfirmPopup(Activity activity, String recipientId, String amount, final WalletCallback<TransferSummary> callback)
    {
        final TipPopup popup = new TipPopup(activity);
        popup.setRecipientId(recipientId);
        popup.setSenderId(String.valueOf(AppConfig.getUid()));
        popup.setAmount(amount);
        popup.setCallback(callback);
        popup.setAnimationStyle(AppResources.Style.GiftoFadePopupAnimation);
        // A touch outside the popup dismisses it.
        popup.setListener(new PopupAction()
        {
            @Override
            public void onOutsideTouch()
            {
                popup.dismiss();
            }
        });
        // Every dismissal, however triggered, clears the popup's showing flag so the flag stays in
        // step with the window.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                popup.setShowing(false);
            }
        });
        // The popup is anchored to whichever view currently has focus in the activity.
        popup.showAt(activity.getCurrentFocus());
    }

    /**
     * Same flow as createWallet, but only 200 succeeds, and the body is parsed as a list with
     * JsonParser.parseItemList.
     */
    public static void fetchTransactions(TransactionListRequest request, final WalletCallback<List<TransactionResponse>> callback)
    {
        // Authorization and failure handling match createWallet. Success here is 200, and the
        // payload is a parsed list.
        getInstance().getApi().listTransactions(AuthProvider.getAuthorization(), request, new Callback<JsonElement>()
        {
            ResultHandler handler = new ResultHandler()
            {
                @Override
                public Object handle(Object... params)
                {
                    String statusCode = (String) params[0];
                    switch (statusCode)
                    {
                        case "200":
                            if (callback != null)
                            {
                                // parseItemList receives the JsonElement body, and its result goes
                                // to onSuccess with no further check.
                                callback.onSuccess(statusCode, JsonParser.parseItemList(params[1]));
                            }
                            break;
                        default:
                            ApiError error = JsonParser.parseError(params[1]);
                            if (error != null && StringUtils.isNotEmpty(error.getCode()))
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(error);
                                }
                            }
                            else
                            {
                                if (callback != null)
                                {
                                    callback.onFailure(new ApiError(statusCode, String.valueOf(params[1])));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void success(JsonElement element, Response response)
            {
                handleSuccess(element, response);
            }

            public void handleSuccess(JsonElement element, Response response)
            {
                if (response != null)
                {
                    handler.handle(String.valueOf(response.getStatus()), element);
                }
                else
                {
                    handler.handle("500", element);
                }
            }

            @Override
            public void failure(RetrofitError error)
            {
                if (error == null || error.getResponse() == null)
                {
                    handler.handle("500", "Unknown Error");
                }
                else
                {
                    if (error.getResponse().getBody() != null)
                    {
                        String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        handler.handle(String.valueOf(error.getResponse().getStatus()), body);
                    }
                    else
                    {
                        handler.handle(String.valueOf(error.getResponse().getStatus()), error.getLocalizedMessage());
                    }
                }
            }
        });
    }
}
