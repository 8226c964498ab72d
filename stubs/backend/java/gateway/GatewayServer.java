/*
 * Stand-in for the app's HTTP gateway and for WeChat's OAuth endpoints (not part of the app). A small
 * server on a free loopback port: the resource endpoints answer from the data folder (ResourceData),
 * the sign-in endpoints are a plain sign-in stand-in whose answers are computed from the request.
 * Every gateway answer is an HTTP 200 with a serialized CommonProtocol.Result; the WeChat endpoints
 * answer JSON, as the app reads them. Each answer carries the caller's address in an "Ip" header.
 * Run alone: see README.md ("Gateway stand-in").
 */
package gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;
import com.solvovan.TokenProtocol;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GatewayServer {
    private final HttpServer server;
    private final ResourceData data;
    /** WeChat access token -> openid, refresh token -> openid, as issued. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Headers and path of the last request, for whoever runs the server (tests, logs). */
    public volatile Headers lastHeaders;
    public volatile String lastPath;

    public GatewayServer(File dataDir) throws IOException {
        data = new ResourceData(dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        data.close();
    }

    public static void main(String[] args) throws IOException {
        GatewayServer server = new GatewayServer(new File(args.length > 0 ? args[0] : "stubs/backend/data"));
        System.out.println("gateway stand-in on " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        lastHeaders = exchange.getRequestHeaders();
        lastPath = path;
        exchange.getResponseHeaders().set("Ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        try {
            if (path.startsWith("/plugins/")) {
                sendFile(exchange, data.pluginFile(path.substring("/plugins/".length())));
            } else if (path.startsWith("/sns/")) {
                send(exchange, 200, "application/json", weChat(path, query).getBytes(StandardCharsets.UTF_8));
            } else {
                CommonProtocol.Result result;
                try {
                    result = answer(exchange, path, query, readAll(exchange.getRequestBody()));
                } catch (InvalidProtocolBufferException | NumberFormatException e) {
                    result = refuse(400, "malformed request: " + e.getMessage());
                }
                send(exchange, 200, "application/x-protobuf", result.toByteArray());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private CommonProtocol.Result answer(HttpExchange exchange, String path, Map<String, String> q, byte[] body)
            throws InvalidProtocolBufferException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET /resources/v1/resources/manifests":
                return ok(data.difference(null, host));
            case "POST /resources/v1/resources/synchronizations":
                return ok(data.difference(ResourceProtocol.SummaryCollection.parseFrom(body), host));
            case "GET /resources/v1/resources/pages":
                return data.hasPage(q.get("pageId"), q.get("pluginName"), number(q.get("pluginVersion")))
                        ? ok(ResourceProtocol.PageDescriptor.getDefaultInstance())
                        : refuse(404, "no page " + q.get("pageId") + " for plugin " + q.get("pluginName"));
            case "GET /resources/v1/resources/layouts":
                return ok(data.layouts(q.get("layoutName"), q.get("pluginName"), number(q.get("pluginVersion"))));
            case "POST /authentications/v1/authentications/registrtations":
                AuthenticationProtocol.FastRegisterRequest.parseFrom(body);
                return ok(AuthenticationProtocol.RegisterResult.getDefaultInstance());
            case "POST /authentications/v1/authentications/phone/registrtations":
                AuthenticationProtocol.PhoneRegisterRequest.parseFrom(body);
                return ok(AuthenticationProtocol.RegisterResult.getDefaultInstance());
            case "POST /authentications/v1/authentications/login":
                return empty(q.get("account")) || empty(q.get("pwd"))
                        ? refuse(1, "account and password are required")
                        : ok(AuthenticationProtocol.LoginResult.getDefaultInstance());
            case "DELETE /authentications/v1/authentications/logout":
                return empty(exchange.getRequestHeaders().getFirst("Authentication"))
                        ? refuse(2, "not signed in") : ok(CommonProtocol.Null.getDefaultInstance());
            case "GET /authentications/v1/authentications/third/params":
                return empty(q.get("packageName"))
                        ? refuse(1, "packageName is required") : ok(AuthenticationProtocol.ThirdPartParamResult.getDefaultInstance());
            case "POST /authentications/v1/authentications/third/login":
                AuthenticationProtocol.ThirdPartLoginRequest.parseFrom(body);
                return ok(AuthenticationProtocol.LoginResult.getDefaultInstance());
            case "POST /authentications/v1/authentications/audit/pass":
                return ok(AuthenticationProtocol.LoginResult.getDefaultInstance());
        }
        if (exchange.getRequestMethod().equals("POST") && path.matches("/authentications/v1/activations/[^/]+/devices")) {
            return TokenProtocol.Device.parseFrom(body).getDeviceIdCount() == 0
                    ? refuse(1, "a device id is required") : ok(AuthenticationProtocol.ActiveResult.getDefaultInstance());
        }
        return refuse(404, "no endpoint " + exchange.getRequestMethod() + " " + path);
    }

    /** WeChat's three OAuth endpoints: tokens are issued per request and checked against what was issued. */
    private String weChat(String path, Map<String, String> q) {
        switch (path) {
            case "/sns/oauth2/access_token":
                if (empty(q.get("appid")) || empty(q.get("secret")) || empty(q.get("code"))
                        || !"authorization_code".equals(q.get("grant_type"))) {
                    return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
                }
                // WeChat checks the app secret, lets a code be used once and gives one openid per
                // user and app. This accepts any non-empty appid, secret and code, accepts a code
                // again, and derives the openid from appid and code, so each new code yields a
                // different openid.
                return issue("o" + sha1(q.get("appid") + ":" + q.get("code")).substring(0, 27));
            case "/sns/oauth2/refresh_token":
                String openId = refreshTokens.get(String.valueOf(q.get("refresh_token")));
                if (openId == null || !"refresh_token".equals(q.get("grant_type"))) {
                    return "{\"errcode\":40030,\"errmsg\":\"invalid refresh_token\"}";
                }
                // Refresh tokens issued here stay valid while the server runs, and so do the old
                // ones; WeChat's refresh tokens expire after 30 days.
                return issue(openId);
            case "/sns/auth":
                // Tokens never expire here, though issue reports expires_in 7200; on WeChat an
                // access token stops being valid after those two hours.
                return q.get("openid") != null && q.get("openid").equals(accessTokens.get(String.valueOf(q.get("access_token"))))
                        ? "{\"errcode\":0,\"errmsg\":\"ok\"}" : "{\"errcode\":40003,\"errmsg\":\"invalid openid\"}";
        }
        return "{\"errcode\":-1,\"errmsg\":\"no endpoint " + path + "\"}";
    }

    private String issue(String openId) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, openId);
        refreshTokens.put(refresh, openId);
        return "{\"access_token\":\"" + access + "\",\"expires_in\":7200,\"refresh_token\":\"" + refresh
                + "\",\"openid\":\"" + openId + "\",\"scope\":\"snsapi_userinfo\"}";
    }

    static CommonProtocol.Result ok(MessageLite data) {
        return CommonProtocol.Result.newBuilder().setCode(0).setData(ByteString.copyFrom(data.toByteArray())).build();
    }

    static CommonProtocol.Result refuse(int code, String description) {
        return CommonProtocol.Result.newBuilder().setCode(code).setDescription(description).build();
    }

    /** Serves a plugin package, whole or the one byte range asked for. */
    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.matches("bytes=\\d*-\\d*") || range.equals("bytes=-")) {
            send(exchange, 200, "application/vnd.android.package-archive", bytes);
            return;
        }
        String[] ends = range.substring(6).split("-", -1);
        int from = ends[0].isEmpty() ? bytes.length - Integer.parseInt(ends[1]) : Integer.parseInt(ends[0]);
        int to = ends[0].isEmpty() || ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        byte[] part = new byte[Math.max(0, to - from + 1)];
        System.arraycopy(bytes, from, part, 0, part.length);
        send(exchange, 206, "application/vnd.android.package-archive", part);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static int number(String value) {
        return empty(value) ? 0 : Integer.parseInt(value);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
