// Stand-in for the app's backend server, which is not to be had here: the HTTP API of
// network/ApiInterface.kt (JDK com.sun.net.httpserver) and the chat websocket that carries the
// replies (Java-WebSocket), both on 127.0.0.1. Accounts, tokens, daily quotas and feedback are
// real and kept in memory while it runs; the model, tool, VIP plan and benefit lists come from
// the JSON files in stubs/backend/data. The AI is a plain stand-in: a reply gives back the words
// of the question, a few at a time, over the websocket of the client_id that asked.
// Start: mvn -q compile exec:java -Dexec.mainClass=backend.StandInServer [-Dexec.args="8765 8766"]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

public final class StandInServer {
    /** Access tokens last this long; the app trades its refresh token for a new pair. */
    static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;

    static final class Account {
        long memberId;
        String username;
        String passwd;
        String email;
        long createTime;
        int totalUsedNum;
        /** Chats per model on one day: "yyyy-mm-dd/platform_id" to count. */
        final Map<String, Integer> used = new HashMap<>();
    }

    static final class Token {
        final Account account;
        final long expires;

        Token(Account account, long expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    /** One piece of feedback as the server stored it. */
    public static final class Feedback {
        public final long memberId;
        public final String content;
        public final String contact;

        Feedback(long memberId, String content, String contact) {
            this.memberId = memberId;
            this.content = content;
            this.contact = contact;
        }
    }

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private long nextMemberId = 10001;
    private long nextChatId = 1;
    private HttpServer http;
    private WebSocketServer ws;

    public StandInServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8766;
        System.setProperty("java.awt.headless", "true");
        StandInServer server = new StandInServer(Paths.get("stubs/backend/data"));
        server.start(httpPort, wsPort);
        System.out.println("Backend stand-in on 127.0.0.1; point the app at it with");
        System.out.println("  -Dbackend.url=" + server.apiUrl() + " -Dbackend.ws=" + server.wsUrl());
    }

    /** Starts both servers (port 0: any free port) and returns once they listen. */
    public void start(int httpPort, int wsPort) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        CountDownLatch listening = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", wsPort)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String clientId = UUID.randomUUID().toString();
                conn.setAttachment(clientId);
                clients.put(clientId, conn);
                conn.send(frame("onConnect", "", clientId));
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                if (conn.getAttachment() != null) clients.remove((String) conn.getAttachment());
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                // The app answers pings with {"type":"pong"} and may send {"type":"login","uid":..}.
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
            }

            @Override
            public void onStart() {
                listening.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        listening.await();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        ws.stop();
    }

    /** The API base URL, for -Dbackend.url. */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The websocket URL, for -Dbackend.ws. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort() + "/wss";
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    private String frame(String type, Object content, String clientId) {
        JsonObject frame = new JsonObject();
        frame.addProperty("status", 200);
        frame.addProperty("msg", "");
        frame.addProperty("type", type);
        frame.add("content", gson.toJsonTree(content));
        if (clientId != null) frame.addProperty("client_id", clientId);
        return frame.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        JsonObject answer;
        try {
            if (path.equals("/static/vip_benefits.png")) {
                sendImage(exchange);
                return;
            }
            answer = answer(path, exchange, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = reply(500, "server error: " + e, null);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.has("status") ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String path, HttpExchange exchange, String body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        switch (path) {
            case "/api/Member/register": {
                JsonObject req = json(body);
                String username = str(req, "username");
                String passwd = str(req, "passwd");
                if (username.isEmpty() || passwd.isEmpty()) return reply(400, "account and password are required", null);
                if (accounts.containsKey(username)) return reply(411, "this account is already registered", null);
                Account account = new Account();
                account.memberId = nextMemberId++;
                account.username = username;
                account.passwd = passwd;
                account.email = str(req, "email");
                account.createTime = System.currentTimeMillis() / 1000;
                accounts.put(username, account);
                return reply(200, "registered", "");
            }
            case "/api/Member/v2_login": {
                JsonObject req = json(body);
                Account account = accounts.get(str(req, "username"));
                if (account == null) return reply(404, "no such account", null);
                if (!account.passwd.equals(str(req, "passwd"))) return reply(403, "wrong password", null);
                JsonObject answer = reply(200, "login success", userInfo(account));
                issueTokens(account, answer);
                return answer;
            }
            case "/api/Member/updateToken": {
                Account account = refreshTokens.remove(form(body).getOrDefault("refreshToken", ""));
                if (account == null || !accounts.containsValue(account)) return reply(102, "refresh token is not valid", null);
                JsonObject answer = reply(200, "token refreshed", null);
                issueTokens(account, answer);
                JsonObject pair = new JsonObject();
                pair.addProperty("token", answer.get("token").getAsString());
                pair.addProperty("refreshToken", answer.get("refreshToken").getAsString());
                answer.add("data", pair);
                return answer;
            }
            case "/api/Member/logoff": {
                JsonObject refused = refuse(auth);
                if (refused != null) return refused;
                Account account = accessTokens.get(auth).account;
                accounts.remove(account.username);
                accessTokens.values().removeIf(t -> t.account == account);
                refreshTokens.values().removeIf(a -> a == account);
                return reply(200, "account cancelled", "");
            }
            case "/api/Platform/list": {
                Account account = refuse(auth) == null ? accessTokens.get(auth).account : null;
                JsonArray models = data("platforms.json").getAsJsonArray();
                for (JsonElement e : models) {
                    JsonObject model = e.getAsJsonObject();
                    int free = model.get("free_daily_num").getAsInt();
                    int used = account == null ? 0 : account.used.getOrDefault(today(model), 0);
                    JsonObject vali = new JsonObject();
                    vali.addProperty("platform_id", model.get("platform_id").getAsString());
                    vali.addProperty("platform_name", model.get("name").getAsString());
                    vali.addProperty("has_num", Math.max(0, free - used));
                    vali.addProperty("has_limit", model.get("is_free").getAsInt() == 1);
                    vali.addProperty("member_level", 0);
                    vali.addProperty("total_num", used);
                    model.add("vali_res", vali);
                }
                return reply(200, "", models);
            }
            case "/api/Tool/list":
                return reply(200, "", data("tools.json"));
            case "/api/Level/index": {
                JsonObject pager = new JsonObject();
                pager.add("data", data("levels.json"));
                return reply(200, "", pager);
            }
            case "/api/Interests/get": {
                JsonObject interests = data("interests.json").getAsJsonObject();
                String host = exchange.getRequestHeaders().getFirst("Host");
                interests.addProperty("main_img", "http://" + host + "/static/vip_benefits.png");
                return reply(200, "", interests);
            }
            case "/api/Feedback/add": {
                JsonObject req = json(body);
                String content = str(req, "content");
                if (content.isEmpty()) return reply(400, "feedback is empty", null);
                Account account = refuse(auth) == null ? accessTokens.get(auth).account : null;
                Feedback stored = new Feedback(account == null ? 0 : account.memberId, content, str(req, "contact"));
                feedback.add(stored);
                System.out.println("feedback from member " + stored.memberId + ": " + content + " (contact: " + stored.contact + ")");
                return reply(200, "thank you for your feedback", "");
            }
            case "/api/Message/sendV3":
                return chat(auth, form(body));
            default:
                return new JsonObject();
        }
    }

    /** A chat question: checks login and the model's daily quota, then answers over the websocket. */
    private JsonObject chat(String auth, Map<String, String> req) {
        JsonObject refused = refuse(auth);
        if (refused != null) return refused;
        Account account = accessTokens.get(auth).account;
        // With no model chosen yet the app sends platform_id "null": the first model serves.
        JsonArray models = data("platforms.json").getAsJsonArray();
        JsonObject model = "null".equals(req.get("platform_id")) ? models.get(0).getAsJsonObject() : null;
        for (JsonElement e : models) {
            if (e.getAsJsonObject().get("platform_id").getAsString().equals(req.get("platform_id"))) model = e.getAsJsonObject();
        }
        if (model == null || model.get("status").getAsInt() != 1) return reply(400, "this model is not available", null);
        WebSocket client = clients.get(req.getOrDefault("client_id", ""));
        if (client == null) return reply(400, "the websocket is not connected", null);
        String question = req.getOrDefault("content", "").trim();
        if (question.isEmpty()) return reply(400, "the question is empty", null);
        if (model.get("is_free").getAsInt() != 1) {
            // Every account is an unpaid one: no purchase is made anywhere.
            return model.get("is_svip").getAsInt() == 1 && model.get("is_vip").getAsInt() != 1
                    ? reply(306, "this model is for SVIP members", null)
                    : reply(305, "this model is for VIP members", null);
        }
        int used = account.used.getOrDefault(today(model), 0);
        if (used >= model.get("free_daily_num").getAsInt()) return reply(308, "today's free chats with this model are used up", null);
        account.used.put(today(model), used + 1);
        account.totalUsedNum++;
        String chatId = req.containsKey("chat_id") ? req.get("chat_id") : "chat-" + nextChatId++;
        String messageId = UUID.randomUUID().toString();
        Thread replier = new Thread(() -> stream(client, chatId, messageId, question));
        replier.setDaemon(true);
        replier.start();
        return reply(200, "", chatId);
    }

    /** The stand-in AI: the question's words, sent as a growing text in a few frames, the last one finished. */
    private void stream(WebSocket client, String chatId, String messageId, String question) {
        String[] words = question.split("(?<=\\s)");
        if (words.length < 3) words = question.split("(?<=\\G.{" + Math.max(1, (question.length() + 2) / 3) + "})");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            text.append(words[i]);
            boolean last = i == words.length - 1;
            JsonObject content = new JsonObject();
            content.addProperty("chat_id", chatId);
            content.addProperty("content", text.toString());
            content.addProperty("role", "assistant");
            content.addProperty("create_time", System.currentTimeMillis() / 1000);
            content.addProperty("finish_reason", last ? "stop" : "");
            content.addProperty("status", last ? 2 : 1);
            content.addProperty("message_id", messageId);
            try {
                Thread.sleep(50);
                client.send(frame("content", content, null));
            } catch (Exception e) {
                return;
            }
        }
    }

    /** Null when auth is a live access token; else the answer that refuses the call. */
    private JsonObject refuse(String auth) {
        if (auth == null || auth.isEmpty()) return reply(411, "please log in", null);
        Token token = accessTokens.get(auth);
        if (token == null || token.expires < System.currentTimeMillis() || !accounts.containsValue(token.account)) {
            return reply(101, "the login has expired", null);
        }
        return null;
    }

    private void issueTokens(Account account, JsonObject answer) {
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(token, new Token(account, System.currentTimeMillis() + TOKEN_MILLIS));
        refreshTokens.put(refreshToken, account);
        answer.addProperty("token", token);
        answer.addProperty("refreshToken", refreshToken);
    }

    private JsonObject userInfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("member_id", account.memberId);
        info.addProperty("name", account.username);
        info.addProperty("nick_name", account.username);
        info.addProperty("email", account.email);
        info.addProperty("avatar", "");
        info.addProperty("create_time", account.createTime);
        info.addProperty("vip_time", 0);
        info.addProperty("username", account.username);
        info.addProperty("mobile", "");
        info.addProperty("level", 0);
        info.addProperty("total_used_num", account.totalUsedNum);
        return info;
    }

    private static String today(JsonObject model) {
        return LocalDate.now() + "/" + model.get("platform_id").getAsString();
    }

    private JsonObject reply(int status, String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return answer;
    }

    private JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + dataDir.resolve(name), e);
        }
    }

    private static JsonObject json(String body) {
        JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The app's form bodies: URL-encoded key=value pairs joined by &. */
    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The VIP benefits picture the Interests answer points at. */
    private static void sendImage(HttpExchange exchange) throws IOException {
        // Instead of the service's picture, this draws a 360 by 200 PNG in one colour with the
        // word VIP near its middle, made afresh on each request.
        BufferedImage image = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x99, 0x6D, 0xA6));
        g.fillRect(0, 0, 360, 200);
        g.setColor(Color.WHITE);
        g.drawString("VIP", 170, 104);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream os = exchange.getResponseBody()) {
            png.writeTo(os);
        }
    }
}
