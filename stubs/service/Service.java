/*
 * Service replacement: a small working stand-in for the app's server (Constants.SERVICE), written for this project.
 * JDK HttpServer on loopback, Gson answers computed from the in-memory State, which starts from data.json beside it.
 * Paths: /Mobile/<Controller>/<action> (the Constants endpoints), /upload/<name> (seeded and uploaded images).
 * Start: java -cp <classes>:<gson> service.Service [port]; tests call Service.start(0) in-process.
 */
package service;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Service {

    /** The answer of one endpoint: an object Gson writes, a String (HTML) or byte[] (an image). */
    public interface Route {
        Object handle(Call call) throws Reply;
    }

    /** A non-200 answer: {code, message}. */
    public static class Reply extends Exception {
        final int code;

        public Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static State state;
    /** the server's own address, for the links it gives */
    static String address;
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    public static void main(String[] args) throws IOException {
        System.out.println("service: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /** Starts the server once, on the port (0: any free one), and answers its address for the weibilin.service property. */
    public static synchronized String start(int port) throws IOException {
        if (address != null) {
            return address;
        }
        state = State.load();
        Accounts.register();
        Home.register();
        Tasks.register();
        Publishing.register();
        Money.register();
        Profile.register();
        Settings.register();
        Messages.register();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Service::serve);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "service");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** {code:200, message, list} */
    static Map<String, Object> ok(String message, Object list) {
        Map<String, Object> answer = answer(200, message);
        answer.put("list", list);
        return answer;
    }

    static Map<String, Object> answer(int code, String message) {
        return map("code", code, "message", message);
    }

    /** An object from key, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Object result;
            if (path.startsWith("/upload/")) {
                result = state.images.get(path.substring("/upload/".length()));
            } else {
                // Controller/action, then key/value pairs as path segments (Article/xiangqing1/artId/2001)
                String[] segments = path.replaceFirst("^/Mobile/", "").split("/");
                Route route = segments.length < 2 ? null : routes.get(segments[0] + "/" + segments[1]);
                if (route == null) {
                    result = null;
                } else {
                    Call call = new Call(exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
                            readAll(exchange.getRequestBody()));
                    for (int i = 2; i + 1 < segments.length; i += 2) {
                        call.put(segments[i], segments[i + 1]);
                    }
                    synchronized (state) {
                        try {
                            result = route.handle(call);
                        } catch (Reply reply) {
                            result = answer(reply.code, reply.getMessage());
                        }
                    }
                }
            }
            if (result == null) {
                status = 404;
                body = "{\"code\":404,\"message\":\"not found\"}".getBytes("UTF-8");
            } else if (result instanceof byte[]) {
                body = (byte[]) result;
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else if (result instanceof String) {
                body = ((String) result).getBytes("UTF-8");
                type = "text/html; charset=utf-8";
            } else {
                body = gson.toJson(result).getBytes("UTF-8");
            }
        } catch (RuntimeException e) {
            status = 500;
            body = ("{\"code\":500,\"message\":\"" + e + "\"}").getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }

    static <T> T read(InputStream in, Class<T> type) {
        return gson.fromJson(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8), type);
    }
}
