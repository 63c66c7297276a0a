// Stand-in for the app's backend (not available): a plain HTTP server on the loopback address that answers
// the app's requests from its data files (src/main/resources/backend/) and from what each request carries.
package standin.backend;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiang.yun.component.beans.pb.NetProtobuf;
import com.xiang.yun.encode.EncodeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every route string of the app is hidden, so all requests come to one url: a request is told apart by its
 * method, its body type and its params (sent in order, form-encoded). Answers are {code, msg, data}; a
 * request it does not know gets HTTP 404 {code: 404, msg}.
 */
public final class BackendServer {
    private final HttpServer server;
    private final AiFaceRoutes aiFace;
    private final AccountRoutes account = new AccountRoutes();

    private BackendServer(HttpServer server) {
        this.server = server;
        this.aiFace = new AiFaceRoutes(url());
    }

    public static BackendServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(server);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host to put in the app's setting app.host. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (aiFace.storage(exchange)) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String page = method.equals("GET") && path.startsWith("/pages/") ? resource(path.substring(1)) : null;
        if (page != null) {
            // The agreement pages (FaceNavigator): plain HTML from the data folder's pages/.
            send(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));

        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        List<String> values = type.startsWith("application/x-www-form-urlencoded") ? formValues(body) : null;

        String data = null;
        // PushConfigManager.fetchPushList: its route is plain, so the path tells it apart.
        if (method.equals("POST") && path.endsWith("/api/push/list")) {
            data = resource("push_list.json");
        } else
        // ConfigResponseDelivery: a POST with no params (main tabs; see README "Server stand-in").
        if (method.equals("POST") && values != null && values.isEmpty()) {
            data = resource("main_tabs.json");
        } else {
            data = CallShowRoutes.answer(method, values, exchange.getRequestURI().getRawQuery());
        }
        if (data == null && AccountRoutes.isWxLogin(method, type, body)) {
            send(exchange, 200, account.wxUser());
            return;
        }
        if (data == null && AccountRoutes.isLogin(method, values)) {
            data = account.login();
        }
        if (data == null) {
            data = AccountRoutes.order(type, body);
        }
        if (data == null) {
            data = CallShowRoutes.postedCategories(method, values);
        }
        if (data == null) {
            data = aiFace.answer(method, type, body);
        }
        if (data == null) data = DeviceRoutes.answer(method, type, body);

        // The Volley clients (ApiRequester2 family): a JSON body {"": params}; without params they ask for the
        // signed-in user (WxLoginManager's auto-login and user info, InnerBuyService's user).
        if (data == null && type.startsWith("application/json")) {
            if (noParams(body)) {
                send(exchange, 200, account.wxUser());
                return;
            }
        } else if (data == null && values == null && method.equals("POST")) {
            String decoded = EncodeUtils.decryptAesBody(body);
            if (!body.isEmpty() && decoded != null && decoded.startsWith("{")) {
                // JsonApiHelper: the same body Base64-encoded; the answer's keys are hidden ("") as well.
                send(exchange, 200, noParams(decoded) ? "{\"\":{}}" : "{\"\":404}");
            } else {
                // ProtoNetRequest: a protobuf body; the answer is a NetProtobuf.Response.
                byte[] adConfig = raw.length == 0 ? null : AdRoutes.answer(raw);
                if (adConfig == null && raw.length > 0) {
                    adConfig = PangleBidRoutes.answer(raw, url());
                }
                if (adConfig != null) {
                    sendBytes(exchange, adConfig);
                    return;
                }
                DynamicMessage.Builder answer = DynamicMessage.newBuilder(NetProtobuf.Response.getDescriptor());
                Descriptors.Descriptor fields = NetProtobuf.Response.getDescriptor();
                if (!body.isEmpty()) {
                    answer.setField(fields.findFieldByName("code"), 404);
                    answer.setField(fields.findFieldByName("msg"), "no such request");
                }
                sendBytes(exchange, answer.build().toByteArray());
            }
            return;
        }

        if (data == null) {
            send(exchange, 404, "{\"code\":404,\"msg\":\"no such request\"}");
        } else {
            send(exchange, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
        }
    }

    /** True for a JSON object whose one (hidden) key holds no params: {"": {}} or {"": []}. */
    private static boolean noParams(String json) {
        try {
            Object params = new JSONObject(json).opt("");
            return params instanceof JSONObject ? ((JSONObject) params).length() == 0
                    : params instanceof JSONArray && ((JSONArray) params).length() == 0;
        } catch (JSONException e) {
            return false;
        }
    }

    private static void sendBytes(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String> formValues(String body) {
        List<String> values = new ArrayList<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
