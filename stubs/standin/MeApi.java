/*
 * Stand-in for the chat app's server (see ChatServer): the "me" part. VIP table and prices (vip_config.json),
 * exchanging score for VIP, the users one invited, the wallet balance, bank-card withdrawal requests with the
 * wallet's records, and the payment password.
 */
package standin;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeApi {

    static void install(ChatServer server) throws IOException {
        Object vipConfig;
        try (InputStream in = MeApi.class.getResourceAsStream("vip_config.json")) {
            vipConfig = JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();

        server.route("vip/config", true, call -> ChatServer.ok(vipConfig));
        server.route("vip/exchange", true, call -> {
            int cost = server.config.exchangeVipScore;
            if (call.user.score < cost) {
                return ChatServer.fail("积分不足，兑换VIP需要" + cost + "积分");
            }
            call.user.score -= cost;
            call.user.vip = 1;
            return ok("兑换成功");
        });
        server.route("invite/list", true, call -> {
            List<Map<String, Object>> invited = new ArrayList<>();
            for (ChatServer.Account account : server.accounts.values()) {
                if (call.user.userId.equals(account.inviterId)) {
                    invited.add(UserApi.user(account));
                }
            }
            Map<String, Object> answer = ChatServer.ok(invited);
            answer.put("count", invited.size());
            return answer;
        });
        server.route("user/balance", true, call -> ChatServer.ok(Collections.singletonMap("balance", call.user.balance)));
        server.route("transfer/record/add", true, call -> {
            if (!"5".equals(call.param("contextType")) || isEmpty(call.param("contextName"))
                    || isEmpty(call.param("contextNo")) || isEmpty(call.param("contextBankName"))) {
                return ChatServer.fail("请填写完整的银行卡信息");
            }
            double money;
            try {
                money = Double.parseDouble(call.param("money"));
            } catch (NumberFormatException | NullPointerException e) {
                money = 0;
            }
            if (money <= 0) {
                return ChatServer.fail("提现金额不正确");
            }
            if (money > call.user.balance) {
                return ChatServer.fail("余额不足");
            }
            call.user.balance = Math.round((call.user.balance - money) * 100) / 100.0;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("desc", "银行卡提现 " + call.param("contextBankName") + " " + call.param("contextNo"));
            record.put("money", -money);
            record.put("time", System.currentTimeMillis() / 1000);
            records.computeIfAbsent(call.user.userId, id -> new ArrayList<>()).add(0, record);
            return ok("提现申请已提交，等待审核");
        });
        server.route("user/consume/record", true,
                call -> ChatServer.ok(records.getOrDefault(call.user.userId, Collections.emptyList())));
        server.route("user/pay/password", true, call -> {
            String payPassword = call.param("payPassword");
            if (isEmpty(payPassword)) {
                return ChatServer.fail("支付密码不能为空");
            }
            call.user.payPassword = payPassword;
            return ChatServer.ok(null);
        });
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> answer = ChatServer.ok(null);
        answer.put("resultMsg", message);
        return answer;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
