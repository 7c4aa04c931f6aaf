/*
 * Stand-in for the chat app's server (see ChatServer): notes and the upload server. Each user's notes (title,
 * text, and the JSON list of their files as the app sends it), listed newest first in 0-based pages; the
 * upload endpoint keeps the files of a multipart request and serves them back at the addresses it answers.
 */
package standin;

import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NoteApi {

    /** One note of a user. */
    private static class Note {
        String noteId;
        String userId;
        String title;
        String text;
        String images;
        long time;
    }

    /** An uploaded file. */
    private static class Stored {
        final String name;
        final byte[] bytes;

        Stored(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private static final Pattern VIDEO = Pattern.compile("(?i).*\\.(mp4|3gp|mov|mkv|webm|avi)$");

    private final ChatServer server;
    // the notes of every user, oldest first
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private int lastId;

    private NoteApi(ChatServer server) {
        this.server = server;
    }

    static void install(ChatServer server) {
        NoteApi api = new NoteApi(server);
        List<Note> notes = api.notes;
        server.route("note/list", true, call -> {
            List<Object> own = new ArrayList<>();
            for (int i = notes.size() - 1; i >= 0; i--) {
                if (notes.get(i).userId.equals(call.user.userId)) {
                    own.add(api.model(notes.get(i)));
                }
            }
            int size = call.intParam("pageSize", 10);
            int from = Math.min(own.size(), call.intParam("pageIndex", 0) * size);
            return ChatServer.ok(own.subList(from, Math.min(own.size(), from + size)));
        });
        server.route("note/detail", true, call -> {
            Note note = api.find(call.param("noteId"), null);
            return note == null ? ChatServer.fail("笔记不存在") : ChatServer.ok(api.model(note));
        });
        server.route("note/add", true, call -> {
            Note note = new Note();
            note.noteId = String.valueOf(++api.lastId);
            note.userId = call.user.userId;
            notes.add(note);
            return write(note, call);
        });
        server.route("note/edit", true, call -> {
            Note note = api.find(call.param("noteId"), call.user.userId);
            return note == null ? ChatServer.fail("笔记不存在") : write(note, call);
        });
        server.route("note/delete", true, call -> {
            Note note = api.find(call.param("noteId"), call.user.userId);
            return note != null && notes.remove(note) ? ChatServer.ok(null) : ChatServer.fail("笔记不存在");
        });
        server.route("upload", false, api::upload);
        server.route("upload/file", false, call -> {
            Stored file = api.files.get(call.param("id"));
            return file == null ? ChatServer.fail("文件不存在")
                    : new ChatServer.Raw(String.valueOf(URLConnection.guessContentTypeFromName(file.name)), file.bytes);
        });
    }

    private Note find(String noteId, String userId) {
        for (Note note : notes) {
            if (note.noteId.equals(noteId) && (userId == null || note.userId.equals(userId))) {
                return note;
            }
        }
        return null;
    }

    private static Map<String, Object> write(Note note, ChatServer.Call call) {
        note.title = call.param("title");
        note.text = call.param("text");
        note.images = call.param("images");
        note.time = System.currentTimeMillis();
        return ChatServer.ok(note.noteId);
    }

    /** A note as the app reads it: its body holds what was written. */
    private Map<String, Object> model(Note note) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", note.title);
        body.put("text", note.text);
        body.put("images", note.images);
        body.put("time", note.time);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("noteId", note.noteId);
        model.put("userId", Long.parseLong(note.userId));
        model.put("nickname", server.accounts.get(note.userId).nickName);
        model.put("time", String.valueOf(note.time / 1000));
        model.put("body", body);
        return model;
    }

    /**
     * Keeps each file part of a multipart request sent with a valid access_token; answers the files' addresses,
     * images and videos apart, with how many of the sent files were kept.
     */
    private Object upload(ChatServer.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<Stored> sent = new ArrayList<>();
        byte[] body = call.body;
        String contentType = call.contentType == null ? "" : call.contentType;
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return ChatServer.fail("不是文件上传");
        }
        byte[] boundary = ("\r\n--" + contentType.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        Pattern field = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (int pos = indexOf(all, boundary, 0); pos >= 0 && all[pos + boundary.length] != '-'; ) {
            int headers = pos + boundary.length + 2;
            int content = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers) + 4;
            int next = indexOf(all, boundary, content);
            Matcher m = field.matcher(new String(all, headers, content - headers, StandardCharsets.UTF_8));
            if (m.find() && m.group(3) != null) {
                sent.add(new Stored(m.group(3), java.util.Arrays.copyOfRange(all, content, next)));
            } else if (m.find(0)) {
                fields.put(m.group(1), new String(all, content, next - content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        String userId = server.tokens.get(String.valueOf(fields.get("access_token")));
        if (userId == null) {
            return ChatServer.fail(ChatServer.TOKEN_INVALID, "登录已过期，请重新登录");
        }
        List<Map<String, Object>> images = new ArrayList<>();
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Stored file : sent) {
            String id = String.valueOf(files.size() + 1);
            files.put(id, file);
            boolean video = VIDEO.matcher(file.name).matches();
            Map<String, Object> source = new LinkedHashMap<>();
            source.put("originalUrl", server.url() + "upload/file?id=" + id + "&name="
                    + URLEncoder.encode(file.name, StandardCharsets.UTF_8));
            source.put("originalFileName", file.name);
            source.put("length", video ? file.bytes.length : 0);
            (video ? videos : images).add(source);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("images", images);
        data.put("videos", videos);
        Map<String, Object> answer = ChatServer.ok(data);
        answer.put("success", sent.size());
        answer.put("total", sent.size());
        return answer;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
