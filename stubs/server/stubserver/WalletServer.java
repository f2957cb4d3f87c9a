package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wallet server, which cannot be had: JSON over HTTP under /wallet/, for the
 * signed-in user (the Authorization header carries the app's session). Each user may create one
 * RoseCoin (RSC) wallet, which starts with 100 RSC; a tip or a transfer goes to the wallet of the
 * user whose identity (the account's mobile number or e-mail, else the user id) it names. Both move
 * coins at once and stay "processing" for five seconds, during which the sender's next is refused (409).
 */
class WalletServer {

    static class Wallet {
        String email, password, firstname, lastname, address;
        BigDecimal balance = new BigDecimal(100);
    }

    /** One tip or transfer, with the JSON fields the app reads. */
    static class Transaction {
        String transactionId, createdAt, amount, transactionType, note = "", transferFee = "0", status = "processing";
        Map<String, String> toParty, fromParty;
        transient long from, to;
    }

    private final Map<Long, Wallet> wallets = new HashMap<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private final Gson gson = new Gson();
    private StubServer server;

    void install(StubServer server) {
        this.server = server;
        server.context("/wallet/", this::call);
    }

    private void call(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long uid = server.uidOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] answer;
        synchronized (server) {
            answer = uid == 0 ? error(401, "401", "Please sign in") : answer(exchange.getRequestURI().getPath().substring(8), body, uid);
        }
        StubServer.send(exchange, (Integer) answer[0], "application/json", gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8));
    }

    private Object[] answer(String path, JsonObject body, long uid) {
        long now = System.currentTimeMillis();
        for (Transaction transaction : transactions) {
            if (now - Long.parseLong(transaction.createdAt) >= 5000) {
                transaction.status = "success";
            }
        }
        Wallet wallet = wallets.get(uid);
        switch (path) {
            case "wallets":
                if (wallet != null) {
                    return error(409, "409", "The wallet exists");
                }
                wallet = new Wallet();
                wallet.email = text(body, "email");
                wallet.password = text(body, "password");
                wallet.firstname = text(body, "firstname");
                wallet.lastname = text(body, "lastname");
                wallet.address = "rsc" + Long.toHexString(server.random.nextLong()) + Long.toHexString(uid);
                wallets.put(uid, wallet);
                return new Object[]{201, new JsonObject()};
            case "wallets/detail":
                Map<String, Object> user = new HashMap<>(party(uid));
                if (wallet != null) {
                    user.put("firstname", wallet.firstname);
                    user.put("lastname", wallet.lastname);
                    user.put("wallets", List.of(Map.of("currencyCode", "RSC", "address", wallet.address, "onChained", "0",
                            "offChained", wallet.balance.toPlainString(), "blocked", "0")));
                }
                return new Object[]{200, user};
            case "tips":
            case "transfers":
                return tip(body, uid, wallet, now, path.equals("tips") ? "tip" : "transfer");
            case "transactions":
                boolean sent = "send".equals(text(body, "transactionType"));
                List<Transaction> found = new ArrayList<>();
                for (int i = transactions.size() - 1; i >= 0; i--) {
                    Transaction transaction = transactions.get(i);
                    if ((sent ? transaction.from : transaction.to) == uid) {
                        found.add(transaction);
                    }
                }
                int size = body.get("size").getAsInt();
                int start = Math.min(found.size(), body.get("page").getAsInt() * size);
                return new Object[]{200, found.subList(start, Math.min(found.size(), start + size))};
            default:
                return error(404, "404", "No such call");
        }
    }

    private Object[] tip(JsonObject body, long uid, Wallet wallet, long now, String type) {
        if (wallet == null) {
            return error(404, "404001", "You have no wallet");
        }
        for (Transaction transaction : transactions) {
            if (transaction.from == uid && "processing".equals(transaction.status)) {
                return error(409, "409", "A tip is being processed");
            }
        }
        long to = 0;
        for (long owner : wallets.keySet()) {
            if (party(owner).get("identityData").equals(text(body, "recipientId"))) {
                to = owner;
            }
        }
        if (!wallets.containsKey(to)) {
            return error(404, "404002", "No such receiver");
        }
        if (!wallet.password.equals(text(body, "passphrase"))) {
            return error(401, "401002", "Wrong passphrase");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(body, "amount"));
        } catch (NumberFormatException e) {
            return error(400, "400001", "Not an amount");
        }
        if (amount.compareTo(new BigDecimal("0.00001")) < 0) {
            return error(400, "400001", "Not an amount");
        }
        if (amount.compareTo(wallet.balance) > 0) {
            return error(400, "400006", "Balance too low");
        }
        wallet.balance = wallet.balance.subtract(amount);
        wallets.get(to).balance = wallets.get(to).balance.add(amount);
        Transaction transaction = new Transaction();
        transaction.transactionId = "tx" + (transactions.size() + 1);
        transaction.transactionType = type;
        transaction.createdAt = String.valueOf(now);
        transaction.amount = amount.toPlainString();
        transaction.from = uid;
        transaction.to = to;
        transaction.fromParty = party(uid);
        transaction.toParty = party(to);
        transactions.add(transaction);
        return new Object[]{202, new JsonObject()};
    }

    /** Who a user is to the wallet: their account name (or id), wallet address and name. */
    private Map<String, String> party(long uid) {
        Accounts.Account account = server.accounts.byUid.get(uid);
        Wallet wallet = wallets.get(uid);
        Map<String, String> party = new HashMap<>();
        party.put("identityData", account != null && account.name != null ? account.name : String.valueOf(uid));
        if (wallet != null) {
            party.put("address", wallet.address);
            party.put("name", ((wallet.firstname == null ? "" : wallet.firstname) + " " + (wallet.lastname == null ? "" : wallet.lastname)).trim());
        }
        return party;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static Object[] error(int status, String code, String message) {
        return new Object[]{status, Map.of("code", code, "msg", message)};
    }
}
