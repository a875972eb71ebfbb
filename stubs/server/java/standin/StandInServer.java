// The stand-in server: it replaces the shop backend (the /web/... paths of HttpCent, BaseBody envelope),
// the football news API of ApiService (/football) and the pay order server of OrderActivity
// (/order/create), none of which can be had here. Plain JDK HTTP server + Gson, on 127.0.0.1 only.
// The catalogue comes from stubs/server/seed.json; accounts, collections, cart, addresses and
// uploads live in memory. It also serves placeholder PNGs (/img/<name>.png), uploads and a
// downloadable file (/files/...), and small pages for merchant websites (/site/<id>).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Each connection reaches a raw socket on the given port, where relay percent-encodes the request
 * line and forces one request per connection, then passes it to a JDK HttpServer on a free
 * loopback port. That server's handle merges the query, form or multipart fields into one map and
 * dispatches by path. The /web calls run one at a time under the class lock, so the shared lists,
 * maps and nextId need no other guard; each call's result or Fail message is wrapped as status 0
 * or 1. New users, uploads, collections, cart rows and addresses all draw their ids from the one
 * nextId counter.
 */
public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;
    static HttpServer server;
    static String base;
    static JsonObject seed;
    static final List<JsonObject> users = new ArrayList<>(), collections = new ArrayList<>(),
            cart = new ArrayList<>(), addresses = new ArrayList<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static int nextId = 1000;

    /** A refused request: answered as status 1 with the message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /**
     * Starts the server once; later calls do nothing. A port already taken is taken to be this
     * server started from another class loader (Robolectric sandboxes), and left as it is.
     */
    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            base = "http://127.0.0.1:" + port;
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF8);
            seed = new JsonParser().parse(text.replace("http://127.0.0.1:18080", base)).getAsJsonObject();
            for (JsonElement u : seed.getAsJsonArray("users")) users.add(u.getAsJsonObject());
            apiKey = str(seed, "apiKey");
            files.put("app.apk", apk());
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            });
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(pool);
            server.start();
            int back = server.getAddress().getPort();
            pool.execute(() -> {
                while (true) {
                    try {
                        Socket c = front.accept();
                        pool.execute(() -> relay(c, back));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (BindException e) {
            System.err.println("stand-in server: port " + port + " already in use, assuming it is running there");
        } catch (IOException e) {
            server = null;
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- dispatch

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            List<Object[]> uploads = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) multipart(body, ct, p, uploads);
            else form(new String(body, UTF8), p);

            if (path.startsWith("/web/")) {
                JsonObject env = new JsonObject();
                try {
                    Object result;
                    synchronized (StandInServer.class) {
                        result = web(path, p, uploads);
                    }
                    env.addProperty("status", 0);
                    env.add("result", GSON.toJsonTree(result));
                } catch (Fail f) {
                    env.addProperty("status", 1);
                    env.addProperty("msg", f.getMessage());
                }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(UTF8));
            } else if (path.equals("/football")) {
                send(ex, 200, "application/json;charset=utf-8", football(p).getBytes(UTF8));
            } else if (path.equals("/order/create")) {
                send(ex, 200, "text/plain;charset=utf-8", order(p).getBytes(UTF8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/files/") && file(path.substring(7)) != null) {
                String name = path.substring(7);
                send(ex, 200, contentType(name), file(name));
            } else if (path.startsWith("/site/")) {
                String html = page(path);
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(UTF8));
                else send(ex, 200, "text/html;charset=utf-8", html.getBytes(UTF8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    /**
     * The public port relays each connection to the JDK server, one request per connection. It
     * percent-encodes raw non-ASCII bytes of the request line first (OrderActivity's pay url carries
     * "?ordername=购买商品" unencoded, which the JDK server would refuse).
     */
    static void relay(Socket client, int back) {
        try (Socket c = client; Socket b = new Socket("127.0.0.1", back)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int x, last = 0; last != 0x0D0A0D0A; last = last << 8 | x) {
                if ((x = in.read()) < 0) return;
                head.write(x);
            }
            String[] lines = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
            StringBuilder out = new StringBuilder();
            for (char ch : lines[0].toCharArray()) out.append(ch > 0x7f ? String.format("%%%02X", (int) ch) : String.valueOf(ch));
            out.append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].toLowerCase().startsWith("connection:")) out.append(lines[i]).append("\r\n");
            }
            OutputStream bo = b.getOutputStream();
            bo.write(out.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            bo.flush();
            Thread up = new Thread(() -> copy(in, bo));
            up.setDaemon(true);
            up.start();
            copy(b.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    static void copy(InputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    static Object web(String path, Map<String, String> p, List<Object[]> uploads) {
        switch (path) {
            // accounts
            case "/web/user/getSms": {
                String phone = need(p, "userPhone", "请输入手机号");
                String code = String.format("%06d", new Random().nextInt(1000000));
                smsCodes.put(phone, code);
                JsonObject r = new JsonObject();
                r.addProperty("userPhone", phone);
                r.addProperty("code", code);
                return r;
            }
            case "/web/user/passwordRegister": {
                String account = need(p, "accountName", "请输入账号");
                String pw = need(p, "passWord", "请输入密码");
                if (find(users, "accountName", account) != null) throw new Fail("账号已存在");
                JsonObject u = new JsonObject();
                String id = String.valueOf(++nextId);
                u.addProperty("id", id);
                u.addProperty("accountName", account);
                u.addProperty("passWord", pw);
                u.addProperty("userName", account);
                u.addProperty("userPhone", account.matches("1\\d{10}") ? account : "");
                u.addProperty("headerUrl", "");
                u.addProperty("invitationCode", "QT" + id);
                users.add(u);
                return userView(u);
            }
            case "/web/user/login": {
                JsonObject u = find(users, "accountName", need(p, "accountName", "请输入登录账号"));
                if (u == null) throw new Fail("账号不存在");
                if (!str(u, "passWord").equals(opt(p, "passWord"))) throw new Fail("密码错误");
                return userView(u);
            }
            case "/web/user/getUserInformation": {
                JsonObject u = user(p);
                if (opt(p, "headerUrl") != null) u.addProperty("headerUrl", opt(p, "headerUrl"));
                return userView(u);
            }
            case "/web/user/updatePassWord": {
                JsonObject u = user(p);
                if (!str(u, "passWord").equals(opt(p, "oldPassWord"))) throw new Fail("原密码错误");
                u.addProperty("passWord", need(p, "passWord", "请输入新密码"));
                return null;
            }
            case "/web/user/upload": {
                if (uploads.isEmpty()) throw new Fail("请选择上传的文件");
                List<String> urls = new ArrayList<>();
                for (Object[] f : uploads) {
                    String name = (String) f[0];
                    int dot = name.lastIndexOf('.');
                    String stored = "u" + (++nextId) + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
                    files.put(stored, (byte[]) f[1]);
                    urls.add(base + "/files/" + stored);
                }
                return String.join(",", urls);
            }
            // information news
            case "/web/information/getInformationById": {
                JsonObject n = find(arr("information"), "id", opt(p, "informationId"));
                if (n == null) throw new Fail("资讯不存在");
                return n;
            }
            // catalogue
            case "/web/product/index": {
                JsonObject r = new JsonObject();
                r.add("merchantList", GSON.toJsonTree(arr("merchants").stream().filter(m -> m.get("recommend").getAsInt() == 1)
                        .map(StandInServer::merchantView).collect(Collectors.toList())));
                r.add("productList", GSON.toJsonTree(products(pr -> pr.get("recommend").getAsInt() == 1)));
                return r;
            }
            case "/web/product/getMoreProduct": {
                String q = opt(p, "searchName");
                return page(products(pr -> matches(q, pr, "productName")), p);
            }
            case "/web/product/getMoreMerchant": {
                String q = opt(p, "searchName");
                return page(arr("merchants").stream().filter(m -> matches(q, m, "merchantName", "majorBusiness"))
                        .map(StandInServer::merchantView).collect(Collectors.toList()), p);
            }
            case "/web/product/getProductTypeList":
                return seed.get("productTypes");
            case "/web/product/getProductByTypeId": {
                String type = opt(p, "productTypeId"), q = opt(p, "searchName");
                return page(products(pr -> str(pr, "productTypeId").equals(type) && matches(q, pr, "productName")), p);
            }
            case "/web/product/getAllMerchantProduct": {
                String m = opt(p, "merchantId");
                return page(products(pr -> str(pr, "merchantId").equals(m)), p);
            }
            case "/web/product/getMerchantInformation": {
                JsonObject m = find(arr("merchants"), "id", opt(p, "merchantId"));
                if (m == null) throw new Fail("商户不存在");
                // type 1: newest first; type 2: lowest price first; otherwise recommended first.
                String type = opt(p, "type");
                Comparator<JsonObject> c = "1".equals(type) ? Comparator.comparing((JsonObject o) -> -o.get("id").getAsInt())
                        : "2".equals(type) ? Comparator.comparing((JsonObject o) -> o.get("price").getAsDouble())
                        : Comparator.comparing((JsonObject o) -> -o.get("recommend").getAsInt());
                List<JsonObject> list = arr("products").stream().filter(pr -> str(pr, "merchantId").equals(str(m, "id")))
                        .sorted(c).map(StandInServer::listView).collect(Collectors.toList());
                JsonObject r = new JsonObject();
                r.add("merchant", merchantView(m));
                r.add("productList", GSON.toJsonTree(list));
                return r;
            }
            case "/web/product/getProductInformation": {
                JsonObject pr = product(p);
                JsonObject r = new JsonObject();
                r.add("product", without(pr, "recommend"));
                r.add("merchant", merchantView(find(arr("merchants"), "id", str(pr, "merchantId"))));
                r.addProperty("isCollection", collection(opt(p, "userId"), str(pr, "id")) != null ? 1 : 0);
                return r;
            }
            // collections
            case "/web/product/addProductCollection": {
                JsonObject u = user(p), pr = product(p);
                JsonObject c = collection(str(u, "id"), str(pr, "id"));
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("id", "c" + (++nextId));
                    c.addProperty("userId", str(u, "id"));
                    c.addProperty("productId", str(pr, "id"));
                    collections.add(c);
                }
                return null;
            }
            case "/web/product/getProductCollectionList": {
                String uid = str(user(p), "id");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : collections) {
                    if (!str(c, "userId").equals(uid)) continue;
                    JsonObject item = listView(find(arr("products"), "id", str(c, "productId")));
                    item.addProperty("id", str(c, "id"));
                    item.addProperty("productId", str(c, "productId"));
                    list.add(item);
                }
                return page(list, p).get("list");
            }
            case "/web/product/deleteProductCollection":
                collections.removeIf(c -> str(c, "id").equals(opt(p, "collectionId")));
                return null;
            // cart
            case "/web/product/addShoppingCart": {
                String uid = str(user(p), "id");
                JsonObject pr = product(p);
                JsonArray spec = new JsonParser().parse(opt(p, "productSpecification")).getAsJsonArray();
                int n = Math.max(1, num(opt(p, "buySum"), 1));
                // The app sends the line total (unit price x count); the row keeps the unit price.
                double total = Double.parseDouble(opt(p, "price"));
                for (JsonObject row : cart) {
                    if (str(row, "userId").equals(uid) && str(row, "productId").equals(str(pr, "id"))
                            && row.get("productSpecification").equals(spec)) {
                        row.addProperty("buySum", row.get("buySum").getAsInt() + n);
                        return without(row, "userId");
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", "s" + (++nextId));
                row.addProperty("userId", uid);
                row.addProperty("productId", str(pr, "id"));
                row.addProperty("productName", str(pr, "productName"));
                row.addProperty("logoUrl", str(pr, "logoUrl").split(",")[0]);
                row.addProperty("price", Math.round(total / n * 100) / 100.0);
                row.addProperty("buySum", n);
                row.add("productSpecification", spec);
                cart.add(row);
                return without(row, "userId");
            }
            case "/web/product/getShopingCardList": {
                String uid = str(user(p), "id");
                return page(cart.stream().filter(r -> str(r, "userId").equals(uid))
                        .map(r -> without(r, "userId")).collect(Collectors.toList()), p);
            }
            case "/web/product/deleteShoppingCard": {
                List<String> ids = Arrays.asList(String.valueOf(opt(p, "shoppingCardIds")).split(","));
                cart.removeIf(r -> ids.contains(str(r, "id")));
                return null;
            }
            // addresses: isMain 0 is the main address, 1 the others
            case "/web/product/addUserAddress": {
                String uid = str(user(p), "id");
                String text = need(p, "address", "请输入收货地址");
                JsonObject a = find(addresses, "id", opt(p, "id"));
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", "a" + (++nextId));
                    a.addProperty("userId", uid);
                    a.addProperty("isMain", 1);
                    addresses.add(a);
                }
                a.addProperty("address", text);
                if (num(opt(p, "isMain"), 1) == 0) {
                    for (JsonObject o : addresses) if (str(o, "userId").equals(uid)) o.addProperty("isMain", 1);
                    a.addProperty("isMain", 0);
                }
                return without(a, "userId");
            }
            case "/web/product/getUserAddressList": {
                String uid = str(user(p), "id");
                return addresses.stream().filter(a -> str(a, "userId").equals(uid))
                        .map(a -> without(a, "userId")).collect(Collectors.toList());
            }
            case "/web/product/deleteUserAddress": {
                JsonObject a = find(addresses, "id", opt(p, "addressId"));
                if (a != null) {
                    addresses.remove(a);
                    if (a.get("isMain").getAsInt() == 0) {
                        addresses.stream().filter(o -> str(o, "userId").equals(str(a, "userId"))).findFirst()
                                .ifPresent(o -> o.addProperty("isMain", 0));
                    }
                }
                return null;
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    // ---------------------------------------------------------------- football news, pay order, merchant pages

    /** The key the API accepts (the seed's apiKey, the one the app was issued) and the /football requests served. */
    public static String apiKey;
    public static volatile int footballHits;

    /**
     * TXResponse: {"code":200,"newslist":[News...]}; page counts pages of num items from 1.
     * Any other key is refused as the API does: code 230 with its msg.
     */
    static synchronized String football(Map<String, String> p) {
        // A real news API returns current articles; here newslist holds only the seed's football
        // items, filtered by word and the same on every call.
        footballHits++;
        if (!apiKey.equals(opt(p, "key"))) return "{\"code\":230,\"msg\":\"key错误或为空\"}";
        String word = opt(p, "word");
        List<JsonObject> all = arr("football").stream().filter(n -> matches(word, n, "title", "description"))
                .collect(Collectors.toList());
        int num = Math.max(1, num(opt(p, "num"), 10)), from = (Math.max(1, num(opt(p, "page"), 1)) - 1) * num;
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.add("newslist", GSON.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + num, all.size()))));
        return GSON.toJson(r);
    }

    /** The order string OrderActivity hands to PayTask.payV2. */
    static String order(Map<String, String> p) {
        // A real Alipay app-pay order string carries the merchant's app_id and an RSA2 signature
        // over the other parameters. This one has the fixed text standin for both, and
        // total_amount is always 0.01 whatever was bought.
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", "QT" + System.currentTimeMillis() + new Random().nextInt(1000));
        biz.addProperty("subject", opt(p, "ordername"));
        biz.addProperty("total_amount", "0.01");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        return "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&version=1.0"
                + "&timestamp=" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
                + "&biz_content=" + GSON.toJson(biz) + "&sign=standin";
    }

    /** A merchant's website (/site/<id>): its name, main business and introduction; null for no such merchant. */
    static String page(String path) {
        JsonObject o = find(arr("merchants"), "id", path.substring(6));
        if (o == null) return null;
        String title = str(o, "merchantName");
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + str(o, "majorBusiness") + "</p>" + str(o, "introduction") + "</body></html>";
    }

    // ---------------------------------------------------------------- views and lookups

    static List<JsonObject> arr(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    static List<JsonObject> products(Predicate<JsonObject> filter) {
        return arr("products").stream().filter(filter).map(StandInServer::listView).collect(Collectors.toList());
    }

    static JsonObject listView(JsonObject product) {
        return without(product, "specification", "introduction", "recommend");
    }

    static JsonObject merchantView(JsonObject m) {
        return without(m, "recommend");
    }

    static JsonObject userView(JsonObject u) {
        return without(u, "passWord");
    }

    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(str(o, key))) return o;
        return null;
    }

    static JsonObject user(Map<String, String> p) {
        JsonObject u = find(users, "id", opt(p, "userId"));
        if (u == null) throw new Fail("用户不存在，请重新登录");
        return u;
    }

    static JsonObject product(Map<String, String> p) {
        JsonObject pr = find(arr("products"), "id", opt(p, "productId"));
        if (pr == null) throw new Fail("商品不存在");
        return pr;
    }

    static JsonObject collection(String userId, String productId) {
        for (JsonObject c : collections) {
            if (str(c, "userId").equals(userId) && str(c, "productId").equals(productId)) return c;
        }
        return null;
    }

    static boolean matches(String q, JsonObject o, String... keys) {
        if (q == null) return true;
        for (String k : keys) if (str(o, k).toLowerCase().contains(q.toLowerCase())) return true;
        return false;
    }

    /** The ListBody shape: {"list":[...]}, page currentPage (from 1) of pageSize items, empty past the end. */
    static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, num(opt(p, "currentPage"), 1)), size = Math.max(1, num(opt(p, "pageSize"), 15));
        int from = Math.min((page - 1) * size, all.size()), to = Math.min(from + size, all.size());
        JsonObject r = new JsonObject();
        r.add("list", GSON.toJsonTree(all.subList(from, to)));
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A parameter, or null when absent, empty or the text "null". */
    static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = opt(p, key);
        if (v == null) throw new Fail(msg);
        return v;
    }

    static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- request reading

    static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: fields go to p, files to uploads as {filename, bytes}. */
    static void multipart(byte[] body, String ct, Map<String, String> p, List<Object[]> uploads) {
        String b = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, UTF8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            if (f.find()) uploads.add(new Object[]{f.group(1), data});
            else if (n.find()) p.put(n.group(1), new String(data, UTF8));
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // the relay serves one request per connection: the client must not keep it for another
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---------------------------------------------------------------- generated files

    static synchronized byte[] file(String name) {
        return files.get(name);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** A solid-colour 64x64 PNG, its colour taken from the name. */
    static byte[] png(String name) {
        int h = name.hashCode() * 0x9E3779B1, w = 64; // spread, so that names alike get colours apart
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(96 + (h & 127));
                raw.write(96 + (h >> 8 & 127));
                raw.write(96 + (h >> 16 & 127));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int len = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1), 0, 7);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** The file DownApkActivity downloads: a small zip archive standing for the app's update. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Update package served by the stand-in server.\n".getBytes(UTF8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
