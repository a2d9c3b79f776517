/*
 * Lazily builds one shared OkHttp client with 30-second timeouts and an interceptor that adds
 * token and sessionId headers to each request; getInstance creates it on first call and returns
 * the same one after.
 */
package com.zalrolin.web2app.utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpClientInstance {
    private OkHttpClientInstance() { }
    /**
     * Volatile so a thread reading it outside the lock sees a fully built client.
     */
    public static volatile OkHttpClient instance;

    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientInstance.class) {
                if (instance == null) {
                    instance = new OkHttpClient()
                            .newBuilder()
                            .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时
                            .readTimeout(30, TimeUnit.SECONDS) //设置读取超时
                            .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时
                            .addInterceptor(new HttpHeaderInterceptor())
                            .build();
                }
            }
        }
        return instance;
    }

    public static class HttpHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("token", "1")
                    .addHeader("sessionId", "2")
                    .build();
            return chain.proceed(request);
        }
    }
}
