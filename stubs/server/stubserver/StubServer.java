/*
 * Stand-in for the event's servers, which can't be had here: the content feeds, the exhibitor
 * catalogue, the sponsor lists, the machine API and the map API. The hosts file stubs/hosts (given
 * to the JVM as -Djdk.net.hosts.file) points their made-up names at this machine; this server
 * answers them on ports 80 and 443 (https with the self-signed certificate that the build makes,
 * the javax.net.ssl.trustStore of runs and tests) from the data folder stubs/data.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The data folder: stubs/data, or the stub.data setting. */
    public static final File DATA = new File(System.getProperty("stub.data", "stubs/data"));

    private StubServer() {
    }

    /**
     * Starts the server once per JVM; later calls do nothing. Each Robolectric sandbox loads this
     * class anew, so a system property, which the whole JVM shares, marks the start.
     */
    public static synchronized void start() throws Exception {
        if (Boolean.getBoolean("stub.server.started")) {
            return;
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::serveFile);
            server.createContext("/api/", MachineApi::handle);
            server.createContext("/api/beacon_list_acrex", MapApi::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        System.setProperty("stub.server.started", "true");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:80 and :443, data " + DATA);
        Thread.currentThread().join();
    }

    /** The key of the build's self-signed certificate, the same store that runs and tests trust. */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stub-server.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** A file of the data folder by the request's path; a "pageName" query picks the file of that page in the path's folder. */
    private static void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = query(exchange).get("pageName");
        File file = new File(DATA, page == null ? path : path + "/" + page + ".xml");
        if (!file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    /** The request's query parameters, decoded. */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
