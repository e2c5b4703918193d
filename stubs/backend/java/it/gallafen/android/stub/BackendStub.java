/*
 * BackendStub: a stand-in for the app's backend, for the tests and the start command. The real
 * server (https://shop.example:33333/api/ and the pages on api.shop.example, games.example and
 * receipts.example, all on port 33333) can't be had, so this small HTTPS server answers the same
 * requests on port 33333 of the address the hosts file gives shop.example (127.0.0.1). Its state lives in memory, seeded from resources/stub-seed.json;
 * every answer is worked out from the request and that state (Api.java for the JSON endpoints,
 * Pages.java for the pages, receipts, leaflets and images the WebViews load).
 *
 * TLS: a PKCS12 key store named by the system property stub.keystore (password
 * stub.keystore.password, default "changeit"). The app finds the host names through
 * -Djdk.net.hosts.file and trusts the certificate through javax.net.ssl.trustStore.
 */
package it.gallafen.android.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {

    public static final int PORT = 33333;
    static final Gson GSON = new Gson();

    private static BackendStub running;

    private final HttpsServer server;
    private final ExecutorService executor;
    final Api api;

    private BackendStub() throws Exception {
        api = new Api(seed());
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("shop.example"), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once; later calls return the running instance. */
    public static synchronized BackendStub start() {
        if (running == null) {
            try {
                running = new BackendStub();
            } catch (Exception e) {
                throw new IllegalStateException("Backend stub could not start: " + e, e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The in-memory store (the seed's objects as they are now); tests read what was posted here. */
    public static JsonObject state() {
        return start().api.db;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stub listening on " + start().server.getAddress());
        Thread.currentThread().join();
    }

    private static JsonObject seed() throws Exception {
        try (InputStream in = BackendStub.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) throw new IllegalStateException("stub-seed.json is not on the class path");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore");
        if (path == null) throw new IllegalStateException("system property stub.keystore (PKCS12) is not set");
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            Resp resp;
            synchronized (api) {
                try {
                    resp = api.dispatch(req);
                } catch (Unauthorized u) {
                    resp = Resp.json(401, Api.err(401, "Autenticazione richiesta"));
                    resp.headers.put("WWW-Authenticate", "Basic realm=\"shop.example\"");
                }
            }
            if (req.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.newSession + "; Path=/; HttpOnly");
            }
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            ex.getResponseBody().write(resp.body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] b = GSON.toJson(Api.err(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (Exception ignore) {
                // the response was already under way
            }
        } finally {
            ex.close();
        }
    }

    /** One request: path, query, body and the session the answer opens. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String text;
        Matcher m;
        String newSession;
        private JsonElement body;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
            text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String p(int group) {
            return m.group(group);
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonElement body() {
            if (body == null && !text.isBlank()) body = GSON.fromJson(text, JsonElement.class);
            return body;
        }

        JsonObject json() {
            JsonElement e = body();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A body sent as a JSON string (Retrofit's @Body String) or as plain text. */
        String string() {
            JsonElement e = body();
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1>" + body + "</body></html>";
            return new Resp(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown when a request needs a profile and carries neither a session nor valid credentials. */
    static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Unauthorized() {
            super(null, null, false, false);
        }
    }
}
