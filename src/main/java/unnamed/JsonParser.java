/*
 * Converts server payloads into model objects with Gson: an error body into ApiError, a user-info
 * body into WalletUserInfo, and a transaction array into a List of TransactionResponse. Each
 * method accepts either a raw JSON String or an already parsed JsonElement. It returns null for
 * null or any other input type, and also when parsing throws, after printing the stack trace.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonParser {

    public static ApiError parseError(Object object) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ApiError>() {
            }.getType();

            if (object instanceof String) {
                return gson.fromJson((String) object, type);
            } else if (object instanceof JsonElement) {
                return gson.fromJson((JsonElement) object, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static WalletUserInfo parseResponse(Object object) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<WalletUserInfo>() {
            }.getType();

            if (object instanceof String) {
                return gson.fromJson((String) object, type);
            } else if (object instanceof JsonElement) {
                return gson.fromJson((JsonElement) object, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<TransactionResponse> parseItemList(Object object) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List element type at runtime, which
            // List.class would lose to erasure, so items deserialize as TransactionResponse rather
            // than generic maps.
            Type listType = new TypeToken<List<TransactionResponse>>() {
            }.getType();

            if (object instanceof String) {
                return gson.fromJson((String) object, listType);
            } else if (object instanceof JsonElement) {
                return gson.fromJson((JsonElement) object, listType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
