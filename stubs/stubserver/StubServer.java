// Stands in for the department's web API servers (and their sign-in by mobile number and OTP),
// which can't be had here: one small HTTP server on this machine, also over https. It answers a
// call by its key, "Controller?mode=Mode" (or the path, e.g. "SendOTP", "Weather/GetBlockForecast"),
// from a seed file, stores what the app posts under that key, and pointAppAt turns the app's URL
// settings to it.
package stubserver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The seed file is one JSON object. Its keys are call keys (matched ignoring case), each with the
 * answer to give; a key may add "&Param" or "&Param=value" to answer only calls that carry that
 * query parameter (the key with the most such conditions wins):
 * <ul>
 * <li>an array: the records, less those whose fields disagree with the query's parameters;</li>
 * <li>an object with "$from" (a key or array of keys whose posted records it answers, newest
 * first; a spec among them gives the records it answers, asked as this one is, each taking "$as"
 * as a posted one does), "$records" (seed records after them), "$match" (query parameter to record
 * field, null to ignore the parameter), "$all" (the value with which a parameter asks for all, e.g.
 * "0", ignored as an empty one is) and "$one" (answer the first record left, or {}, or "$none"
 * where none is left, e.g. null: 404, as for an unknown serial number, instead of the list): a
 * filtered answer that reads what other calls stored, each record it answers taking the fields of
 * "$set" (e.g. the status a verifying officer gives); such an object may also stand for a field or
 * item inside an answer, e.g. a nested list built from what the app posted. "$records" may
 * instead name a key: the records it answers when asked nothing (of an object, those of its lists;
 * "$users": the users' logins). Each posted record first takes the fields of "$as" (see as): a
 * posted field under the answer's name, the first present of several, a text made of its fields,
 * or a name joined from another key's records. With "$id" (a field), the records with one id are
 * one: a later post (e.g. an update, of the key listed first) merges into the earlier record, a
 * seed record included; "$drop" ({field: value}) then leaves out those so marked (e.g. a removal),
 * or, naming a key, those whose "$id" a post under it names. "$each" (a field, or several) makes a
 * posted record one row per item of its list or comma list of ids, before "$as" (see each);</li>
 * <li>an object with "$month" (a posting key of attendance rows) and "$records" (one per person, or
 * a key or spec whose answer to the same query lists them, e.g. a student list; with "$each" (a
 * list field), those left stand for that list's items, e.g. a head's login for its staff; each
 * taking the fields of "$as", e.g. "TeacherName": "TaineeName"): a
 * month-wise attendance report of the asked Person_ID, Month and Year; with "$dates", a report of
 * the asked TS_ID's dates; with "$open" ("$records" one per panchayat), the evening check of the
 * asked Person_ID (see month);</li>
 * <li>for a posting call, {"$echo": "list"}: the posted record(s) back as a list;</li>
 * <li>{"$pdf": a key}, for a field inside a posting call's answer: a question paper as a PDF in one
 * Base64 string, for each lesson of the posted "lstCount" (SubjectId, LessionId, Count) the first
 * Count questions, with their options, of the "lstQuestion" that the key answers for that lesson;</li>
 * <li>{"$sheet": [fields]}, for a field inside a posting call's answer: the address on this server
 * of a PDF of the records the call stored, a line each of those fields (e.g. new serial numbers);</li>
 * <li>anything else: answered as it stands.</li>
 * </ul>
 * A posted body is stored (one the app packs, gzip then Base64 as a JSON string, unpacked first)
 * and, when its key has no answer, sent back; a file uploaded with the headers FileName, FileFor
 * and UserName (in chunks, each after the first with Resume "true") is kept and answers a later
 * GET of Upload/FileFor/UserName/FileName. Each posted record first
 * takes the fields of "$saved" (the status the callers check, e.g. "ResultString": "Success").
 * "$ids" names, per posting key, the id field that a server gives a new record: a posted record
 * whose field is missing, empty or 0 gets the next number of a counter, as the store keeps it.
 * "$base64" names, per posting key, the fields the app sends Base64-encoded as transport: a
 * "$from" spec answers them decoded. "$copies" names, per posting key, the field that says how many
 * records one post stands for (e.g. a count of new serial numbers), each given its own id.
 * "$users" lists who may sign in: "mobile", "pin" (until the user registers another), "otp" (fields
 * of the SendOTP answer) and "login" (the Login?mode=LogIn answer). "${base}" in any answer becomes
 * this server's base URL, "${https}" its base URL over https (e.g. for an upload address that the
 * app opens as an HttpsURLConnection), "${today}" today's date in India (dd-MM-yyyy). A key with no
 * answer gets 404.
 */
public final class StubServer {
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static String base;
    private static String https;
    private static JsonObject seed = new JsonObject();
    private static final Map<String, JsonArray> stored = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> pins = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Random random = new Random();
    private static int lastId = 1000;

    private StubServer() {
    }

    /**
     * Starts the server on 127.0.0.1 (the port in system property "stubserver.port", else any
     * free one) with the given seed and returns its base URL, ending in "/". Called again, it keeps
     * its port and takes the new seed with an empty store. It serves the same calls over https on
     * another free port, with a certificate for 127.0.0.1 that the JDK's keytool makes at the first
     * start, in a PKCS12 key store whose path it puts in system property "stubserver.keystore"
     * (password "stubserver"): a client that trusts that store's certificate trusts this server.
     */
    public static synchronized String start(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        stored.clear();
        files.clear();
        codes.clear();
        pins.clear();
        lastId = 1000;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stubserver.port", 0)), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            File store = new File(Files.createTempDirectory("stubserver").toFile(), "stubserver.p12");
            store.getParentFile().deleteOnExit();
            store.deleteOnExit();
            new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keyalg", "EC",
                    "-alias", "stubserver", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", store.getPath(), "-storepass", "stubserver")
                    .start().onExit().join();
            try {
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(KeyStore.getInstance(store, "stubserver".toCharArray()), "stubserver".toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                secure.setHttpsConfigurator(new HttpsConfigurator(tls));
                secure.createContext("/", StubServer::handle);
                secure.start();
                https = "https://127.0.0.1:" + secure.getAddress().getPort() + "/";
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            System.setProperty("stubserver.keystore", store.getPath());
        }
        return base;
    }

    /** The OTP last issued to this mobile number, or null. */
    public static synchronized String otpFor(String mobile) {
        return codes.get(mobile);
    }

    /** Copies of the records posted under this key, oldest first. */
    public static synchronized JsonArray posted(String key) {
        return stored.getOrDefault(key.toLowerCase(), new JsonArray()).deepCopy();
    }

    /** Points every URL setting the app reads at baseUrl (ending in "/"); its API root is baseUrl + "api/". */
    public static void pointAppAt(Context context, String baseUrl) {
        // The setting CallWebApi.server reads, for the URLs the code names.
        System.setProperty("server.url", baseUrl);
        String api = baseUrl + "api/";
        ApiClass.setURLs(context, baseUrl, api);
        context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit()
                .putString("URL", api).putString("URLFORFILE", baseUrl).commit();
        CallWebApi.url = api;
        CallWebApi.urlForFile = baseUrl;
        String app = "com.zennelio.samajkalyanup.";
        String[][] fields = {
                {"RetrofitAPI.ApiClass", "BaseURL", "mainURL"},
                {"PRD_AttendanceWork.RetrofitWork.ApiClass", null, "mainURL"},
                {"SIRD_AttendanceWork.RetrofitAPI.ApiClass", "BaseURL", "mainURL"},
                {"VBDO.RetrofitWork.ApiClass", null, "mainURL"},
                {"Updesco.RetrofitAPI.ApiClass", null, "mainURL"},
                {"RatiDevi.ApiClassRatiDevi", "BaseURL", "mainURL"},
                {"OMR_Scanner.RESTApi.ClassApi", "BaseURL", "MainURL"}};
        for (String[] f : fields) {
            try {
                Class<?> c = Class.forName(app + f[0]);
                set(c, f[1], baseUrl);
                set(c, f[2], api);
                // A client built before holds the old URL.
                set(c, "retrofit", null);
            } catch (ClassNotFoundException notInBuild) {
                // Classes not in the build yet have no setting to turn.
            }
        }
    }

    private static void set(Class<?> c, String name, Object value) {
        if (name == null) return;
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException | SecurityException e) {
            System.err.println("stubserver: can't set " + c.getName() + "." + name + ": " + e);
        }
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("^/+|/+$", "");
        if (path.toLowerCase().startsWith("api/") || path.equalsIgnoreCase("api")) path = path.substring(Math.min(4, path.length()));
        Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String raw = ex.getRequestURI().getRawQuery();
        String mode = null;
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (name.equalsIgnoreCase("mode")) mode = value;
            else query.put(name, value);
        }
        String key = mode == null ? path : path + "?mode=" + mode;
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String file = ex.getRequestHeaders().getFirst("FileName");
        if (file != null) {
            // An upload, in chunks after the first with Resume "true": kept at Upload/FileFor/UserName/FileName.
            String at = ("Upload/" + ex.getRequestHeaders().getFirst("FileFor") + "/" + ex.getRequestHeaders().getFirst("UserName") + "/" + file).toLowerCase();
            byte[] before = "true".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Resume")) ? files.getOrDefault(at, new byte[0]) : new byte[0];
            byte[] all = Arrays.copyOf(before, before.length + bytes.length);
            System.arraycopy(bytes, 0, all, before.length, bytes.length);
            files.put(at, all);
        }
        if (bytes.length == 0 && files.containsKey(path.toLowerCase())) {
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
            ex.sendResponseHeaders(200, files.get(path.toLowerCase()).length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(files.get(path.toLowerCase()));
            }
            return;
        }
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        JsonElement posted = null;
        if (!body.isEmpty()) {
            try {
                posted = JsonParser.parseString(body);
            } catch (RuntimeException notJson) {
                posted = new JsonPrimitive(body);
            }
            if (posted.isJsonPrimitive()) posted = unpacked(posted);
        }
        int status = 200;
        JsonElement answer;
        try {
            answer = signIn(key.toLowerCase(), query, posted, ex.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) answer = answer(key, query, posted);
        } catch (RuntimeException e) {
            answer = new JsonPrimitive(String.valueOf(e));
            status = 500;
        }
        if (answer == JsonNull.INSTANCE) {
            System.err.println("stubserver: no answer for " + key);
            status = 404;
        } else if (answer.isJsonPrimitive() && "Unauthorized".equals(answer.getAsString())) {
            status = 401;
        }
        String json = gson.toJson(answer).replace("${base}", base).replace("${https}", https);
        if (json.contains("${today}")) {
            SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
            day.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            json = json.replace("${today}", day.format(new Date()));
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Token", "token-" + Integer.toHexString(key.hashCode()));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A body packed as the app packs it (gzip, then Base64), unpacked; any other as it stands. */
    private static JsonElement unpacked(JsonElement posted) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(posted.getAsString())))) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException notPacked) {
            return posted;
        }
    }

    /** The sign-in service: SendOTP, Register, Authenticate and Login; null for any other call. */
    private static JsonElement signIn(String key, Map<String, String> query, JsonElement posted, String authorization) {
        JsonObject otp = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : new JsonObject();
        switch (key) {
            case "sendotp": {
                String mobile = text(otp, "User_Mobile") != null ? text(otp, "User_Mobile") : text(otp, "User_LoginName");
                JsonObject user = user(mobile);
                if (user == null) {
                    otp.addProperty("ResultString", "Invalid User");
                    return otp;
                }
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(mobile, code);
                System.out.println("stubserver: OTP for " + mobile + " is " + code);
                if (user.has("otp")) user.getAsJsonObject("otp").entrySet().forEach(e -> otp.add(e.getKey(), e.getValue().deepCopy()));
                otp.addProperty("User_Mobile", mobile);
                otp.addProperty("ResultString", "Valid User");
                otp.addProperty("OTP_Number", code);
                return otp;
            }
            case "register": {
                String code = text(otp, "OTP_Number");
                for (String name : new String[]{"User_LoginName", "User_Mobile"}) {
                    String mobile = text(otp, name);
                    if (mobile != null && code != null && code.equals(codes.get(mobile))) {
                        pins.put(mobile, text(otp, "Pin"));
                        otp.addProperty("ResultString", "Success");
                        return otp;
                    }
                }
                otp.addProperty("ResultString", "Invalid OTP");
                return otp;
            }
            case "authenticate": {
                String[] pair = {"", ""};
                if (authorization != null && authorization.startsWith("Basic ")) {
                    try {
                        pair = new String(Base64.getMimeDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
                    } catch (IllegalArgumentException ignored) {
                        // Not Base64: refused below.
                    }
                }
                return pair.length == 2 && pinMatches(pair[0], pair[1]) ? new JsonObject() : new JsonPrimitive("Unauthorized");
            }
            case "login?mode=login": {
                String mobile = query.get("un");
                JsonObject user = user(mobile);
                if (user == null || !pinMatches(mobile, query.get("pwd"))) return new JsonPrimitive("Unauthorized");
                JsonElement login = user.has("login") ? user.get("login").deepCopy() : new JsonObject();
                // The user's own credentials: the PIN registered last, where the answer carries one.
                if (pins.containsKey(mobile) && login.isJsonObject() && login.getAsJsonObject().has("User_Password")) {
                    login.getAsJsonObject().addProperty("User_Password", pins.get(mobile));
                }
                return login;
            }
            default:
                return null;
        }
    }

    private static boolean pinMatches(String mobile, String pin) {
        JsonObject user = user(mobile);
        String expected = pins.containsKey(mobile) ? pins.get(mobile) : user == null ? null : text(user, "pin");
        return user != null && expected != null && expected.equals(pin);
    }

    private static JsonObject user(String mobile) {
        if (mobile == null || !seed.has("$users")) return null;
        for (JsonElement u : seed.getAsJsonArray("$users")) {
            if (mobile.equals(text(u.getAsJsonObject(), "mobile"))) return u.getAsJsonObject();
        }
        return null;
    }

    /** The seed's answer to a call, after storing what it posted; JsonNull when the seed has none. */
    private static JsonElement answer(String key, Map<String, String> query, JsonElement posted) {
        JsonElement spec = null;
        int conditions = -1;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String[] parts = e.getKey().split("&");
            boolean agrees = parts[0].equalsIgnoreCase(key);
            for (int i = 1; i < parts.length && agrees; i++) {
                String[] condition = parts[i].split("=", 2);
                String value = query.get(condition[0]);
                agrees = value != null && (condition.length == 1 || same(condition[1], value));
            }
            if (agrees && parts.length > conditions) {
                spec = e.getValue();
                conditions = parts.length;
            }
        }
        JsonArray saved = new JsonArray();
        if (posted != null) {
            for (JsonElement one : posted.isJsonArray() ? posted.getAsJsonArray() : single(posted)) {
                if (one.isJsonObject() && seed.has("$saved")) {
                    seed.getAsJsonObject("$saved").entrySet().forEach(e -> one.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
                }
                JsonElement id = seed.has("$ids") ? lookup(seed.getAsJsonObject("$ids"), key) : null;
                JsonElement copies = seed.has("$copies") && one.isJsonObject() ? lookup(seed.getAsJsonObject("$copies"), key) : null;
                for (int n = copies == null ? 1 : Integer.parseInt(text(one.getAsJsonObject(), copies.getAsString())); n > 0; n--) {
                    JsonElement record = one.deepCopy();
                    if (id != null && record.isJsonObject()) {
                        JsonElement given = record.getAsJsonObject().get(id.getAsString());
                        if (given == null || given.isJsonNull() || given.getAsString().isEmpty() || same(given.getAsString(), "0")) {
                            record.getAsJsonObject().addProperty(id.getAsString(), String.valueOf(++lastId));
                        }
                    }
                    saved.add(record);
                }
            }
            stored.computeIfAbsent(key.toLowerCase(), k -> new JsonArray()).addAll(saved.deepCopy());
            if (spec == null) return posted.isJsonArray() ? saved : posted.isJsonObject() ? saved.get(0) : status();
        }
        if (spec == null) return JsonNull.INSTANCE;
        if (spec.isJsonObject() && spec.getAsJsonObject().has("$echo")) return saved;
        return resolve(spec.isJsonArray() ? filter(spec.getAsJsonArray(), query, new JsonObject(), false) : spec, query, posted == null ? null : saved);
    }

    /**
     * The answer a seed's spec gives (saved: the records a posting call stored, else null): a
     * "$from"/"$records" spec filtered, any other object or array with the specs inside it resolved.
     */
    private static JsonElement resolve(JsonElement spec, Map<String, String> query, JsonArray saved) {
        if (spec.isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : spec.getAsJsonArray()) items.add(resolve(e, query, saved));
            return items;
        }
        if (!spec.isJsonObject()) return spec;
        JsonObject o = spec.getAsJsonObject();
        if (o.has("$month")) return month(o, query);
        if (o.has("$pdf")) return paper(o.get("$pdf").getAsString(), saved);
        if (o.has("$sheet")) return sheet(o.getAsJsonArray("$sheet"), saved);
        if (!o.has("$from") && !o.has("$records")) {
            JsonObject fields = new JsonObject();
            o.entrySet().forEach(e -> fields.add(e.getKey(), resolve(e.getValue(), query, saved)));
            return fields;
        }
        JsonArray records = new JsonArray();
        JsonElement from = o.get("$from");
        for (JsonElement k : from == null ? new JsonArray() : from.isJsonArray() ? from.getAsJsonArray() : single(from)) {
            // A spec gives the records it answers (asked as this one is), in its order.
            JsonArray posts = k.isJsonObject() ? reversed(resolve(k, query, saved).getAsJsonArray()) : stored.getOrDefault(k.getAsString().toLowerCase(), new JsonArray());
            JsonElement encoded = seed.has("$base64") && !k.isJsonObject() ? lookup(seed.getAsJsonObject("$base64"), k.getAsString()) : null;
            for (int i = posts.size() - 1; i >= 0; i--) {
                for (JsonElement record : each(posts.get(i).deepCopy(), o)) {
                    if (record.isJsonObject()) as(record.getAsJsonObject(), encoded == null ? new JsonArray() : encoded.getAsJsonArray(), o.has("$as") ? o.getAsJsonObject("$as") : new JsonObject());
                    records.add(record);
                }
            }
        }
        if (o.has("$records")) records.addAll(records(o.get("$records")));
        if (o.has("$id")) records = merged(records, o.get("$id").getAsString());
        if (o.has("$drop")) {
            JsonArray left = new JsonArray();
            for (JsonElement record : records) {
                boolean drop = true;
                if (o.get("$drop").isJsonPrimitive()) {
                    // A key: the records whose "$id" a post under it names.
                    String id = text(record.getAsJsonObject(), o.get("$id").getAsString());
                    drop = false;
                    for (JsonElement removal : stored.getOrDefault(o.get("$drop").getAsString().toLowerCase(), new JsonArray())) {
                        drop |= id != null && id.equals(text(removal.getAsJsonObject(), o.get("$id").getAsString()));
                    }
                } else for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("$drop").entrySet()) {
                    String value = record.isJsonObject() ? text(record.getAsJsonObject(), e.getKey()) : null;
                    drop &= value != null && same(value, e.getValue().getAsString());
                }
                if (!drop) left.add(record);
            }
            records = left;
        }
        JsonObject match = o.has("$match") ? o.getAsJsonObject("$match") : new JsonObject();
        Map<String, String> asked = new HashMap<>();
        query.forEach((name, value) -> asked.put(name, o.has("$all") && same(o.get("$all").getAsString(), value) ? "" : value));
        JsonElement kept = filter(records, asked, match, o.has("$one") && o.get("$one").getAsBoolean());
        if (o.has("$none") && kept.isJsonObject() && kept.getAsJsonObject().size() == 0) return o.get("$none");
        if (o.has("$set")) {
            for (JsonElement record : kept.isJsonArray() ? kept.getAsJsonArray() : single(kept)) {
                o.getAsJsonObject("$set").entrySet().forEach(e -> record.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
            }
        }
        return kept;
    }

    /** A "$records" value: the array itself, or the records that a key answers when asked nothing (of an object, those of its lists; "$users": the users' logins), as copies. */
    private static JsonArray records(JsonElement source) {
        if (source.isJsonArray()) return source.deepCopy().getAsJsonArray();
        JsonArray records = new JsonArray();
        if (source.getAsString().equals("$users")) {
            for (JsonElement u : seed.getAsJsonArray("$users")) if (u.getAsJsonObject().has("login")) records.add(u.getAsJsonObject().get("login").deepCopy());
            return records;
        }
        JsonElement answer = answer(source.getAsString(), new TreeMap<>(String.CASE_INSENSITIVE_ORDER), null);
        if (answer.isJsonObject()) answer.getAsJsonObject().entrySet().forEach(e -> {
            if (e.getValue().isJsonArray()) records.addAll(e.getValue().getAsJsonArray());
        });
        return answer.isJsonArray() ? answer.getAsJsonArray() : records;
    }

    /**
     * A posted record as a "$from" spec answers it: its Base64 fields (the key's "$base64") decoded,
     * then each field of "$as" added, in order: the first of the posted fields it names (a name,
     * or an array of names; "=text" is text itself, see filled) that is present and not empty; or, for an
     * object, a join: the first of its "$records" whose fields agree with the record's, each
     * "$match" field of the record naming one of theirs, or that record's "$take" field; with
     * "$count", how many of them agree ("$count": true), or a field of the record less that number
     * (e.g. the books a card may still take).
     */
    private static void as(JsonObject record, JsonArray encoded, JsonObject as) {
        for (JsonElement name : encoded) {
            String value = text(record, name.getAsString());
            if (value != null) record.addProperty(name.getAsString(), new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, JsonElement> e : as.entrySet()) {
            JsonElement value = null;
            if (e.getValue().isJsonObject()) {
                JsonObject join = e.getValue().getAsJsonObject();
                int count = 0;
                for (JsonElement other : records(join.get("$records"))) {
                    boolean agrees = true;
                    for (Map.Entry<String, JsonElement> m : join.getAsJsonObject("$match").entrySet()) {
                        String mine = text(record, m.getKey()), theirs = text(other.getAsJsonObject(), m.getValue().getAsString());
                        agrees &= mine != null && theirs != null && same(mine, theirs);
                    }
                    if (agrees && join.has("$count")) {
                        count++;
                    } else if (agrees) {
                        value = join.has("$take") ? other.getAsJsonObject().get(join.get("$take").getAsString()) : other;
                        break;
                    }
                }
                JsonElement of = join.get("$count");
                if (of != null) value = new JsonPrimitive(String.valueOf(of.getAsJsonPrimitive().isBoolean() ? count : Integer.parseInt(text(record, of.getAsString())) - count));
            } else {
                for (JsonElement name : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : single(e.getValue())) {
                    String n = name.getAsString();
                    value = n.startsWith("=") ? filled(n.substring(1), record) : record.get(n);
                    if (value != null && !value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) break;
                    value = null;
                }
            }
            if (value != null && !value.isJsonNull()) record.add(e.getKey(), value.deepCopy());
        }
    }

    /**
     * A posted record as the rows of "$each" (a field, or several in turn): one row per item of
     * that field, a list's item adding its fields to the record's (e.g. a building's floors), a
     * comma list's id taking the field's place (e.g. the rooms given one facility); with "$id",
     * row n's id is the record's with "-n" after it. Without "$each", the record alone.
     */
    private static JsonArray each(JsonElement record, JsonObject o) {
        JsonArray rows = single(record);
        for (JsonElement field : !o.has("$each") || !record.isJsonObject() ? new JsonArray() : o.get("$each").isJsonArray() ? o.getAsJsonArray("$each") : single(o.get("$each"))) {
            JsonArray split = new JsonArray();
            for (JsonElement r : rows) {
                JsonElement items = r.getAsJsonObject().get(field.getAsString());
                JsonArray list = items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
                if (items != null && items.isJsonPrimitive()) for (String id : items.getAsString().split(",")) list.add(id.trim());
                for (JsonElement item : list) {
                    JsonObject row = r.getAsJsonObject().deepCopy();
                    if (item.isJsonObject()) item.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue().deepCopy()));
                    else row.add(field.getAsString(), item);
                    split.add(row);
                }
            }
            rows = split;
        }
        for (int n = 0; o.has("$each") && o.has("$id") && n < rows.size(); n++) {
            JsonObject row = rows.get(n).getAsJsonObject();
            row.addProperty(o.get("$id").getAsString(), text(row, o.get("$id").getAsString()) + "-" + (n + 1));
        }
        return rows;
    }

    /** The text with each "{field}" the record's field ("{field:n}" its first n characters), or null when one is missing; "${...}" stays, for the answer. */
    private static JsonElement filled(String text, JsonObject record) {
        Matcher m = Pattern.compile("(?<!\\$)\\{(\\w+)(?::(\\d+))?}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = text(record, m.group(1));
            if (value == null) return null;
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(2) == null ? value : value.substring(0, Math.min(value.length(), Integer.parseInt(m.group(2))))));
        }
        return new JsonPrimitive(m.appendTail(out).toString());
    }

    private static JsonArray reversed(JsonArray records) {
        JsonArray reversed = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) reversed.add(records.get(i));
        return reversed;
    }

    /** The records with one "$id" made one, the first (the latest) taking the fields it lacks from the later ones (earlier data). */
    private static JsonArray merged(JsonArray records, String id) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            String key = text(record, id);
            JsonObject later = key == null ? null : byId.get(key);
            if (later == null) byId.put(key == null ? "$" + byId.size() : key, record);
            else record.entrySet().forEach(f -> {
                if (!later.has(f.getKey())) later.add(f.getKey(), f.getValue());
            });
        }
        JsonArray merged = new JsonArray();
        byId.values().forEach(merged::add);
        return merged;
    }

    /**
     * An answer from the attendance rows posted under "$month" that mark a person present
     * (Attendance_AddedOn starting ddMMyyyy), of the asked Month and Year and the asked TS_ID
     * (TrainingSchedule_ID) where these are asked. With "$open", the asked Person_ID's evening check:
     * EveningAttdNotFound "True" with the one of "$records" (EveningAttd_PanchayatId) where that
     * person's last morning (M) mark is, when that is not the asked Panchayat_ID and has no evening
     * (E) mark that day, else "False". Otherwise each person of "$records" (as it stands, or the
     * answer its key or spec gives the query) that agrees with the query (by "$match"), or with
     * "$each" each item of that list of such a record, taking the
     * fields of "$as" from its own (Person_ID too, where the list names it otherwise): with
     * "$dates", lstDictionary, one Date_To (as sent) and PresentOrAbsent for each date the rows
     * have, and PersonCount the person's days present; without, Day_N "morning/evening", each half
     * "P-G" for a mark and "A-A" for none, for each day the person has a row, and TotalPresent their
     * count.
     */
    private static JsonElement month(JsonObject o, Map<String, String> query) {
        List<JsonObject> rows = new ArrayList<>();
        Map<String, String> dates = new TreeMap<>();
        for (JsonElement e : stored.getOrDefault(o.get("$month").getAsString().toLowerCase(), new JsonArray())) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String added = String.valueOf(text(row, "Attendance_AddedOn")).replaceAll("\\D", "");
            if ("P".equals(text(row, "Attendance_PresentAbscent")) && added.length() >= 8
                    && (!query.containsKey("Month") || added.substring(2, 8).equals(String.format("%02d%s", Integer.parseInt(query.get("Month")), query.get("Year"))))
                    && (!query.containsKey("TS_ID") || same(query.get("TS_ID"), String.valueOf(text(row, "TrainingSchedule_ID"))))) {
                row.addProperty("$day", added.substring(4, 8) + added.substring(2, 4) + added.substring(0, 2));
                dates.put(text(row, "$day"), text(row, "Attendance_AddedOn"));
                rows.add(row);
            }
        }
        if (o.has("$open")) {
            String gp = null, day = null;
            for (JsonObject row : rows) {
                if (!same(String.valueOf(text(row, "Attendance_PersonID")), String.valueOf(query.get("Person_ID")))) continue;
                if ("M".equals(text(row, "Attendance_AttendanceType"))) {
                    gp = String.valueOf(text(row, "Attendance_PanchayatID"));
                    day = text(row, "$day");
                } else if ("E".equals(text(row, "Attendance_AttendanceType")) && String.valueOf(text(row, "Attendance_PanchayatID")).equals(gp) && text(row, "$day").equals(day)) {
                    gp = null;
                }
            }
            boolean open = gp != null && !same(gp, String.valueOf(query.get("Panchayat_ID")));
            Map<String, String> at = new TreeMap<>();
            at.put("EveningAttd_PanchayatId", String.valueOf(gp));
            JsonObject answer = open ? filter(o.getAsJsonArray("$records"), at, new JsonObject(), true).getAsJsonObject() : new JsonObject();
            answer.addProperty("EveningAttdNotFound", open ? "True" : "False");
            return answer;
        }
        JsonElement listed = o.get("$records").isJsonPrimitive() ? answer(o.get("$records").getAsString(), query, null) : resolve(o.get("$records"), query, null);
        JsonArray people = filter(listed.getAsJsonArray(), query, o.has("$match") ? o.getAsJsonObject("$match") : new JsonObject(), false).getAsJsonArray();
        if (o.has("$each")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : people) {
                JsonElement list = e.getAsJsonObject().get(o.get("$each").getAsString());
                if (list != null && list.isJsonArray()) items.addAll(list.getAsJsonArray());
            }
            people = items;
        }
        for (JsonElement e : people) {
            JsonObject person = e.getAsJsonObject();
            if (o.has("$as")) as(person, new JsonArray(), o.getAsJsonObject("$as"));
            Map<String, String> marks = new TreeMap<>();
            for (JsonObject row : rows) {
                if (same(String.valueOf(text(row, "Attendance_PersonID")), String.valueOf(text(person, "Person_ID")))) {
                    marks.merge(text(row, "$day"), String.valueOf(text(row, "Attendance_AttendanceType")), String::concat);
                }
            }
            if (o.has("$dates")) {
                JsonArray list = new JsonArray();
                dates.forEach((day, sent) -> {
                    JsonObject date = new JsonObject();
                    date.addProperty("Date_To", sent);
                    date.addProperty("PresentOrAbsent", marks.containsKey(day) ? "P" : "A");
                    list.add(date);
                });
                person.add("lstDictionary", list);
                person.addProperty("PersonCount", String.valueOf(marks.size()));
            } else {
                marks.forEach((day, types) -> person.addProperty("Day_" + Integer.parseInt(day.substring(6)),
                        (types.contains("M") ? "P-G" : "A-A") + "/" + (types.contains("E") ? "P-G" : "A-A")));
                person.addProperty("TotalPresent", String.valueOf(marks.size()));
            }
        }
        return people;
    }

    /** The "$pdf" answer: the questions of the posted lessons, as the key answers them, in a PDF. */
    private static JsonElement paper(String key, JsonArray saved) {
        List<String> lines = new ArrayList<>();
        int no = 0;
        JsonObject posted = saved != null && saved.size() > 0 && saved.get(0).isJsonObject() ? saved.get(0).getAsJsonObject() : new JsonObject();
        JsonArray lessons = posted.has("lstCount") ? posted.getAsJsonArray("lstCount") : new JsonArray();
        for (JsonElement lesson : lessons) {
            Map<String, String> ask = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ask.put("SubjectID", String.valueOf(text(lesson.getAsJsonObject(), "SubjectId")));
            ask.put("LessionId", String.valueOf(text(lesson.getAsJsonObject(), "LessionId")));
            JsonArray questions = answer(key, ask, null).getAsJsonObject().getAsJsonArray("lstQuestion");
            for (int i = 0; i < Math.min(questions.size(), Integer.parseInt(text(lesson.getAsJsonObject(), "Count"))); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                lines.add(++no + ". " + text(question, "Question_Text"));
                for (JsonElement option : question.has("lstOption") ? question.getAsJsonArray("lstOption") : new JsonArray()) {
                    lines.add("    (" + text(option.getAsJsonObject(), "QuestionAnswerOption_No") + ") " + text(option.getAsJsonObject(), "QuestionAnswerOption_Text"));
                }
            }
        }
        return new JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines)));
    }

    /** The "$sheet" answer: a PDF of the saved records, a line each of these fields, kept at the address of this server that it gives. */
    private static JsonElement sheet(JsonArray fields, JsonArray saved) {
        List<String> lines = new ArrayList<>();
        for (JsonElement record : saved == null ? new JsonArray() : saved) {
            List<String> line = new ArrayList<>();
            for (JsonElement field : fields) line.add(String.valueOf(text(record.getAsJsonObject(), field.getAsString())));
            lines.add(String.join("  ", line));
        }
        String path = "sheet" + (files.size() + 1) + ".pdf";
        files.put(path, pdf(lines));
        return new JsonPrimitive(base + path);
    }

    /** A PDF of these lines of text in Helvetica, 40 to an A4 page; a character outside ASCII shows as "?". */
    private static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>(Arrays.asList("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder pages = new StringBuilder();
        for (int first = 0; first == 0 || first < lines.size(); first += 40) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 810 Td 19 TL");
            for (String line : lines.subList(first, Math.min(first + 40, lines.size()))) {
                text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("[\\\\()]", "\\\\$0")).append(") '");
            }
            objects.add("<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + objects.size() + " 0 R >>");
            pages.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + pages + "] /Count " + (objects.size() - 3) / 2 + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static JsonObject status() {
        return seed.has("$saved") ? seed.getAsJsonObject("$saved").deepCopy() : new JsonObject();
    }

    /** The records whose fields agree with each non-empty query parameter (by "$match" or by name, ignoring case). */
    private static JsonElement filter(JsonArray records, Map<String, String> query, JsonObject match, boolean one) {
        JsonArray kept = new JsonArray();
        for (JsonElement record : records) {
            boolean agrees = true;
            for (Map.Entry<String, String> p : query.entrySet()) {
                JsonElement field = lookup(match, p.getKey());
                String name = field == null ? p.getKey() : field.isJsonNull() ? null : field.getAsString();
                JsonElement value = name == null || !record.isJsonObject() ? null : lookup(record.getAsJsonObject(), name);
                if (!p.getValue().isEmpty() && value != null && value.isJsonPrimitive() && !anyOf(p.getValue(), value.getAsString())) {
                    agrees = false;
                }
            }
            if (agrees) kept.add(record.deepCopy());
        }
        if (!one) return kept;
        return kept.size() > 0 ? kept.get(0) : new JsonObject();
    }

    /** A parameter may be a quoted, comma-joined list ('1','2'), as the app sends several ids: one item agreeing is enough. */
    private static boolean anyOf(String parameter, String field) {
        if (!parameter.startsWith("'")) return same(parameter, field);
        for (String item : parameter.split(",")) {
            if (same(item.trim().replace("'", ""), field)) return true;
        }
        return false;
    }

    private static boolean same(String a, String b) {
        if (a.equalsIgnoreCase(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static JsonElement lookup(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Runs the server alone: java stubserver.StubServer seed.json */
    public static void main(String[] args) throws IOException {
        System.out.println("stubserver: " + start(args.length > 0 ? args[0] : "stubs/stubserver/seed.json"));
    }
}
