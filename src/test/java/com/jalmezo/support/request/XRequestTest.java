/*
 * Starts a JDK HttpServer on a free local port that logs each request as one line in seen and
 * answers every path with the same JSON envelope, with status 500 for /fail and 200 otherwise.
 * setUp also configures the XHttpManager singleton, so each test replaces the interceptors, retry
 * rule and converter that the previous test left. The tests compare seen with what the
 * interceptors and request options should put on the wire.
 */
package com.jalmezo.support.request;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.OriginResponseEmptyCheckInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.ResponseTokenExpiresInterceptor;
import com.jalmezo.dal.http.response.BaseHttpResponse;
import com.jalmezo.support.request.core.converter.ResponseConverter;
import com.jalmezo.support.request.core.request.XRequest;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** XRequest through XHttpClient to a local server, with the pipeline set up as the program's start sets it. */
@RunWith(RobolectricTestRunner.class)
public class XRequestTest {
    /**
     * Server handler threads append to this list while the test thread reads it, hence a
     * concurrent list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // One line per request: method, raw query, channel header, Content-Type and body,
            // separated by spaces, where an absent query or header prints as null.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("channel") + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] answer = "{\"code\":0,\"message\":\"ok\"}".getBytes(UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every request gets the channel header and the lang parameter, and the converter parses
        // the raw bytes as UTF-8 JSON into the requested type. The retry rule's bound is why the
        // second test expects 1 + getRetryCount() requests.
        XHttpManager.getInstance().setApplication(RuntimeEnvironment.getApplication())
                .setRequestInterceptors(r -> r.addHeader("channel", "tv"), r -> r.addParameter("lang", "en"))
                .setResponseRetryInterceptor((r, attempts, t) -> attempts <= r.getRetryCount())
                .setOriginResponseInterceptor(new OriginResponseEmptyCheckInterceptor())
                .setResponseInterceptors(new ResponseTokenExpiresInterceptor())
                .setResponseConverter(new ResponseConverter() {
                    @Override
                    public <T> T convert(XRequest request, byte[] response, Type type) {
                        return new Gson().fromJson(new String(response, UTF_8), type);
                    }
                });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestCarriesInterceptorHeadersAndParametersAndComesBackConverted() {
        // A GET carries its parameters in the query after the interceptor's lang, and the number 2
        // is sent as text.
        BaseHttpResponse response = XRequest.create(base + "/v1/home/recommendlist/").addParameter("page", 2).get()
                .observable(BaseHttpResponse.class).blockingFirst();
        assertEquals("ok", response.getMessage());
        // With encryption skipped and the default content type off, this POST goes out as a plain
        // form body.
        XRequest.create(base + "/spider").post().setSkipEncrypt(true).setDefaultContentType(false)
                .addParameter("topic", "boot").observable(BaseHttpResponse.class).blockingFirst();
        // A default POST sends a JSON body in which every value, the int 0 included, is a string.
        XRequest.create(base + "/v1/weather/info/").addParameter("type", 0).post().observable(BaseHttpResponse.class).blockingFirst();
        // The order matches the calls because blockingFirst waits for each answer, and the GET has
        // no body and no Content-Type.
        assertEquals(Arrays.asList("GET lang=en&page=2 tv null ",
                "POST null tv application/x-www-form-urlencoded lang=en&topic=boot",
                "POST null tv application/json;charset=utf-8 {\"lang\":\"en\",\"type\":\"0\"}"), seen);
    }

    @Test
    public void non200AnswerIsRetriedThenFailsWithTheErrorTheRetryInterceptorLooksFor() {
        XRequest request = XRequest.create(base + "/fail").get();
        Throwable error = request.observable(BaseHttpResponse.class).test().errors().get(0);
        assertTrue(error.getMessage(), error.getMessage().contains("HttpCode not 200"));
        // The server sees the first attempt plus one request for each allowed retry.
        assertEquals(1 + request.getRetryCount(), seen.size());
    }
}
