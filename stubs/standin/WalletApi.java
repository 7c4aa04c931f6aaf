/*
 * Stand-in for the chat app's server (see ChatServer): the wallet part (com.welmebex.wepay), its *CHAT calls.
 * The server is the wallet SDK's host: each user may open one wallet, which it also opens at the wallet
 * provider (standin.wallet.WalletServer, which keeps the balance, in cents); each payment (recharge, withdrawal
 * less its fee, transfer, red packet) is an order it opens there, whose token the app hands to the SDK's pay
 * dialog. It books an order in the wallet's bill once the provider says it is paid; a paid transfer or red
 * packet then waits for its receiver to accept, reject or open it, which it credits at the provider.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import standin.wallet.WalletServer;

public class WalletApi {
    /** The withdrawal fee: this share of the amount, to the cent. */
    public static final String WITHDRAW_RATE = "0.006";
    /** The chat app's merchant at the wallet provider. */
    public static final String MERCHANT_ID = "M10001";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    public static class Wallet {
        public String id, userId, name, idCardNo, mobile, profession;
        public final List<Map<String, Object>> records = new ArrayList<>();
    }

    /** An order opened at the provider; a paid transfer or red packet's shares wait for their receivers. */
    private static class Packet {
        String requestId, token, kind, type, from, target;
        long amount, fee;
        boolean booked;
        final Deque<Long> shares = new ArrayDeque<>();
        final Set<String> receivers = new HashSet<>();
        Map<String, Object> sent;
    }

    public final Map<String, Wallet> wallets = new LinkedHashMap<>();
    public final WalletServer provider;
    private final Map<String, Packet> packets = new HashMap<>();
    private final Random random = new Random();
    private int serial;

    private WalletApi(WalletServer provider) {
        this.provider = provider;
    }

    static WalletApi install(ChatServer server) throws java.io.IOException {
        WalletApi api = new WalletApi(WalletServer.start());
        server.route("wallet/create", true, api::create);
        server.route("wallet/query", true, call -> ChatServer.ok(api.describe(api.of(call.user))));
        server.route("wallet/token", true, api::token);
        server.route("wallet/recharge", true, call -> api.pay(call, "RECHARGE"));
        server.route("wallet/withdraw", true, call -> api.pay(call, "WITHHOLDING"));
        server.route("wallet/transfer", true, call -> api.pay(call, "TRANSFER"));
        server.route("wallet/redpacket/send", true, call -> api.pay(call, "REDPACKET"));
        server.route("wallet/transfer/accept", true, call -> api.settle(call, false));
        server.route("wallet/reject", true, call -> api.settle(call, true));
        server.route("wallet/redpacket/receive", true, api::open);
        server.route("wallet/trade/record", true, api::records);
        return api;
    }

    /** The user's wallet, or null. */
    public Wallet of(ChatServer.Account user) {
        return wallets.values().stream().filter(w -> w.userId.equals(user.userId)).findFirst().orElse(null);
    }

    private Object create(ChatServer.Call call) {
        if (of(call.user) != null) {
            return ChatServer.fail("已开通钱包");
        }
        Wallet wallet = new Wallet();
        wallet.name = call.param("name");
        wallet.idCardNo = call.param("idCardNo");
        wallet.mobile = call.param("mobile");
        wallet.profession = call.param("profession");
        if (isEmpty(wallet.name) || isEmpty(wallet.idCardNo) || isEmpty(wallet.mobile) || isEmpty(wallet.profession)) {
            return ChatServer.fail("请填写完整的开户信息");
        }
        wallet.id = "W" + (100001 + wallets.size());
        wallet.userId = call.user.userId;
        wallets.put(wallet.id, wallet);
        provider.addWallet(wallet.id, wallet.name, wallet.idCardNo, wallet.mobile, 0);
        return ChatServer.ok(map("walletId", wallet.id));
    }

    private Map<String, Object> describe(Wallet wallet) {
        sync();
        return wallet == null ? null : map("walletId", wallet.id, "name", wallet.name, "idCardNo", wallet.idCardNo,
                "mobile", wallet.mobile, "balance", yuan(provider.balance(wallet.id)), "withdrawRate", WITHDRAW_RATE,
                "idCardRzStatus", validIdCard(wallet.idCardNo), "operatorRzStatus", wallet.mobile.matches("1\\d{10}"));
    }

    /** Recharge, withdraw, transfer or send a red packet from the user's wallet. */
    private Object pay(ChatServer.Call call, String kind) {
        Wallet wallet = of(call.user);
        if (wallet == null) {
            return ChatServer.fail("未开通钱包");
        }
        String type = kind.equals("REDPACKET") ? call.param("type") : kind;
        boolean group = "NORMAL".equals(type) || "LUCK".equals(type);
        long amount = cents(call.param(group ? "singleAmount" : "amount"));
        int num = group ? count(call.param("num")) : 1;
        if (amount <= 0 || num <= 0) {
            return ChatServer.fail("金额不正确");
        }
        if (num > 100) {
            return ChatServer.fail("红包个数不能超过100");
        }
        if (kind.equals("REDPACKET") && !group && !"ONE".equals(type)) {
            return ChatServer.fail("红包类型不正确");
        }
        Packet packet = new Packet();
        packet.requestId = "R" + (++serial);
        packet.kind = kind;
        packet.type = type;
        packet.from = wallet.id;
        packet.amount = amount * num;
        if (kind.equals("WITHHOLDING")) {
            packet.fee = new BigDecimal(amount).multiply(new BigDecimal(WITHDRAW_RATE)).setScale(0, RoundingMode.HALF_UP).longValueExact();
            if (packet.fee >= amount) {
                return ChatServer.fail("提现金额须大于手续费");
            }
        }
        if (kind.equals("TRANSFER") || "ONE".equals(type)) {
            Wallet target = wallets.get(call.param("targetWalletId"));
            if (target == null) {
                return ChatServer.fail("收款钱包不存在");
            }
            if (target == wallet) {
                return ChatServer.fail("不能发给自己的钱包");
            }
            packet.target = target.id;
        }
        // a lucky packet's shares are each at least a cent, the rest spread at random
        long rest = packet.amount - num;
        for (int i = num; i > 0; i--) {
            long share = !"LUCK".equals(type) ? amount : i == 1 ? rest : (long) (random.nextDouble() * 2 * rest / i);
            packet.shares.add(share + ("LUCK".equals(type) ? 1 : 0));
            rest -= "LUCK".equals(type) ? share : 0;
        }
        packet.token = provider.createToken(wallet.id, kind, packet.amount);
        packets.put(packet.requestId, packet);
        return ChatServer.ok(order(packet, packet.amount - packet.fee));
    }

    /** A token for a business of the SDK's own (its card list, its security settings) for the user's wallet. */
    private Object token(ChatServer.Call call) {
        Wallet wallet = of(call.user);
        String business = call.param("business");
        if (wallet == null || !"ACCESS_CARDlIST".equals(business) && !"ACCESS_SAFETY".equals(business)) {
            return ChatServer.fail("未开通钱包");
        }
        Packet packet = new Packet();
        packet.requestId = "R" + (++serial);
        packet.from = wallet.id;
        packet.token = provider.createToken(wallet.id, business, 0);
        return ChatServer.ok(order(packet, 0));
    }

    private Map<String, Object> order(Packet packet, long amount) {
        return map("requestId", packet.requestId, "amount", yuan(amount), "fee", yuan(packet.fee),
                "merchantId", MERCHANT_ID, "walletId", packet.from, "token", packet.token);
    }

    /** Books the orders paid at the provider since, in the order and at the time paid: money in or out, or a packet that now waits. */
    private void sync() {
        for (Packet packet : packets.values().stream().filter(p -> !p.booked && provider.paid(p.token) != null)
                .sorted(Comparator.comparing(p -> provider.paid(p.token))).collect(Collectors.toList())) {
            packet.booked = true;
            boolean waits = packet.target != null || packet.kind.equals("REDPACKET");
            packet.sent = record(wallets.get(packet.from), packet.requestId, packet.kind,
                    packet.kind.equals("RECHARGE") ? "IN" : "OUT", packet.amount, waits ? "WAIT" : "SUCCESS", packet.target,
                    provider.paid(packet.token));
            if (!waits) {
                packet.shares.clear();
            }
        }
    }

    /** The receiver accepts a transfer, or rejects a transfer or one-to-one red packet: back to its sender. */
    private Object settle(ChatServer.Call call, boolean reject) {
        sync();
        Wallet wallet = of(call.user);
        Packet packet = packets.get(call.param("requestId"));
        if (packet == null || !packet.booked || wallet == null || !wallet.id.equals(packet.target)
                || !reject && !packet.kind.equals("TRANSFER")) {
            return ChatServer.fail("没有待你处理的该笔款项");
        }
        if (packet.shares.isEmpty()) {
            return ChatServer.fail("该笔款项已处理");
        }
        packet.shares.clear();
        Wallet to = reject ? wallets.get(packet.from) : wallet;
        provider.credit(to.id, packet.amount);
        packet.sent.put("status", reject ? "REFUND" : "SUCCESS");
        record(to, packet.requestId, packet.kind, "IN", packet.amount, reject ? "REFUND" : "SUCCESS", reject ? wallet.id : packet.from,
                new Date());
        return ChatServer.ok(map("requestId", packet.requestId, "amount", yuan(packet.amount)));
    }

    /** Opens one share of a red packet into the given wallet, once a wallet. */
    private Object open(ChatServer.Call call) {
        sync();
        Packet packet = packets.get(call.param("requestId"));
        Wallet wallet = wallets.get(call.param("walletId"));
        if (packet == null || !packet.booked || !"REDPACKET".equals(packet.kind)) {
            return ChatServer.fail("红包不存在");
        }
        if (wallet == null || packet.target != null && !packet.target.equals(wallet.id)) {
            return ChatServer.fail("这个红包不是发给该钱包的");
        }
        if (!packet.receivers.add(wallet.id)) {
            return ChatServer.fail("已领取过该红包");
        }
        if (packet.shares.isEmpty()) {
            packet.receivers.remove(wallet.id);
            return ChatServer.fail("红包已领完");
        }
        long share = packet.shares.poll();
        provider.credit(wallet.id, share);
        if (packet.shares.isEmpty()) {
            packet.sent.put("status", "SUCCESS");
        }
        record(wallet, packet.requestId, packet.kind, "IN", share, "SUCCESS", packet.from, new Date());
        return ChatServer.ok(map("requestId", packet.requestId, "amount", yuan(share)));
    }

    /** The user's bill, newest first, by tradeType and direction when given, a page of pageSize. */
    private Object records(ChatServer.Call call) {
        sync();
        Wallet wallet = of(call.user);
        if (wallet == null) {
            return ChatServer.fail("未开通钱包");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = wallet.records.size() - 1; i >= 0; i--) {
            Map<String, Object> record = wallet.records.get(i);
            if ((isEmpty(call.param("tradeType")) || call.param("tradeType").equals(record.get("paymentType")))
                    && (isEmpty(call.param("direction")) || call.param("direction").equals(record.get("direction")))) {
                found.add(record);
            }
        }
        int size = call.intParam("pageSize", 20);
        int from = Math.min(call.intParam("pageIndex", 0) * size, found.size());
        return ChatServer.ok(map("records", new ArrayList<>(found.subList(from, Math.min(from + size, found.size())))));
    }

    private Map<String, Object> record(Wallet wallet, String requestId, String type, String direction, long amount,
                                       String status, String other, Date time) {
        Map<String, Object> record = map("requestId", requestId, "paymentType", type, "direction", direction,
                "amount", yuan(amount), "status", status, "otherWalletId", other,
                "completeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time));
        wallet.records.add(record);
        return record;
    }

    /** GB 11643: 17 digits and their check character. */
    static boolean validIdCard(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** Yuan as sent (at most two decimals) in cents; -1 when it is none. */
    private static long cents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int count(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
