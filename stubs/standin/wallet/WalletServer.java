// Stand-in for the wallet server that the wallet SDK (com.fenretix.sdk.wepay) calls: an HTTP server on
// 127.0.0.1 answering the SDK's WepayApi from what it holds (wallets, balances in cents, bound cards, pay
// passwords, the SMS codes it "sends", which a test reads here) and issuing real PKCS#12 certificates.
// Point the SDK at it with the system property wepay.baseUrl = url().
package standin.wallet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WalletServer {
    private static final String OK = "SUCCESS";
    private static final String FAIL = "FAIL";

    public static class Wallet {
        final String id, name, idCardNo, mobile;
        long balance;
        String password;
        final List<Map<String, Object>> cards = new ArrayList<>();
        final Map<String, List<String>> authItems = new HashMap<>();

        Wallet(String id, String name, String idCardNo, String mobile, long balance) {
            this.id = id;
            this.name = name;
            this.idCardNo = idCardNo;
            this.mobile = mobile;
            this.balance = balance;
            authItems.put("FIRSTSET_PASSWORD", Collections.singletonList("AUTH_USER"));
            authItems.put("VERIFY_CERT", Collections.singletonList("AUTH_USER"));
        }
    }

    /** A business the host opened for a wallet; its token lets the SDK pay it once. */
    private static class Order {
        String walletId, business;
        long amount;
        Date paid;
    }

    /** What a device (its machine number) has done in the flow its token opened. */
    private static class Session {
        Wallet wallet;
        Order order;
        String token;
        boolean identityChecked, resetAllowed;
    }

    private static class Sms {
        String phone, code, bindCardId;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, Wallet> wallets = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> pendingCards = new HashMap<>();
    private int serial;
    private volatile long queryDelay;

    private WalletServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static WalletServer start() throws IOException {
        return new WalletServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Wallet addWallet(String id, String name, String idCardNo, String mobile, long balanceCents) {
        Wallet wallet = new Wallet(id, name, idCardNo, mobile, balanceCents);
        wallets.put(id, wallet);
        return wallet;
    }

    /** Binds a card (its number; CREDIT_CARD or DEBIT_CARD) to the wallet. */
    public synchronized void addCard(String walletId, String number, String phone, String type) {
        wallets.get(walletId).cards.add(card(number, phone, type));
    }

    /** The pay password as the SDK sends it: six keys joined by ';'. */
    public synchronized void setPassword(String walletId, String keys) {
        wallets.get(walletId).password = keys;
    }

    /** The identity checks the wallet asks for before a business (AUTH_USER, AUTH_PERSON). */
    public synchronized void setAuthItems(String walletId, String business, String... items) {
        wallets.get(walletId).authItems.put(business, Arrays.asList(items));
    }

    /** Opens a business (RECHARGE, TRANSFER, ...) of amountCents for the wallet, as its host does: its token. */
    public synchronized String createToken(String walletId, String business, long amountCents) {
        Order order = new Order();
        order.walletId = walletId;
        order.business = business;
        order.amount = amountCents;
        String token = "T" + (++serial) + Long.toHexString(random.nextLong());
        orders.put(token, order);
        return token;
    }

    /** When the SDK paid the business that token opened (its host books it then), or null while it is unpaid. */
    public synchronized Date paid(String token) {
        Order order = orders.get(token);
        return order == null ? null : order.paid;
    }

    /** Puts money into the wallet's balance: what its host's users send it (a transfer, a red packet, a refund). */
    public synchronized void credit(String walletId, long cents) {
        wallets.get(walletId).balance += cents;
    }

    /** Answers the balance query (wallet/query) that many milliseconds late, as a slow network does. */
    public void delayQuery(long millis) {
        queryDelay = millis;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized long balance(String walletId) {
        return wallets.get(walletId).balance;
    }

    public synchronized int cardCount(String walletId) {
        return wallets.get(walletId).cards.size();
    }

    public synchronized String password(String walletId) {
        return wallets.get(walletId).password;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String machine = URLDecoder.decode(header(exchange, "Machine-Num"), "UTF-8");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("AES".equals(exchange.getRequestHeaders().getFirst("Encryption"))) body = decrypt(body, machine);
            JsonObject request = gson.fromJson(body, JsonObject.class);
            if (exchange.getRequestURI().getPath().equals("/wallet/query")) Thread.sleep(queryDelay);
            synchronized (this) {
                answer = gson.toJson(answer(exchange.getRequestURI().getPath().substring(1), request, machine, header(exchange, "Token")));
            }
        } catch (Exception e) {
            answer = gson.toJson(fail("请求无法处理: " + e));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Map<String, Object> answer(String call, JsonObject in, String machine, String token) throws Exception {
        if (call.equals("wallet/validateToken")) return validateToken(text(in, "token"), machine);
        Session session = sessions.get(machine);
        if ((session == null || !session.token.equals(token)) && orders.containsKey(token)) {
            validateToken(token, machine);
            session = sessions.get(machine);
        }
        if (session == null) return fail("token无效");
        Wallet wallet = session.wallet;
        switch (call) {
            case "wallet/authSource": {
                List<String> items = wallet.authItems.get(text(in, "businessCode"));
                if (items == null && !Arrays.asList("RECHARGE", "TRANSFER", "WITHHOLDING", "REDPACKET",
                        "ACCESS_CARDlIST", "ACCESS_SAFETY").contains(text(in, "businessCode"))) {
                    return fail("不支持的业务类型");
                }
                return ok("authItems", items == null ? new ArrayList<>() : new ArrayList<>(items));
            }
            case "wallet/query":
                return withIdentity(ok("balance", String.valueOf(wallet.balance)), wallet);
            case "card/list":
                return ok("queryStatus", OK, "bindCards", wallet.cards.stream().map(card -> {
                    Map<String, Object> shown = new LinkedHashMap<>(card);
                    shown.remove("number");
                    return shown;
                }).collect(Collectors.toList()));
            case "pay/transfer":
            case "pay/redEnvelope":
            case "pay/deposit":
            case "pay/withdraw":
                return pay(call.substring(4), in, session);
            case "auth/sms":
            case "auth/captcha":
                return withIdentity(ok("kaptchaId", sendSms(wallet.mobile, null)), wallet);
            case "auth/user": {
                String wrong = checkIdentity(wallet, in);
                if (wrong != null) return fail(wrong, "authStatus", FAIL);
                session.identityChecked = true;
                return ok("authStatus", OK);
            }
            case "auth/person":
                return text(in, "photo").isEmpty() ? fail("未检测到人脸", "authStatus", FAIL) : ok("authStatus", OK);
            case "cert/generate": {
                String wrong = checkIdentity(wallet, in);
                return wrong != null ? fail(wrong) : ok("pfx", certificate(wallet, text(in, "deviceDesc")),
                        "deviceNo", text(in, "deviceDesc"), "cerToken", session.token);
            }
            case "auth/idCardNo":
                return wallet.idCardNo.equalsIgnoreCase(text(in, "idCardNo")) ? ok("authStatus", OK)
                        : fail("身份证号与钱包不符", "authStatus", FAIL);
            case "card/bindSubmit":
                return bindSubmit(wallet, in);
            case "card/phoneSms":
                return ok("kaptchaId", sendSms(text(in, "phoneNumber"), null));
            case "card/bindConfirm":
                return bindConfirm(session, in);
            case "card/authPhoneSms": {
                Sms sent = sms.get(text(in, "kaptchaId"));
                if (sent == null || !sent.code.equals(text(in, "captcha"))) return fail("验证码错误", "authStatus", FAIL);
                boolean known = wallet.cards.stream().anyMatch(c -> sent.phone.equals(c.get("phoneNumber")));
                if (!known) return fail("该手机号未预留于已绑银行卡", "authStatus", FAIL);
                session.resetAllowed = true;
                return ok("authStatus", OK);
            }
            case "password/set": {
                boolean first = wallet.password == null && session.identityChecked;
                if (!first && !session.resetAllowed) return fail("请先验证身份");
                if (text(in, "payPassWord").split(";").length != 6) return fail("支付密码须为6位");
                wallet.password = text(in, "payPassWord");
                session.resetAllowed = false;
                return ok("safeStatus", OK);
            }
            case "password/check":
                return text(in, "payPassWord").equals(wallet.password) ? ok("safeStatus", OK)
                        : fail("支付密码错误", "code", "EJ0000302", "safeStatus", FAIL);
            default:
                return fail("未知接口 " + call);
        }
    }

    private Map<String, Object> validateToken(String token, String machine) {
        Order order = orders.get(token);
        if (order == null) return fail("token无效", "tokenStatus", FAIL);
        Session session = new Session();
        session.wallet = wallets.get(order.walletId);
        session.order = order;
        session.token = token;
        sessions.put(machine, session);
        return ok("tokenStatus", OK, "businessType", order.business, "walletId", order.walletId,
                "amount", String.valueOf(order.amount), "requestId", token, "hasPassword", session.wallet.password != null);
    }

    /** transfer, redEnvelope and withdraw take money from the balance (transfer and redEnvelope may take it from a
     * card instead), deposit puts it in from a card. */
    private Map<String, Object> pay(String kind, JsonObject in, Session session) {
        Wallet wallet = session.wallet;
        Order order = session.order;
        String business = Map.of("transfer", "TRANSFER", "redEnvelope", "REDPACKET", "deposit", "RECHARGE",
                "withdraw", "WITHHOLDING").get(kind);
        String statusName = Map.of("transfer", "transferStatus", "withdraw", "withholdingStatus").getOrDefault(kind, "orderStatus");
        if (!text(in, "token").equals(session.token) || !business.equals(order.business)) return fail("订单无效", statusName, FAIL);
        if (order.paid != null) return fail("订单已支付", statusName, FAIL);
        if (!text(in, "payPassWord").equals(wallet.password)) return fail("支付密码错误", "code", "EJ0000302", statusName, FAIL);
        boolean fromBalance = "BALANCE".equals(text(in, "paymentModel"));
        if (!fromBalance && wallet.cards.stream().noneMatch(c -> c.get("id").equals(text(in, "bindCardId")))) {
            return fail("请选择银行卡", "code", "EJ0000121", statusName, FAIL);
        }
        boolean takes = kind.equals("withdraw") || fromBalance;
        if (takes && wallet.balance < order.amount) return fail("余额不足", statusName, FAIL);
        if (takes) wallet.balance -= order.amount;
        if (kind.equals("deposit")) wallet.balance += order.amount;
        order.paid = new Date();
        return ok(statusName, kind.equals("transfer") || kind.equals("redEnvelope") ? "SEND" : OK);
    }

    private Map<String, Object> bindSubmit(Wallet wallet, JsonObject in) {
        String number = text(in, "bankCardNumber"), phone = text(in, "phoneNumber");
        if (!number.matches("\\d{16,19}")) return fail("银行卡号有误");
        if (!phone.matches("\\d{11}")) return fail("手机号有误");
        String type = number.startsWith("4") || number.startsWith("5") ? "CREDIT_CARD" : "DEBIT_CARD";
        if (type.equals("CREDIT_CARD") && !"true".equals(text(in, "allowCredit"))) return fail("暂不支持信用卡");
        Map<String, Object> card = card(number, phone, type);
        pendingCards.put((String) card.get("id"), card);
        String kaptchaId = sendSms(phone, (String) card.get("id"));
        return ok("bindStatus", "PROCESS", "bindCardId", card.get("id"), "kaptchaId", kaptchaId,
                "cardType", type, "bankName", card.get("bankName"));
    }

    private Map<String, Object> bindConfirm(Session session, JsonObject in) {
        String bindCardId = text(in, "bindCardId");
        Sms sent = sms.values().stream().filter(s -> bindCardId.equals(s.bindCardId)).findFirst().orElse(null);
        if (sent == null || !sent.code.equals(text(in, "kaptchaCode"))) return fail("验证码错误", "bindStatus", FAIL);
        Map<String, Object> card = pendingCards.remove(bindCardId);
        Wallet wallet = session.wallet;
        session.resetAllowed = true;
        boolean bound = wallet.cards.stream().anyMatch(c -> c.get("number").equals(card.get("number")));
        if (bound) return fail("该银行卡已绑定", "code", "EJ0000518", "bindStatus", FAIL);
        wallet.cards.add(card);
        return ok("bindStatus", OK, "bindCardId", bindCardId, "cardType", card.get("bankCardType"), "bankName", card.get("bankName"));
    }

    private String checkIdentity(Wallet wallet, JsonObject in) {
        Sms sent = sms.get(text(in, "kaptchaId"));
        if (sent == null || !sent.phone.equals(wallet.mobile) || !sent.code.equals(text(in, "captcha"))) return "验证码错误";
        if (!wallet.idCardNo.equalsIgnoreCase(text(in, "idCardNo"))) return "身份证号与钱包不符";
        return null;
    }

    private String sendSms(String phone, String bindCardId) {
        Sms sent = new Sms();
        sent.phone = phone;
        sent.code = String.format("%06d", random.nextInt(1000000));
        sent.bindCardId = bindCardId;
        String kaptchaId = "K" + (++serial);
        sms.put(kaptchaId, sent);
        lastCodes.put(phone, sent.code);
        return kaptchaId;
    }

    private Map<String, Object> card(String number, String phone, String type) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", "C" + (++serial));
        card.put("number", number);
        card.put("phoneNumber", phone);
        card.put("bankCardNumberDesc", number.substring(0, 6) + "******" + number.substring(number.length() - 4));
        card.put("bankName", number.startsWith("6222") ? "工商银行" : number.startsWith("6217") ? "建设银行" : "银联");
        card.put("bankCardType", type);
        return card;
    }

    /** A key pair and its self-signed certificate for the wallet, as PKCS#12 (Base64) under the SDK's password. */
    private String certificate(Wallet wallet, String androidId) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name owner = new X500Name("CN=wallet " + wallet.id + ",O=wallet server stand-in");
        Date now = new Date();
        Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(owner,
                BigInteger.valueOf(++serial), now, new Date(now.getTime() + 365L * 24 * 3600 * 1000), owner, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        char[] password = md5("5upay-webox-wallet_" + androidId).toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("wallet", pair.getPrivate(), password, new Certificate[]{cert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The body the SDK sealed with the device's AES key (MD5 of "wepay_" + Android ID, 16 characters). */
    private static String decrypt(String sealed, String androidId) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(sealed);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5("wepay_" + androidId).substring(0, 16)
                .getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, Object> withIdentity(Map<String, Object> answer, Wallet wallet) {
        answer.put("nameDesc", wallet.name.charAt(0) + "*".repeat(wallet.name.length() - 1));
        answer.put("idCardNoDesc", wallet.idCardNo.substring(0, 3) + "***********" + wallet.idCardNo.substring(wallet.idCardNo.length() - 4));
        answer.put("mobileDesc", wallet.mobile.substring(0, 3) + "****" + wallet.mobile.substring(7));
        return answer;
    }

    private static String text(JsonObject in, String name) {
        return in.has(name) && !in.get(name).isJsonNull() ? in.get(name).getAsString() : "";
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> answer = fields(pairs);
        answer.put("status", OK);
        return answer;
    }

    private static Map<String, Object> fail(String cause, Object... pairs) {
        Map<String, Object> answer = fields(pairs);
        answer.put("status", FAIL);
        answer.put("cause", cause);
        return answer;
    }

    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) answer.put((String) pairs[i], pairs[i + 1]);
        return answer;
    }
}
