/*
 * Stand-in for the AndroidVideoCache library (no registry serves it): HttpProxyCacheServer, a proxy on
 * 127.0.0.1 that streams a remote video to the player while it keeps a copy in the app's cache; a video that
 * is kept whole is then given as its file.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private final OkHttpClient client = new OkHttpClient();
    private final File dir;
    private ServerSocket server;

    public HttpProxyCacheServer(Context context) {
        // Nothing limits or evicts this folder, unlike the library's default, which keeps at most
        // 512 MB and removes the least recently used files.
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        try {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(this::accept, TAG);
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            Log.w(TAG, "no proxy, videos play from their address", e);
        }
    }

    /**
     * The address a player opens for url: the kept file, else the proxy, else (no proxy) url itself.
     */
    public String getProxyUrl(String url) {
        File kept = cacheFile(url);
        if (kept.exists()) {
            return Uri.fromFile(kept).toString();
        }
        return server == null ? url : "http://127.0.0.1:" + server.getLocalPort() + "/" + Uri.encode(url);
    }

    private File cacheFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + (name == null ? "video" : name));
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket), TAG).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] requestLine = in.readLine().split(" ");
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                // the headers: the whole video is always sent
            }
            String url = Uri.decode(requestLine[1].substring(1));
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                String type = response.header("Content-Type", "video/mp4");
                long length = response.body().contentLength();
                out.write(("HTTP/1.1 " + response.code() + " " + response.message() + "\r\nContent-Type: " + type
                        + (length >= 0 ? "\r\nContent-Length: " + length : "")
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                // Each request fetches the whole video again into its own .part file; the library
                // shares one download per url among its clients and serves from the bytes already
                // cached.
                File part = new File(dir, cacheFile(url).getName() + ".part");
                try (InputStream body = response.body().byteStream(); FileOutputStream copy = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = body.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        copy.write(buffer, 0, n);
                    }
                }
                if (response.isSuccessful()) {
                    part.renameTo(cacheFile(url));
                } else {
                    part.delete();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "proxy request failed", e);
        }
    }
}
