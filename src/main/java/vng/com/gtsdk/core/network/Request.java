/*
 * Runs a form-encoded POST off the main thread. post starts one thread per call to run send, then
 * posts success or fail to the main looper, so the listener runs only when that looper processes
 * it. send turns any status other than 200 into an IOException.
 */
package vng.com.gtsdk.core.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class Request {

    // POSTs the params form-encoded on a background thread; the listener is called on the main thread.
    public static void post(final String url, final HashMap<String, String> params, final RequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject response = new JSONObject(send(url, params));
                mainHandler.post(() -> listener.success(response));
            } catch (Exception e) {
                mainHandler.post(() -> listener.fail(new Error(e.toString(), e)));
            }
        }).start();
    }

    private static String send(String url, HashMap<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each key and value is URL-encoded, so a space becomes +. The order follows the
            // HashMap, and a null value throws, which ends in fail.
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            // \\A matches only at the start, so next() returns the whole body. An empty reply
            // gives "", which the JSONObject constructor then rejects.
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
