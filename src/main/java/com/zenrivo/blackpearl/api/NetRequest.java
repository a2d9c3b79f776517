/*
 * Sends statistics hits to the endpoints inherited from API and returns nothing to the caller.
 * Each static method parses its endpoint and copies the caller's map into the request. It then
 * builds an OkHttpClient with ServerAddress.interceptor and enqueues the call through Firebase
 * Performance's OkHttp wrapper, so the call runs asynchronously and is traced. Five methods send a
 * GET with the map as query parameters; getSubscribeEvent alone posts the map as a form body. The
 * callbacks only pass an outcome message to DebugLogger.f and close any response.
 */
package com.zenrivo.blackpearl.api;

import com.zenrivo.baselib.net.ServerAddress;
import com.zenrivo.blackpearl.util.DebugLogger;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Implements API only to reach the URL constants; the class has no fields, so separate calls share
 * no state.
 */
public class NetRequest implements API {

    /**
     * 曝光事件
     */
    public static void getExposureEvent(Map<String, String> params) {
        // A null params map sends the bare endpoint. Each entry goes through addQueryParameter on the URL
        // builder, in the map's iteration order.
        HttpUrl mHttpUrl = HttpUrl.parse(EXPOSURE);
        // The builder starts from the parsed endpoint, so parameters are appended after its path.
        // For a map {a=1, b=x y}, the URL ends with ?a=1&b=x%20y, because addQueryParameter
        // percent-encodes each name and value.
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        // A client is built for this one call. enqueue returns at once, and the callback below
        // runs later on an OkHttp worker thread, not on the caller's thread.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            // Runs for transport errors such as no connection or a timeout; there is no response
            // to close, and the hit is not retried.
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send ExposureEvent failed msg=" + e.getMessage());
            }

            // Runs for any HTTP status, 4xx and 5xx included, so "success" here means only that a
            // response arrived.
            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send ExposureEvent success");
                // The body is never read, so closing is what releases the connection back to
                // OkHttp; without it, the connection would leak.
                response.close();
            }
        });
    }

    /**
     * 订阅事件
     */
    public static void getSubscribeEvent(Map<String, String> params) {
        // The URL builder adds nothing here, because the parameters travel in the POST body
        // instead.
        HttpUrl mHttpUrl = HttpUrl.parse(SUBSCRIBE);
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        // FormBody.Builder url-encodes each pair into an application/x-www-form-urlencoded body;
        // {a=1, b=2} becomes a=1&b=2. A null map still posts, with an empty form body.
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = bodyBuilder.build();
        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBody)
                .build();
        // Sent the same way as getExposureEvent; only the POST method and the form body differ.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send SubscribeEvent failed msg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send SubscribeEvent success");
                // Closing is needed even though the body is ignored, for the same
                // connection-release reason as in the other callbacks.
                response.close();
            }
        });
    }

    /**
     * 阅读事件
     */
    public static void getReadEvent(Map<String, String> params) {
        // Same shape as getExposureEvent, with params added through addQueryParameter on the URL builder.
        HttpUrl mHttpUrl = HttpUrl.parse(READ);
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        // Enqueued exactly as in getExposureEvent, with its own messages for DebugLogger.f.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send ReadEvent failed msg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send ReadEvent success");
                response.close();
            }
        });
    }

    /*
     * 阅读时间事件
     */
    public static void getReadTimeEvent(Map<String, String> params) {
        // Same GET-with-query flow against READTIME; a null map sends the bare endpoint with no
        // query string.
        HttpUrl mHttpUrl = HttpUrl.parse(READTIME);
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send ReadTimeEvent failed msg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send ReadTimeEvent success");
                response.close();
            }
        });
    }

    /*
     * 推荐事件
     */
    public static void getRecommendEvent(Map<String, String> params) {
        // Same GET-with-query flow against RECOMMEND; the map's iteration order decides the order
        // of the query parameters.
        HttpUrl mHttpUrl = HttpUrl.parse(RECOMMEND);
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send RecommendEvent failed msg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send RecommendEvent success");
                response.close();
            }
        });
    }


    /**
     * 新活动事件
     */
    public static void getNewActionEvent(Map<String, String> params) {
        // Same GET-with-query flow against NEWACT.
        HttpUrl mHttpUrl = HttpUrl.parse(NEWACT);
        HttpUrl.Builder builder = mHttpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .get()
                .build();
        // The messages passed to DebugLogger.f in this callback use the label "UActionEvent".
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.f("====send UActionEvent failed msg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DebugLogger.f("====send UActionEvent success");
                response.close();
            }
        });
    }

}
