/*
 * Declares the wallet server's five POST endpoints in Retrofit's callback style, where a void
 * method with a trailing Callback runs asynchronously and delivers the raw JsonElement. The caller
 * supplies the Authorization header value on each call and is left to parse the JSON.
 */
package unnamed;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * The wallet server's REST calls (Retrofit): each takes the authorization and a JSON body.
 */
public interface WalletService {

    @POST("/wallets")
    void createWallet(@Header("Authorization") String authorization, @Body CreateWalletRequest request, Callback<JsonElement> callback);

    /**
     * Even the detail lookup is a POST, sent with a body object that has no fields.
     */
    @POST("/wallets/detail")
    void getWalletDetail(@Header("Authorization") String authorization, @Body WalletDetailRequest request, Callback<JsonElement> callback);

    @POST("/transfers")
    void transfer(@Header("Authorization") String authorization, @Body TransferRequest request, Callback<JsonElement> callback);

    @POST("/tips")
    void tip(@Header("Authorization") String authorization, @Body TipRequest request, Callback<JsonElement> callback);

    @POST("/transactions")
    void listTransactions(@Header("Authorization") String authorization, @Body TransactionListRequest request, Callback<JsonElement> callback);
}
