/*
 * Small HTTP and JSON helpers for the app's server calls.
 */
package com.dorletec.nasa.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * GETs the URL and returns the body (UTF-8), or null on any failure or a non-2xx answer.
     * Non-ASCII characters of the URL are sent percent-encoded as UTF-8.
     */
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            // The URL is escaped before parsing so non-ASCII query text reaches the server as
            // UTF-8 bytes.
            connection = (HttpURLConnection) new URL(encodeNonAscii(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // A 3xx, 4xx or 5xx answer yields null, the same as a network error.
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies the body in 4096-byte chunks so a large answer is read in full.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Whether the body is JSON whose "code" is "200", the own server's answer to a stored post.
     */
    public static boolean isCode200(String body) {
        try {
            // optString turns a number into text, so both 200 and "200" match; malformed JSON
            // returns false.
            return new JSONObject(body).optString("code").equals("200");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ASCII characters, spaces included, pass through unchanged; each other character is written
     * as its UTF-8 bytes, each as %XX. For example, é becomes %C3%A9.
     */
    private static String encodeNonAscii(String url) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c < 0x80) {
                sb.append(c);
                continue;
            }
            // A high surrogate takes the next char with it, so the pair encodes as one four-byte
            // sequence.
            int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
            for (byte b : url.substring(i, end).getBytes("UTF-8")) {
                sb.append('%').append(String.format("%02X", b & 0xff));
            }
            // Together with the loop's increment this moves i to end.
            i = end - 1;
        }
        return sb.toString();
    }
}
