/*
 * Stand-in for the chat app's server (see ChatServer): the mall. Its banners, types and goods come from
 * mall.json beside it, their pictures from the PNG files there; the users' addresses and orders are kept in
 * memory. An order paid from the balance lowers the account's balance and the good's stock and waits for
 * shipment (state 0; 1 shipping, 2 delivered). PayPal, a billing service, is not rebuilt: its order gets the
 * address of this server's own pay page, which answers unpaid, and the order stays unpaid.
 */
package standin;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallApi {

    public static class Good {
        public String id;
        public String typeId;
        public String goodsName;
        public String goodsInfo;
        public double goodsMoney;
        public int stock;
        public String img;
        public List<String> details;
    }

    public static class Type {
        public String id;
        public String typeName;
    }

    public static class Address {
        public String id;
        public String userId;
        public String name;
        public String phone;
        public String area;
        public String fullAddress;
    }

    public static class Order {
        public String orderNo;
        public String userId;
        public String addressId;
        public Good good;
        public int num;
        public double money;
        public boolean paid;
        public int state;
    }

    public static class Data {
        public List<String> banners;
        public List<Type> types;
        public List<Good> goods;
    }

    public final List<String> banners;
    public final List<Type> types;
    public final List<Good> goods;
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    private final ChatServer server;

    private MallApi(ChatServer server) throws IOException {
        this.server = server;
        Data data = JSON.parseObject(read("mall.json"), Data.class);
        banners = data.banners;
        types = data.types;
        goods = data.goods;
    }

    static MallApi install(ChatServer server) throws IOException {
        MallApi mall = new MallApi(server);
        server.route("mall/image", false, call -> new ChatServer.Raw("image/png", read(call.param("name"))));
        server.route("mall/banner", true, call -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (String banner : mall.banners) {
                answer.add(Map.of("imgUrl", mall.image(banner)));
            }
            return ChatServer.ok(answer);
        });
        server.route("mall/types", true, call -> ChatServer.ok(mall.types));
        server.route("mall/goods", true, call -> {
            List<Object> answer = new ArrayList<>();
            for (Good good : mall.goods) {
                if (good.typeId.equals(call.param("typeId"))) {
                    answer.add(mall.good(good));
                }
            }
            return ChatServer.ok(page(answer, call));
        });
        server.route("mall/address/list", true, call -> {
            List<Address> answer = new ArrayList<>();
            for (Address address : mall.addresses) {
                if (address.userId.equals(call.user.userId)) {
                    answer.add(address);
                }
            }
            return ChatServer.ok(answer);
        });
        server.route("mall/address/edit", true, call -> {
            for (String field : new String[]{"name", "phone", "area", "fullAddress"}) {
                if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                    return ChatServer.fail("地址信息不完整");
                }
            }
            Address address = new Address();
            address.id = String.valueOf(mall.addresses.size() + 1);
            address.userId = call.user.userId;
            address.name = call.param("name");
            address.phone = call.param("phone");
            address.area = call.param("area");
            address.fullAddress = call.param("fullAddress");
            mall.addresses.add(address);
            return ChatServer.ok(null);
        });
        server.route("mall/order/create", true, call -> {
            Object refused = mall.check(call);
            if (refused != null) {
                return refused;
            }
            Order order = mall.order(call);
            if (call.user.balance < order.money) {
                return ChatServer.fail("余额不足");
            }
            call.user.balance = Math.round((call.user.balance - order.money) * 100) / 100.0;
            order.good.stock -= order.num;
            order.paid = true;
            mall.orders.add(order);
            return ChatServer.ok(Map.of("outOrderNo", order.orderNo));
        });
        server.route("mall/order/paypal", true, call -> {
            Object refused = mall.check(call);
            if (refused != null) {
                return refused;
            }
            Order order = mall.order(call);
            mall.orders.add(order);
            return ChatServer.ok(Map.of("outOrderNo", server.url() + "mall/paypal/pay?orderNo=" + order.orderNo));
        });
        // No payment is taken here, unlike a PayPal checkout, where the buyer signs in and pays.
        // This page only shows the order number as unpaid, and nothing sets the order's paid flag.
        // So mall/order/page, which lists paid orders only, never shows an order made through
        // mall/order/paypal.
        server.route("mall/paypal/pay", false, call -> new ChatServer.Raw("text/html; charset=utf-8",
                ("<html><head><title>PayPal</title></head><body><p>订单 " + call.param("orderNo")
                        + " 未支付 (unpaid)</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.route("mall/order/page", true, call -> {
            List<Object> answer = new ArrayList<>();
            for (Order order : mall.orders) {
                if (order.paid && order.userId.equals(call.user.userId)
                        && ("-1".equals(call.param("state")) || String.valueOf(order.state).equals(call.param("state")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("goodsImg", mall.image(order.good.img));
                    row.put("goodsName", order.good.goodsName);
                    row.put("goodsMoney", order.good.goodsMoney);
                    row.put("goodsNum", order.num);
                    row.put("goods", mall.good(order.good));
                    answer.add(row);
                }
            }
            return ChatServer.ok(page(answer, call));
        });
        return mall;
    }

    /** Refuses an order for another's address, a good it doesn't have, or a quantity beyond its stock. */
    private Object check(ChatServer.Call call) {
        Address address = find(addresses, a -> a.id.equals(call.param("addressId")) && a.userId.equals(call.user.userId));
        if (address == null) {
            return ChatServer.fail("请选择地址");
        }
        Good good = find(goods, g -> g.id.equals(call.param("goodsId")));
        if (good == null) {
            return ChatServer.fail("商品不存在");
        }
        int num = call.intParam("num", 0);
        if (num < 1 || num > good.stock) {
            return ChatServer.fail("库存不足");
        }
        return null;
    }

    private Order order(ChatServer.Call call) {
        Order order = new Order();
        order.orderNo = String.valueOf(System.currentTimeMillis() * 100 + orders.size() % 100);
        order.userId = call.user.userId;
        order.addressId = call.param("addressId");
        order.good = find(goods, g -> g.id.equals(call.param("goodsId")));
        order.num = call.intParam("num", 0);
        order.money = Math.round(order.good.goodsMoney * order.num * 100) / 100.0;
        return order;
    }

    /** The good as the app reads it. */
    private Map<String, Object> good(Good good) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", good.id);
        answer.put("goodsName", good.goodsName);
        answer.put("goodsInfo", good.goodsInfo);
        answer.put("goodsMoney", good.goodsMoney);
        answer.put("mainImg", image(good.img));
        answer.put("typeName", find(types, t -> t.id.equals(good.typeId)).typeName);
        answer.put("goodsNum", String.valueOf(good.stock));
        List<String> details = new ArrayList<>();
        for (String detail : good.details) {
            details.add(image(detail));
        }
        answer.put("detailsIntroduce", details);
        return answer;
    }

    private String image(String name) {
        return server.url() + "mall/image?name=" + name;
    }

    /** The 1-based page "page" of "limit" rows. */
    private static List<Object> page(List<Object> rows, ChatServer.Call call) {
        int limit = call.intParam("limit", 20);
        int from = Math.min(rows.size(), (call.intParam("page", 1) - 1) * limit);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static <T> T find(List<T> list, java.util.function.Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = MallApi.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("no " + name);
            }
            return in.readAllBytes();
        }
    }
}
