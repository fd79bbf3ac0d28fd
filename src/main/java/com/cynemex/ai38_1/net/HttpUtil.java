/*
 * Sends a text body over HttpURLConnection and returns the response as a string. The overloads
 * funnel into postGeneralUrl. The four-argument one fixes the method to POST. The five-argument
 * one picks GBK when the URL contains "nlp" and UTF-8 otherwise. The six-argument one appends
 * param as an access_token query parameter. postGeneralUrl adds an async-queue header and a bearer
 * key from MemberUtils, writes the body, prints the response headers and body to stderr, and
 * returns the body.
 */
package com.cynemex.ai38_1.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import member.MemberUtils;

/**
 * 请求工具类
 */
public class HttpUtil {

    public static String post(String url, String param, String contentType, String body) throws Exception {
        return post(url, param, contentType, body, "POST");
    }

    public static String post(String url, String param, String contentType, String body, String method) throws Exception {
        String encoding = "UTF-8";
        // Example: a URL containing "/nlp/" encodes the request body and decodes the response in
        // GBK.
        if (url.contains("nlp")) {
            encoding = "GBK";
        }
        return post(url, param, contentType, body, encoding, method);
    }

    public static String post(String url, String param, String contentType, String body, String encoding, String method)
            throws Exception {
        StringBuilder urlBuilder = new StringBuilder(url);
        // The token is appended after "?" verbatim, so the url must not already carry a query
        // string.
        if (!TextUtils.isEmpty(param)) {
            urlBuilder.append("?access_token=").append(param);
        }
        return postGeneralUrl(urlBuilder.toString(), contentType, body, encoding, method);
    }


    public static String postGeneralUrl(String urlString, String contentType, String bodyStr, String encoding, String method) throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection connection = null;
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.addRequestProperty("X-DashScope-Async", "enable");//进入异步队列
        String apiKey = MemberUtils.getApiKey();
        // An empty key from MemberUtils is replaced by a fixed text, so the Authorization header
        // is always sent.
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = "YOUR_API_KEY";
        }
        connection.addRequestProperty("Authorization", "Bearer " + apiKey);

        connection.setUseCaches(false);
        // 需要输出内容到网络
        connection.setDoOutput(true);
        connection.setDoInput(true);

        // getOutputStream already opens the connection, so the later connect() call has no further
        // effect.
        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
        dos.write(bodyStr.getBytes(encoding));
        dos.flush();
        dos.close();

        connection.connect();
        Map<String, List<String>> map = connection.getHeaderFields();
        // 打印响应头
        for (String key : map.keySet()) {
            System.err.println(key + "--->" + map.get(key));
        }
        // 通过BufferedReader流读取反馈的结果
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), encoding));
        String result = "";
        String line = null;
        while ((line = reader.readLine()) != null) {
            // readLine drops line terminators, so a multi-line response comes back joined with no
            // separators.
            result += line;
        }
        reader.close();
        System.err.println("result:" + result);

        return result;
    }
}
