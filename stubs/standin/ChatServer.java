/*
 * Stand-in for the chat app's own server, which can't be had: a small HTTP server on 127.0.0.1 with its data
 * in memory. It answers in the app's envelope {resultCode (1 = success), resultMsg, data}, each answer
 * computed from what it was sent and what it holds. Each part of the app installs its endpoints (UserApi, ...);
 * the tests and the start command start it and point the app's "api_url" setting at url().
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatServer {
    /** resultCode of an answer to a call without a valid access_token. */
    public static final int TOKEN_INVALID = 1030102;

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its params (query and form), its raw body, and the account its access_token names. */
    public static class Call {
        public final String method;
        public final Map<String, String> params;
        public final String contentType;
        public final byte[] body;
        public Account user;

        Call(String method, Map<String, String> params, String contentType, byte[] body) {
            this.method = method;
            this.params = params;
            this.contentType = contentType;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value);
        }
    }

    /** An answer sent as it is, not as an envelope. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A registered user. */
    public static class Account {
        public String userId;
        public String telephone;
        public String password;
        public String nickName;
        public String inviteCode;
        public String inviterId;
        public int score;
        public double balance;
        public int vip;
        public String payPassword;
    }

    /** The flags the config endpoint answers; the app reads them as its config. */
    public static class Config {
        public int registerInviteCode;
        public int exchangeVipScore = 100;
        public int wechatPayStatus = 1;
        public int aliPayStatus = 1;
        public int bankPayStatus = 1;
        public int bankPayStatus2 = 1;
        public int wechatWithdrawStatus;
        public int aliWithdrawStatus;
        public int isWithdrawToAdmin = 1;
        public int cannotCreateGroup;
        public int cannotSearchFriend;
        // the RTC stand-in's project (io.agora.rtc); it takes no token
        public String agoraAppId = "standin-rtc";
    }

    private static class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    public final Config config = new Config();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final MallApi mall;
    public final WalletApi wallet;
    private final HttpServer http;
    // a thread a request: the IM's fetches are held open
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ChatServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        route("config", false, call -> ok(config));
        UserApi.install(this);
        mall = MallApi.install(this);
        MeApi.install(this);
        ImApi.install(this);
        NoteApi.install(this);
        wallet = WalletApi.install(this);
    }

    /** Starts a server on the given port of 127.0.0.1 (0: any free port). */
    public static ChatServer start(int port) throws IOException {
        ChatServer server = new ChatServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        wallet.provider.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String path, boolean needsLogin, Handler handler) {
        routes.put("/" + path, new Route(needsLogin, handler));
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultCode", 1);
        answer.put("resultMsg", "");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(String message) {
        return fail(0, message);
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultCode", code);
        answer.put("resultMsg", message);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(exchange.getRequestMethod(), params, contentType, body);
            String userId = params.get("access_token") == null ? null : tokens.get(params.get("access_token"));
            call.user = userId == null ? null : accounts.get(userId);
            Object answer;
            if (route.needsLogin && call.user == null) {
                answer = fail(TOKEN_INVALID, "登录已过期，请重新登录");
            } else {
                synchronized (this) {
                    answer = route.handler.handle(call);
                }
            }
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
