/*
 * Each test runs BackendServer for itself: startServer starts it and puts its address in the
 * ServerAddress.PROPERTY system property, and the client's ServerAddress.interceptor is built on
 * that. stopServer clears the property before stopping the server. The test signs in as a visitor,
 * takes the token from the response header, and checks that getUserInfo accepts that token but
 * answers code 401 once a character is appended.
 */
package com.zenrivo.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrivo.baselib.net.ServerAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-in through the backend stand-in: a visitor login hands out a token that a user endpoint takes, and a bad token is refused. */
public class BackendServerTest {
    private BackendServer server;
    /**
     * One client per test instance, carrying the interceptor that is steered by the system
     * property set in startServer.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build();

    @Before
    public void startServer() {
        server = BackendServer.start();
        System.setProperty(ServerAddress.PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerAddress.PROPERTY);
        server.stop();
    }

    /**
     * Every call sends the token, deviceInfo and packageName headers with a fixed JSON body whose
     * param is null. The open Response is closed by the caller's try-with-resources.
     */
    private Response post(String url, String token) throws Exception {
        Request request = new Request.Builder().url(url)
                .header("token", token).header("deviceInfo", "test-device").header("packageName", "com.lovenovel.read")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"reqId\":\"r1\",\"param\":null}"))
                .build();
        return client.newCall(request).execute();
    }

    private static JsonObject envelope(Response response) throws Exception {
        // string() consumes the body, so each response is parsed once only.
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Test
    public void visitorLoginTokenOpensTheUserEndpointAndABadTokenIsRefused() throws Exception {
        String token;
        // A visitor login carries an empty token.
        try (Response login = post("https://api.reader-service.example/appUser/visitorLogin", "")) {
            assertEquals(0, envelope(login).get("code").getAsInt());
            // The header is read inside the try, before the response is closed.
            token = login.header("token");
        }
        assertNotNull(token);
        assertFalse(token.isEmpty());

        try (Response info = post("https://api.reader-service.example/user/getUserInfo", token)) {
            // A visitor has no user info: success without data.
            JsonObject answer = envelope(info);
            assertEquals(0, answer.get("code").getAsInt());
            assertTrue(answer.get("data").isJsonNull());
        }
        // Appending "x" gives a token the server never issued; the refusal comes as 401 in the
        // JSON envelope's code.
        try (Response refused = post("https://api.reader-service.example/user/getUserInfo", token + "x")) {
            assertEquals(401, envelope(refused).get("code").getAsInt());
        }
    }
}
