/*
 * Keeps every account in memory, in byName (by sign-up name) and byUid, and registers one handler
 * per command with the StubServer. Each handler parses the request body and answers with a result
 * Code; its uid is the caller's session user, and 0 means there is none. VerifyCodeSend stores
 * codes under "type:account", and UserRegister, PasswordReset and MobileBind use them up. A send
 * must therefore come first, and a right code works only once. Guest accounts have no name, so
 * they appear only in byUid. install must run before any command, because it loads the sensitive
 * words and hooks this object into the server.
 */
package stubserver;

import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.MobileBind;
import com.ixdevex.uplive.proto.PasswordReset;
import com.ixdevex.uplive.proto.PcLogin;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.UserLogin;
import com.ixdevex.uplive.proto.UserLogout;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.proto.VerifyCodeCheck;
import com.ixdevex.uplive.proto.VerifyCodeSend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's accounts: sign-up by mobile number or e-mail with a verification code it
 * sends, sign-in, sign-out, password reset, guest sessions, profile changes and logging in on a
 * computer by its QR code.
 */
class Accounts {

    static class Account {
        long uid;
        String name;
        String password;
        String nickname = "";
        String signature = "";
        int gender;
        String language = "";
        boolean guest;
        /** A mobile number bound after signing up. */
        String mobile;
        final Set<Long> follows = new HashSet<>();
        String upliveCode = "";
    }

    final Map<String, Account> byName = new HashMap<>();
    final Map<Long, Account> byUid = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Codes of computers' login pages, with the user who logged each one in. */
    final Map<String, Long> pcLogins = new HashMap<>();
    /** Diamonds for the first mobile number an account has. */
    static final long MOBILE_REWARD = 100;
    private long nextUid = 100001;
    private StubServer server;

    private List<String> sensitiveWords;

    void install(StubServer server) throws IOException {
        this.server = server;
        server.accounts = this;
        sensitiveWords = Files.readAllLines(StubServer.DATA.resolve("sensitive_words.txt"), StandardCharsets.UTF_8);
        server.command("VerifyCodeSend", (body, uid) -> {
            VerifyCodeSend.Request r = VerifyCodeSend.Request.parseFrom(body);
            Code code = checkAccountFor(r.getAccount(), r.getType());
            if (code == Code.SC_SUCCESS) {
                String sent = String.format("%06d", server.random.nextInt(1000000));
                codes.put(r.getType() + ":" + r.getAccount(), sent);
                server.send(r.getAccount(), "Your UpLive verification code is " + sent);
            }
            return VerifyCodeSend.Response.newBuilder().setCode(code).build();
        });
        server.command("VerifyCodeCheck", (body, uid) -> {
            VerifyCodeCheck.Request r = VerifyCodeCheck.Request.parseFrom(body);
            Code code = r.getVerifyCode().equals(codes.get(r.getType() + ":" + r.getAccount())) ? Code.SC_SUCCESS : Code.SC_VERIFY_CODE_ERROR;
            return VerifyCodeCheck.Response.newBuilder().setCode(code).build();
        });
        server.command("UserRegister", (body, uid) -> {
            UserRegister.Request r = UserRegister.Request.parseFrom(body);
            Code code = checkAccountFor(r.getAccount(), 1);
            if (code == Code.SC_SUCCESS && !validPassword(r.getPassword())) {
                code = Code.SC_PARAM_ERROR;
            } else if (code == Code.SC_SUCCESS && !useCode(1, r.getAccount(), r.getVerifyCode())) {
                code = Code.SC_VERIFY_CODE_ERROR;
            }
            if (code != Code.SC_SUCCESS) {
                return UserRegister.Response.newBuilder().setCode(code).build();
            }
            Account account = create(r.getAccount(), r.getPassword());
            return UserRegister.Response.newBuilder().setCode(code).setUid(account.uid).setToken(server.openSession(account.uid)).build();
        });
        server.command("UserLogin", (body, uid) -> {
            UserLogin.Request r = UserLogin.Request.parseFrom(body);
            Account account = byName.get(r.getAccount());
            if (account == null) {
                return UserLogin.Response.newBuilder().setCode(Code.SC_ACCOUNT_NOT_EXIST).build();
            }
            if (!account.password.equals(r.getPassword())) {
                return UserLogin.Response.newBuilder().setCode(Code.SC_ACCOUNT_PASSWORD_ERROR).build();
            }
            return UserLogin.Response.newBuilder().setCode(Code.SC_SUCCESS).setUid(account.uid)
                    .setToken(server.openSession(account.uid)).setNickname(account.nickname).build();
        });
        server.command("UserLogout", (body, uid) -> UserLogout.Response.newBuilder()
                .setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS).build());
        server.command("PasswordReset", (body, uid) -> {
            PasswordReset.Request r = PasswordReset.Request.parseFrom(body);
            Account account = byName.get(r.getAccount());
            Code code = account == null ? Code.SC_ACCOUNT_NOT_EXIST : !validPassword(r.getPassword()) ? Code.SC_PARAM_ERROR
                    : !useCode(2, r.getAccount(), r.getVerifyCode()) ? Code.SC_VERIFY_CODE_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS) {
                account.password = r.getPassword();
            }
            return PasswordReset.Response.newBuilder().setCode(code).build();
        });
        server.command("GuestLogin", (body, uid) -> {
            GuestLogin.Request r = GuestLogin.Request.parseFrom(body);
            Account account = create(null, null);
            account.guest = true;
            account.language = r.getLanguage();
            account.nickname = "Guest" + account.uid;
            return GuestLogin.Response.newBuilder().setCode(Code.SC_SUCCESS).setUid(account.uid).setToken(server.openSession(account.uid)).build();
        });
        installPcLogin(server);
        installMobileBind(server);
        server.command("ProfileSet", (body, uid) -> {
            ProfileSet.Request r = ProfileSet.Request.parseFrom(body);
            Account account = byUid.get(uid);
            Code code = account == null ? Code.SC_SESSION_INVALID : r.getNickname().length() > 20 ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS) {
                code = checkSignature(r.getSignature());
            }
            if (code == Code.SC_SUCCESS && r.hasUpliveCode()) {
                code = checkLiveCode(account, r.getUpliveCode());
            }
            if (code == Code.SC_SUCCESS) {
                if (r.hasUpliveCode()) {
                    account.upliveCode = r.getUpliveCode();
                }
                if (!r.getNickname().isEmpty()) {
                    account.nickname = r.getNickname();
                }
                if (r.getGender() != 0) {
                    account.gender = r.getGender();
                }
                if (!r.getSignature().isEmpty()) {
                    account.signature = r.getSignature();
                }
            }
            return ProfileSet.Response.newBuilder().setCode(code).build();
        });
    }

    private void installPcLogin(StubServer server) {
        server.command("PcLogin", (body, uid) -> {
            PcLogin.Request r = PcLogin.Request.parseFrom(body);
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : r.getRandomCode().isEmpty() ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS) {
                pcLogins.put(r.getRandomCode(), uid);
            }
            return PcLogin.Response.newBuilder().setCode(code).build();
        });
    }

    /** Binds a number that no account has, with the code sent to it for sign-up (type 1). */
    private void installMobileBind(StubServer server) {
        server.command("MobileBind", (body, uid) -> {
            MobileBind.Request r = MobileBind.Request.parseFrom(body);
            Account account = byUid.get(uid);
            String mobile = r.getMobile();
            Code code = account == null ? Code.SC_SESSION_INVALID : !mobile.matches("\\+?[0-9]{6,15}") ? Code.SC_PARAM_ERROR
                    : byUid.values().stream().anyMatch(other -> mobile.equals(other.mobile)) ? Code.SC_ACCOUNT_EXIST : checkAccountFor(mobile, 1);
            if (code == Code.SC_SUCCESS && !useCode(1, mobile, r.getVerifyCode())) {
                code = Code.SC_VERIFY_CODE_ERROR;
            }
            if (code != Code.SC_SUCCESS) {
                return MobileBind.Response.newBuilder().setCode(code).build();
            }
            long reward = mobileOf(account).isEmpty() ? MOBILE_REWARD : 0;
            account.mobile = mobile;
            server.gifts.credit(uid, reward);
            return MobileBind.Response.newBuilder().setCode(code).setReward(reward).build();
        });
    }

    /** The account's mobile number: the bound one, else the one it signed up with, else "". */
    String mobileOf(Account account) {
        return account.mobile != null ? account.mobile : account.name != null && account.name.matches("\\+?[0-9]{6,15}") ? account.name : "";
    }

    /** A mobile number (6 to 15 digits) or an e-mail address that is free to sign up (type 1) or taken (type 2). */
    private Code checkAccountFor(String name, int type) {
        if (!name.matches("\\+?[0-9]{6,15}") && !name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Code.SC_PARAM_ERROR;
        }
        if (type == 1 && byName.containsKey(name)) {
            return Code.SC_ACCOUNT_EXIST;
        }
        return type == 2 && !byName.containsKey(name) ? Code.SC_ACCOUNT_NOT_EXIST : Code.SC_SUCCESS;
    }

    /** A signature of 60 characters at most, with no word from data/sensitive_words.txt. */
    private Code checkSignature(String signature) {
        for (String word : sensitiveWords) {
            if (!word.isEmpty() && signature.toLowerCase().contains(word)) {
                return Code.SC_SENSITIVE_CONTENT;
            }
        }
        return signature.length() > 60 ? Code.SC_ACCOUNT_SIGNATURE_OVER_LONG : Code.SC_SUCCESS;
    }

    /** An UpLive code is set once: 6 to 10 letters or digits that no one else has. */
    private Code checkLiveCode(Account account, String code) {
        if (!account.upliveCode.isEmpty()) {
            return Code.SC_ACCOUNT_LIVE_CODE_NOLY_MODIFY_ONCE;
        }
        if (code.isEmpty()) {
            return Code.SC_ACCOUNT_LIVE_UPDATE_FAIL;
        }
        if (code.length() > 10) {
            return Code.SC_ACCOUNT_LIVE_CODE_OVER_LONG;
        }
        if (code.length() < 6) {
            return Code.SC_ACCOUNT_LIVE_CODE_TOO_SHORT;
        }
        if (!code.matches("[A-Za-z0-9]+")) {
            return Code.SC_ACCOUNT_LIVE_CODE_NOT_STANDARD;
        }
        for (Account other : byUid.values()) {
            if (other.upliveCode.equalsIgnoreCase(code)) {
                return Code.SC_ACCOUNT_LIVE_CODE_EXIST;
            }
        }
        return Code.SC_SUCCESS;
    }

    private static boolean validPassword(String password) {
        return password.length() >= 6 && password.length() <= 20;
    }

    /** Whether the code is the one sent for this account and purpose; a right code is used up. */
    private boolean useCode(int type, String name, String code) {
        return code.equals(codes.get(type + ":" + name)) && codes.remove(type + ":" + name) != null;
    }

    Account create(String name, String password) {
        Account account = new Account();
        account.uid = nextUid++;
        account.name = name;
        account.password = password;
        if (name != null) {
            byName.put(name, account);
        }
        byUid.put(account.uid, account);
        return account;
    }
}
