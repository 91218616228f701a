// Stand-in for the app's server: a small working replacement of its gateway (POST /gateway/ws/api.do by apiType) on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, on 127.0.0.1 only. POST {@code /gateway/ws/api.do} takes the BaseCriteria envelope
 * {apiType, criteria, param{user, token, ...}} and answers in the ResultVo shape {status, code, message, data | datas};
 * GET {@code /files/*} serves the audio, images and update package it hands out, GET {@code *.html} plain pages.
 * State is in memory, seeded from backend/seed.json at each start. Payments, ads, third-party sign-in and exchange cards
 * succeed only through {@link #markPaid}, {@link #markAdWatched}, {@link #grantSignIn} and {@link #issueCard}. Served
 * tracks are MP3s that Debian's lame makes from the seed, cached in a temp dir.
 */
public final class GatewayServer {
    public static final String BASE_PROPERTY = "app.api.base";
    private static final String SERVICE_ID = "000000";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The income screen's withdrawal limits (ActionTask 29's input filter, TextWatcher2): above 0, at most 10000.99. */
    private static final BigDecimal WITHDRAW_MAX = new BigDecimal("10000.99");
    private static HttpServer server;
    private static ExecutorService pool;
    private static String base;
    private static JsonObject seed, settings;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    private static final Map<String, JsonObject> grants = new HashMap<>();
    private static final List<JsonObject> messages = new ArrayList<>(), history = new ArrayList<>(),
            promos = new ArrayList<>(), uploads = new ArrayList<>();
    private static final Set<String> adTransIds = new HashSet<>();
    private static String serviceUserId;
    private static long nextId;
    private static Path tracks;

    private GatewayServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = any free port), sets {@value #BASE_PROPERTY} and returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        load();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", GatewayServer::handle);
        server.setExecutor(pool);
        server.start();
        System.setProperty(BASE_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        System.clearProperty(BASE_PROPERTY);
    }

    /** The code (WeChat) or access token (QQ) that the sign-in stand-in hands to the app for this account. */
    public static synchronized String grantSignIn(String type, String openId) {
        String code = token();
        grants.put(code, obj("type", type, "openId", openId));
        return code;
    }

    /** Marks an unpaid order paid, as the payment provider's notice would; false if unknown or already paid. */
    public static synchronized boolean markPaid(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null || bool(o, "paid")) return false;
        JsonObject u = users.get(str(o, "userId")), p = find("products", "productId", str(o, "productId"));
        o.addProperty("paid", true);
        o.addProperty("platformNumber", "P" + orderNo);
        if (u == null) return true;
        extend(u, "superVipUntil", num(p, "days"), "purchase " + str(p, "productName"), orderNo);
        JsonObject inviter = users.get(str(u, "invitedBy"));
        if (inviter != null) {
            BigDecimal gain = new BigDecimal(str(o, "amount")).multiply(new BigDecimal(str(settings, "inviteRate")));
            inviter.addProperty("income", dec(inviter, "income").add(gain));
            u.addProperty("incomeGiven", dec(u, "incomeGiven").add(gain));
        }
        return true;
    }

    /** Records that this user watched one rewarded ad to the end; WS_GRANT_QUOTA_FROM_AD then grants once. */
    public static synchronized void markAdWatched(String userId) {
        JsonObject u = users.get(userId);
        if (u != null) u.addProperty("adCredits", num(u, "adCredits") + 1);
    }

    /**
     * Issues an exchange card (a purchase key, as the shop's sale of one would) of level VIP or SUPPER_VIP for the given
     * days, until the next start; an owner's card is the one WS_GET_INVITE_CARD hands to that user. Returns its id and password.
     */
    public static synchronized String[] issueCard(String level, int days, String owner) {
        JsonArray cards = seed.getAsJsonArray("cards");
        JsonObject card = obj("cardId", "CARD" + String.format("%04d", cards.size() + 1), "cardPassword", token().substring(0, 6),
                "level", level, "days", days);
        if (owner != null) card.addProperty("owner", owner);
        cards.add(card);
        return new String[]{str(card, "cardId"), str(card, "cardPassword")};
    }

    /** Publishes a newer app version (until the next start), as a release on the server would; WS_VERSION then offers it. */
    public static synchronized void release(int versionCode, String versionName, String minVersionName) {
        seed.getAsJsonArray("versions").add(obj("versionCode", versionCode, "versionName", versionName,
                "minVersionName", minVersionName, "title", "Version " + versionName, "content", "Release " + versionName + "."));
    }

    /** Publishes a new user agreement at this time (until the next start), as the server would; WS_LOGIN then names it. */
    public static synchronized void publishAgreement(long time) {
        settings.addProperty("agreementUpdateTimestamp", time);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    private static void load() throws IOException {
        InputStream in = GatewayServer.class.getResourceAsStream("/backend/seed.json");
        byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/backend/seed.json"));
        seed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        serviceUserId = str(settings, "serviceUserId");
        users.clear(); orders.clear(); grants.clear(); messages.clear(); history.clear(); promos.clear();
        uploads.clear(); adTransIds.clear();
        nextId = 100001;
        long now = System.currentTimeMillis();
        for (JsonObject u : list("users")) {
            users.put(str(u, "userId"), u);
            nextId = Math.max(nextId, num(u, "userId") + 1);
            if (u.has("password")) u.addProperty("passwordHash", hash(str(u, "password")));
            u.remove("password");
            u.addProperty("superVipUntil", num(u, "superVipDays") > 0 ? now + num(u, "superVipDays") * 86400000L : 0);
        }
        for (JsonObject t : list("exportTasks")) t.addProperty("createTime", now - num(t, "createMinutesAgo") * 60000L);
        long chatId = 1;
        for (JsonObject m : list("messages")) {
            m.addProperty("chatId", chatId++);
            m.addProperty("messageTime", now - num(m, "minutesAgo") * 60000L);
            messages.add(m);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = "text/html; charset=utf-8";
            byte[] out = null;
            if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/gateway/ws/api.do")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = GSON.toJson(call(body)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("/files/")) {
                out = file(path.substring(7));
                type = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png"
                        : "application/vnd.android.package-archive";
            } else if (path.endsWith(".html")) {
                out = ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", out == null ? "text/plain" : type);
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static synchronized JsonObject call(String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(400, "bad request");
        }
        String api = str(req, "apiType");
        JsonObject p = sub(req, "param"), c = sub(req, "criteria");
        JsonObject u = users.get(str(p, "user"));
        if (u != null && (str(p, "token").isEmpty() || !str(p, "token").equals(str(u, "token")))) u = null;
        switch (api) {
            case "WS_LOGIN": return login(c);
            case "WS_VERSION": return version(p);
            case "WS_QUERY_NOTICE": return ok(where(list("notices"), "showType", str(c, "showType")));
            case "WS_GET_NOTICE_TEXT_LIST": return ok(seed.getAsJsonArray("textNotices"));
            case "WS_GET_NOTICE_BANNER_LIST": return ok(seed.getAsJsonArray("banners"));
            case "WS_QUERY_PAGE_TUTORIAL": return ok(seed.getAsJsonArray("tutorials"));
            case "WS_QUERY_INSTRUCTION": return ok(seed.getAsJsonArray("instructions"));
            case "WS_GET_PRODUCT_LIST":
                return ok(str(c, "productType").isEmpty() ? seed.getAsJsonArray("products")
                        : where(list("products"), "productType", str(c, "productType")));
            case "WS_GET_DUB_LIST": {
                String t = str(c, "dubType");
                JsonArray a = new JsonArray();
                for (JsonObject d : list("dubs")) if (t.equals("ALL") || t.equals(str(d, "dubType"))) a.add(dub(d));
                return ok(a);
            }
            case "WS_WECHAT_SCAN_SIGN": {
                String nonce = token(), time = String.valueOf(System.currentTimeMillis() / 1000), app = str(settings, "wechatAppId");
                String sign = hash("appid=" + app + "&noncestr=" + nonce + "&sdk_ticket=" + token() + "&timestamp=" + time);
                return ok(obj("appId", app, "scope", "snsapi_userinfo", "nonceStr", nonce, "timestamp", time, "signature", sign));
            }
            default:
        }
        if (u == null) return fail(403, "not signed in or sign-in expired");
        return signedIn(api, u, c);
    }

    private static JsonObject signedIn(String api, JsonObject u, JsonObject c) {
        String id = str(u, "userId");
        switch (api) {
            case "WS_LOGIN_CREDENTIAL": {
                if (!"set".equals(str(c, "action"))) return ok(obj("hasPassword", u.has("passwordHash"), "mobile", str(u, "mobile")));
                String pw = str(c, "password"), mobile = str(c, "mobile").trim();
                if (pw.length() < 6 || !pw.equals(str(c, "confirmPassword"))) return fail(400, "password too short or not confirmed");
                if (!mobile.isEmpty()) {
                    JsonObject other = find(new ArrayList<>(users.values()), "mobile", mobile);
                    if (!mobile.matches("1[3-9]\\d{9}")) return fail(400, "invalid mobile number");
                    if (other != null && other != u) return fail(409, "mobile number bound to another account");
                    u.addProperty("mobile", mobile);
                } else if (str(u, "mobile").isEmpty()) {
                    return fail(400, "mobile number required");
                }
                u.addProperty("passwordHash", hash(pw));
                return ok(null);
            }
            case "WS_CLOSE_ACCOUNT":
                users.remove(id);
                return ok(null);
            case "WS_GET_HISTORY_MESSAGE_LIST": {
                String s = str(c, "sendUserId"), t = str(c, "targetUserId");
                if (!actsAs(u, s) && !actsAs(u, t)) return fail(403, "not your conversation");
                JsonArray a = new JsonArray();
                for (JsonObject m : messages) {
                    boolean pair = str(m, "sendUserId").equals(s) && str(m, "targetUserId").equals(t)
                            || str(m, "sendUserId").equals(t) && str(m, "targetUserId").equals(s);
                    if (pair && num(m, "messageTime") > num(c, "startTime")) a.add(m);
                }
                return ok(a);
            }
            case "WS_CUSTOMER_SERVICE_SEND": {
                String s = str(c, "sendUserId"), t = str(c, "targetUserId");
                boolean asService = SERVICE_ID.equals(s) && actsAs(u, s);
                if (!asService && !id.equals(s)) return fail(403, "sender is not the signed-in user");
                if (asService ? !users.containsKey(t) : !SERVICE_ID.equals(t)) return fail(400, "unknown receiver");
                if (str(c, "messageContent").trim().isEmpty()) return fail(400, "empty message");
                JsonObject m = obj("chatId", messages.size() + 1, "sendUserId", s, "targetUserId", t,
                        "messageType", str(c, "messageType").isEmpty() ? "1" : str(c, "messageType"),
                        "messageContent", str(c, "messageContent"), "messageTime", System.currentTimeMillis());
                messages.add(m);
                return ok(m);
            }
            case "WS_GET_CUSTOMER_UNREPLY_LIST": {
                if (!id.equals(serviceUserId)) return fail(403, "not the service account");
                Map<String, JsonObject> last = new LinkedHashMap<>();
                for (JsonObject m : messages) {
                    if (SERVICE_ID.equals(str(m, "targetUserId"))) last.put(str(m, "sendUserId"), m);
                    else if (SERVICE_ID.equals(str(m, "sendUserId"))) last.put(str(m, "targetUserId"), m);
                }
                JsonArray a = new JsonArray();
                for (JsonObject m : last.values()) {
                    if (!SERVICE_ID.equals(str(m, "sendUserId")) && num(m, "messageTime") > num(c, "startTime")) {
                        a.add(obj("sendUserId", str(m, "sendUserId"), "messageContent", str(m, "messageContent"),
                                "updateTime", num(m, "messageTime")));
                    }
                }
                return ok(a);
            }
            case "WS_RESET_SERVICE_USER_ID":
                if (!bool(u, "manager")) return fail(403, "not a manager");
                if (!users.containsKey(str(c, "serverUserId"))) return fail(404, "unknown user");
                serviceUserId = str(c, "serverUserId");
                return ok(null);
            case "WS_CLOUD_QUERY_EXPORT_LIST": {
                boolean vip = !"NORMAL".equals(state(u)), fresh = "NEW".equals(str(c, "type"));
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject t : where(list("exportTasks"), "userId", id)) {
                    String type = str(t, "taskType");
                    if (fresh && (type.equals("COMPLETE") || type.equals("EXPIRED"))) continue;
                    boolean audio = vip && type.equals("DOWNLOAD") || type.equals("COMPLETE");
                    mine.add(obj("taskId", str(t, "taskId"), "taskType", type, "taskDesc", str(t, "taskDesc"),
                            "tipTitle", str(t, "tipTitle"), "tipContent", str(t, "tipContent"), "errorUrl", str(t, "errorUrl"),
                            "audioPath", audio ? base + "/files/export-" + str(t, "taskId") + ".mp3" : "",
                            "scheduledTime", num(t, "createTime"), "createTime", num(t, "createTime")));
                }
                return page(newestFirst(mine, "createTime"), c, "index");
            }
            case "WS_CLOUD_GET_EXPORT_WECHAT_SERVICE":
                return ok(obj("wechatId", str(settings, "serviceWechatId"), "bindInfo", str(settings, "bindInfoStart") + id,
                        "mpName", str(settings, "serviceMpName")));
            case "WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE": {
                JsonObject t = find("exportTasks", "taskId", str(c, "taskId"));
                if (t == null || !id.equals(str(t, "userId"))) return fail(404, "unknown task");
                if (!"DOWNLOAD".equals(str(t, "taskType")) && !"COMPLETE".equals(str(t, "taskType"))) return fail(409, "task not ready");
                t.addProperty("taskType", "COMPLETE");
                return ok(null);
            }
            case "WS_UPLOAD_DUB_INFO": {
                JsonObject d = find("dubs", "dubId", c.has("dubId") ? str(c, "dubId") : str(c, "id"));
                if (d == null) return fail(404, "unknown dub");
                uploads.add(obj("userId", id, "use", c));
                return ok(dub(d));
            }
            case "WS_GET_PRE_PUBLISH_AUDIO":
                if (str(c, "fileName").isEmpty() || num(c, "fileSize") <= 0) return fail(400, "file name and size required");
                uploads.add(obj("userId", id, "prePublish", c));
                return ok(obj("prePublishId", uploads.size(), "audioId", uploads.size()));
            case "WS_CREATE_ORDER": {
                JsonObject p = find("products", "productId", str(c, "productId"));
                String platform = str(c, "platformType"), no = "O" + System.currentTimeMillis() + (orders.size() + 1);
                if (p == null) return fail(404, "unknown product");
                if (!platform.equals("ALIPAY") && !platform.equals("WXPAY")) return fail(400, "unknown platform");
                String amount = str(p, "priceSale"), nonce = token(), time = String.valueOf(System.currentTimeMillis() / 1000);
                orders.put(no, obj("orderNo", no, "userId", id, "productId", str(p, "productId"), "platformType", platform,
                        "amount", amount, "paid", false));
                String payInfo = platform.equals("ALIPAY")
                        ? "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + str(p, "productName")
                        : GSON.toJson(obj("appid", str(settings, "wechatAppId"), "partnerid", "stand-in", "prepayid", no,
                                "noncestr", nonce, "timestamp", time, "package", "Sign=WXPay", "sign", hash(no + nonce + time)));
                return ok(obj("orderNo", no, "platformType", platform, "platformNumber", "", "payInfo", payInfo));
            }
            case "WS_QUERY_PAY": {
                JsonObject o = orders.get(str(c, "orderNo"));
                if (o == null || !id.equals(str(o, "userId"))) return fail(404, "unknown order");
                return bool(o, "paid") ? ok(obj("orderNo", str(o, "orderNo"), "payState", "PAID")) : fail(402, "order not paid");
            }
            case "WS_SUPPER_VIP_HISTORY": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject h : where(history, "userId", id)) mine.add(0, h);
                return page(mine, c, "index");
            }
            case "WS_CHECK_CARD_INFO": {
                JsonObject card = find("cards", "cardId", str(c, "cardId"));
                if (card == null || !str(card, "cardPassword").equals(str(c, "cardPassword"))) return fail(404, "wrong card id or password");
                if (bool(card, "used") || id.equals(str(card, "owner"))) {
                    return ok(obj("success", false, "title", "Card not usable", "content", "This card was used or is your own."));
                }
                card.addProperty("used", true);
                String level = str(card, "level").isEmpty() ? "SUPPER_VIP" : str(card, "level");
                extend(u, level.equals("VIP") ? "vipUntil" : "superVipUntil", num(card, "days"), "card " + str(card, "cardId"), "");
                return ok(obj("success", true, "title", "Card used", "content", num(card, "days") + " days of " + level + " added."));
            }
            case "WS_CHECK_INVITE_CODE":
            case "WS_UPLOAD_INVITE": {
                String error = bindInvite(u, str(c, api.equals("WS_UPLOAD_INVITE") ? "invitedCode" : "inviteCode"));
                if (api.equals("WS_UPLOAD_INVITE")) return error == null ? ok(null) : fail(409, error);
                return ok(obj("type", error == null, "tipContent", error == null
                        ? num(settings, "inviteRewardDays") + " days of SUPPER_VIP added." : error));
            }
            case "WS_GET_INVITE_CODE":
                return ok(obj("inviteCode", str(u, "inviteCode")));
            case "WS_GET_INVITE_CARD": {
                JsonObject card = find("cards", "owner", id);
                if (card == null) return fail(404, "no invite card issued");
                return ok(obj("cardId", str(card, "cardId"), "cardPassword", str(card, "cardPassword")));
            }
            case "WS_QUERY_INVITED_INCOME": {
                BigDecimal income = dec(u, "income");
                return ok(obj("enableIncome", income.subtract(dec(u, "withdrawn")), "rateDesc", str(settings, "inviteRateInfo"),
                        "allIncome", income.toPlainString()));
            }
            case "WS_APPLY_WITHDRAW": {
                BigDecimal amount, left = dec(u, "income").subtract(dec(u, "withdrawn"));
                try {
                    amount = new BigDecimal(str(c, "amount"));
                } catch (NumberFormatException e) {
                    return fail(400, "amount required");
                }
                if (amount.signum() <= 0 || amount.compareTo(WITHDRAW_MAX) > 0) return fail(400, "amount must be above 0 and at most " + WITHDRAW_MAX);
                if (amount.compareTo(left) > 0) return fail(409, "amount above your income of " + left.toPlainString());
                u.addProperty("withdrawn", dec(u, "withdrawn").add(amount));
                return ok(obj("content", "Withdrawal of " + amount.toPlainString() + " applied; it is paid to your WeChat account once reviewed."));
            }
            case "WS_QUERY_INVITED_LIST": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject f : where(new ArrayList<>(users.values()), "invitedBy", id)) {
                    BigDecimal given = dec(f, "incomeGiven");
                    mine.add(obj("icon", str(f, "userIcon"), "time", num(f, "invitedAt"), "income", given.toPlainString(), "state", "PROFIT",
                            "stateDesc", given.signum() > 0 ? "purchased" : "invited", "content", str(f, "userName")));
                }
                return page(newestFirst(mine, "time"), c, "offset");
            }
            case "WS_GET_EXPORT_QUOTA":
                return ok(quota(u));
            case "WS_APPLY_PROMO_REWARD": {
                String type = str(c, "rewardType");
                if (type.isEmpty()) return fail(400, "reward type required");
                for (JsonObject r : where(promos, "userId", id)) if (type.equals(str(r, "rewardType"))) return fail(409, "already applied");
                JsonObject r = obj("id", promos.size() + 1, "rewardType", type, "rewardDays", num(settings, "promoRewardDays"),
                        "status", "PENDING", "userId", id, "applyRemark", str(c, "applyRemark"));
                promos.add(r);
                return ok(r);
            }
            case "WS_GRANT_QUOTA_FROM_AD": {
                String trans = str(c, "clientTransId");
                quota(u);
                if (trans.isEmpty() || adTransIds.contains(trans)) return fail(400, "missing or reused transaction id");
                if (num(u, "adCredits") <= 0) return fail(402, "no watched ad to reward");
                if (num(u, "adUsed") >= num(settings, "adDailyLimit")) return fail(429, "daily ad limit reached");
                adTransIds.add(trans);
                u.addProperty("adCredits", num(u, "adCredits") - 1);
                u.addProperty("adUsed", num(u, "adUsed") + 1);
                u.addProperty("quota", num(u, "quota") + num(settings, "adGrantQuota"));
                return ok(quota(u));
            }
            default:
                return fail(404, "unknown apiType " + api);
        }
    }

    private static JsonObject login(JsonObject c) {
        JsonObject u;
        if (c.has("userId")) {
            u = users.get(str(c, "userId"));
            if (u == null || str(c, "token").isEmpty() || !str(c, "token").equals(str(u, "token"))) return fail(403, "sign-in expired");
            return ok(loginVo(u));
        }
        if (c.has("password")) {
            u = find(new ArrayList<>(users.values()), "mobile", str(c, "mobile"));
            if (u == null || !hash(str(c, "password")).equals(str(u, "passwordHash"))) return fail(401, "wrong mobile number or password");
        } else {
            String type = str(c, "type"), code = str(c, "accessToken");
            JsonObject g = grants.get(code);
            if (g == null || !type.equals(str(g, "type")) || type.equals("QQ") && !str(c, "openId").equals(str(g, "openId"))) {
                return fail(401, "sign-in rejected");
            }
            if (!type.equals("QQ")) grants.remove(code);
            u = null;
            for (JsonObject o : users.values()) if (type.equals(str(o, "loginType")) && str(g, "openId").equals(str(o, "openId"))) u = o;
            if (u == null) {
                String id = String.valueOf(nextId++);
                u = obj("userId", id, "userName", type + " user " + id, "loginType", type, "openId", str(g, "openId"),
                        "inviteCode", "INV" + id, "quota", num(settings, "freeQuota"));
                users.put(id, u);
            }
        }
        u.addProperty("token", token());
        return ok(loginVo(u));
    }

    private static JsonObject version(JsonObject p) {
        JsonArray all = seed.getAsJsonArray("versions");
        JsonObject last = all.get(all.size() - 1).getAsJsonObject();
        int client = code(str(p, "version"));
        if (client >= code(str(last, "versionName"))) return ok(obj("upgradeType", "LATEST"));
        return ok(obj("upgradeType", client < code(str(last, "minVersionName")) ? "MUST" : "NORMAL",
                "newVersionCode", num(last, "versionCode"), "title", str(last, "title"), "content", str(last, "content"),
                "url", base + "/files/app-" + num(last, "versionCode") + ".apk"));
    }

    private static int code(String name) {
        int v = 0;
        for (String part : (name + ".0.0").split("\\.", -1)) {
            if (v >= 1_000_000) break;
            v = v * 100 + (part.matches("\\d{1,2}") ? Integer.parseInt(part) : 0);
        }
        return v;
    }

    private static String bindInvite(JsonObject u, String code) {
        JsonObject inviter = find(new ArrayList<>(users.values()), "inviteCode", code);
        if (inviter == null || code.isEmpty()) return "unknown invite code";
        if (inviter == u) return "this is your own invite code";
        if (u.has("invitedBy")) return "already invited";
        u.addProperty("invitedBy", str(inviter, "userId"));
        u.addProperty("invitedAt", System.currentTimeMillis());
        extend(u, "superVipUntil", num(settings, "inviteRewardDays"), "invite code " + code, "");
        return null;
    }

    private static void extend(JsonObject u, String key, long days, String source, String orderNo) {
        long until = Math.max(System.currentTimeMillis(), num(u, key)) + days * 86400000L;
        u.addProperty(key, until);
        String level = key.equals("vipUntil") ? "VIP" : "SUPPER_VIP";
        history.add(obj("userId", str(u, "userId"), "time", day(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                "changeContent", "+" + days + " days " + level, "finalResult", level + " until " + day(until, "yyyy-MM-dd"),
                "sourceDesc", source, "orderNumber", orderNo));
    }

    private static String state(JsonObject u) {
        long now = System.currentTimeMillis();
        return num(u, "superVipUntil") > now ? "SUPPER_VIP" : num(u, "vipUntil") > now ? "VIP" : "NORMAL";
    }

    private static JsonObject loginVo(JsonObject u) {
        long now = System.currentTimeMillis();
        return obj("userId", str(u, "userId"), "userName", str(u, "userName"), "userIcon", str(u, "userIcon"),
                "loginType", str(u, "loginType"), "userState", state(u),
                "normalVipInfo", num(u, "vipUntil") > now ? "VIP until " + day(num(u, "vipUntil"), "yyyy-MM-dd") : "",
                "superVipInfo", num(u, "superVipUntil") > now ? "SUPPER_VIP until " + day(num(u, "superVipUntil"), "yyyy-MM-dd") : "",
                "inviteRateInfo", str(settings, "inviteRateInfo"),
                "agreementUpdateTimestamp", num(settings, "agreementUpdateTimestamp"),
                "permissionTip", new JsonObject(), "token", str(u, "token"), "vipGiftInfo", "");
    }

    private static JsonObject quota(JsonObject u) {
        String today = LocalDate.now().toString();
        if (!today.equals(str(u, "adDay"))) {
            u.addProperty("adDay", today);
            u.addProperty("adUsed", 0);
        }
        return obj("quotaBalance", num(u, "quota"), "adRemainToday", Math.max(0, num(settings, "adDailyLimit") - num(u, "adUsed")),
                "adUsedToday", num(u, "adUsed"), "vipUnlimited", !"NORMAL".equals(state(u)),
                "supperVipDeadline", num(u, "superVipUntil"));
    }

    private static boolean actsAs(JsonObject u, String id) {
        return str(u, "userId").equals(id) || SERVICE_ID.equals(id) && str(u, "userId").equals(serviceUserId);
    }

    private static JsonObject dub(JsonObject d) {
        return obj("dubId", num(d, "dubId"), "name", str(d, "name"), "duration", num(d, "durationMs"), "dubType", str(d, "dubType"),
                "size", mp3(num(d, "durationMs"), (int) num(d, "freq")).length, "path", base + "/files/dub-" + num(d, "dubId") + ".mp3");
    }

    private static synchronized byte[] file(String name) throws IOException {
        if (name.matches("dub-\\d+\\.mp3")) {
            JsonObject d = find("dubs", "dubId", name.substring(4, name.length() - 4));
            return d == null ? null : mp3(num(d, "durationMs"), (int) num(d, "freq"));
        }
        if (name.matches("export-.+\\.mp3")) {
            JsonObject t = find("exportTasks", "taskId", name.substring(7, name.length() - 4));
            return t == null || num(t, "durationMs") <= 0 ? null : mp3(num(t, "durationMs"), 330);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.matches("banner\\d+\\.png")) {
            BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(name.hashCode()));
            g.fillRect(0, 0, 64, 32);
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        if (name.matches("app-\\d+\\.apk") && find("versions", "versionCode", name.replaceAll("\\D", "")) != null) {
            new ZipOutputStream(out).close();
            return out.toByteArray();
        }
        return null;
    }

    /** A tone of ms milliseconds at hz as MP3 (44.1 kHz mono), made by Debian's lame once per run and kept in a temp dir. */
    private static synchronized byte[] mp3(long ms, int hz) {
        try {
            if (tracks == null) {
                tracks = Files.createTempDirectory("gateway-stand-in");
                tracks.toFile().deleteOnExit();
            }
            Path out = tracks.resolve(ms + "ms-" + hz + "hz.mp3"), in = tracks.resolve(ms + "ms-" + hz + "hz.wav");
            if (!Files.isRegularFile(out)) {
                Files.write(in, wav(ms, hz));
                out.toFile().deleteOnExit();
                Process p = new ProcessBuilder("lame", "--quiet", "--resample", "44.1", in.toString(), out.toString())
                        .redirectErrorStream(true).start();
                String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                int exit = p.waitFor();
                Files.delete(in);
                if (exit != 0) {
                    Files.deleteIfExists(out);
                    throw new IOException("lame failed: " + log);
                }
            }
            return Files.readAllBytes(out);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot make the MP3 track", e);
        }
    }

    private static byte[] wav(long ms, int hz) {
        int rate = 44100, n = (int) (rate * ms / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    private static JsonObject page(List<JsonObject> all, JsonObject c, String from) {
        long start = num(c, from), size = c.has("pageSize") ? num(c, "pageSize") : 20;
        if (start < 0 || size <= 0) return fail(400, "bad page");
        JsonArray a = new JsonArray();
        for (long i = start; i < Math.min(all.size(), start + size); i++) a.add(all.get((int) i));
        return ok(a);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l, String key) {
        l.sort((a, b) -> Long.compare(num(b, key), num(a, key)));
        return l;
    }

    private static JsonObject ok(Object data) {
        JsonObject r = obj("status", true, "code", 200, "message", "ok");
        if (data instanceof List) data = GSON.toJsonTree(data);
        if (data != null) r.add(data instanceof JsonArray ? "datas" : "data", GSON.toJsonTree(data));
        return r;
    }

    private static JsonObject fail(int code, String message) {
        return obj("status", false, "code", code, "message", message);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> where(List<JsonObject> l, String key, String value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (str(o, key).equals(value)) r.add(o);
        return r;
    }

    private static JsonObject find(List<JsonObject> l, String key, String value) {
        List<JsonObject> r = where(l, key, value);
        return value.isEmpty() || r.isEmpty() ? null : r.get(0);
    }

    private static JsonObject find(String seedKey, String key, String value) {
        return find(list(seedKey), key, value);
    }

    private static JsonObject sub(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        try {
            return str(o, key).isEmpty() ? 0 : new BigDecimal(str(o, key)).longValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return str(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o, key));
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    private static String day(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", x));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
