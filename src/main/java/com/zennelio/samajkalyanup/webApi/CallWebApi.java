package com.zennelio.samajkalyanup.webApi;

import com.zennelio.samajkalyanup.utility.ResponseStatusCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 * Calls the department's web API. Callers set {@link #url} (the API root, ending in "api/") or
 * {@link #urlForFile} (the site root) first. Each call returns the response body, or for a status
 * other than 200 the "ResponseError/..." text of {@link ResponseStatusCode}. The access token goes
 * in the Authorization header.
 */
public class CallWebApi {
    public static String url;
    public static String urlForFile;

    /**
     * A server URL the code names. When the setting "server.url" (a system property: a base URL
     * ending in "/") is given, the URL's path after the host goes on that base instead, e.g.
     * "https://files.example/Upload/Infra/" gives base + "Upload/Infra/"; else the URL as it is.
     */
    public static String server(String url) {
        String base = System.getProperty("server.url");
        if (base == null) return url;
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return base + (path < 0 ? "" : url.substring(path + 1));
    }

    /** GET url + controller + "?" + queryString. */
    public static String callWebApiWihQueryString(String controller, String queryString, String token) throws IOException {
        return send("GET", url + controller + "?" + queryString, null, token);
    }

    public static String callWebApiWihQueryStringPRD(String controller, String queryString, String token) throws IOException {
        return callWebApiWihQueryString(controller, queryString, token);
    }

    public static String callWebApiWihQueryStringAbhuday(String controller, String queryString, String token) throws IOException {
        return callWebApiWihQueryString(controller, queryString, token);
    }

    public static String callWebApiWihQueryStringRatidevi(String controller, String queryString, String token) throws IOException {
        return callWebApiWihQueryString(controller, queryString, token);
    }

    /** Asks url's controller where and how large an uploaded file may be. */
    public static String callWebApiWihQueryStringForFileUpload(String controller, String queryString, String token) throws IOException {
        return callWebApiWihQueryString(controller, queryString, token);
    }

    /** The weather forecast lives under the site root: GET urlForFile + "api/" + controller. */
    public static String callWebApiWihQueryStringForGetBlockForecastWeather(String controller, String queryString, String token) throws IOException {
        return send("GET", urlForFile + "api/" + controller + "?" + queryString, null, token);
    }

    public static String callWebApiWihQueryStringForGetDistrictForecastWeather(String controller, String queryString, String token) throws IOException {
        return callWebApiWihQueryStringForGetBlockForecastWeather(controller, queryString, token);
    }

    /** POST json to url + controller. */
    public static String callWebApiPostMethod(String controller, String json, String token) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        return send("POST", url + controller, json, token);
    }

    public static String callWebApiPostMethodPRD(String controller, String json, String token) throws IOException {
        return send("POST", url + controller, json, token);
    }

    public static String callWebApiPostMethod_SK(String controller, String json, String token) throws IOException {
        return send("POST", url + controller, json, token);
    }

    /** POST json to url + controller + "?" + mode, mode being e.g. "mode=SaveAttendance". */
    public static String callWebApiPostMethodwithMode2(String controller, String json, String mode, String token) throws IOException {
        return send("POST", url + controller + "?" + mode, json, token);
    }

    private static String send(String method, String address, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(300000);
            if (token != null && !token.isEmpty()) connection.setRequestProperty("Authorization", token);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) return ResponseStatusCode.getResponsefromstatuscode(status);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
