/*
 * Stand-in for the chat app's server (see ChatServer): accounts. Username check before registration,
 * registration, login (a new access_token the other calls then require), logout and the user's own data.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class UserApi {

    static void install(ChatServer server) {
        server.route("verify/telephone", false, call -> verify(server, call));
        server.route("user/register", false, call -> {
            Map<String, Object> refused = verify(server, call);
            if ((int) refused.get("resultCode") != 1) {
                return refused;
            }
            ChatServer.Account account = new ChatServer.Account();
            account.userId = String.valueOf(10000001 + server.accounts.size());
            account.telephone = call.param("telephone");
            account.password = call.param("password");
            String nickName = call.param("nickname");
            account.nickName = nickName == null || nickName.isEmpty() ? account.telephone : nickName;
            account.inviteCode = Integer.toString(Integer.parseInt(account.userId), 36).toUpperCase();
            ChatServer.Account inviter = byInviteCode(server, call.param("inviteCode"));
            account.inviterId = inviter == null ? null : inviter.userId;
            server.accounts.put(account.userId, account);
            return ChatServer.ok(loginResult(server, account));
        });
        server.route("user/login", false, call -> {
            ChatServer.Account account = byTelephone(server, call.param("telephone"));
            if (account == null || !account.password.equals(call.param("password"))) {
                return ChatServer.fail("账号或密码错误");
            }
            return ChatServer.ok(loginResult(server, account));
        });
        server.route("user/logout", true, call -> {
            server.tokens.remove(call.param("access_token"));
            return ChatServer.ok(null);
        });
        server.route("user/get", true, call -> ChatServer.ok(user(call.user)));
    }

    /** Registration is refused for a taken username, or an invite code that is missing where required or unknown. */
    private static Map<String, Object> verify(ChatServer server, ChatServer.Call call) {
        String telephone = call.param("telephone");
        if (telephone == null || telephone.isEmpty()) {
            return ChatServer.fail("用户名不能为空");
        }
        if (byTelephone(server, telephone) != null) {
            return ChatServer.fail("该用户名已注册");
        }
        String inviteCode = call.param("inviteCode");
        boolean given = inviteCode != null && !inviteCode.isEmpty();
        if (server.config.registerInviteCode == 1 && !given) {
            return ChatServer.fail("请输入邀请码！");
        }
        if (server.config.registerInviteCode > 0 && given && byInviteCode(server, inviteCode) == null) {
            return ChatServer.fail("邀请码无效");
        }
        return ChatServer.ok(null);
    }

    static ChatServer.Account byTelephone(ChatServer server, String telephone) {
        for (ChatServer.Account account : server.accounts.values()) {
            if (account.telephone.equals(telephone)) {
                return account;
            }
        }
        return null;
    }

    private static ChatServer.Account byInviteCode(ChatServer server, String code) {
        for (ChatServer.Account account : server.accounts.values()) {
            if (account.inviteCode.equalsIgnoreCase(code == null ? "" : code)) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> loginResult(ChatServer server, ChatServer.Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, account.userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userId", account.userId);
        result.put("nickName", account.nickName);
        result.put("access_token", token);
        result.put("payPassword", account.payPassword == null ? 0 : 1);
        result.put("isupdate", 0);
        result.put("settings", new LinkedHashMap<>());
        return result;
    }

    /** The user as the app reads it. */
    static Map<String, Object> user(ChatServer.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("nickName", account.nickName);
        user.put("telephone", account.telephone);
        user.put("account", account.telephone);
        user.put("inviteCode", account.inviteCode);
        user.put("score", account.score);
        user.put("balance", account.balance);
        user.put("vip", account.vip);
        return user;
    }
}
