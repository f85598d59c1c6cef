/*
 * Sends a form as a UTF-8 POST to the gateway and returns the reply body parsed as JSON. One
 * shared instance is used. A call first works out the target URL, then sets TLS and timeouts,
 * writes the body, requires HTTP 200, reads the whole reply, and parses it. Each failure,
 * including a reply that is not JSON, reaches the caller as an exception, so a return value is
 * always a parsed object.
 */
package com.brirotor.sdk.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Posts a form to the gateway and reads its JSON reply. The system property brirotor.host (e.g.
 * http://127.0.0.1:8090) replaces the gateway's scheme and host, to reach a local gateway.
 */
public class HttpClient {
    public static final String HOST_PROPERTY = "brirotor.host";
    /**
     * Holds no state, so the single instance can serve every caller.
     */
    private static final HttpClient sInstance = new HttpClient();

    public static HttpClient getInstance() {
        return sInstance;
    }

    public JSONObject post(String url, String formBody) throws KeyManagementException, NoSuchAlgorithmException, IOException {
        String host = System.getProperty(HOST_PROPERTY);
        // With the property set, only the path of url is kept and put after the property's value.
        // The query string is dropped, so a request must carry its data in the form body.
        URL target = new URL(host == null ? url : host + new URL(url).getPath());
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        if (connection instanceof HttpsURLConnection) {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments give the platform's default key managers, trust managers and random
            // source.
            context.init(null, null, null);
            ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
        }
        // The timeouts are in milliseconds, 30 seconds each for connecting and for reading.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Writing the body sends the request. The try block closes the stream even if the write
        // fails.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(formBody.getBytes("UTF-8"));
        }
        // Any status other than 200 fails before the body is read, so an error page is never
        // parsed.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("gateway answered HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1, collecting the whole reply in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        try {
            // The reply is decoded as UTF-8 whatever charset the request named.
            return new JSONObject(body.toString("UTF-8"));
        } catch (JSONException e) {
            // Wrapped as an IOException so callers handle a malformed reply like a network
            // failure.
            throw new IOException("gateway reply is not JSON", e);
        }
    }
}
