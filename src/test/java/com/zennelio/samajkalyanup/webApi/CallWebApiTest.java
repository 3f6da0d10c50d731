/*
 * For each test, starts a JDK HttpServer on a free localhost port, points the static
 * CallWebApi.url at its /api/ context, and checks both what the client sends and what it returns.
 * The handler records the method, the URI with its query and the Authorization header into seen,
 * then answers with the status and body given to serve. stop() shuts the server down after every
 * test.
 */
package com.zennelio.samajkalyanup.webApi;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CallWebApiTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read only after the client call has returned its
     * response.
     */
    private String seen;

    private void serve(int status, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/", exchange -> {
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of 0, as for the empty 401 body, makes HttpServer send a chunked body that
            // ends at once.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        // The field is static, so each serve call replaces the previous test's port.
        CallWebApi.url = "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryAndTokenAndGivesTheBody() throws Exception {
        serve(200, "[{\"Class_ID\":\"6\"}]");
        assertEquals("[{\"Class_ID\":\"6\"}]", CallWebApi.callWebApiWihQueryString("Attendance", "mode=GetClass&School_ID=9", "tok"));
        assertEquals("GET /api/Attendance?mode=GetClass&School_ID=9 tok", seen);
    }

    @Test
    public void refusedCallGivesTheResponseErrorText() throws Exception {
        // A 401 with an empty body is expected to come back as the client's ResponseError text
        // rather than as an exception, with the token "old" still sent as given.
        serve(401, "");
        assertEquals("ResponseError/Unauthorized from server",
                CallWebApi.callWebApiPostMethodwithMode2("Attendance", "{}", "mode=SaveAttendance", "old"));
        assertEquals("POST /api/Attendance?mode=SaveAttendance old", seen);
    }
}
