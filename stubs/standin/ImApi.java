/*
 * Stand-in for the chat app's IM server (see ChatServer), which can't be had. A logged-in user sends a message
 * to another user (im/send); it waits in that user's inbox until the user's connection fetches it
 * (im/receive, held open a while when the inbox is empty). A connection names itself ("resource"); only the
 * user's latest one is served, so a fetch left from an earlier connection takes nothing.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ImApi {
    private static final long HOLD_MILLIS = 10_000;

    static void install(ChatServer server) {
        Map<String, List<JSONObject>> inboxes = new HashMap<>();
        Map<String, String> latestResource = new HashMap<>();
        server.route("im/send", true, call -> {
            String to = call.param("to");
            if (!server.accounts.containsKey(to)) {
                return ChatServer.fail("用户不存在");
            }
            JSONObject message = JSON.parseObject(call.param("message"));
            message.put("fromUserId", call.user.userId);
            message.put("toUserId", to);
            inboxes.computeIfAbsent(to, id -> new ArrayList<>()).add(message);
            server.notifyAll();
            return ChatServer.ok(null);
        });
        server.route("im/receive", true, call -> {
            String resource = call.param("resource");
            latestResource.put(call.user.userId, resource);
            server.notifyAll();
            List<JSONObject> inbox = inboxes.computeIfAbsent(call.user.userId, id -> new ArrayList<>());
            long end = System.currentTimeMillis() + HOLD_MILLIS;
            for (long left = HOLD_MILLIS; inbox.isEmpty() && resource.equals(latestResource.get(call.user.userId)) && left > 0;
                 left = end - System.currentTimeMillis()) {
                server.wait(left);
            }
            List<JSONObject> messages = new ArrayList<>();
            if (resource.equals(latestResource.get(call.user.userId))) {
                messages.addAll(inbox);
                inbox.clear();
            }
            return ChatServer.ok(messages);
        });
    }
}
