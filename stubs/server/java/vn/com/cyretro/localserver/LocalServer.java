/*
 * Stand-in for the app's server, for tests and local runs: a small HTTP server on 127.0.0.1 that
 * keeps records per module in memory and answers the endpoints the app calls (login, form layouts
 * and list settings, list, search, detail, save, delete, related lists, notes, attachments,
 * owners, the settings calls made at start and login). Its data files are in
 * stubs/server/resources/localserver. Its licence check always refuses.
 *
 * Start: java -cp <gson jar>:stubs/server/resources stubs/server/java/vn/com/cyretro/localserver/LocalServer.java [port]
 * (no port or 0 picks a free one; the address is printed).
 */
package vn.com.cyretro.localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP calls from state held in memory. handle is synchronized, so requests run
 * one at a time and the plain maps and lists below need no other locking. readCall turns a request
 * into a Call (area, path segments, query, parsed body). dispatch lets the calls that need no
 * sign-in through, checks the bearer token, then tries dispatchSession, whose fixed chain of
 * routes and region dispatchers returns null when nothing fits, and then fallback, which answers
 * from settings.json or with an empty result. Records are kept per store in TreeMaps keyed by IDs
 * that lastIds hands out in rising order, and nothing is written to disk.
 */
public class LocalServer {
    /**
     * Area prefixes of both path families (company-code and platform login, plain and "new"), any
     * case: auth, refresh token, business, common and mobile.
     */
    private static final Pattern AREA = Pattern.compile(
            "^/(?:v2/)?crm2?/api/(auth(?:new)?/refreshtoken(?:new)?|auth(?:new)?|business(?:new)?|common|mobile(?:new)?)(?:/(.*))?$",
            Pattern.CASE_INSENSITIVE);
    /**
     * Keys of a save request that describe the request rather than the record.
     */
    private static final List<String> SAVE_KEYS = Arrays.asList("Fields", "FieldsCustom", "CustomTables", "MappingDatas",
            "MISAEntityState", "OldAvatar", "IsGetDetail", "IsSaveMulti");

    /**
     * Fields of a stored attachment.
     */
    private static final List<String> ATTACHMENT_KEYS = Arrays.asList("ID", "LayoutCode", "MasterID", "FileName", "FileNameWithoutExt",
            "FileExtention", "FileType", "FileSize", "Type", "AttachmentPath", "Height", "Width", "IsLink", "LinkPath");

    /**
     * serializeNulls keeps JSON nulls in replies as "key": null instead of dropping the key;
     * detail and withLayoutFields rely on this to show fields that have no value.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    /**
     * Taken once, when the server is built: every form layout, the layout manager list and every
     * list reply carry this same ModifiedDate for the server's whole life.
     */
    private final String layoutDate = now();

    /**
     * Field initializers run before the constructor body, so a fixture missing from the class path
     * makes loadFixture throw before the HTTP server is even created.
     */
    private final JsonArray users = loadFixture("users.json").getAsJsonArray();
    /**
     * Each entry describes one module (LayoutCode, Fields, and optionally Store, ModuleType,
     * ProductFields, Related); its position in this array, plus one, is the module's layout ID in
     * formLayout, the layout manager list and stockRow.
     */
    private final JsonArray modules = loadFixture("modules.json").getAsJsonArray();
    private final JsonObject settings = loadFixture("settings.json").getAsJsonObject();
    /**
     * Entries of the company look-up service, matched by taxCode and companyName.
     */
    private final JsonArray companies = loadFixture("companies.json").getAsJsonArray();

    /** token (without "Bearer ") to the user entry of users.json */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** module to ID to record */
    private final Map<String, TreeMap<Integer, JsonObject>> records = new HashMap<>();
    /**
     * Next-ID counters, one per store and per kind of kept item (Note, Attachment, conversation,
     * ApprovalProcess, route_product): merge(key, 1, Integer::sum) gives 1 on first use, then 2, 3
     * and so on, so IDs only grow and are not reused after a delete.
     */
    private final Map<String, Integer> lastIds = new HashMap<>();
    /**
     * Notes of every record in one list, told apart by MasterID and LayoutCode; saveNote appends,
     * so the list runs from the oldest to the newest change.
     */
    private final List<JsonObject> notes = new ArrayList<>();
    /**
     * Attachments of every record, each with the AutoID saveAttachments gives it; visit photos are
     * kept here too, with LayoutCode RoutingImage.
     */
    private final List<JsonObject> attachments = new ArrayList<>();
    /**
     * Bytes of uploaded files, record photos and merged PDFs, each under a random UUID; file()
     * serves them without a token.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * Bodies of Email/SendEmail calls, kept as sent; nothing is mailed.
     */
    private final List<JsonObject> sentEmails = new ArrayList<>();

    /**
     * Binds to the loopback address only, so other machines cannot reach it; a backlog of 0 leaves
     * the queue length to the system, and the single context "/" sends every path to handle.
     */
    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks a free port.
     */
    public static LocalServer start(int port) throws IOException {
        // The constructor binds the port and start only begins accepting; with no executor set,
        // HttpServer runs exchanges on the thread start creates, and handle serialises them
        // anyway.
        LocalServer localServer = new LocalServer(port);
        localServer.server.start();
        return localServer;
    }

    public int getPort() {
        // Read from the bound address, so after asking for port 0 this is the port the system
        // picked.
        return server.getAddress().getPort();
    }

    /**
     * The value the app stores as its domain to reach this server.
     */
    public String getDomain() {
        // No scheme or path, just host and port.
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for running exchanges to finish.
        server.stop(0);
    }

    /**
     * The e-mails the app has sent, oldest first.
     */
    public synchronized List<JsonObject> getSentEmails() {
        // A copy of the list, taken under the same lock as handle so it never sees a request half
        // done; the JsonObjects in it are the stored ones, not copies.
        return new ArrayList<>(sentEmails);
    }

    /**
     * Forgets every issued token, so the next call with one is refused with 401.
     */
    public synchronized void revokeTokens() {
        // Only the CRM tokens from auth/mobile are dropped; vendor sign-in state (vendorTokens,
        // vendorSignedIn) is left as it is.
        tokens.clear();
    }

    /**
     * Replaces an entry of the loaded settings.json (such as "GET common/env/*" or "SaleTargets")
     * until the server stops.
     */
    public synchronized void putSetting(String key, JsonElement value) {
        // Takes the handle lock, so a running request sees the old or the new value, never a mix;
        // a key shaped like "METHOD path" also becomes a new fallback answer, since fallback scans
        // every entry.
        settings.add(key, value);
    }

    public static void main(String[] args) throws IOException {
        // The first argument must be a whole number, else parseInt throws; the address is printed
        // once the server is listening.
        LocalServer localServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Local server on http://" + localServer.getDomain());
    }

    // region HTTP

    private static final class Reply {
        /**
         * The HTTP status, sent as is; most refusals still use 200 and carry their code in the
         * fail body.
         */
        final int status;
        /**
         * An empty body is sent as no body at all (length -1 in handle).
         */
        final byte[] body;
        final String contentType;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private static final class Call {
        /**
         * As the client sent it; is compares it ignoring case, while the formlayout route in
         * dispatchSession compares it exactly.
         */
        String method;
        /**
         * Normalised by readCall to "" (outside the areas), "auth", "refresh", "business",
         * "common" or "mobile"; only "", "auth" and "refresh" change how dispatch routes a call.
         */
        String area;
        /** path segments after the area prefix (or after "/" for paths outside the areas) */
        List<String> path;
        /**
         * Decoded query parameters; a repeated name keeps its last value and a name without '='
         * maps to "".
         */
        Map<String, String> query = new HashMap<>();
        /**
         * The Content-Type header, or the text "null" when it is absent, so the contains checks
         * never meet null.
         */
        String contentType;
        /**
         * Kept for multipart uploads, which readCall does not parse.
         */
        byte[] rawBody;
        /**
         * A JSON body, or the fields of a form body as string properties; otherwise JsonNull,
         * which object() and array() turn into empty containers.
         */
        JsonElement body = JsonNull.INSTANCE;
        /**
         * The users.json (or vendor CRM) entry of the bearer token, set by dispatch only after the
         * token check; null for the calls that need no sign-in.
         */
        JsonObject user;

        /**
         * True when the method matches ignoring case, the path has exactly as many segments as the
         * pattern, and each literal equals its segment ignoring case; "*" stands for any one
         * segment. Example: is("GET", "tablefield", "*") matches GET tablefield/Lead but not
         * tablefield/activity/0, which has three segments.
         */
        boolean is(String method, String... pattern) {
            if (!this.method.equalsIgnoreCase(method) || path.size() != pattern.length) {
                return false;
            }
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(path.get(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * No bounds check: callers first confirm the segment count with is or path.size().
         */
        String seg(int i) {
            return path.get(i);
        }

        /**
         * A fresh object on each call when the body is not an object, so a handler reading a
         * missing key gets "" from string() instead of a NullPointerException; anything a handler
         * adds to that fresh object is not kept.
         */
        JsonObject object() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /**
         * Same for arrays: a handler looping over a non-array body sees no items.
         */
        JsonArray array() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }
    }

    /**
     * Synchronized on the server object, like getSentEmails, revokeTokens and putSetting, so every
     * change to the shared maps happens under one lock. Any exception thrown while reading or
     * answering becomes a 500 reply with the exception's message in the fail body.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // The raw Authorization header goes to dispatch, which strips the Bearer prefix
            // itself.
            reply = dispatch(readCall(exchange), exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Exception ex) {
            ex.printStackTrace();
            reply = json(500, fail(String.valueOf(ex.getMessage()), 500));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // sendResponseHeaders takes -1 for no body and the exact byte count otherwise; the body
        // written next must have exactly that length.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        // Closing the response stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Call readCall(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        // A literal '+' is encoded first so URLDecoder keeps it as '+' instead of turning it into
        // a space as it does for forms: a segment "a+b" stays "a+b".
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8").trim();
        // Trailing slashes, and spaces left in front of them, are dropped, so ".../Lead/list/"
        // routes like ".../Lead/list"; a lone "/" is kept.
        while (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1).trim();
        }
        // Example: "/v2/crm2/api/businessnew/Lead/list" gives group 1 "businessnew", turned into
        // "business", and rest "Lead/list"; "/crm/api/authnew/refreshtokennew" gives "refresh".
        Matcher matcher = AREA.matcher(path);
        String rest;
        if (matcher.matches()) {
            String area = matcher.group(1).toLowerCase(Locale.ROOT);
            // Any refresh-token path becomes "refresh"; otherwise "new" is removed, so the plain
            // and "new" families share one area name.
            call.area = area.contains("refreshtoken") ? "refresh" : area.replace("new", "");
            rest = matcher.group(2) == null ? "" : matcher.group(2);
        } else {
            call.area = "";
            rest = path.startsWith("/") ? path.substring(1) : path;
        }
        call.path = new ArrayList<>();
        // Empty segments, from doubled slashes, are skipped.
        for (String segment : rest.split("/")) {
            if (!segment.isEmpty()) {
                call.path.add(segment);
            }
        }
        // The raw query is split before decoding, so an encoded '&' or '=' inside a value
        // survives; here URLDecoder does turn '+' into a space.
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                call.query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        call.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        call.rawBody = readAll(exchange.getRequestBody());
        // Only a non-empty JSON body is parsed; malformed JSON throws and handle answers 500.
        if (call.contentType.contains("json") && call.rawBody.length > 0) {
            call.body = JsonParser.parseString(new String(call.rawBody, StandardCharsets.UTF_8));
        } else if (call.contentType.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : new String(call.rawBody, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            call.body = form;
        }
        return call;
    }

    /**
     * Reads to the end of the stream: read returns -1 there and never 0 with a non-empty buffer,
     * so the > 0 test stops only at the end.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Every JSON reply, success or refusal, goes through the same Gson, with nulls kept.
     */
    private Reply json(int status, JsonElement body) {
        return new Reply(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply ok(JsonElement data) {
        return json(200, okBody(data));
    }

    /**
     * The success envelope: Success true, Code 200 and Data; a null data becomes an explicit JSON
     * null, so "Data": null is always present.
     */
    private static JsonObject okBody(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Success", true);
        body.addProperty("Code", 200);
        body.add("Data", data == null ? JsonNull.INSTANCE : data);
        return body;
    }

    /**
     * A refused request: no Success key, a code other than 200 and the message in ValidateInfo.
     */
    private static JsonObject fail(String message, int code) {
        // Code appears twice, as a number at the top and as "Error" inside ValidateInfo; the HTTP
        // status is chosen by the caller and is usually 200.
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("ErrorMessage", message);
        JsonObject info = new JsonObject();
        info.addProperty("Code", "Error");
        info.addProperty("ErrorMessage", message);
        JsonArray validateInfo = new JsonArray();
        validateInfo.add(info);
        body.add("ValidateInfo", validateInfo);
        return body;
    }

    // endregion

    // region routing

    private Reply dispatch(Call call, String authorization) {
        // Order matters: calls outside the areas, sign-in and token refresh, the environment check
        // and file downloads are answered before the token check, so they need no Authorization
        // header.
        if (call.area.isEmpty()) {
            return dispatchOutsideAreas(call);
        }
        // Both areas go to auth, which answers only mobile sign-in and logout.
        if (call.area.equals("auth") || call.area.equals("refresh")) {
            return auth(call);
        }
        // the company's environment ("Y" live, "N" demo) and the maintenance switch, from settings.json
        if (call.is("GET", "common", "env", "*")) {
            // settings.json must hold this entry; its Data is wrapped in the usual envelope and
            // IsMaintenance is added at the top level.
            JsonObject env = settings.getAsJsonObject("GET common/env/*");
            JsonObject body = okBody(env.get("Data"));
            body.add("IsMaintenance", env.get("IsMaintenance"));
            return json(200, body);
        }
        // Downloads are matched by shape: download/<kind>/<id>/<layout>/<name>, the path mergedPdf
        // hands out, carries the file ID in its third segment; images takes it from the id query.
        if (call.is("GET", "download", "*", "*", "*", "*") || call.is("GET", "images")) {
            return file(call.is("GET", "images") ? call.query.get("id") : call.seg(2));
        }
        // A header without the Bearer prefix is used as the token unchanged; an unknown or revoked
        // token gives null.
        call.user = authorization == null ? null : tokens.get(authorization.replaceFirst("(?i)^Bearer ", ""));
        if (call.user == null) {
            // The one place in the areas where a real 401 status is sent.
            return json(401, fail("Unauthorized", 401));
        }
        // dispatchSession returns null when no route fits; fallback always returns a reply.
        Reply reply = dispatchSession(call);
        if (reply == null) {
            reply = fallback(call);
        }
        return reply;
    }

    /**
     * Tried in turn: vendor sign-in (only five-segment APIS/AuthenAPI paths), the company look-up
     * service, then employee avatars; each returns null when the path is not its own.
     */
    private Reply dispatchOutsideAreas(Call call) {
        Reply signIn = dispatchVendorSignIn(call);
        if (signIn != null) {
            return signIn;
        }
        // suggest wants the exact tax code, autocomplete a part of the code or the name.
        if (call.is("GET", "suggest")) {
            return companyLookup(call.query.getOrDefault("taxCode", ""), true);
        }
        if (call.is("GET", "autocomplete")) {
            return companyLookup(call.query.getOrDefault("input", ""), false);
        }
        Reply avatar = employeeAvatar(call);
        if (avatar != null) {
            return avatar;
        }
        // Unknown paths outside the areas get a 404 status with the path in the message.
        return json(404, fail("Not found: " + String.join("/", call.path), 404));
    }

    /**
     * Tried in this order, first match wins: fixed session and metadata routes, notes,
     * attachments, related lists and other named calls, then the region dispatchers, and only then
     * the generic record routes. A region route therefore wins over a generic one that matches the
     * same call, such as the visit save over POST Activity or the debt detail over GET
     * Account/<id>.
     */
    private Reply dispatchSession(Call call) {
        // licence: always refused
        if (call.is("GET", "common", "checkLisence")) {
            // Sent with status 200 but with code 402 and the message license_expires in a fail
            // body.
            return json(200, fail("license_expires", 402));
        }
        // session and settings
        if (call.is("GET", "Owner", "permission")) {
            // Every module, each with the same permission value.
            return ok(permissions(call.user));
        }
        if (call.is("GET", "module", "displayed")) {
            JsonArray list = new JsonArray();
            // Every module, in fixture order.
            for (JsonElement module : modules) {
                JsonObject item = new JsonObject();
                item.add("DisplayName", module.getAsJsonObject().get("DisplayName"));
                item.add("LayoutCode", module.getAsJsonObject().get("LayoutCode"));
                list.add(item);
            }
            return ok(list);
        }
        if (call.is("GET", "Owner", "employee", "*")) {
            // The employee is looked up only among the signed-in user's company, so the same ID in
            // another company is not found.
            JsonObject owner = companyOwner(call.user, call.seg(2));
            return owner == null ? json(200, fail("Employee not found", 404)) : ok(owner);
        }
        // the organization unit of an employee (the picker of a new owner starts there)
        if (call.is("GET", "*", "getOrganizationUnitByUserID", "*")) {
            // Only the top-level entries of the tree are compared, not their children; an unknown
            // employee gives the not-found reply.
            JsonObject owner = findOwner(call.seg(2));
            for (JsonElement unit : settings.getAsJsonArray("GET OrganizationUnit/GetAllOrganizationUnit/Tree")) {
                if (owner != null && string(unit.getAsJsonObject(), "OrganizationUnitID").equals(string(owner, "OrganizationUnitID"))) {
                    return ok(unit);
                }
            }
            return json(200, fail("Organization unit not found", 404));
        }
        if (call.is("POST", "employee", "OwnerGridPaging") || call.is("POST", "Owner", "GetOwner")) {
            // the owner picker pages by start and page_size and filters by the typed text
            JsonObject param = call.object();
            // Owners come from users.json only. A missing text_search gives "", which every name
            // contains, so all owners are listed.
            List<JsonObject> owners = new ArrayList<>();
            for (JsonElement user : users) {
                JsonObject owner = user.getAsJsonObject().getAsJsonObject("Owner");
                if (string(owner, "FullName").toLowerCase(Locale.ROOT).contains(string(param, "text_search").toLowerCase(Locale.ROOT))) {
                    owners.add(owner);
                }
            }
            // The picker sends start and page_size while pageArray reads Start and PageSize, so
            // they are copied under those names; paging applies only when both were sent, else the
            // whole list comes back.
            JsonObject paging = new JsonObject();
            paging.add("Start", param.get("start"));
            paging.add("PageSize", param.get("page_size"));
            return ok(pageArray(owners, param.has("start") && param.has("page_size") ? paging : new JsonObject()));
        }
        if (call.is("POST", "DBOption", "getDBOptionByOptionIDs")) {
            // The body is a JSON array of option IDs; JsonArray.contains compares elements
            // exactly, so a string "5" does not match a numeric OptionID 5.
            return ok(dbOptions(call.array()));
        }
        // The same options as above, wrapped under DBOptions.
        if (call.is("POST", "common", "setting")) {
            JsonObject data = new JsonObject();
            data.add("DBOptions", dbOptions(call.array()));
            return ok(data);
        }
        if (call.is("GET", "formlayout", "manager")) {
            JsonArray list = new JsonArray();
            for (JsonElement module : modules) {
                JsonObject item = new JsonObject();
                // ID is the module's 1-based position, the same layout ID formLayout gives it.
                item.addProperty("ID", list.size() + 1);
                item.add("LayoutCode", module.getAsJsonObject().get("LayoutCode"));
                item.addProperty("ModifiedDate", layoutDate);
                list.add(item);
            }
            return ok(list);
        }
        // module metadata
        if (call.method.equals("GET") && call.path.size() >= 2 && call.seg(call.path.size() - 1).equalsIgnoreCase("formlayout")) {
            JsonObject module = findModule(call.seg(call.path.size() - 2));
            return module == null ? json(200, fail("Unknown layout", 404)) : ok(formLayout(module));
        }
        if (call.is("GET", "gridlayout", "user", "*", "*")) {
            // The third segment is the layout code; the fourth is not read.
            return ok(gridLayouts(call.seg(2)));
        }
        if (call.is("GET", "tablefield", "*") || call.is("GET", "tablefield", "activity", "*")) {
            // Three segments mean tablefield/activity/<module type>, answered from that activity
            // kind's module; two mean tablefield/<module>.
            JsonObject module = call.path.size() == 3 ? activityModule(call.seg(2)) : findModule(call.seg(1));
            return module == null ? json(200, fail("Unknown layout", 404)) : ok(tableFields(module));
        }
        // notes
        if (call.is("POST", "*", "note")) {
            return ok(notesOf(call.object()));
        }
        if (call.is("POST", "Note")) {
            return ok(saveNote(call.object(), call.user));
        }
        // DELETE Note takes an array of objects with ID.
        if (call.is("DELETE", "Note")) {
            return deleted(removeById(notes, call.array(), "ID"));
        }
        // attachments
        if (call.is("POST", "upload", "*")) {
            return upload(call);
        }
        // Each item must be an object; only the known attachment fields are kept.
        if (call.is("POST", "Attachment", "savemulti")) {
            return ok(saveAttachments(call.array(), call.user));
        }
        if (call.is("POST", "Attachment", "Related")) {
            return ok(attachmentsOf(call.object()));
        }
        // Attachments are removed by AutoID, the key saveAttachments hands out, not by the file
        // ID.
        if (call.is("DELETE", "Attachment")) {
            return deleted(removeById(attachments, call.array(), "AutoID"));
        }
        // related lists
        if (call.is("GET", "*", "ModuleRelated", "*")) {
            JsonObject module = findModule(call.seg(0));
            return module == null ? json(200, fail("Unknown layout", 404)) : ok(relatedTabs(module));
        }
        if (call.is("POST", "Activity", "related")) {
            JsonObject param = call.object();
            String field = string(param, "FieldName");
            String value = string(param, "IDSource");
            // IDSource wins; RelatedID is read only when IDSource is empty or missing.
            String id = value.isEmpty() ? string(param, "RelatedID") : value;
            // a lead, contact or account is linked through ContactID, other records through the
            // related field; each link keeps its record's module in <field>Layout
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : ofActivityType("Activity", param)) {
                // Each record is tried through the asked link field (RelatedToID when FieldName is
                // empty) and then ContactID; break stops at the first link that matches, so a
                // record is listed once.
                for (String link : new String[]{field.isEmpty() ? "RelatedToID" : field, "ContactID"}) {
                    String linkLayout = string(record, link + "Layout");
                    // A link with no stored <field>Layout matches any ModuleSource. Example:
                    // IDSource 7 and ModuleSource Lead match a record whose RelatedToID is 7 and
                    // whose RelatedToIDLayout is empty or Lead, but not one whose layout is
                    // Account, unless its ContactID is 7 with a fitting layout.
                    if (!id.isEmpty() && string(record, link).equals(id) && (linkLayout.isEmpty() || linkLayout.equalsIgnoreCase(string(param, "ModuleSource")))) {
                        found.add(record);
                        break;
                    }
                }
            }
            return ok(pageArray(found, param));
        }
        // Must stay after Activity/related, which this pattern also matches since is ignores case.
        if (call.is("POST", "*", "Related")) {
            JsonObject param = call.object();
            return ok(pageArray(related(string(param, "ModuleDes"), string(param, "FieldName"), string(param, "IDSource")), param));
        }
        // Kept for getSentEmails; the reply carries no data.
        if (call.is("POST", "Email", "SendEmail")) {
            sentEmails.add(call.object());
            return ok(null);
        }
        // the records a grouped notification is about
        if (call.is("POST", "Notification", "ListData")) {
            // LayoutCode picks the store; each ListID must be a number, and IDs with no stored
            // record are skipped.
            String store = storeName(string(call.object(), "LayoutCode"));
            JsonArray list = new JsonArray();
            JsonElement ids = call.object().get("ListID");
            if (store != null && ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject record = table(store).get(id.getAsInt());
                    if (record != null) {
                        list.add(record);
                    }
                }
            }
            return ok(list);
        }
        // the route schedule: visits (Route records) whose name or address has the keyword
        if (call.is("POST", "Routing", "RoutingAccount", "*")) {
            JsonObject param = call.object();
            // The body itself is the paging object: its Filters are keyword filters, not formula
            // ones, and any one of them may match.
            List<JsonObject> keyword = filters(param, false);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : table("Route").values()) {
                if (keyword.isEmpty() || matchesAny(record, keyword)) {
                    found.add(record);
                }
            }
            JsonObject body = okBody(pageArray(found, param));
            // Total is the number found before paging.
            body.addProperty("Total", found.size());
            return json(200, body);
        }
        // a manager's routing view: the unit asked for, and its employees
        if (call.is("GET", "Routing", "RoutingDefault")) {
            // Echoes the asked unit under both names; nothing is looked up.
            String unit = call.query.getOrDefault("organizationUnitID", "");
            JsonObject data = new JsonObject();
            data.addProperty("OrganizationUnitID", unit);
            data.addProperty("OrganizationUnitFilterID", unit);
            return ok(data);
        }
        if (call.is("POST", "Routing", "RoutingEmployeePaging")) {
            List<JsonObject> employees = new ArrayList<>();
            for (JsonElement user : users) {
                // Copies, so adding Status leaves users.json's entries as they are.
                JsonObject owner = user.getAsJsonObject().getAsJsonObject("Owner").deepCopy();
                owner.addProperty("Status", 1);
                employees.add(owner);
            }
            return ok(pageArray(employees, call.object()));
        }
        // records imported in one go (from the phone's address book): stored as sent, IDs back in order
        if (call.is("POST", "*", "AddMulti") && storeName(call.seg(0)) != null) {
            String store = storeName(call.seg(0));
            JsonArray ids = new JsonArray();
            JsonElement data = call.object().get("Data");
            if (data != null && data.isJsonArray()) {
                JsonObject owner = call.user.getAsJsonObject("Owner");
                for (JsonElement element : data.getAsJsonArray()) {
                    JsonObject record = element.getAsJsonObject().deepCopy();
                    // Example: three contacts sent to an empty store get IDs 1, 2 and 3, returned
                    // in that order.
                    int id = lastIds.merge(store, 1, Integer::sum);
                    record.addProperty("ID", id);
                    record.addProperty("CreatedDate", now());
                    record.addProperty("ModifiedDate", now());
                    record.add("CreatedBy", owner.get("FullName"));
                    record.add("OwnerID", owner.get("ID"));
                    record.add("OwnerIDText", owner.get("FullName"));
                    table(store).put(id, record);
                    ids.add(id);
                }
            }
            return ok(ids);
        }
        // reading a business card needs a text-recognition service this server does not have:
        // it recognises nothing, so the add form opens empty
        if (call.is("POST", "BusinessCard", "base64")) {
            return ok(new JsonObject());
        }
        // the parts' own calls, each answered in its region below
        Reply part = dispatchDashboard(call);
        part = part != null ? part : dispatchVisits(call);
        part = part != null ? part : dispatchStock(call);
        part = part != null ? part : dispatchRecordActions(call);
        part = part != null ? part : dispatchNotifications(call);
        if (part != null) {
            return part;
        }
        // records
        String module = call.path.isEmpty() ? null : storeName(call.seg(0));
        if (module != null) {
            // list-data and list give grouped rows, search a flat list and grid the rows of a
            // lookup field.
            if (call.is("POST", "*", "list-data") || call.is("POST", "*", "list")) {
                return list(module, call.object());
            }
            if (call.is("POST", "*", "search")) {
                return search(module, call.object());
            }
            if (call.is("POST", "*", "grid")) {
                return ok(grid(module, call.object()));
            }
            // Only a numeric second segment reads a record; GET Lead/abc falls through to
            // fallback.
            if (call.is("GET", "*", "*") && call.seg(1).matches("\\d+")) {
                JsonObject record = table(module).get(Integer.parseInt(call.seg(1)));
                return record == null ? json(200, fail("Record not found", 404)) : ok(detail(module, record));
            }
            // A one-segment POST adds or edits; a one-segment PUT changes the sent keys of an
            // existing record without the layout checks.
            if (call.is("POST", "*")) {
                return save(module, call.object(), call.user);
            }
            if (call.is("PUT", "*")) {
                return update(module, call.object());
            }
            // The last segment is not read; the body names the records and the field.
            if (call.is("PUT", "*", "changeOwner", "*")) {
                return changeOwner(module, call.object());
            }
            // The body is an array of objects with ID.
            if (call.is("DELETE", "*")) {
                return deleted(removeRecords(module, call.array()));
            }
        }
        // null sends the call on to fallback.
        return null;
    }

    /**
     * Calls this server does not model: an empty list for list-like paths, else no data.
     */
    private Reply fallback(Call call) {
        String key = call.method.toUpperCase(Locale.ROOT) + " " + String.join("/", call.path);
        // Gson keeps a JsonObject's entries in insertion order, so the first matching entry of
        // settings.json wins; one-word entries such as DBOptions can only match a key that is a
        // bare method.
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            if (matches(entry.getKey(), key)) {
                return ok(entry.getValue());
            }
        }
        // Calls with no matching entry are logged to standard error, then given an empty list or
        // no data.
        System.err.println("LocalServer: not modelled " + key);
        String first = call.path.isEmpty() ? "" : call.seg(0).toLowerCase(Locale.ROOT);
        String last = call.path.isEmpty() ? "" : call.seg(call.path.size() - 1).toLowerCase(Locale.ROOT);
        // Paths ending in paging, grid, related, list or tree, or starting with dictionary, get an
        // empty array as Data; every other path gets null.
        if (last.endsWith("paging") || last.equals("grid") || last.equals("related") || last.equals("list") || last.equals("tree")
                || first.equals("dictionary")) {
            return ok(new JsonArray());
        }
        return ok(null);
    }

    private static boolean matches(String pattern, String key) {
        String[] patternParts = pattern.split("[ /]");
        String[] keyParts = key.split("[ /]");
        if (patternParts.length != keyParts.length) {
            return false;
        }
        for (int i = 0; i < patternParts.length; i++) {
            if (!patternParts[i].equals("*") && !patternParts[i].equalsIgnoreCase(keyParts[i])) {
                return false;
            }
        }
        return true;
    }

    // endregion

    // region auth

    private Reply auth(Call call) {
        if (call.is("POST", "mobile")) {
            JsonObject param = call.object();
            JsonObject user = null;
            boolean companyKnown = false;
            // Company code and user name are compared ignoring case, the password exactly. The
            // loop does not stop at a match, so among duplicates the last one wins, and
            // companyKnown records whether any user has that company code.
            for (JsonElement element : users) {
                JsonObject candidate = element.getAsJsonObject();
                if (string(candidate, "CompanyCode").equalsIgnoreCase(string(param, "CompanyCode"))) {
                    companyKnown = true;
                    if (string(candidate, "UserName").equalsIgnoreCase(string(param, "UserName"))
                            && string(candidate, "Password").equals(string(param, "Password"))) {
                        user = candidate;
                    }
                }
            }
            // With no users.json match, a vendor-ID account signed in to that company may still
            // get its CRM user.
            user = user != null ? user : vendorCrmUser(param);
            if (user == null) {
                JsonObject body = new JsonObject();
                body.addProperty("Success", false);
                // 102 when some user has the company code, 100 when none does; the HTTP status
                // stays 200.
                body.addProperty("Code", companyKnown ? "102" : "100");
                body.add("Data", JsonNull.INSTANCE);
                return json(200, body);
            }
            // Each sign-in adds a new token; earlier tokens stay valid until revokeTokens.
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            // A copy, so the token fields are not written into users.json's Profile.
            JsonObject data = user.getAsJsonObject("Profile").deepCopy();
            data.addProperty("token", token);
            // The refresh token is random and not kept anywhere.
            data.addProperty("refresh_token", UUID.randomUUID().toString());
            data.addProperty("token_amis", "");
            data.addProperty("expires", "2099-01-01T00:00:00");
            data.addProperty("isused_at", now());
            JsonObject body = new JsonObject();
            body.addProperty("Success", true);
            body.addProperty("Code", 200);
            body.addProperty("Env", "Y");
            body.add("Data", data);
            return json(200, body);
        }
        // Logout answers success, but the token stays in tokens.
        if (call.is("POST", "logout")) {
            return ok(null);
        }
        // Any other path in the auth or refresh areas gets a 404 status.
        return json(404, fail("Not found", 404));
    }

    private JsonObject permissions(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement module : modules) {
            JsonObject item = new JsonObject();
            // IDs are 1-based positions; every module gets the same fixed permission value and the
            // user's role.
            item.addProperty("ID", list.size() + 1);
            // the app checks the rights on routes under Routing (its router calls the module Route)
            String layout = string(module.getAsJsonObject(), "LayoutCode");
            item.addProperty("LayoutCode", layout.equals("Route") ? "Routing" : layout);
            item.addProperty("Permission", 33554431);
            item.add("RoleID", user.getAsJsonObject("Profile").get("RoleID"));
            item.add("RoleName", user.getAsJsonObject("Profile").get("RoleName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("PermissionModule", list);
        // the address the user's e-mails are sent from
        data.add("EmailSender", user.getAsJsonObject("Owner").get("Email"));
        return data;
    }

    /**
     * Searches users.json only, not vendorid.json's CRM users, and compares Owner.ID as text, so a
     * numeric ID matches its string form.
     */
    private JsonObject findOwner(String id) {
        for (JsonElement user : users) {
            JsonObject owner = user.getAsJsonObject().getAsJsonObject("Owner");
            if (string(owner, "ID").equals(id)) {
                return owner;
            }
        }
        return null;
    }

    /**
     * The result follows settings.json's order, not the order asked; unknown IDs are left out.
     */
    private JsonArray dbOptions(JsonArray optionIds) {
        JsonArray list = new JsonArray();
        for (JsonElement option : settings.getAsJsonArray("DBOptions")) {
            if (optionIds.contains(option.getAsJsonObject().get("OptionID"))) {
                list.add(option);
            }
        }
        return list;
    }

    // endregion

    // region metadata

    private JsonObject findModule(String name) {
        for (JsonElement module : modules) {
            if (string(module.getAsJsonObject(), "LayoutCode").equalsIgnoreCase(name)) {
                return module.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The module whose records a path segment names (Mission, Call and Event share Activity), or
     * null when it names none.
     */
    private String storeName(String segment) {
        // Example: "mission" finds the Mission module, whose Store is Activity, so "Activity" is
        // returned; "Lead" without a Store gives "Lead"; an unknown name gives null. Routing is
        // read as Route first.
        if (segment.equalsIgnoreCase("Routing")) {
            segment = "Route";
        }
        JsonObject module = findModule(segment);
        if (module == null) {
            return null;
        }
        return module.has("Store") ? string(module, "Store") : string(module, "LayoutCode");
    }

    /**
     * The activity module (Mission, Call or Event) of a module type (0, 1 or 2), or null.
     */
    private JsonObject activityModule(String moduleType) {
        for (JsonElement module : modules) {
            // ModuleType is compared as text, so a number 1 in the fixture matches "1".
            if (string(module.getAsJsonObject(), "Store").equals("Activity") && string(module.getAsJsonObject(), "ModuleType").equals(moduleType)) {
                return module.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Builds one default layout from the module's fixture fields. The layout ID is the module's
     * 1-based position in modules; field IDs are layoutId * 100 plus the field's position, e.g.
     * the second field of the third module gets 302, so IDs stay distinct across modules while
     * each has fewer than 100 fields.
     */
    private JsonObject formLayout(JsonObject module) {
        int layoutId = modules.asList().indexOf(module) + 1;
        JsonArray fields = new JsonArray();
        JsonObject pickLists = new JsonObject();
        int sortOrder = 0;
        for (JsonElement element : module.getAsJsonArray("Fields")) {
            // Each field is copied, so moving its PickList out leaves the fixture intact for save
            // and the Dictionary routes, which read it.
            JsonObject field = element.getAsJsonObject().deepCopy();
            // Pick lists are gathered into the top-level PickList object, keyed by field name.
            if (field.has("PickList")) {
                pickLists.add(string(field, "FieldName"), field.remove("PickList"));
            }
            field.addProperty("ID", layoutId * 100 + (++sortOrder));
            field.addProperty("FormLayoutID", layoutId);
            field.addProperty("SortOrder", sortOrder);
            field.addProperty("TableName", string(module, "LayoutCode"));
            field.addProperty("Module", string(module, "LayoutCode"));
            field.addProperty("IsDisplayed", true);
            field.addProperty("ReadOnly", false);
            field.add("DisplayText", field.get("Text"));
            // A field without IsRequired gets false in this reply only; save reads IsRequired from
            // the fixture itself.
            if (!field.has("IsRequired")) {
                field.addProperty("IsRequired", false);
            }
            fields.add(field);
        }
        JsonObject box = new JsonObject();
        box.addProperty("ID", layoutId);
        box.addProperty("FormLayoutID", layoutId);
        box.addProperty("GroupBoxText", "General");
        box.addProperty("TypeBox", 1);
        box.addProperty("LayoutType", 1);
        box.addProperty("SortOrder", 1);
        box.addProperty("TotalColumn", 1);
        box.addProperty("IsDisplayed", true);
        box.add("GroupBoxFields", fields);
        JsonArray config = new JsonArray();
        config.add(box);
        // the product lines of a module that sells: a second box (type 2) with the line columns
        if (module.has("ProductFields")) {
            JsonObject products = new JsonObject();
            products.addProperty("ID", layoutId * 100);
            products.addProperty("FormLayoutID", layoutId);
            products.addProperty("GroupBoxText", "Products");
            products.addProperty("TypeBox", 2);
            // Camel case becomes snake case: SaleOrder gives sale_order_product, Opportunity gives
            // opportunity_product.
            products.addProperty("TableName", string(module, "LayoutCode").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT) + "_product");
            products.addProperty("SortOrder", 2);
            products.addProperty("IsDisplayed", true);
            products.add("GroupBoxFields", module.get("ProductFields"));
            config.add(products);
        }
        JsonObject layout = new JsonObject();
        // One layout per module, with the same ID as its group boxes' FormLayoutID.
        layout.addProperty("ID", layoutId);
        layout.addProperty("LayoutCode", string(module, "LayoutCode"));
        layout.addProperty("LayoutName", "Default");
        layout.addProperty("IsDefault", true);
        layout.addProperty("Active", true);
        layout.addProperty("Type", 1);
        layout.addProperty("FormLayoutType", 1);
        layout.addProperty("ModifiedDate", layoutDate);
        layout.add("Config", config);
        JsonArray layouts = new JsonArray();
        layouts.add(layout);
        JsonObject data = new JsonObject();
        data.add("FormLayouts", layouts);
        data.add("PickList", pickLists);
        data.add("PickListFormlayout", new JsonObject());
        data.add("PickListProduct", new JsonObject());
        return data;
    }

    /**
     * Only one view, ID 1, whatever the layout; list replies name the same GridLayoutID.
     */
    private JsonObject gridLayouts(String layoutCode) {
        JsonObject all = new JsonObject();
        all.addProperty("ID", 1);
        all.addProperty("LayoutName", "All");
        all.addProperty("LayoutCode", layoutCode);
        all.addProperty("Type", 1);
        all.addProperty("Active", true);
        all.addProperty("IsFavorite", true);
        all.addProperty("ShareType", 0);
        all.add("ListCondition", new JsonArray());
        all.add("DataFilter", new JsonArray());
        JsonArray favorites = new JsonArray();
        favorites.add(all);
        JsonObject data = new JsonObject();
        data.add("Favorites", favorites);
        data.add("ShareToMe", new JsonArray());
        data.add("CreatedByMes", new JsonArray());
        return data;
    }

    /**
     * The same fields as the form layout, each with its 1-based position as ID.
     */
    private JsonArray tableFields(JsonObject module) {
        JsonArray list = new JsonArray();
        for (JsonElement element : module.getAsJsonArray("Fields")) {
            JsonObject field = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("ID", list.size() + 1);
            item.add("FieldName", field.get("FieldName"));
            item.add("Alias", field.get("Text"));
            item.add("InputType", field.get("TypeControl"));
            item.addProperty("Type", 0);
            item.addProperty("IsCustomField", false);
            list.add(item);
        }
        return list;
    }

    private JsonArray relatedTabs(JsonObject module) {
        JsonArray list = new JsonArray();
        for (JsonElement element : module.getAsJsonArray("Related")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("ID", list.size() + 1);
            item.addProperty("ModuleRelated", string(module, "LayoutCode"));
            item.addProperty("SortOrder", list.size() + 1);
            item.addProperty("IsDisplayed", true);
            // Missing RelatedName, FieldName and TypeControl get defaults: the related module's
            // name, "" and 0.
            if (!item.has("RelatedName")) {
                item.add("RelatedName", item.get("Module"));
            }
            if (!item.has("FieldName")) {
                item.addProperty("FieldName", "");
            }
            if (!item.has("TypeControl")) {
                item.addProperty("TypeControl", 0);
            }
            list.add(item);
        }
        return list;
    }

    // endregion

    // region records

    private TreeMap<Integer, JsonObject> table(String module) {
        // Creates an empty table on first use, so even a read leaves an empty entry behind. A
        // TreeMap keeps records by ascending ID: values() runs from oldest to newest and
        // lastEntry() is the record added last.
        return records.computeIfAbsent(module, m -> new TreeMap<>());
    }

    /**
     * Filters, sorting and paging come from DataPaging; the Group object decides whether rows are
     * grouped.
     */
    private Reply list(String module, JsonObject param) {
        JsonObject paging = param.has("DataPaging") ? param.getAsJsonObject("DataPaging") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        // ModuleType narrows Activity to one kind, and every list filter must match.
        for (JsonObject record : ofActivityType(module, param)) {
            if (matchesAll(record, filters(paging, false))) {
                found.add(record);
            }
        }
        sort(found, paging);
        // Paging happens before grouping, so groups cover this page only and a group's Count is
        // its rows on this page.
        List<JsonObject> page = page(found, paging);
        JsonArray listData = new JsonArray();
        // Rows are grouped only when Group is an object with a TypeControl.
        JsonObject group = param.has("Group") && param.get("Group").isJsonObject() ? param.getAsJsonObject("Group") : null;
        if (group != null && group.has("TypeControl")) {
            String groupField = string(group, "FieldName");
            // a date field groups by day, its title dd/MM/yyyy as the list reads it
            boolean isDate = Arrays.asList("7", "8").contains(string(group, "TypeControl"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject record : page) {
                // An empty group field puts every row under one "" title.
                String title = groupField.isEmpty() ? "" : string(record, groupField);
                String day = isDate ? day(title) : "";
                // A date field's value is shown as dd/MM/yyyy, built from characters 8-9, 5-6 and
                // 0-3 of its day (yyyy-MM-dd); a value with no day keeps its raw text.
                title = day.isEmpty() ? title : day.substring(8) + "/" + day.substring(5, 7) + "/" + day.substring(0, 4);
                // LinkedHashMap keeps groups in the order their first row appears, which is the
                // sort order.
                groups.computeIfAbsent(title, key -> new JsonArray()).add(record);
            }
            for (Map.Entry<String, JsonArray> entry : groups.entrySet()) {
                JsonObject header = new JsonObject();
                header.addProperty("Title", entry.getKey());
                header.addProperty("Value", entry.getKey());
                header.addProperty("Count", entry.getValue().size());
                JsonObject item = new JsonObject();
                item.add("Group", header);
                item.add("Data", entry.getValue());
                listData.add(item);
            }
        } else {
            // an ungrouped list is one entry holding every record of the page
            JsonArray rows = new JsonArray();
            page.forEach(rows::add);
            JsonObject item = new JsonObject();
            item.add("Data", rows);
            listData.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("ListData", listData);
        data.addProperty("ModifiedDate", layoutDate);
        data.addProperty("GridLayoutID", 1);
        // the view the list was read with: the only one gridLayouts offers
        JsonObject gridLayout = new JsonObject();
        gridLayout.addProperty("GridLayoutId", 1);
        gridLayout.addProperty("GridLayoutName", "All");
        JsonObject dataFilter = new JsonObject();
        dataFilter.add("GridLayout", gridLayout);
        data.add("DataFilter", dataFilter);
        data.add("ListPermission", new JsonArray());
        data.add("OpptionalData", new JsonArray());
        // an opportunity list carries the stages its rows' StageID is read by, as GET StageProbability gives them
        data.add("StageProbability", module.equals("Opportunity") ? settings.getAsJsonArray("GET StageProbability/*").deepCopy() : new JsonArray());
        data.add("DataSearch", new JsonArray());
        JsonObject body = okBody(data);
        // Total is the count after filtering and before paging.
        body.addProperty("Total", found.size());
        return json(200, body);
    }

    /**
     * A record's detail: every field of its layout (an activity's: its own kind's), with the text
     * of a choice, lookup or user field, a JSON null where unset, then the record's own values.
     */
    private JsonObject detail(String module, JsonObject record) {
        // An activity is shown with the layout of its own kind, found by ModuleType; other
        // records, or an activity whose kind has no module, use the store's module.
        JsonObject layout = module.equals("Activity") ? activityModule(string(record, "ModuleType")) : null;
        layout = layout != null ? layout : findModule(module);
        JsonObject detail = new JsonObject();
        for (JsonElement element : layout.getAsJsonArray("Fields")) {
            String field = string(element.getAsJsonObject(), "FieldName");
            detail.add(field, JsonNull.INSTANCE);
            // These control types also get a <field>Text key.
            if (Arrays.asList("5", "6", "20", "21", "23", "25", "27").contains(string(element.getAsJsonObject(), "TypeControl"))) {
                detail.add(field + "Text", JsonNull.INSTANCE);
            }
        }
        // The record's values then replace the nulls; Gson's map keeps a replaced key in its
        // place, so layout fields stay in layout order and the record's extra keys follow.
        record.entrySet().forEach(entry -> detail.add(entry.getKey(), entry.getValue()));
        return detail;
    }

    private Reply search(String module, JsonObject param) {
        JsonObject paging = param.has("DataPaging") ? param.getAsJsonObject("DataPaging") : new JsonObject();
        List<JsonObject> searchFilters = filters(paging, true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : ofActivityType(module, param)) {
            // List filters (not formula) must all match; of the typed-text (formula) filters any
            // one is enough, and none means no text limit.
            if (matchesAll(record, filters(paging, false)) && (searchFilters.isEmpty() || matchesAny(record, searchFilters))) {
                found.add(record);
            }
        }
        sort(found, paging);
        JsonArray listData = new JsonArray();
        // Unlike list, the rows are not grouped.
        page(found, paging).forEach(listData::add);
        JsonObject data = new JsonObject();
        data.add("ListData", listData);
        data.add("OpptionalData", new JsonArray());
        JsonObject body = okBody(data);
        body.addProperty("Total", found.size());
        return json(200, body);
    }

    /**
     * The records a lookup field offers: newest first, matching any of the typed-text filters,
     * one page.
     */
    private JsonArray grid(String module, JsonObject paging) {
        // The body is the paging object itself, with Filters, Start and PageSize at its top.
        List<JsonObject> searchFilters = filters(paging, true);
        List<JsonObject> found = new ArrayList<>();
        // All records of the store: no ModuleType narrowing and no list filters.
        for (JsonObject record : table(module).values()) {
            if (searchFilters.isEmpty() || matchesAny(record, searchFilters)) {
                found.add(record);
            }
        }
        // An empty paging object has no Sorts, so sort falls back to newest ModifiedDate first.
        sort(found, new JsonObject());
        return pageArray(found, paging);
    }

    /**
     * Records of the module; for Activity, only those of the requested ModuleType when one is given.
     */
    private List<JsonObject> ofActivityType(String module, JsonObject param) {
        List<JsonObject> list = new ArrayList<>();
        // Read as text, so a number 1 and a string "1" both work; a JSON null or missing
        // ModuleType means no narrowing.
        String moduleType = param.has("ModuleType") && !param.get("ModuleType").isJsonNull() ? param.get("ModuleType").getAsString() : "";
        for (JsonObject record : table(module).values()) {
            // Records without ModuleType always pass, so for other stores this returns every
            // record.
            if (moduleType.isEmpty() || !record.has("ModuleType") || string(record, "ModuleType").equals(moduleType)) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Operators of a condition that needs no value: empty, not empty and the date periods.
     */
    private static final List<String> NO_VALUE_OPERATORS = Arrays.asList("13", "14", "20", "21", "22", "23", "24", "25", "26", "27",
            "28", "32", "33", "34", "41", "42", "43");

    /**
     * Filters with a plain value or an operator that needs none; fromFormula picks the search
     * filters, the others are the list's.
     */
    private static List<JsonObject> filters(JsonObject paging, boolean fromFormula) {
        List<JsonObject> list = new ArrayList<>();
        if (paging.has("Filters") && paging.get("Filters").isJsonArray()) {
            for (JsonElement element : paging.getAsJsonArray("Filters")) {
                JsonObject filter = element.getAsJsonObject();
                // A missing IsFromFormula counts as false.
                boolean isFormula = filter.has("IsFromFormula") && filter.get("IsFromFormula").getAsBoolean();
                // Value must be a non-empty primitive; an object or array never counts as a value.
                boolean hasValue = filter.has("Value") && filter.get("Value").isJsonPrimitive() && !filter.get("Value").getAsString().isEmpty();
                // A filter must be of the asked kind and name a Property, and it needs a Value
                // unless its operator is in NO_VALUE_OPERATORS; so a range (29, 30) or the
                // every-year range (44), which read Value1 and Value2, is kept only when Value is
                // also set.
                if (isFormula == fromFormula && (hasValue || NO_VALUE_OPERATORS.contains(string(filter, "Operator")))
                        && !string(filter, "Property").isEmpty()) {
                    list.add(filter);
                }
            }
        }
        return list;
    }

    /**
     * Whether the record's value of the filter's field meets it, by the operator codes of the app's
     * condition sheets: 0 equal, 9 not equal, 1 contains, 2 greater, 3 less, 4 greater or equal,
     * 5 less or equal, 11 one of the comma-separated values (a date: that day), 13 empty,
     * 14 not empty, 17 before and 18 after the day, 29 within and 30 outside Value1 to Value2
     * (an empty bound is open), and the date periods of datePeriod. A date field (input type 7 or
     * 8) is compared by its day, numbers by their value, other values as text.
     */
    private static boolean matches(JsonObject record, JsonObject filter) {
        // A missing field reads as "", as does a JSON null.
        String value = string(record, string(filter, "Property"));
        String wanted = string(filter, "Value");
        // The filter's InputType, not the record, decides whether values are compared as days.
        boolean isDate = Arrays.asList("7", "8").contains(string(filter, "InputType"));
        String operator = string(filter, "Operator");
        switch (operator) {
            case "0":
                return compare(value, wanted, isDate) == 0;
            // Not equal also holds for a record with no value.
            case "9":
                return compare(value, wanted, isDate) != 0;
            // The ordering operators never match an empty record value, so a missing field is
            // neither greater nor less than anything.
            case "2":
            case "18":
                return !value.isEmpty() && compare(value, wanted, isDate) > 0;
            case "3":
            case "17":
                return !value.isEmpty() && compare(value, wanted, isDate) < 0;
            case "4":
                return !value.isEmpty() && compare(value, wanted, isDate) >= 0;
            case "5":
                return !value.isEmpty() && compare(value, wanted, isDate) <= 0;
            case "11":
                // For other fields Value is a comma list, each item trimmed and compared ignoring
                // case: "1, 3" matches "3" but not "13".
                return isDate ? compare(value, wanted, true) == 0 : Arrays.stream(wanted.split(",")).anyMatch(item -> item.trim().equalsIgnoreCase(value));
            case "13":
                return value.isEmpty();
            case "14":
                return !value.isEmpty();
            case "29":
            case "30":
                // An empty bound is open. Example: Value1 10 and Value2 "" make 29 match 12 and 30
                // match 9.
                boolean inRange = (string(filter, "Value1").isEmpty() || compare(value, string(filter, "Value1"), isDate) >= 0)
                        && (string(filter, "Value2").isEmpty() || compare(value, string(filter, "Value2"), isDate) <= 0);
                // An empty record value matches neither 29 nor 30.
                return !value.isEmpty() && inRange == operator.equals("29");
            default:
                // Contains (1) and any code datePeriod does not know fall through to this default.
                String[] period = datePeriod(operator, wanted, string(filter, "Value1"), string(filter, "Value2"));
                if (period == null) {
                    // Case-insensitive contains: "an" matches "Lan".
                    return value.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
                }
                // The every-year operators (41 to 44) move the record's day into this year, so a
                // birthday falls in the period each year.
                String day = Arrays.asList("41", "42", "43", "44").contains(operator) ? thisYear(day(value)) : day(value);
                return !day.isEmpty() && day.compareTo(period[0]) >= 0 && day.compareTo(period[1]) <= 0;
        }
    }

    /**
     * Dates by their day, two numbers by their value, else the texts ignoring case.
     */
    private static int compare(String value, String other, boolean isDate) {
        // Optional minus, digits, an optional fraction and an optional exponent written with a
        // capital E; "1e5" does not count as a number.
        String number = "-?\\d+(\\.\\d+)?(E-?\\d+)?";
        if (isDate) {
            // yyyy-MM-dd texts compare in calendar order; a value with no day gives "", which
            // sorts before any day.
            return day(value).compareTo(day(other));
        }
        // Example: "9" against "10" is less as numbers, though as texts "9" comes after "10";
        // "abc" and "ABC" compare equal.
        return value.matches(number) && other.matches(number) ? Double.compare(Double.parseDouble(value), Double.parseDouble(other))
                : value.compareToIgnoreCase(other);
    }

    /**
     * First and last day (yyyy-MM-dd) of a date period operator, counted from today: 20 today,
     * 21 yesterday, 22 tomorrow, 23/26/32 this/last/next week (from Monday), 24/27/33 month,
     * 25/28/34 year, 45 before x days ago, 146 x days ago, 47 the last x days, 48 the next x days,
     * 49 after x days from now, 50 in x days; every year (the day moved into this year) 41 today,
     * 42 this week, 43 this month, 44 from Value1 to Value2. Null for an operator that is none of
     * these.
     */
    private static String[] datePeriod(String operator, String days, String from, String to) {
        // Every period is computed from the machine's current date and zone.
        java.time.LocalDate today = java.time.LocalDate.now();
        // getDayOfWeek is 1 for Monday to 7 for Sunday, so on a Wednesday this goes back two days.
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        java.time.LocalDate month = today.withDayOfMonth(1);
        java.time.LocalDate year = today.withDayOfYear(1);
        // Value gives x only when it is all digits; otherwise x is 0.
        long x = days.matches("\\d+") ? Long.parseLong(days) : 0;
        java.time.LocalDate[] period;
        switch (operator) {
            case "20":
            case "41":
                period = new java.time.LocalDate[]{today, today};
                break;
            case "21":
                period = new java.time.LocalDate[]{today.minusDays(1), today.minusDays(1)};
                break;
            case "22":
                period = new java.time.LocalDate[]{today.plusDays(1), today.plusDays(1)};
                break;
            case "23":
            case "42":
            case "26":
            case "32":
                // 26 is the week before and 32 the week after; each week runs Monday to Sunday.
                java.time.LocalDate week = monday.plusWeeks(operator.equals("26") ? -1 : operator.equals("32") ? 1 : 0);
                period = new java.time.LocalDate[]{week, week.plusDays(6)};
                break;
            case "24":
            case "43":
            case "27":
            case "33":
                java.time.LocalDate first = month.plusMonths(operator.equals("27") ? -1 : operator.equals("33") ? 1 : 0);
                // The last day is the first day of the next month minus one, so month lengths need
                // no table.
                period = new java.time.LocalDate[]{first, first.plusMonths(1).minusDays(1)};
                break;
            case "25":
            case "28":
            case "34":
                java.time.LocalDate start = year.plusYears(operator.equals("28") ? -1 : operator.equals("34") ? 1 : 0);
                period = new java.time.LocalDate[]{start, start.plusYears(1).minusDays(1)};
                break;
            // Returned at once: the bounds are Value1 and Value2 moved into this year, already as
            // days.
            case "44":
                return new String[]{thisYear(day(from)), thisYear(day(to))};
            case "45":
                // Before x days ago ends on the day before that day: with x = 3 the last day is
                // today minus 4.
                period = new java.time.LocalDate[]{java.time.LocalDate.of(1, 1, 1), today.minusDays(x + 1)};
                break;
            case "146":
                period = new java.time.LocalDate[]{today.minusDays(x), today.minusDays(x)};
                break;
            case "47":
                // Includes today: x = 7 covers 8 days.
                period = new java.time.LocalDate[]{today.minusDays(x), today};
                break;
            case "48":
                period = new java.time.LocalDate[]{today, today.plusDays(x)};
                break;
            case "49":
                // After x days from now starts on the day after: with x = 3 it starts at today
                // plus 4 and has an open far end.
                period = new java.time.LocalDate[]{today.plusDays(x + 1), java.time.LocalDate.of(9999, 12, 31)};
                break;
            case "50":
                period = new java.time.LocalDate[]{today.plusDays(x), today.plusDays(x)};
                break;
            default:
                return null;
        }
        // LocalDate.toString is ISO yyyy-MM-dd, so these bounds compare as text against day().
        return new String[]{period[0].toString(), period[1].toString()};
    }

    /**
     * The day (yyyy-MM-dd) moved into this year, or "" for no day.
     */
    private static String thisYear(String day) {
        // A leap day moved into a year without one becomes the last day of February, as
        // LocalDate.withYear does.
        return day.isEmpty() ? "" : java.time.LocalDate.parse(day).withYear(java.time.LocalDate.now().getYear()).toString();
    }

    /**
     * allMatch over no filters is true, so an empty list lets every record through.
     */
    private static boolean matchesAll(JsonObject record, List<JsonObject> filters) {
        return filters.stream().allMatch(filter -> matches(record, filter));
    }

    /**
     * anyMatch over no filters is false, which is why callers test isEmpty before calling this.
     */
    private static boolean matchesAny(JsonObject record, List<JsonObject> filters) {
        return filters.stream().anyMatch(filter -> matches(record, filter));
    }

    /**
     * Sorts in place by each entry of Sorts in turn, later entries breaking ties of earlier ones;
     * with none, newest ModifiedDate first.
     */
    private static void sort(List<JsonObject> list, JsonObject paging) {
        Comparator<JsonObject> comparator = null;
        if (paging.has("Sorts") && paging.get("Sorts").isJsonArray()) {
            // Text values compare with compareTo, so case matters here, unlike in compare(); a
            // missing field sorts as "".
            for (JsonElement element : paging.getAsJsonArray("Sorts")) {
                // a text field's keyword sub-field, <field>.keyword, sorts by the field's own text
                String field = string(element.getAsJsonObject(), "SortBy").replaceFirst("\\.keyword$", "");
                if (field.isEmpty()) {
                    continue;
                }
                // two numbers compare as numbers, anything else as its text
                Comparator<JsonObject> next = (one, other) -> one.get(field) instanceof JsonPrimitive && one.getAsJsonPrimitive(field).isNumber()
                        && other.get(field) instanceof JsonPrimitive && other.getAsJsonPrimitive(field).isNumber()
                        ? one.get(field).getAsBigDecimal().compareTo(other.get(field).getAsBigDecimal())
                        : string(one, field).compareTo(string(other, field));
                // SortDirection 1 is descending; anything else ascending.
                if ("1".equals(string(element.getAsJsonObject(), "SortDirection"))) {
                    next = next.reversed();
                }
                comparator = comparator == null ? next : comparator.thenComparing(next);
            }
        }
        // now() writes yyyy-MM-ddTHH:mm:ss.SSS, whose text order is its time order. List.sort is
        // stable, so records with equal keys keep the ID order they came in from the TreeMap.
        list.sort(comparator == null ? Comparator.comparing((JsonObject record) -> string(record, "ModifiedDate")).reversed() : comparator);
    }

    /**
     * Example: 25 rows with Start 20 and PageSize 10 give rows 20 to 24; Start 30 gives none.
     */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject paging) {
        // A negative Start is treated as 0.
        int start = paging.has("Start") ? Math.max(0, paging.get("Start").getAsInt()) : 0;
        // A missing or non-positive PageSize means the rest of the list.
        int size = paging.has("PageSize") && paging.get("PageSize").getAsInt() > 0 ? paging.get("PageSize").getAsInt() : list.size();
        // Both ends are capped at the list size; the copy detaches the page from the list.
        return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size())));
    }

    /**
     * Start and PageSize are read from the top of param, so callers pass the request body, or an
     * empty object for no paging.
     */
    private static JsonArray pageArray(List<JsonObject> list, JsonObject param) {
        JsonArray array = new JsonArray();
        page(list, param).forEach(array::add);
        return array;
    }

    /**
     * Records of the module's store whose field equals value as text; an unknown module, or an
     * empty field or value, gives an empty list.
     */
    private List<JsonObject> related(String module, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        String store = storeName(module);
        if (store == null || field.isEmpty() || value.isEmpty()) {
            return list;
        }
        for (JsonObject record : table(store).values()) {
            if (string(record, field).equals(value)) {
                // Schedule stops are shown as their route (routeOfStop).
                list.add(store.equals("Route") ? routeOfStop(record) : record);
            }
        }
        return list;
    }

    /**
     * Add (MISAEntityState 1) or edit (2) from the fields of the add form; the reply carries the
     * saved record with its ID.
     */
    private Reply save(String module, JsonObject param, JsonObject user) {
        // Collects the values in precedence order: Fields, then FieldsCustom, then the body's own
        // keys outside SAVE_KEYS, each later one replacing an earlier one. Example: Phone "1" in
        // Fields and Phone "2" at the top level stores "2".
        Map<String, JsonElement> values = new LinkedHashMap<>();
        for (String key : new String[]{"Fields", "FieldsCustom"}) {
            if (param.has(key) && param.get(key).isJsonArray()) {
                for (JsonElement element : param.getAsJsonArray(key)) {
                    JsonObject field = element.getAsJsonObject();
                    // A field with no FieldName is ignored; one with no Value is stored as null.
                    if (!string(field, "FieldName").isEmpty()) {
                        values.put(string(field, "FieldName"), field.has("Value") ? field.get("Value") : JsonNull.INSTANCE);
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : param.entrySet()) {
            if (!SAVE_KEYS.contains(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        // A missing or non-primitive ID counts as 0, which no record has.
        int id = param.has("ID") && param.get("ID").isJsonPrimitive() ? param.get("ID").getAsInt() : 0;
        JsonObject existing = table(module).get(id);
        // An edit needs state 2 and an existing record; any other save, including state 2 with an
        // unknown ID, adds a new record with a new ID.
        boolean isEdit = "2".equals(string(param, "MISAEntityState")) && existing != null;
        // An edit works on a copy, so a refused save (a required field empty) leaves the stored
        // record unchanged.
        JsonObject record = isEdit ? existing.deepCopy() : new JsonObject();
        values.forEach(record::add);
        // An Activity is checked against the layout of its kind (ChildrenLayoutCode, e.g.
        // Mission); other stores against their own module.
        JsonObject layoutModule = findModule(module.equals("Activity") && param.has("ChildrenLayoutCode") ? string(param, "ChildrenLayoutCode") : module);
        if (layoutModule != null) {
            for (JsonElement element : layoutModule.getAsJsonArray("Fields")) {
                JsonObject field = element.getAsJsonObject();
                // a number field sent as numeric text is kept as its number, a whole one without ".0"
                String name = string(field, "FieldName");
                if (values.containsKey(name) && Arrays.asList("9", "10", "11", "12", "13", "14").contains(string(field, "TypeControl"))
                        && string(record, name).matches("-?\\d+(\\.\\d+)?(E-?\\d+)?")) {
                    // Only fields sent in this request are converted. Example: "1200.50" strips to
                    // 1200.5 and stays a decimal; "1500.00" strips to 1.5E+3, whose scale is
                    // negative, so 1500 is stored as a whole number.
                    BigDecimal number = new BigDecimal(string(record, name)).stripTrailingZeros();
                    record.addProperty(name, number.scale() <= 0 ? number.toBigInteger() : number);
                }
                // Checked on the merged record, so an edit that leaves out a required field passes
                // while the stored value is set; empty or blank text fails. The first failing
                // field in layout order is reported, with HTTP 200 and code 400.
                if (field.has("IsRequired") && field.get("IsRequired").getAsBoolean() && string(record, name).trim().isEmpty()) {
                    return json(200, fail(string(field, "Text") + " is required", 400));
                }
            }
        }
        JsonObject owner = user.getAsJsonObject("Owner");
        // New IDs are taken only after validation, so a refused add uses no ID.
        if (!isEdit) {
            id = lastIds.merge(module, 1, Integer::sum);
            record.addProperty("CreatedDate", now());
            record.add("CreatedBy", owner.get("FullName"));
            // An OwnerID sent with the record is kept; only a missing one becomes the signed-in
            // user.
            if (string(record, "OwnerID").isEmpty()) {
                record.add("OwnerID", owner.get("ID"));
                record.add("OwnerIDText", owner.get("FullName"));
            }
        }
        record.addProperty("ID", id);
        // the key a linked record's form reads the record's ID by
        record.addProperty(module + "ID", id);
        record.addProperty("ModifiedDate", now());
        record.add("ModifiedBy", owner.get("FullName"));
        // For an edit the copy replaces the stored record.
        table(module).put(id, record);
        // a check-in (an Activity of module type 3) is answered with the new visit's ID
        if (module.equals("Activity") && "3".equals(string(param, "ModuleType"))) {
            return ok(new JsonPrimitive(id));
        }
        return ok(record);
    }

    /**
     * Changes the stored record in place with the body's keys outside SAVE_KEYS: no Fields
     * unpacking, no number conversion and no required check.
     */
    private Reply update(String module, JsonObject param) {
        // A missing ID counts as 0 and gives the not-found reply.
        JsonObject record = table(module).get(param.has("ID") ? param.get("ID").getAsInt() : 0);
        if (record == null) {
            return json(200, fail("Record not found", 404));
        }
        for (Map.Entry<String, JsonElement> entry : param.entrySet()) {
            if (!SAVE_KEYS.contains(entry.getKey())) {
                record.add(entry.getKey(), entry.getValue());
            }
        }
        record.addProperty("ModifiedDate", now());
        return ok(record);
    }

    private Reply changeOwner(String module, JsonObject body) {
        // The body may wrap its parameters in FieldData.
        JsonObject param = body.has("FieldData") && body.get("FieldData").isJsonObject() ? body.getAsJsonObject("FieldData") : body;
        // IDs must be numbers; unknown ones are skipped, and the reply has no data either way.
        if (param.has("Ids") && param.get("Ids").isJsonArray()) {
            for (JsonElement id : param.getAsJsonArray("Ids")) {
                JsonObject record = table(module).get(id.getAsInt());
                if (record != null) {
                    // FieldName gets Value; SetTextField, when named, gets Text.
                    record.add(string(param, "FieldName"), param.get("Value"));
                    if (!string(param, "SetTextField").isEmpty()) {
                        record.add(string(param, "SetTextField"), param.get("Text"));
                    }
                    record.addProperty("ModifiedDate", now());
                }
            }
        }
        return ok(null);
    }

    /**
     * True when at least one ID was found; each item must be an object with a numeric ID.
     */
    private boolean removeRecords(String module, JsonArray items) {
        boolean removed = false;
        for (JsonElement item : items) {
            removed |= table(module).remove(item.getAsJsonObject().get("ID").getAsInt()) != null;
        }
        return removed;
    }

    /**
     * Deletion replies carry HasDelete beside the usual envelope.
     */
    private Reply deleted(boolean hasDelete) {
        JsonObject body = okBody(null);
        body.addProperty("HasDelete", hasDelete);
        return json(200, body);
    }

    // endregion

    // region notes and attachments

    private JsonArray notesOf(JsonObject param) {
        // The keys are camel case here (masterID, layoutCode); MasterID is compared as text,
        // LayoutCode ignoring case, and notes come in list order.
        JsonArray list = new JsonArray();
        for (JsonObject note : notes) {
            if (string(note, "MasterID").equals(string(param, "masterID")) && string(note, "LayoutCode").equalsIgnoreCase(string(param, "layoutCode"))) {
                list.add(note);
            }
        }
        return list;
    }

    /**
     * The body itself becomes the stored note: an ID of "" or 0 means new, any other ID replaces
     * every stored note with that ID, and the edited note moves to the end of the list. Fields an
     * edit does not send, such as CreatedDate, are not carried over.
     */
    private JsonObject saveNote(JsonObject note, JsonObject user) {
        JsonObject owner = user.getAsJsonObject("Owner");
        String id = string(note, "ID");
        // For a new note this removes nothing.
        notes.removeIf(existing -> !id.isEmpty() && !id.equals("0") && string(existing, "ID").equals(id));
        if (id.isEmpty() || id.equals("0")) {
            note.addProperty("ID", lastIds.merge("Note", 1, Integer::sum));
            note.addProperty("CreatedDate", now());
            note.add("CreatedBy", owner.get("FullName"));
            note.add("UserID", owner.get("ID"));
        }
        note.addProperty("ModifiedDate", now());
        note.add("ModifiedBy", owner.get("FullName"));
        notes.add(note);
        return note;
    }

    /**
     * Keeps the first multipart part named file and answers its descriptor; the ID returned is the
     * key of its bytes in files.
     */
    private Reply upload(Call call) {
        String contentType = call.contentType;
        int boundaryStart = contentType.indexOf("boundary=");
        if (boundaryStart < 0) {
            return json(200, fail("Multipart body expected", 400));
        }
        // The delimiter is "--" plus the header's boundary; quotes around the boundary are
        // dropped.
        String boundary = "--" + contentType.substring(boundaryStart + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back unchanged, so binary content survives the
        // trip through String.
        String body = new String(call.rawBody, StandardCharsets.ISO_8859_1);
        // Quoted, so characters of the boundary are not read as regex syntax.
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            // Part headers end at the first blank line; parts without one, or not named file, are
            // skipped.
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            // The name's chars are turned back into bytes and decoded as UTF-8, so a non-ASCII
            // file name comes out right; no filename gives "file".
            String fileName = name.find() ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
            String content = part.substring(headerEnd + 4);
            // The CRLF before the next boundary belongs to the delimiter, not to the file.
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String id = UUID.randomUUID().toString();
            files.put(id, bytes);
            // The extension keeps its dot: "a.b.pdf" gives FileNameWithoutExt "a.b" and FileType
            // ".pdf"; a name without a dot gives "".
            int dot = fileName.lastIndexOf('.');
            JsonObject item = new JsonObject();
            item.addProperty("ID", id);
            item.addProperty("FileName", fileName);
            item.addProperty("FileNameWithoutExt", dot < 0 ? fileName : fileName.substring(0, dot));
            item.addProperty("FileType", dot < 0 ? "" : fileName.substring(dot));
            item.addProperty("Extension", dot < 0 ? "" : fileName.substring(dot));
            item.addProperty("FileSize", bytes.length);
            JsonArray list = new JsonArray();
            list.add(item);
            // Only the first file part is kept; later ones are ignored.
            return ok(list);
        }
        return json(200, fail("No part named file", 400));
    }

    private JsonArray saveAttachments(JsonArray items, JsonObject user) {
        JsonObject owner = user.getAsJsonObject("Owner");
        JsonArray saved = new JsonArray();
        for (JsonElement element : items) {
            // Only the fields of a stored attachment; what the app keeps for its own screen stays out.
            JsonObject attachment = new JsonObject();
            // Only ATTACHMENT_KEYS present on the item are copied, so ID, the uploaded file's key,
            // stays and download by ID keeps working.
            ATTACHMENT_KEYS.stream().filter(element.getAsJsonObject()::has).forEach(key -> attachment.add(key, element.getAsJsonObject().get(key)));
            // AutoID is this server's own key, used by DELETE Attachment.
            attachment.addProperty("AutoID", lastIds.merge("Attachment", 1, Integer::sum));
            attachment.addProperty("CreatedDate", now());
            attachment.add("CreatedBy", owner.get("FullName"));
            attachment.add("UserID", owner.get("ID"));
            attachments.add(attachment);
            saved.add(attachment);
        }
        return saved;
    }

    /**
     * IDSource is compared as text; an empty ModuleSource matches any layout.
     */
    private JsonArray attachmentsOf(JsonObject param) {
        JsonArray list = new JsonArray();
        String layoutCode = string(param, "ModuleSource");
        for (JsonObject attachment : attachments) {
            if (string(attachment, "MasterID").equals(string(param, "IDSource"))
                    && (layoutCode.isEmpty() || string(attachment, "LayoutCode").equalsIgnoreCase(layoutCode))) {
                list.add(attachment);
            }
        }
        return list;
    }

    /**
     * Removes every entry whose key equals, as text, the key of any item; returns whether anything
     * was removed.
     */
    private static boolean removeById(List<JsonObject> list, JsonArray items, String key) {
        boolean removed = false;
        for (JsonElement item : items) {
            String id = string(item.getAsJsonObject(), key);
            removed |= list.removeIf(existing -> string(existing, key).equals(id));
        }
        return removed;
    }

    /**
     * Raw bytes of an uploaded file, named by its ID with or without the extension.
     */
    private Reply file(String name) {
        // A null name (no id query) is looked up as "", which finds nothing.
        String id = name == null ? "" : name;
        byte[] bytes = files.get(id);
        // A name with an extension is tried whole first, then without it: "abc.pdf" finds the file
        // stored as "abc".
        if (bytes == null && id.lastIndexOf('.') > 0) {
            bytes = files.get(id.substring(0, id.lastIndexOf('.')));
        }
        // A missing file gets a real 404 status; a found one is sent raw.
        return bytes == null ? json(404, fail("File not found", 404)) : new Reply(200, bytes, "application/octet-stream");
    }

    // endregion

    /**
     * The company look-up service: exact tax code (suggest) or a part of the code or name
     * (autocomplete), in its own {success, data, message} envelope.
     */
    private Reply companyLookup(String text, boolean exact) {
        // The text is trimmed and lower-cased before matching.
        JsonArray found = new JsonArray();
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : companies) {
            JsonObject company = element.getAsJsonObject();
            String taxCode = string(company, "taxCode").toLowerCase(Locale.ROOT);
            // suggest needs the tax code exactly, ignoring case; autocomplete needs non-empty text
            // contained in the tax code or the name, so empty text finds nothing.
            if (exact ? taxCode.equals(needle)
                    : !needle.isEmpty() && (taxCode.contains(needle) || string(company, "companyName").toLowerCase(Locale.ROOT).contains(needle))) {
                found.add(company);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", found.size() > 0);
        // suggest answers one company or null; autocomplete always a list.
        body.add("data", exact ? (found.size() > 0 ? found.get(0) : JsonNull.INSTANCE) : found);
        body.addProperty("message", found.size() > 0 ? "" : "No company found");
        return json(200, body);
    }

    /**
     * The text every comparison in this class goes through: a missing object, key or entry, or a
     * JSON null, gives ""; a primitive gives its text (5 gives "5", true gives "true"); an object
     * or array its JSON text.
     */
    private static String string(JsonObject object, String key) {
        JsonElement element = object == null || key == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * Machine-local time without a zone; the fixed-width pattern makes text order match time
     * order.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date());
    }

    /**
     * Reads a JSON fixture from localserver/ on the class path; a missing one throws
     * IllegalStateException naming it.
     */
    private static JsonElement loadFixture(String name) {
        InputStream in = LocalServer.class.getResourceAsStream("/localserver/" + name);
        if (in == null) {
            throw new IllegalStateException("Fixture localserver/" + name + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // region dashboard and reports

    /**
     * The home cards, their drill-downs and the reports, computed from the stored records of the
     * period (FromDate/ToDate, alone or in TimePeriod, DateData or Data) and the scope (EmployeeID,
     * OrganizationUnitID, else the signed-in user) of the request.
     */
    private Reply dispatchDashboard(Call call) {
        // Only POST Dashboard/<x>, Dashboard/<x>/<y> and SaleOrder/summary belong here; anything
        // else goes on down the chain.
        if (!(call.is("POST", "Dashboard", "*") || call.is("POST", "Dashboard", "*", "*") || call.is("POST", "SaleOrder", "summary"))) {
            return null;
        }
        // Fields nested in Data, TimePeriod or DateData are lifted to the top, so every report
        // reads FromDate, EmployeeID and the like from one place.
        JsonObject param = reportParam(call.object());
        // The signed-in user's Owner entry, whose ID owners() falls back to.
        JsonObject user = call.user.getAsJsonObject("Owner");
        String[] period = period(param);
        if (call.is("POST", "Dashboard", "GetOverview")) {
            // For an open period the previous one is two empty strings, which only a record with
            // no day falls within, so the old figures then count just those records.
            String[] old = previousPeriod(period);
            JsonObject data = new JsonObject();
            addOverview(data, "SaleOrder", sum(inScope("SaleOrder", param, user, period)), sum(inScope("SaleOrder", param, user, old)));
            addOverview(data, "AccountNew", inScope("Account", param, user, period).size(), inScope("Account", param, user, old).size());
            // AccountPurchased counts distinct accounts with an order in the period.
            addOverview(data, "AccountPurchased", purchasers(inScope("SaleOrder", param, user, period)).size(),
                    purchasers(inScope("SaleOrder", param, user, old)).size());
            addOverview(data, "Activity", inScope("Activity", param, user, period).size(), inScope("Activity", param, user, old).size());
            return ok(data);
        }
        if (call.is("POST", "Dashboard", "GetOverviewActivity")) {
            List<JsonObject> activities = inScope("Activity", param, user, period);
            JsonObject data = new JsonObject();
            // Counted by ModuleType: the array index is the type, so Mission is 0, Call 1,
            // Schedule 2 and Routing 3.
            String[] keys = {"Mission", "Call", "Schedule", "Routing"};
            for (int type = 0; type < keys.length; type++) {
                data.addProperty(keys[type], ofModuleType(activities, String.valueOf(type)).size());
            }
            return ok(data);
        }
        if (call.is("POST", "Dashboard", "GetOverviewSaleOrder")) {
            List<JsonObject> orders = inScope("SaleOrder", param, user, period);
            double received = sum(orders, "TotalReceiptedAmount");
            JsonObject data = new JsonObject();
            data.addProperty("SaleOrder", orders.size());
            // Status 2 counts as paid and as delivered here; SaleOrderAmountRecorded sums the
            // orders with RevenueStatusID 2.
            data.addProperty("PayStatus", withValue(orders, "PayStatusID", "2").size());
            data.addProperty("DeliveryStatus", withValue(orders, "DeliveryStatusID", "2").size());
            data.addProperty("SaleOrderAmount", sum(orders));
            data.addProperty("SaleOrderAmountRecorded", sum(withValue(orders, "RevenueStatusID", "2")));
            data.addProperty("TotalReceiptedAmount", received);
            data.addProperty("BalanceReceiptAmount", sum(orders) - received);
            return ok(data);
        }
        // the sales target: what ReportType analyses against the targets of the scope's employees
        if (call.is("POST", "Dashboard", "SaleEmployee", "RevenueStatus")) {
            return ok(targetStatus(analysed(param, user, period), param, user, period));
        }
        // sales by employee: each employee in scope with sales or a target in the period
        if (call.is("POST", "Dashboard", "SaleManager", "ReportManagerExpectedAmountStatus")) {
            JsonArray rows = new JsonArray();
            // Each employee in scope is analysed alone, through a copy of the request with
            // EmployeeID set.
            List<String> owners = owners(param, user);
            for (JsonElement element : users) {
                JsonObject owner = element.getAsJsonObject().getAsJsonObject("Owner");
                if (owners.contains(string(owner, "ID"))) {
                    JsonObject one = param.deepCopy();
                    one.add("EmployeeID", owner.get("ID"));
                    List<JsonObject> sales = analysed(one, user, period);
                    JsonObject status = targetStatus(sales, one, user, period);
                    // Employees with neither sales nor a target in the period are left out.
                    if (!sales.isEmpty() || !status.get("TargetEmpty").getAsBoolean()) {
                        JsonObject row = employeeRow(owner);
                        status.entrySet().forEach(entry -> row.add(entry.getKey(), entry.getValue()));
                        rows.add(row);
                    }
                }
            }
            // The totals are computed again for the whole scope of the request.
            JsonObject status = targetStatus(analysed(param, user, period), param, user, period);
            JsonObject data = new JsonObject();
            data.add("EmployeeData", rows);
            data.add("SummaryCurrentAmount", status.get("CurrentAmount"));
            data.add("SummaryTargetAmount", status.get("TargetAmount"));
            return ok(data);
        }
        if (call.is("POST", "Dashboard", "SaleEmployee", "GetReportExcellentStaff")) {
            // Highest revenue first.
            List<JsonObject> rows = byEmployee(analysed(param, user, period), param);
            rows.sort(Comparator.comparingDouble((JsonObject row) -> row.get("Revenue").getAsDouble()).reversed());
            // DisplayCount caps the rows; 0 or missing means all of them.
            int count = (int) number(param, "DisplayCount");
            return ok(pageArray(rows.subList(0, count > 0 ? Math.min(count, rows.size()) : rows.size()), new JsonObject()));
        }
        if (call.is("POST", "Dashboard", "SaleManager", "ReportOverview")) {
            String[] old = previousPeriod(period);
            // ModuleType 2 reports orders, anything else opportunities.
            boolean orders = "2".equals(string(param, "ModuleType"));
            JsonObject newData = overviewFigures(inScope(orders ? "SaleOrder" : "Opportunity", param, user, period), orders);
            JsonObject oldData = overviewFigures(inScope(orders ? "SaleOrder" : "Opportunity", param, user, old), orders);
            JsonObject data = new JsonObject();
            data.add("NewData", newData);
            data.add("OldData", oldData);
            String[] names = {"First", "Second", "Third", "Fourth"};
            for (String name : names) {
                // Each figure's change in percent against the previous period, by rate.
                data.addProperty(name + "ResultDifRatio", rate(newData.get(name + "Result").getAsDouble(), oldData.get(name + "Result").getAsDouble()));
            }
            return ok(data);
        }
        if (call.is("POST", "Dashboard", "SaleManager", "ReportManagerOpportunityOnPeriod")) {
            // One row per stage of settings.json, in its order, also for stages with no
            // opportunities.
            List<JsonObject> opportunities = inScope("Opportunity", param, user, period);
            JsonArray rows = new JsonArray();
            for (JsonElement element : settings.getAsJsonArray("GET StageProbability/*")) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                List<JsonObject> inStage = withValue(opportunities, "StageID", string(row, "ID"));
                row.add("StageID", row.get("ID"));
                row.add("StageName", row.get("Text"));
                row.addProperty("Quantity", inStage.size());
                row.addProperty("Amount", sum(inStage, "Amount"));
                // The share of the period's opportunities in this stage: 3 of 10 gives 30.
                row.addProperty("Rate", opportunities.isEmpty() ? 0 : inStage.size() * 100.0 / opportunities.size());
                rows.add(row);
            }
            return ok(rows);
        }
        // each product's revenue: the Total of its lines in the records ReportType analyses
        if (call.is("POST", "Dashboard", "SaleManager", "ReportRevenueByProduct")) {
            List<JsonObject> rows = new ArrayList<>();
            // ReportType 1 reads opportunity lines, any other order lines; products whose lines
            // total 0 or less are left out.
            for (JsonObject sums : lineSums(analysed(param, user, period), storeName("1".equals(string(param, "ReportType")) ? "Opportunity" : "SaleOrder"))) {
                if (number(sums, "Total") > 0) {
                    JsonObject row = new JsonObject();
                    row.add("ID", sums.get("ID"));
                    row.add("Code", sums.get("ProductCode"));
                    row.add("Name", sums.get("ProductIDText"));
                    row.add("Revenue", sums.get("Total"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingDouble((JsonObject row) -> row.get("Revenue").getAsDouble()).reversed());
            return ok(pageArray(rows, new JsonObject()));
        }
        // revenue of each month (TimeBy 1) or quarter (TimeBy 2) of the year
        if (call.is("POST", "Dashboard", "SaleManager", "ReportManagerRevenueTime")) {
            boolean quarters = "2".equals(string(param, "TimeBy"));
            String year = string(param, "Year");
            double[] revenue = new double[quarters ? 4 : 12];
            // The period is the whole Year; each record counts in the month of its order day.
            for (JsonObject record : analysed(param, user, new String[]{year + "-01-01", year + "-12-31"})) {
                int month = Integer.parseInt(orderDay(record).substring(5, 7));
                // Quarter index: month 5 gives (5 - 1) / 3 = 1, shown as Q2; months are shown as
                // T1 to T12.
                revenue[quarters ? (month - 1) / 3 : month - 1] += analysedAmount(param, record);
            }
            JsonArray rows = new JsonArray();
            for (int i = 0; i < revenue.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("MonthOrQuater", (quarters ? "Q" : "T") + (i + 1));
                row.addProperty("Revenue", revenue[i]);
                rows.add(row);
            }
            return ok(rows);
        }
        // an account's orders: the sums of the columns asked for
        if (call.is("POST", "SaleOrder", "summary")) {
            // AccountID comes from the request's list filters; no such filter means "" and so no
            // orders.
            List<JsonObject> orders = related("SaleOrder", "AccountID", filterValue(param, "AccountID"));
            JsonObject data = new JsonObject();
            JsonObject aggs = param.has("Aggs") && param.get("Aggs").isJsonObject() ? param.getAsJsonObject("Aggs") : new JsonObject();
            for (String column : aggs.keySet()) {
                // Each Aggs key is summed over the account's orders; SaleOrderAmount uses
                // amount(), which falls back to TotalSummary.
                data.addProperty(column, column.equals("SaleOrderAmount") ? sum(orders) : sum(orders, column));
            }
            return ok(data);
        }
        // the records behind a home card: activities (with their count per module) or orders and accounts
        if (call.is("POST", "Dashboard", "GetDataOverByName")) {
            // LayoutName picks the records: the three sale-order views, new accounts, purchasing
            // accounts, and activities for anything else.
            String layout = string(param, "LayoutName");
            List<JsonObject> found;
            JsonObject data = new JsonObject();
            if (layout.equals("SaleOrder") || layout.equals("SaleOrderPay") || layout.equals("SaleOrderDelivery")) {
                found = inScope("SaleOrder", param, user, period);
                found = layout.equals("SaleOrderPay") ? withValue(found, "PayStatusID", "2")
                        : layout.equals("SaleOrderDelivery") ? withValue(found, "DeliveryStatusID", "2") : found;
            } else if (layout.equals("AccountNew")) {
                found = inScope("Account", param, user, period);
            } else if (layout.equals("AccountPurchase")) {
                found = new ArrayList<>();
                for (String id : purchasers(inScope("SaleOrder", param, user, period))) {
                    // Only numeric account IDs are looked up; others, and IDs with no stored
                    // account, are skipped.
                    JsonObject account = id.matches("\\d+") ? table("Account").get(Integer.parseInt(id)) : null;
                    if (account != null) {
                        found.add(account);
                    }
                }
            } else {
                List<JsonObject> activities = inScope("Activity", param, user, period);
                String[] modules = {"Mission", "Call", "Event", "Routing"};
                JsonArray amounts = new JsonArray();
                JsonObject all = new JsonObject();
                all.addProperty("ModuleName", "Activity");
                all.addProperty("Count", activities.size());
                amounts.add(all);
                for (String module : new String[]{"Call", "Event", "Mission", "Routing"}) {
                    JsonObject amount = new JsonObject();
                    amount.addProperty("ModuleName", module);
                    // Each count uses the module's index in modules as its ModuleType, so Event
                    // counts type 2.
                    amount.addProperty("Count", ofModuleType(activities, String.valueOf(Arrays.asList(modules).indexOf(module))).size());
                    amounts.add(amount);
                }
                data.add("AllAmountActivity", amounts);
                // A LayoutName naming an activity kind keeps that kind; any other keeps all
                // activities.
                found = Arrays.asList(modules).contains(layout) ? ofModuleType(activities, String.valueOf(Arrays.asList(modules).indexOf(layout))) : activities;
            }
            List<JsonObject> matching = new ArrayList<>();
            JsonObject keyword = new JsonObject();
            // Keyword filters from the top-level Filters: any one may match, and none means all.
            keyword.add("Filters", param.get("Filters"));
            for (JsonObject record : found) {
                if (filters(keyword, false).isEmpty() || matchesAny(record, filters(keyword, false))) {
                    matching.add(record);
                }
            }
            JsonObject paging = new JsonObject();
            // Start and Limit page the rows only when Limit is sent.
            paging.add("Start", param.get("Start"));
            paging.add("PageSize", param.get("Limit"));
            data.add("ListData", pageArray(matching, param.has("Limit") ? paging : new JsonObject()));
            return ok(data);
        }
        return null;
    }

    /**
     * The body with the fields of its Data, TimePeriod and DateData objects on top.
     */
    private static JsonObject reportParam(JsonObject body) {
        // Later sources win: a key in DateData replaces the same key from TimePeriod, Data or the
        // body.
        JsonObject param = body.deepCopy();
        for (String key : new String[]{"Data", "TimePeriod", "DateData"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                body.getAsJsonObject(key).entrySet().forEach(entry -> param.add(entry.getKey(), entry.getValue()));
            }
        }
        return param;
    }

    /**
     * The local day of a date as yyyy-MM-dd: a time with an offset is moved to this machine's zone.
     */
    private static String day(String value) {
        // A date-time ending in Z or an offset is moved to this machine's zone before its date is
        // taken, so a late UTC time can fall on the next local day.
        if (value.length() > 10 && value.charAt(10) == 'T' && value.matches(".*(Z|[+-]\\d\\d:?\\d\\d)$")) {
            // An offset written without a colon (+0700) gets one (+07:00), which
            // OffsetDateTime.parse needs.
            return java.time.OffsetDateTime.parse(value.replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2"))
                    .atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        }
        // Anything else is cut to its first ten characters with slashes turned into dashes;
        // shorter text has no day.
        return value.length() < 10 ? "" : value.substring(0, 10).replace('/', '-');
    }

    /**
     * First and last day of the request's period; no date leaves that end open.
     */
    private static String[] period(JsonObject param) {
        String from = day(string(param, "FromDate"));
        String to = day(string(param, "ToDate"));
        // An open end becomes a sentinel that sorts before or after every real day as text.
        return new String[]{from.isEmpty() ? "0000-00-00" : from, to.isEmpty() ? "9999-99-99" : to};
    }

    /**
     * The period of the same length just before the given one.
     */
    private static String[] previousPeriod(String[] period) {
        if (period[0].startsWith("0000") || period[1].startsWith("9999")) {
            return new String[]{"", ""};
        }
        java.time.LocalDate from = java.time.LocalDate.parse(period[0]);
        // Inclusive length: a 7-day period gives 7, so the previous period ends the day before
        // from and starts 7 days earlier; a 31-day month is followed back by 31 days, not by the
        // previous calendar month.
        long days = java.time.temporal.ChronoUnit.DAYS.between(from, java.time.LocalDate.parse(period[1])) + 1;
        return new String[]{from.minusDays(days).toString(), from.minusDays(1).toString()};
    }

    /**
     * An order counts on its SaleOrderDate, any other record on the day it was created.
     */
    private static String orderDay(JsonObject record) {
        return day(string(record, "SaleOrderDate").isEmpty() ? string(record, "CreatedDate") : string(record, "SaleOrderDate"));
    }

    /**
     * IDs of the owners a request asks about: the employee asked for, the employees of the unit
     * asked for (unless the analysis is the user's own, type 1), or else the signed-in user.
     */
    private List<String> owners(JsonObject param, JsonObject user) {
        List<String> owners = new ArrayList<>();
        String unit = string(param, "OrganizationUnitID");
        // The unit's employees are used only when no EmployeeID is set and AnalysisType is not 1;
        // user here is an Owner object, so its ID is the employee ID.
        if (string(param, "EmployeeID").isEmpty() && !unit.isEmpty() && !"1".equals(string(param, "AnalysisType"))) {
            for (JsonElement element : users) {
                JsonObject owner = element.getAsJsonObject().getAsJsonObject("Owner");
                if (string(owner, "OrganizationUnitID").equals(unit)) {
                    owners.add(string(owner, "ID"));
                }
            }
        } else {
            owners.add(string(param, "EmployeeID").isEmpty() ? string(user, "ID") : string(param, "EmployeeID"));
        }
        return owners;
    }

    /**
     * Records of the store in the period whose owner is one the request asks about.
     */
    private List<JsonObject> inScope(String store, JsonObject param, JsonObject user, String[] period) {
        List<String> owners = owners(param, user);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : table(store).values()) {
            String day = orderDay(record);
            // Owner and day must both fit; a record with no day is always outside, because ""
            // sorts before any real or sentinel start.
            if (owners.contains(string(record, "OwnerID")) && day.compareTo(period[0]) >= 0 && day.compareTo(period[1]) <= 0) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Exact text match, case included.
     */
    private static List<JsonObject> withValue(List<JsonObject> records, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            if (string(record, field).equals(value)) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Activities of a module type (0 task, 1 call, 2 event, 3 visit).
     */
    private static List<JsonObject> ofModuleType(List<JsonObject> activities, String moduleType) {
        return withValue(activities, "ModuleType", moduleType);
    }

    /**
     * The same number pattern as compare; anything else, such as "1,000", counts as 0.
     */
    private static double number(JsonObject record, String field) {
        String value = string(record, field);
        return value.matches("-?\\d+(\\.\\d+)?(E-?\\d+)?") ? Double.parseDouble(value) : 0;
    }

    /**
     * An order's amount: SaleOrderAmount, or its TotalSummary when it has none.
     */
    private static double amount(JsonObject order) {
        // A SaleOrderAmount that is present is used even when it is 0; only a missing or null one
        // falls back to TotalSummary.
        return string(order, "SaleOrderAmount").isEmpty() ? number(order, "TotalSummary") : number(order, "SaleOrderAmount");
    }

    private static double sum(List<JsonObject> orders) {
        return orders.stream().mapToDouble(LocalServer::amount).sum();
    }

    private static double sum(List<JsonObject> records, String field) {
        return records.stream().mapToDouble(record -> number(record, field)).sum();
    }

    /**
     * IDs of the accounts of the orders, each once.
     */
    private static List<String> purchasers(List<JsonObject> orders) {
        // Distinct, in the order first seen; orders with no AccountID are skipped.
        List<String> accounts = new ArrayList<>();
        for (JsonObject order : orders) {
            if (!string(order, "AccountID").isEmpty() && !accounts.contains(string(order, "AccountID"))) {
                accounts.add(string(order, "AccountID"));
            }
        }
        return accounts;
    }

    /**
     * Change from the old figure to the new one in percent; from nothing to something is 100.
     */
    private static double rate(double current, double old) {
        // Examples: 100 to 150 gives 50, 100 to 50 gives -50, 0 to 5 gives 100, 0 to 0 gives 0.
        return old == 0 ? (current == 0 ? 0 : 100) : (current - old) * 100 / old;
    }

    /**
     * Writes key, keyOld and keyRate, e.g. Activity, ActivityOld and ActivityRate.
     */
    private static void addOverview(JsonObject data, String key, double current, double old) {
        data.addProperty(key, current);
        data.addProperty(key + "Old", old);
        data.addProperty(key + "Rate", rate(current, old));
    }

    /**
     * The overview report's four figures: for orders their number, amount, received and still to
     * receive; for opportunities their number, amount, amount weighted by the stage's probability
     * and the share won.
     */
    private JsonObject overviewFigures(List<JsonObject> records, boolean orders) {
        double[] figures = new double[4];
        figures[0] = records.size();
        if (orders) {
            figures[1] = sum(records);
            figures[2] = sum(records, "TotalReceiptedAmount");
            figures[3] = figures[1] - figures[2];
        } else {
            int won = 0;
            for (JsonElement element : settings.getAsJsonArray("GET StageProbability/*")) {
                JsonObject stage = element.getAsJsonObject();
                List<JsonObject> inStage = withValue(records, "StageID", string(stage, "ID"));
                // Weighted amount: a stage with Probability 40 and 1000 of Amount in it adds 400.
                figures[2] += sum(inStage, "Amount") * number(stage, "Probability") / 100;
                // Won stages are those whose ForecastType is 2.
                won += "2".equals(string(stage, "ForecastType")) ? inStage.size() : 0;
            }
            figures[1] = sum(records, "Amount");
            // The share won in percent; only opportunities whose StageID is among the stages count
            // toward Third and Fourth, while Second sums all of them.
            figures[3] = records.isEmpty() ? 0 : won * 100.0 / records.size();
        }
        JsonObject data = new JsonObject();
        String[] names = {"First", "Second", "Third", "Fourth"};
        for (int i = 0; i < names.length; i++) {
            data.addProperty(names[i] + "Result", figures[i]);
        }
        return data;
    }

    /**
     * One row per employee with records analysed: the employee's row with Revenue.
     */
    private List<JsonObject> byEmployee(List<JsonObject> records, JsonObject param) {
        // In users.json order; employees with no analysed records are left out.
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : users) {
            JsonObject owner = element.getAsJsonObject().getAsJsonObject("Owner");
            List<JsonObject> own = withValue(records, "OwnerID", string(owner, "ID"));
            if (!own.isEmpty()) {
                JsonObject row = employeeRow(owner);
                row.addProperty("Revenue", own.stream().mapToDouble(record -> analysedAmount(param, record)).sum());
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * An employee's ID, EmployeeID, FullName and unit.
     */
    private static JsonObject employeeRow(JsonObject owner) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"ID", "EmployeeID", "FullName", "OrganizationUnitID"}) {
            row.add(key, owner.get(key));
        }
        row.add("OrganizationUnitIDText", owner.get("OrganizationUnitName"));
        return row;
    }

    /**
     * What a report's ReportType sums in the request's scope and period: the won opportunities
     * (1; their stage's ForecastType is 2), the orders at Revenue recorded (3; RevenueStatusID 2),
     * else every order.
     */
    private List<JsonObject> analysed(JsonObject param, JsonObject user, String[] period) {
        // ReportType 3 keeps the orders with RevenueStatusID 2; any other value but 1, or none,
        // keeps every order in scope.
        if (!"1".equals(string(param, "ReportType"))) {
            List<JsonObject> orders = inScope("SaleOrder", param, user, period);
            return "3".equals(string(param, "ReportType")) ? withValue(orders, "RevenueStatusID", "2") : orders;
        }
        List<JsonObject> opportunities = inScope("Opportunity", param, user, period);
        List<JsonObject> won = new ArrayList<>();
        // Stages are read from settings.json; an opportunity whose StageID is not a won stage is
        // left out.
        for (JsonElement element : settings.getAsJsonArray("GET StageProbability/*")) {
            JsonObject stage = element.getAsJsonObject();
            if ("2".equals(string(stage, "ForecastType"))) {
                won.addAll(withValue(opportunities, "StageID", string(stage, "ID")));
            }
        }
        return won;
    }

    /**
     * What an analysed record brings in: a won opportunity's Amount (ReportType 1), an order's amount.
     */
    private static double analysedAmount(JsonObject param, JsonObject record) {
        return "1".equals(string(param, "ReportType")) ? number(record, "Amount") : amount(record);
    }

    /**
     * CurrentAmount, the sum of the records analysed (the opportunities' Amount or the orders'
     * amounts); TargetAmount, the monthly targets (SaleTargets of settings.json) of the owners
     * asked about for the months that lie wholly in the period; and TargetEmpty.
     */
    private JsonObject targetStatus(List<JsonObject> records, JsonObject param, JsonObject user, String[] period) {
        List<String> owners = owners(param, user);
        double target = 0;
        for (JsonElement element : settings.getAsJsonArray("SaleTargets")) {
            JsonObject entry = element.getAsJsonObject();
            // Month is a yyyy-MM text.
            java.time.YearMonth month = java.time.YearMonth.parse(string(entry, "Month"));
            // A month counts only when its first and last days both lie in the period. Example: a
            // period from the 1st of one month to the 15th of the next counts only the first
            // month's target.
            if (owners.contains(string(entry, "OwnerID")) && month.atDay(1).toString().compareTo(period[0]) >= 0
                    && month.atEndOfMonth().toString().compareTo(period[1]) <= 0) {
                target += number(entry, "TargetAmount");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("CurrentAmount", records.stream().mapToDouble(record -> analysedAmount(param, record)).sum());
        data.addProperty("TargetAmount", target);
        // Also true when the matching targets add up to 0.
        data.addProperty("TargetEmpty", target == 0);
        return data;
    }

    /**
     * The value of the list filter on the field, or "".
     */
    private static String filterValue(JsonObject param, String field) {
        // The first kept, non-formula filter whose Property is the field.
        for (JsonObject filter : filters(param, false)) {
            if (string(filter, "Property").equals(field)) {
                return string(filter, "Value");
            }
        }
        return "";
    }

    // endregion

    // region stock, products and promotions

    /**
     * Warehouses, units and each product code's units, stock per product code, warehouse and
     * batch, categories, promotions, TMS.
     */
    private final JsonObject stock = loadFixture("stock.json").getAsJsonObject();
    /** "Module/ID" to the product tables (CustomTables) saved with the record */
    private final Map<String, JsonArray> productTables = new HashMap<>();

    private Reply dispatchStock(Call call) {
        if (call.is("POST", "Stock", "productLedger", "Paging")) {
            return stockPage(call.object());
        }
        // Must stay before the next route, which would also match GET Stock/productLedger/<id>; a
        // non-numeric ID makes parseInt throw and handle answer 500.
        if (call.is("GET", "Stock", "productLedger", "*")) {
            return productInStock(Integer.parseInt(call.seg(2)));
        }
        // Any other two-segment Stock GET gets the warehouse list.
        if (call.is("GET", "Stock", "*", "*")) {
            return ok(stock.getAsJsonArray("Stocks"));
        }
        // the category tree under a category, or the categories whose name or code has the text
        if (call.is("GET", "ProductCategory", "tree", "*")) {
            // No text: the category tree under the parent ID in the third segment. With text: a
            // flat list of the categories whose name or code contains it, ignoring case.
            String text = call.query.getOrDefault("textSearch", "").trim().toLowerCase(Locale.ROOT);
            if (text.isEmpty()) {
                return ok(categoryTree(call.seg(2)));
            }
            JsonArray found = new JsonArray();
            for (JsonElement category : stock.getAsJsonArray("Categories")) {
                if ((string(category.getAsJsonObject(), "ProductCategoryName") + " " + string(category.getAsJsonObject(), "ProductCategoryCode")).toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(category);
                }
            }
            return ok(found);
        }
        // the products an account (or contact) bought: the lines of its stored orders, per product
        if (call.is("POST", "*", "GetProductPurchased")) {
            JsonObject param = call.object();
            // The link field is <LayoutCode>ID, e.g. AccountID or ContactID; there are no date
            // limits.
            return ok(pageArray(boughtProducts(string(param, "LayoutCode") + "ID", string(param, "SourceID"), "", ""), param));
        }
        // (report 73 of the report paging: the bought products)
        if (call.is("POST", "Report", "reportPaging") && call.object().has("CustomPagingData")
                && "73".equals(string(call.object().getAsJsonObject("CustomPagingData"), "ID"))) {
            JsonObject param = call.object();
            // Report 73 reads the account and its date range from CustomPagingData.Data.
            JsonObject data = param.getAsJsonObject("CustomPagingData").getAsJsonObject("Data");
            return ok(pageArray(boughtProducts("AccountID", string(data, "AccountID"), string(data, "FromDate"), string(data, "ToDate")), param));
        }
        // the outside TMS, a plain stand-in: its projects (departments) with their kanban columns
        // (groups), and the records pushed to it, kept as sent with the names of what they were
        // pushed to
        if (call.is("GET", "Activity", "GetTMSDataForSync")) {
            JsonObject data = new JsonObject();
            data.add("Data", stock.getAsJsonArray("TMSProjects"));
            return ok(data);
        }
        // a field's values as a pick list: the sales projects are the TMS stand-in's projects, the
        // tax rates those of the company's tax-rate option
        if (call.is("GET", "Dictionary", "Details", "*", "SaleProjectID", "*", "*", "*", "*")) {
            // Must be answered before the generic Dictionary route of dispatchNotifications, which
            // matches this path too; dispatchStock runs earlier in the chain.
            return ok(pickList(stock.getAsJsonArray("TMSProjects"), "ProjectID", "ProjectName"));
        }
        if (call.is("GET", "Dictionary", "Details", "*", "TaxPercentID", "*", "*", "*", "*")) {
            JsonArray option = new JsonArray();
            option.add("TaxRateConfig");
            // The option's OptionValue is itself JSON text, parsed into the list of rates.
            String rates = string(dbOptions(option).get(0).getAsJsonObject(), "OptionValue");
            return ok(pickList(JsonParser.parseString(rates).getAsJsonArray(), "TaxRateEnum", "TaxRateText"));
        }
        if (call.is("POST", "Activity", "PushDataToTMS")) {
            JsonObject push = call.object();
            // IDs must be numbers; the first unknown one ends the call with a refusal, after the
            // records before it have been changed.
            for (JsonElement id : push.getAsJsonArray("IDs")) {
                JsonObject record = table("Activity").get(id.getAsInt());
                if (record == null) {
                    return json(200, fail("Record not found", 404));
                }
                record.add("TMSProjectName", push.get("ProjectName"));
                record.add("TMSKanbanName", push.get("KanbanName"));
            }
            return ok(push.getAsJsonArray("IDs"));
        }
        // promotions: per product line those it reaches, or (an Amount body) those the order reaches
        if (call.is("POST", "SaleOrder", "Promotion", "SaleOrder", "*", "*")) {
            // A body with Products checks each line; otherwise its Amount is the order total.
            return ok(call.object().has("Products") ? linePromotions(call.object().getAsJsonArray("Products")) : orderPromotions(call.object().get("Amount").getAsDouble()));
        }
        // the units of the asked products (each its base unit without a conversion unit, then its
        // conversion units), and the product an order discount is booked on
        if (call.is("POST", "Product", "getProductDetailByProductIDs")) {
            JsonArray list = new JsonArray();
            // The body is an array of product IDs; unknown ones are skipped, and the discount
            // product is always appended last.
            for (JsonElement id : call.array()) {
                JsonObject product = table("Product").get(id.getAsInt());
                if (product != null) {
                    list.addAll(productUnits(product, false));
                }
            }
            list.add(stock.get("OrderDiscountProduct"));
            return ok(list);
        }
        // a product's units as its stock sheet lists them: the base unit as its own conversion at
        // rate 1, then the conversion units
        if (call.is("GET", "Product", "GetUnitbyProduct")) {
            // idProduct defaults to 0, which no product has.
            JsonObject product = table("Product").get(Integer.parseInt(call.query.getOrDefault("idProduct", "0")));
            if (product == null) {
                return json(200, fail("Record not found", 404));
            }
            return ok(productUnits(product, true));
        }
        // lines sold below the product's own unit price, to be confirmed (type 2); none: type 1
        if (call.is("POST", "Product", "CheckUnitPriceByIDs")) {
            JsonArray below = new JsonArray();
            for (JsonElement element : call.array()) {
                JsonObject product = table("Product").get(element.getAsJsonObject().get("ID").getAsInt());
                // A product without UnitPrice is never below it; the line's ID is the product ID.
                if (product != null && product.has("UnitPrice") && element.getAsJsonObject().get("UnitPrice").getAsDouble() < product.get("UnitPrice").getAsDouble()) {
                    below.add(product);
                }
            }
            JsonObject data = new JsonObject();
            // Type 1 when no line is below its price, 2 otherwise.
            data.addProperty("Type", below.size() == 0 ? 1 : 2);
            data.add("Products", below);
            return ok(data);
        }
        // each product table the request names, its lines and summaries as stored; a table stored
        // without lines is left out, as for a record stored with no table
        if (call.is("POST", "*", "GetDataSubFormByID", "*")) {
            // Tables are kept under "<store>/<record ID>"; a record with none gets an empty list.
            // POST Routing/GetDataSubFormByID never gets here, because dispatchVisits answers it
            // first.
            JsonArray tables = productTables.getOrDefault(storeName(call.seg(0)) + "/" + call.seg(2), new JsonArray());
            JsonArray answer = new JsonArray();
            for (JsonElement element : call.array()) {
                JsonObject asked = element.getAsJsonObject();
                for (JsonElement stored : tables) {
                    JsonObject table = stored.getAsJsonObject();
                    // An asked table is answered once for each stored table of that name that has
                    // lines.
                    if (string(table, "TableName").equals(string(asked, "TableName")) && table.getAsJsonArray("DataFieldSubForm").size() > 0) {
                        answer.add(table);
                    }
                }
            }
            return ok(answer);
        }
        // the product lines changed on a record's Products tab: they replace the record's stored
        // lines, and the record's total and amount follow them as its form stores them: its
        // TotalSummary, and the field of the layout the form fills with the lines' total (Amount,
        // SaleOrderAmount or LiquidateAmount), take the TotalSummary of the lines' summary
        if (call.is("PUT", "*", "UpdateCustomTable") && findModule(call.seg(0)) != null && findModule(call.seg(0)).has("ProductFields")) {
            String store = storeName(call.seg(0));
            JsonObject param = call.object();
            // The total is taken from the first table's Summary, which must be present.
            JsonElement total = param.getAsJsonArray("CustomTables").get(0).getAsJsonObject().getAsJsonObject("Summary").get("TotalSummary");
            param.add("TotalSummary", total);
            // Example: a SaleOrder layout with a SaleOrderAmount field gets the total both there
            // and in TotalSummary.
            for (JsonElement field : findModule(call.seg(0)).getAsJsonArray("Fields")) {
                String name = string(field.getAsJsonObject(), "FieldName");
                if (Arrays.asList("Amount", "SaleOrderAmount", "LiquidateAmount").contains(name)) {
                    param.add(name, total);
                }
            }
            Reply reply = update(store, param);
            // Lines are stored only for a record that exists; update answers not-found otherwise.
            if (table(store).containsKey(param.get("ID").getAsInt())) {
                productTables.put(store + "/" + string(param, "ID"), subForms(param.getAsJsonArray("CustomTables")));
            }
            return reply;
        }
        // a record of a module with product lines: stored as any record, its lines kept with it;
        // saved with lines, it keeps their total (the TotalSummary of the lines' summary) as its
        // own TotalSummary, and a save that sends no tables (an edit of some fields alone) keeps
        // the stored lines and TotalSummary
        if (call.is("POST", "*") && findModule(call.seg(0)) != null && findModule(call.seg(0)).has("ProductFields")) {
            JsonObject param = call.object();
            // A save without CustomTables gives an empty list, so the stored lines and
            // TotalSummary are left alone.
            JsonArray tables = param.has("CustomTables") && param.get("CustomTables").isJsonArray() ? param.getAsJsonArray("CustomTables") : new JsonArray();
            // When several tables carry a TotalSummary, the last one wins.
            for (JsonElement customTable : tables) {
                JsonElement summary = customTable.getAsJsonObject().get("Summary");
                if (summary != null && summary.isJsonObject() && summary.getAsJsonObject().has("TotalSummary")) {
                    param.add("TotalSummary", summary.getAsJsonObject().get("TotalSummary"));
                }
            }
            Reply reply = save(storeName(call.seg(0)), param, call.user);
            // save returns a serialised reply, so the stored record's ID is read back from its
            // Data; a refused save has no Data object and stores no lines.
            JsonElement saved = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject().get("Data");
            if (saved != null && saved.isJsonObject() && tables.size() > 0) {
                productTables.put(storeName(call.seg(0)) + "/" + string(saved.getAsJsonObject(), "ID"), subForms(tables));
            }
            return reply;
        }
        return null;
    }

    /**
     * Per product, the quantity and amounts of the lines of the stored orders whose field holds the
     * ID, made within the dates when they are given.
     */
    private List<JsonObject> boughtProducts(String field, String id, String from, String to) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : table("SaleOrder").values()) {
            String date = string(order, "CreatedDate");
            // Dates are compared as text: the first 19 characters (yyyy-MM-ddTHH:mm:ss) of each
            // bound against the order's CreatedDate, not its SaleOrderDate.
            if (!string(order, field).equals(id) || (!from.isEmpty() && date.compareTo(from.substring(0, 19)) < 0)
                    || (!to.isEmpty() && date.compareTo(to.substring(0, 19)) > 0)) {
                continue;
            }
            orders.add(order);
        }
        return lineSums(orders, "SaleOrder");
    }

    /**
     * Per product, the quantity (under both names the app reads) and amounts of the stored lines
     * of the records of the store.
     */
    private List<JsonObject> lineSums(List<JsonObject> records, String store) {
        // LinkedHashMap keeps products in the order their first line appears.
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject record : records) {
            JsonArray tables = productTables.getOrDefault(store + "/" + string(record, "ID"), new JsonArray());
            for (JsonElement element : tables) {
                for (JsonElement item : element.getAsJsonObject().getAsJsonArray("DataFieldSubForm")) {
                    JsonObject line = item.getAsJsonObject();
                    // Each line's ProductID must be a number.
                    JsonObject product = table("Product").get(line.get("ProductID").getAsInt());
                    // Code, unit and price come from the product's first line; the name is the
                    // stored product's name, or the line's code when no product has that ID.
                    JsonObject row = rows.computeIfAbsent(string(line, "ProductID"), key -> {
                        JsonObject created = new JsonObject();
                        created.add("ID", line.get("ProductID"));
                        created.add("ProductCode", line.get("ProductCode"));
                        created.addProperty("ProductIDText", product == null ? string(line, "ProductCode") : string(product, "ProductName"));
                        created.add("UnitIDText", line.get("UnitIDText"));
                        created.add("Price", line.get("Price"));
                        return created;
                    });
                    // A line's Amount is its quantity, so it is summed into ProductQuantity; the
                    // other sums keep their names. Example: two lines of one product with Amount 2
                    // and 3 and Total 100 and 150 give ProductQuantity 5 and Total 250.
                    for (String sum : new String[]{"Amount", "ToCurrency", "Discount", "Tax", "Total"}) {
                        String key = sum.equals("Amount") ? "ProductQuantity" : sum;
                        // number() reads the running sum, which is 0 before the first line.
                        row.addProperty(key, number(row, key) + number(line, sum));
                    }
                    // SaleOrderQuantity mirrors ProductQuantity after each line.
                    row.add("SaleOrderQuantity", row.get("ProductQuantity"));
                }
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * Rows as a field's pick list ("id" and "text").
     */
    private static JsonArray pickList(JsonArray rows, String id, String text) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject item = new JsonObject();
            item.add("id", row.getAsJsonObject().get(id));
            item.add("text", row.getAsJsonObject().get(text));
            list.add(item);
        }
        return list;
    }

    /**
     * A promotion of the data as the order's promotion screen reads it, for the given line (0: the
     * whole order); the stored products it offers (OfferProducts, codes) as the JSON text of its
     * offered products, none of them chosen yet.
     */
    private JsonObject promotion(JsonObject promotion, int rowId, JsonObject line) {
        // A copy, so removing OfferProducts and adding RowID do not change the fixture.
        JsonObject entity = promotion.deepCopy();
        entity.addProperty("RowID", rowId);
        if (line != null) {
            entity.add("ProductID", line.get("ProductID"));
            entity.add("ProductIDText", line.get("ProductIDText"));
            entity.add("ToCurrency", line.get("ToCurrency"));
        }
        if (promotion.has("OfferProducts")) {
            JsonArray offered = new JsonArray();
            // Offered products all get the first unit of the data.
            JsonObject unit = stock.getAsJsonArray("Units").get(0).getAsJsonObject();
            for (JsonElement code : promotion.getAsJsonArray("OfferProducts")) {
                for (JsonObject product : table("Product").values()) {
                    // Codes are matched ignoring case against every stored product; a code with no
                    // product adds nothing.
                    if (string(product, "ProductCode").equalsIgnoreCase(code.getAsString())) {
                        JsonObject item = new JsonObject();
                        item.add("ProductID", product.get("ID"));
                        item.add("ProductCode", product.get("ProductCode"));
                        item.add("ProductIDText", product.get("ProductCode"));
                        item.add("ProductName", product.get("ProductName"));
                        item.addProperty("Amount", 0);
                        item.add("UnitID", unit.get("ID"));
                        item.add("UnitIDText", unit.get("UnitName"));
                        offered.add(item);
                    }
                }
            }
            entity.remove("OfferProducts");
            // The offered list is sent as JSON text, not as an array.
            entity.addProperty("OfferProductIDText", offered.toString());
        }
        return entity;
    }

    private JsonArray linePromotions(JsonArray products) {
        JsonArray list = new JsonArray();
        for (JsonElement element : products) {
            JsonObject line = element.getAsJsonObject();
            JsonArray reached = new JsonArray();
            for (JsonElement promotion : stock.getAsJsonArray("Promotions")) {
                JsonObject candidate = promotion.getAsJsonObject();
                // A line reaches a promotion for its product code when its Amount is at least the
                // promotion's Quantity: with Quantity 10, a line of 12 reaches it and one of 9
                // does not.
                if (string(candidate, "ProductCode").equalsIgnoreCase(string(line, "ProductCode"))
                        && line.get("Amount").getAsDouble() >= candidate.get("Quantity").getAsDouble()) {
                    // RowID is the line's SortOrder.
                    reached.add(promotion(candidate, line.get("SortOrder").getAsInt(), line));
                }
            }
            // Lines that reach nothing are left out.
            if (reached.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("ID", line.get("ID"));
                row.add("ProductID", line.get("ProductID"));
                row.add("ProductCode", line.get("ProductCode"));
                row.add("ProductIDText", line.get("ProductIDText"));
                row.add("Amount", line.get("Amount"));
                row.add("ToCurrency", line.get("ToCurrency"));
                row.add("PromotionList", reached);
                list.add(row);
            }
        }
        return list;
    }

    private JsonArray orderPromotions(double amount) {
        JsonArray reached = new JsonArray();
        for (JsonElement promotion : stock.getAsJsonArray("Promotions")) {
            JsonObject candidate = promotion.getAsJsonObject();
            // Only promotions without a ProductCode apply to the whole order, when its amount
            // reaches theirs.
            if (!candidate.has("ProductCode") && amount >= candidate.get("Amount").getAsDouble()) {
                reached.add(promotion(candidate, 0, null));
            }
        }
        // One entry is answered even when no promotion is reached.
        JsonObject entry = new JsonObject();
        entry.addProperty("Amount", amount);
        entry.add("PromotionList", reached);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /**
     * Categories whose ParentID equals parentId as text, each with its subtree under Children when
     * it has any.
     */
    private JsonArray categoryTree(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : stock.getAsJsonArray("Categories")) {
            if (string(element.getAsJsonObject(), "ParentID").equals(parentId)) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                JsonArray children = categoryTree(string(category, "ID"));
                if (children.size() > 0) {
                    category.add("Children", children);
                }
                list.add(category);
            }
        }
        return list;
    }

    /**
     * The saved product tables as the record's product tab reads them back.
     */
    private static JsonArray subForms(JsonArray customTables) {
        JsonArray list = new JsonArray();
        for (JsonElement element : customTables) {
            JsonObject table = element.getAsJsonObject();
            JsonObject subForm = new JsonObject();
            subForm.add("TableName", table.get("TableName"));
            subForm.add("IsSystem", table.get("IsSystem"));
            // A table without a Data array keeps no lines.
            JsonArray rows = table.has("Data") && table.get("Data").isJsonArray() ? table.getAsJsonArray("Data") : new JsonArray();
            // a line's serial type is sent as the text of an object and read back as that object;
            // a line sent as removed (entity state 3) is not kept
            JsonArray kept = new JsonArray();
            for (JsonElement row : rows) {
                JsonElement serialType = row.getAsJsonObject().get("serial_type");
                if (serialType != null && serialType.isJsonPrimitive()) {
                    row.getAsJsonObject().add("serial_type", JsonParser.parseString(serialType.getAsString()));
                }
                // Lines sent with state 3 (removed) are dropped; the others are kept as sent,
                // state included.
                if (!"3".equals(string(row.getAsJsonObject(), "MISAEntityState"))) {
                    kept.add(row);
                }
            }
            subForm.add("DataFieldSubForm", kept);
            JsonArray aggregate = new JsonArray();
            // The summary becomes the only entry of DataAggregateSubForm, or the array stays
            // empty.
            if (table.has("Summary") && table.get("Summary").isJsonObject()) {
                aggregate.add(table.get("Summary"));
            }
            subForm.add("DataAggregateSubForm", aggregate);
            list.add(subForm);
        }
        return list;
    }

    private List<JsonObject> ledgerOf(JsonObject product, String stockId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : stock.getAsJsonArray("Ledger")) {
            JsonObject row = element.getAsJsonObject();
            // stockId is a comma list of warehouse IDs, compared as text; empty means every
            // warehouse.
            if (string(row, "ProductCode").equalsIgnoreCase(string(product, "ProductCode"))
                    && (stockId.isEmpty() || Arrays.asList(stockId.split(",")).contains(string(row, "StockID")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A stored product as a stock row: its quantity over the given warehouses, unit and price (its
     * tax, when it has one, is the product's own).
     */
    private JsonObject stockRow(JsonObject product, List<JsonObject> ledger) {
        JsonObject row = product.deepCopy();
        row.addProperty("ProductID", product.get("ID").getAsInt());
        // The Product module's 1-based position, the same layout ID formLayout gives it.
        row.addProperty("FormLayoutID", modules.asList().indexOf(findModule("Product")) + 1);
        row.addProperty("UnitPrice", number(product, "UnitPrice"));
        row.addProperty("Price", number(product, "UnitPrice"));
        JsonObject unit = stock.getAsJsonArray("Units").get(0).getAsJsonObject();
        // A product with no usage unit is shown with the first unit.
        if (string(product, "UsageUnitID").isEmpty()) {
            row.add("UsageUnitID", unit.get("ID"));
            row.add("UsageUnitIDText", unit.get("UnitName"));
        }
        row.addProperty("Amount", 1);
        // Both quantity fields are the sum over the ledger rows given, so a caller narrows them by
        // passing fewer rows.
        row.addProperty("StockQuantitySummary", sum(ledger, "Quantity"));
        row.addProperty("QuantitySummary", sum(ledger, "Quantity"));
        row.addProperty("ShippingAmountSummary", 0);
        return row;
    }

    /**
     * Stored products whose name or code has the typed text, in the asked warehouses (StockID
     * filter) and categories (ProductCategoryID filter), sorted by name, one page.
     */
    private Reply stockPage(JsonObject param) {
        // Typed text comes from the formula filters; warehouse and category limits from any filter
        // with that Property, the last one winning.
        List<JsonObject> text = filters(param, true);
        String stockId = "";
        String categoryId = "";
        if (param.has("Filters") && param.get("Filters").isJsonArray()) {
            for (JsonElement element : param.getAsJsonArray("Filters")) {
                String property = string(element.getAsJsonObject(), "Property");
                if (property.equals("StockID")) {
                    stockId = string(element.getAsJsonObject(), "Value");
                } else if (property.equals("ProductCategoryID")) {
                    categoryId = string(element.getAsJsonObject(), "Value");
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : table("Product").values()) {
            // Ledger rows are narrowed to the asked warehouses; with a warehouse limit, a product
            // with no rows there is left out.
            List<JsonObject> ledger = ledgerOf(product, stockId);
            // a code read by the scanner (operator 11) is the whole code; typed text is a part
            if ((text.isEmpty() || text.stream().anyMatch(filter -> "11".equals(string(filter, "Operator"))
                    ? string(product, string(filter, "Property")).equalsIgnoreCase(string(filter, "Value")) : matches(product, filter)))
                    && (stockId.isEmpty() || !ledger.isEmpty())
                    && (categoryId.isEmpty() || Arrays.asList(categoryId.split(",")).contains(string(product, "ProductCategoryID")))) {
                found.add(stockRow(product, ledger));
            }
        }
        // Sorted by ProductName as text, case included; Total is the count before paging.
        found.sort(Comparator.comparing(row -> string(row, "ProductName")));
        JsonObject body = okBody(pageArray(found, param));
        body.addProperty("Total", found.size());
        return json(200, body);
    }

    /**
     * A stored product's stock: the total and a row per warehouse and batch.
     */
    private Reply productInStock(int productId) {
        JsonObject product = table("Product").get(productId);
        if (product == null) {
            return json(200, fail("Record not found", 404));
        }
        JsonArray detail = new JsonArray();
        for (JsonObject entry : ledgerOf(product, "")) {
            // Each ledger row becomes its own row, carrying only that row's quantity.
            JsonObject row = stockRow(product, Arrays.asList(entry));
            row.add("StockID", entry.get("StockID"));
            for (JsonElement warehouse : stock.getAsJsonArray("Stocks")) {
                if (string(warehouse.getAsJsonObject(), "ID").equals(string(entry, "StockID"))) {
                    row.add("StockName", warehouse.getAsJsonObject().get("StockName"));
                }
            }
            row.add("BatchNumber", entry.get("BatchNumber"));
            row.add("UnitName", row.get("UsageUnitIDText"));
            detail.add(row);
        }
        JsonObject data = new JsonObject();
        // Total sums every ledger row of the product.
        data.add("Total", stockRow(product, ledgerOf(product, "")));
        data.add("Detail", detail);
        return ok(data);
    }

    /**
     * A stored product's units from the data kept for its code (none kept: the first unit alone):
     * its base unit, then each conversion unit with its rate and operator (1: one of it is rate
     * base units, 2: one base unit is rate of it). The base unit has no conversion unit, or
     * (baseAsConversion) is its own conversion at rate 1.
     */
    private JsonArray productUnits(JsonObject product, boolean baseAsConversion) {
        JsonObject kept = new JsonObject();
        for (JsonElement element : stock.getAsJsonArray("ProductUnits")) {
            // The last entry with the product's code wins, compared ignoring case.
            if (string(element.getAsJsonObject(), "ProductCode").equalsIgnoreCase(string(product, "ProductCode"))) {
                kept = element.getAsJsonObject();
            }
        }
        // With no kept entry, or one without UnitID, the base is the first unit.
        JsonObject base = kept.has("UnitID") ? unit(string(kept, "UnitID")) : stock.getAsJsonArray("Units").get(0).getAsJsonObject();
        JsonArray list = new JsonArray();
        // The base row comes first: with no conversion fields, or as its own conversion at rate 1
        // with operator 1.
        list.add(unitRow(product, base, baseAsConversion ? base : null, 1, 1));
        if (kept.has("ConversionUnits")) {
            for (JsonElement element : kept.getAsJsonArray("ConversionUnits")) {
                JsonObject conversion = element.getAsJsonObject();
                list.add(unitRow(product, base, unit(string(conversion, "UnitID")), conversion.get("ConversionRate").getAsDouble(), conversion.get("ConversionOperatorID").getAsInt()));
            }
        }
        return list;
    }

    /**
     * A product's unit: its base unit and price, and (unit not null) the unit it converts to, by
     * the rate and operator, with the price of one of it.
     */
    private static JsonObject unitRow(JsonObject product, JsonObject base, JsonObject unit, double rate, int operator) {
        JsonObject row = new JsonObject();
        row.add("ProductID", product.get("ID"));
        row.add("ProductCode", product.get("ProductCode"));
        row.add("AsyncID", product.get("ProductCode"));
        row.add("UsageUnitID", base.get("ID"));
        row.add("UsageUnitIDText", base.get("UnitName"));
        row.addProperty("UnitPrice", number(product, "UnitPrice"));
        // A null unit, including a conversion unit whose ID is not among Units, leaves the
        // conversion fields out.
        if (unit != null) {
            row.add("ConversionUnitID", unit.get("ID"));
            row.add("ConversionUnitIDText", unit.get("UnitName"));
            row.addProperty("ConversionRate", rate);
            row.addProperty("ConversionOperatorID", operator);
            // Operator 2 divides and any other multiplies: with UnitPrice 120 and rate 12,
            // operator 1 gives 1440 and operator 2 gives 10.
            row.addProperty("ConversionUnitPrice", operator == 2 ? number(product, "UnitPrice") / rate : number(product, "UnitPrice") * rate);
        }
        return row;
    }

    /**
     * Looked up by ID as text; null when none matches.
     */
    private JsonObject unit(String id) {
        for (JsonElement element : stock.getAsJsonArray("Units")) {
            if (string(element.getAsJsonObject(), "ID").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // endregion

    // region record actions

    /** Approval state per record ("LayoutCode/ID"): Status, ApprovedStatus, IsFinal, IsAllowEditRecord. */
    private final Map<String, JsonObject> approvals = new HashMap<>();
    /** Approval history per record: one step per process, with its approvers' decisions. */
    private final Map<String, JsonArray> approvalHistory = new HashMap<>();
    /** Discussion messages, each with its record's LayoutCode and MasterID. */
    private final List<JsonObject> conversations = new ArrayList<>();
    /**
     * Holds EmailTemplates, DocumentTemplates and OfferMemberStatuses.
     */
    private final JsonObject recordActions = loadFixture("record-actions.json").getAsJsonObject();

    private Reply dispatchRecordActions(Call call) {
        // options read one at a time: the DBOptions entry, or no data when there is none
        if (call.is("GET", "Common", "GetDBOptionByKey", "*")) {
            for (JsonElement option : settings.getAsJsonArray("DBOptions")) {
                // Matched ignoring case; an unknown key answers with no data, not a refusal.
                if (string(option.getAsJsonObject(), "OptionID").equalsIgnoreCase(call.seg(2))) {
                    return ok(option);
                }
            }
            return ok(null);
        }
        // a task ticked done (or not): its status is kept and the record answered
        if (call.is("PUT", "Activity", "UpdateMissionStatus")) {
            // The body uses lowercase keys: id, is_completed and end_date.
            JsonObject task = table("Activity").get(call.object().get("id").getAsInt());
            if (task == null) {
                return json(200, fail("Record not found", 404));
            }
            boolean done = call.object().get("is_completed").getAsBoolean();
            // Status 4 when done, 1 otherwise; un-ticking leaves any EndDate as it was.
            task.addProperty("StatusID", done ? 4 : 1);
            task.addProperty("StatusIDText", done ? "Completed" : "Not started");
            if (done) {
                task.add("EndDate", call.object().get("end_date"));
            }
            task.addProperty("ModifiedDate", now());
            return ok(task);
        }
        // approval: per record, from sending through the approver's decision, with its history
        if (call.is("POST", "ApprovalProcess", "CheckApprover")) {
            // Asking stores the default state for a record never asked about before.
            return ok(approvalOf(string(call.object(), "LayoutCode"), string(call.object(), "ObjectId")));
        }
        // Creating and re-creating a process are the same here; the segments are the layout code
        // and the record ID.
        if (call.is("POST", "ApprovalProcess", "CreatedApprovedProcessInstance", "*", "*")
                || call.is("POST", "ApprovalProcess", "ReCreatedProcessInstance", "*", "*")) {
            return ok(new JsonPrimitive(sendForApproval(call.seg(2), call.seg(3), call.user)));
        }
        if (call.is("POST", "ApprovalProcess", "ActionApprovedProcess", "*", "*")) {
            return ok(new JsonPrimitive(decide(call.seg(2), call.seg(3), 1, string(call.object(), "Description"), call.user)));
        }
        if (call.is("POST", "ApprovalProcess", "ActionRejectProcess", "*", "*")) {
            return ok(new JsonPrimitive(decide(call.seg(2), call.seg(3), 0, string(call.object(), "Description"), call.user)));
        }
        // The extra segment, who the decision is handed to, is not read.
        if (call.is("POST", "ApprovalProcess", "ActionAuthorityProcess", "*", "*", "*")) {
            return ok(new JsonPrimitive(decide(call.seg(2), call.seg(3), 2, string(call.object(), "Description"), call.user)));
        }
        if (call.is("GET", "ApprovalProcess", "HistoryApprovalProcess", "*", "*")) {
            // A record never sent has no history and gets an empty list.
            return ok(approvalHistory.getOrDefault(approvalKey(call.seg(2), call.seg(3)), new JsonArray()));
        }
        // a sale order whose revenue is recorded (status 2) is cancelled
        if (call.is("GET", "SaleOrderLedger", "CancelSaleOrder", "*")) {
            // Only an order with RevenueStatusID 2 can be cancelled; an unknown ID or any other
            // status is refused.
            JsonObject order = table("SaleOrder").get(Integer.parseInt(call.seg(2)));
            if (order == null || !"2".equals(string(order, "RevenueStatusID"))) {
                return json(200, fail("The sale order cannot be cancelled", 400));
            }
            order.addProperty("RevenueStatusID", 3);
            order.addProperty("RevenueStatusIDText", "Cancelled");
            order.addProperty("ModifiedDate", now());
            return ok(new JsonPrimitive(true));
        }
        // a plain stand-in of the accounting system: the debt of each account is the sum of its sale orders not cancelled
        if (call.is("POST", "ACT", "GetDebtFromACT")) {
            // IDs may be numbers or text; each is compared to AccountID as text.
            JsonArray debts = new JsonArray();
            for (JsonElement id : call.object().getAsJsonArray("ListID")) {
                JsonObject debt = new JsonObject();
                debt.add("AccountID", id);
                debt.addProperty("DebitAmount", debtOf(id.getAsString()));
                debts.add(debt);
            }
            return ok(debts);
        }
        if (call.is("GET", "Account", "*") && call.query.getOrDefault("columns", "").contains("Debt")) {
            JsonObject account = table("Account").get(Integer.parseInt(call.seg(1)));
            if (account == null) {
                return json(200, fail("Record not found", 404));
            }
            JsonObject debt = new JsonObject();
            debt.add("ID", account.get("ID"));
            debt.addProperty("Debt", debtOf(call.seg(1)));
            debt.addProperty("DebtLimit", number(account, "DebtLimit"));
            return ok(debt);
        }
        // taking tickets: each is the user's, in progress
        if (call.is("POST", "Ticket", "getProcess")) {
            JsonObject owner = call.user.getAsJsonObject("Owner");
            for (JsonElement id : call.array()) {
                JsonObject ticket = table("Ticket").get(id.getAsInt());
                if (ticket == null) {
                    return json(200, fail("Record not found", 404));
                }
                ticket.add("OwnerID", owner.get("ID"));
                ticket.add("OwnerIDText", owner.get("FullName"));
                ticket.addProperty("StatusID", 2);
                ticket.addProperty("StatusIDText", "In progress");
                ticket.addProperty("ModifiedDate", now());
            }
            return ok(new JsonPrimitive(true));
        }
        // a record's photo: the picture is kept as a file and becomes the record's Avatar
        if (call.is("POST", "*", "QuickUpload") && storeName(call.seg(0)) != null) {
            JsonObject record = table(storeName(call.seg(0))).get(call.object().get("ID").getAsInt());
            if (record == null) {
                return json(200, fail("Record not found", 404));
            }
            String id = UUID.randomUUID().toString();
            files.put(id, java.util.Base64.getMimeDecoder().decode(string(call.object(), "base64Image")));
            record.addProperty("Avatar", id);
            record.addProperty("ModifiedDate", now());
            return ok(new JsonPrimitive(id));
        }
        // a record's photo set or, with an empty Avatar, deleted: the record keeps the Avatar sent
        if (call.is("POST", "*", "Update") && storeName(call.seg(0)) != null) {
            JsonObject record = table(storeName(call.seg(0))).get(call.object().get("ID").getAsInt());
            if (record == null) {
                return json(200, fail("Record not found", 404));
            }
            record.add("Avatar", call.object().get("Avatar"));
            record.addProperty("ModifiedDate", now());
            return ok(record.get("Avatar"));
        }
        // one field of a record changed from its detail (a sale order's status): the value and
        // its text are kept on the record the primary key names, which is answered
        if (call.is("PUT", "*") && storeName(call.seg(0)) != null && call.object().has("PrimaryKeyValue")) {
            JsonObject param = call.object();
            JsonObject record = table(storeName(call.seg(0))).get(param.get("PrimaryKeyValue").getAsInt());
            if (record == null) {
                return json(200, fail("Record not found", 404));
            }
            record.add(string(param, "FieldName"), param.get("Value"));
            record.add(string(param, "FieldName") + "Text", param.get("Text"));
            record.addProperty("ModifiedDate", now());
            return ok(record);
        }
        // e-mail templates of a layout, and one template with its content
        if (call.is("GET", "Email", "GetEmailTemplateByLayoutCode", "*")) {
            JsonArray list = new JsonArray();
            for (JsonElement template : recordActions.getAsJsonArray("EmailTemplates")) {
                if (string(template.getAsJsonObject(), "LayoutCode").equalsIgnoreCase(call.seg(2))) {
                    list.add(template);
                }
            }
            return ok(list);
        }
        if (call.is("GET", "Email", "GetEmailTemplateByID", "*")) {
            for (JsonElement template : recordActions.getAsJsonArray("EmailTemplates")) {
                if (string(template.getAsJsonObject(), "ID").equals(call.seg(2))) {
                    return ok(template);
                }
            }
            return json(200, fail("Template not found", 404));
        }
        // discussion of a record
        if (call.is("POST", "conversation", "SaveConversation")) {
            JsonObject message = new JsonObject();
            JsonObject owner = call.user.getAsJsonObject("Owner");
            message.addProperty("ID", lastIds.merge("conversation", 1, Integer::sum));
            message.add("MasterID", call.object().get("MasterID"));
            message.add("LayoutCode", call.object().get("LayoutCode"));
            message.add("ChatContent", call.object().get("ChatContent"));
            message.add("UserID", owner.get("ID"));
            message.add("FullName", owner.get("FullName"));
            message.addProperty("CreatedDate", now());
            conversations.add(message);
            return ok(message);
        }
        if (call.is("GET", "conversation", "GetConversationsByID", "*", "*")) {
            JsonArray list = new JsonArray();
            for (JsonObject message : conversations) {
                if (string(message, "MasterID").equals(call.seg(3)) && storeName(string(message, "LayoutCode")) != null
                        && storeName(string(message, "LayoutCode")).equals(storeName(call.seg(2)))) {
                    list.add(message);
                }
            }
            return ok(list);
        }
        if (call.is("DELETE", "conversation")) {
            return deleted(removeById(conversations, call.array(), "ID"));
        }
        // converting a record: the default layout of each module, the layouts of each target,
        // the fields mapped by name, and the stored new records
        if (call.is("GET", "formlayout", "SettingDefaultFormLayout")) {
            JsonArray list = new JsonArray();
            for (JsonElement module : modules) {
                list.addAll(layoutsOf(string(module.getAsJsonObject(), "LayoutCode")));
            }
            return ok(list);
        }
        if (call.is("GET", "Convert", "data")) {
            JsonObject data = new JsonObject();
            data.addProperty("CountAttachment", 0);
            data.add("FormLayoutAccounts", layoutsOf("Account"));
            data.add("FormLayoutContacts", layoutsOf("Contact"));
            data.add("FormLayoutOpportunitys", layoutsOf("Opportunity"));
            return ok(data);
        }
        if (call.is("GET", "Convert", "Mapping")) {
            String source = storeName(call.query.getOrDefault("module_source", "").replace("opportunity_pool", "OpportunityPool"));
            JsonObject data = new JsonObject();
            for (String target : new String[]{"Opportunity", "Account", "Contact"}) {
                data.add(target + "Mapping", mapping(source, target));
            }
            return ok(data);
        }
        if (call.is("POST", "convert", "single")) {
            return ok(convert(call.object(), call.user));
        }
        // document templates of a layout, and a document merged from one of them
        if (call.is("GET", "DocumentTemplate", "GetDocumentTemplateByLayoutCode", "*", "*")) {
            JsonArray list = new JsonArray();
            for (JsonElement template : recordActions.getAsJsonArray("DocumentTemplates")) {
                if (string(template.getAsJsonObject(), "LayoutCode").equalsIgnoreCase(call.seg(2))) {
                    list.add(template);
                }
            }
            return ok(list);
        }
        if (call.is("POST", "DocumentTemplate", "DownloadMergedTemplate", "PDF", "*", "*")) {
            return mergedPdf(call.seg(3), Integer.parseInt(call.seg(4)), call.object());
        }
        // an offer's target customers (leads and contacts, or accounts), grouped by their status
        // or searched; the statuses a target can take; a change of a target's status, or its
        // removal from the offer
        if (call.is("POST", "Campaign", "*", "*") && (call.seg(1).equalsIgnoreCase("customers") || call.seg(1).equalsIgnoreCase("account"))) {
            JsonObject paging = call.object().has("DataPaging") ? call.object().getAsJsonObject("DataPaging") : new JsonObject();
            List<JsonObject> search = filters(paging, false);
            List<JsonObject> targets = new ArrayList<>();
            for (String store : call.seg(1).equalsIgnoreCase("account") ? new String[]{"Account"} : new String[]{"Lead", "Contact"}) {
                for (JsonObject record : table(store).values()) {
                    JsonObject target = record.deepCopy();
                    target.addProperty("LayoutCode", store);
                    target.add("FullName", record.has(store + "Name") ? record.get(store + "Name") : record.get("FullName"));
                    if (string(record, "OfferID").equals(call.seg(2)) && (search.isEmpty() || matchesAny(target, search))) {
                        targets.add(target);
                    }
                }
            }
            JsonObject group = call.object().has("Group") && call.object().get("Group").isJsonObject() ? call.object().getAsJsonObject("Group") : null;
            JsonArray listData = new JsonArray();
            if (group == null) {
                listData = pageArray(targets, paging);
            } else {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject target : page(targets, paging)) {
                    groups.computeIfAbsent(string(target, string(group, "FieldName")), title -> new JsonArray()).add(target);
                }
                for (Map.Entry<String, JsonArray> entry : groups.entrySet()) {
                    JsonObject header = new JsonObject();
                    header.addProperty("Title", entry.getKey());
                    header.addProperty("Value", entry.getKey());
                    header.addProperty("Count", entry.getValue().size());
                    JsonObject item = new JsonObject();
                    item.add("Group", header);
                    item.add("Data", entry.getValue());
                    listData.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("ListData", listData);
            data.add("ListPermission", new JsonArray());
            JsonObject body = okBody(data);
            body.addProperty("Total", targets.size());
            return json(200, body);
        }
        if (call.is("GET", "statusmapping", "all")) {
            return ok(recordActions.getAsJsonArray("OfferMemberStatuses"));
        }
        if (call.is("POST", "Campaign", "ExecuteData", "2", "Campaign")) {
            String store = storeName(string(call.object(), "LayoutDes"));
            JsonArray changed = new JsonArray();
            for (JsonElement element : call.object().getAsJsonArray("Data")) {
                JsonObject change = element.getAsJsonObject();
                JsonObject record = store == null ? null : table(store).get(change.get("ID").getAsInt());
                if (record == null) {
                    return json(200, fail("Record not found", 404));
                }
                if ("3".equals(string(change, "MISAEntityState"))) {
                    record.remove("OfferID");
                } else {
                    for (String key : new String[]{"MemberStatusID", "MemberStatusIDText", "Note"}) {
                        if (change.has(key)) {
                            record.add(key, change.get(key));
                        }
                    }
                }
                record.addProperty("ModifiedDate", now());
                changed.add(record.get("ID"));
            }
            return ok(changed);
        }
        return null;
    }

    private static String approvalKey(String layoutCode, String id) {
        return layoutCode.toLowerCase(Locale.ROOT) + "/" + id;
    }

    /** A record never sent for approval is at step 3 with no decision: it may be sent. */
    private JsonObject approvalOf(String layoutCode, String id) {
        return approvals.computeIfAbsent(approvalKey(layoutCode, id), key -> {
            JsonObject state = new JsonObject();
            state.addProperty("Status", 3);
            state.addProperty("ApprovedStatus", -1);
            state.addProperty("IsFinal", false);
            state.addProperty("IsAllowEditRecord", true);
            return state;
        });
    }

    /**
     * Starts a new approval process of the record: the sender's step, then one step whose
     * approvers are the users of this server; the record waits for them (step 2).
     */
    private boolean sendForApproval(String layoutCode, String id, JsonObject user) {
        JsonObject state = approvalOf(layoutCode, id);
        if (state.get("Status").getAsInt() != 3 && state.get("ApprovedStatus").getAsInt() != 0) {
            return false;
        }
        state.addProperty("Status", 2);
        state.addProperty("ApprovedStatus", -1);
        state.addProperty("IsFinal", false);
        state.addProperty("IsAllowEditRecord", false);
        JsonArray history = approvalHistory.computeIfAbsent(approvalKey(layoutCode, id), key -> new JsonArray());
        JsonObject owner = user.getAsJsonObject("Owner");
        JsonObject step = new JsonObject();
        step.addProperty("Id", history.size() + 1);
        step.addProperty("ApprovedProcessId", lastIds.merge("ApprovalProcess", 1, Integer::sum));
        step.addProperty("SortOrder", 1);
        step.add("Sender", owner.get("ID"));
        step.add("FullName", owner.get("FullName"));
        step.add("EmployeeCode", owner.get("EmployeeCode"));
        step.addProperty("CreatedDate", now());
        step.addProperty("IsAnyOne", true);
        step.addProperty("IsFinal", true);
        JsonArray approvers = new JsonArray();
        for (JsonElement each : users) {
            JsonObject approverOwner = each.getAsJsonObject().getAsJsonObject("Owner");
            JsonObject approver = new JsonObject();
            approver.add("EmployeeId", approverOwner.get("ID"));
            approver.add("ApproverName", approverOwner.get("FullName"));
            approver.add("ApproverCode", approverOwner.get("EmployeeCode"));
            approver.addProperty("Level", 1);
            approvers.add(approver);
        }
        step.add("Employees", approvers);
        history.add(step);
        return true;
    }

    /**
     * The user's decision on the waiting process: 1 approves, 0 declines (both final), 2 hands
     * the decision on (the record keeps waiting).
     */
    private boolean decide(String layoutCode, String id, int decision, String description, JsonObject user) {
        JsonObject state = approvalOf(layoutCode, id);
        JsonArray history = approvalHistory.get(approvalKey(layoutCode, id));
        if (state.get("Status").getAsInt() != 2 || history == null) {
            return false;
        }
        String userId = string(user.getAsJsonObject("Owner"), "ID");
        for (JsonElement approver : history.get(history.size() - 1).getAsJsonObject().getAsJsonArray("Employees")) {
            if (string(approver.getAsJsonObject(), "EmployeeId").equals(userId)) {
                approver.getAsJsonObject().addProperty("Status", String.valueOf(decision));
                approver.getAsJsonObject().addProperty("Description", description);
                approver.getAsJsonObject().addProperty("ModifiedDate", now());
            }
        }
        if (decision != 2) {
            state.addProperty("Status", 4);
            state.addProperty("ApprovedStatus", decision);
            state.addProperty("IsFinal", true);
            state.addProperty("IsAllowEditRecord", decision == 0);
        }
        return true;
    }

    private double debtOf(String accountId) {
        double debt = 0;
        for (JsonObject order : table("SaleOrder").values()) {
            if (string(order, "AccountID").equals(accountId) && !"3".equals(string(order, "RevenueStatusID"))) {
                debt += amount(order);
            }
        }
        return debt;
    }

    /** The form layouts of a module (its ID, code and name), as formLayout gives them. */
    private JsonArray layoutsOf(String layoutCode) {
        JsonArray list = new JsonArray();
        for (JsonElement element : formLayout(findModule(layoutCode)).getAsJsonArray("FormLayouts")) {
            JsonObject layout = new JsonObject();
            for (String key : new String[]{"ID", "LayoutCode", "LayoutName"}) {
                layout.add(key, element.getAsJsonObject().get(key));
            }
            list.add(layout);
        }
        return list;
    }

    /**
     * The fields of the target filled from the source: those of the same name, the target's name
     * from the source's name and, for an account, from the source's company.
     */
    private JsonArray mapping(String source, String target) {
        JsonArray list = new JsonArray();
        JsonObject sourceModule = source == null ? null : findModule(source);
        if (sourceModule == null) {
            return list;
        }
        Map<String, String> sourceTexts = new HashMap<>();
        for (JsonElement field : sourceModule.getAsJsonArray("Fields")) {
            sourceTexts.put(string(field.getAsJsonObject(), "FieldName"), string(field.getAsJsonObject(), "Text"));
        }
        for (JsonElement element : findModule(target).getAsJsonArray("Fields")) {
            JsonObject field = element.getAsJsonObject();
            String name = string(field, "FieldName");
            String from = name.equals(target + "Name") ? (target.equals("Account") && sourceTexts.containsKey("CompanyName") ? "CompanyName" : source + "Name") : name;
            if (sourceTexts.containsKey(from)) {
                JsonObject map = new JsonObject();
                map.addProperty("ID", list.size() + 1);
                map.addProperty("SourceFieldName", from);
                map.addProperty("SourceDisplayText", sourceTexts.getOrDefault(from, from));
                map.addProperty("DestinationFieldName", name);
                map.add("DestinationDisplayText", field.get("Text"));
                map.add("InputType", field.get("TypeControl"));
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Converts a lead (or a pool opportunity): the record the form sent is stored, with an account
     * and a contact made from the source (when the form makes neither), all linked; the source is
     * marked converted.
     */
    private JsonObject convert(JsonObject param, JsonObject user) {
        boolean fromPool = param.has("opportunity_pool") && param.get("opportunity_pool").isJsonObject();
        String sourceStore = fromPool ? "OpportunityPool" : "Lead";
        JsonObject source = table(sourceStore).get(param.get("id").getAsInt());
        JsonObject result = new JsonObject();
        if (source == null) {
            return result;
        }
        JsonObject account = param.has("account") && param.get("account").isJsonObject() ? param.getAsJsonObject("account") : null;
        JsonObject contact = param.has("contact") && param.get("contact").isJsonObject() ? param.getAsJsonObject("contact") : null;
        JsonObject opportunity = param.has("opportunity") && param.get("opportunity").isJsonObject() ? param.getAsJsonObject("opportunity") : null;
        if (account == null) {
            account = fromSource(source, sourceStore, "Account");
        }
        JsonObject storedAccount = stored("Account", account, null, user);
        if (contact == null) {
            contact = fromSource(source, sourceStore, "Contact");
        }
        JsonObject links = new JsonObject();
        links.add("AccountNameID", storedAccount.get("ID"));
        links.add("AccountNameIDText", storedAccount.get("AccountName"));
        JsonObject storedContact = stored("Contact", contact, links, user);
        result.add("AccountID", storedAccount.get("ID"));
        result.add("ContactID", storedContact.get("ID"));
        if (opportunity != null) {
            links = new JsonObject();
            links.add("AccountID", storedAccount.get("ID"));
            links.add("AccountIDText", storedAccount.get("AccountName"));
            links.add("ContactID", storedContact.get("ID"));
            links.add("ContactIDText", storedContact.get("ContactName"));
            result.add("OpportunityID", stored("Opportunity", opportunity, links, user).get("ID"));
            source.add("OpportunityID", result.get("OpportunityID"));
        }
        source.addProperty("IsConverted", true);
        source.add("AccountID", storedAccount.get("ID"));
        source.add("ContactID", storedContact.get("ID"));
        source.addProperty("ModifiedDate", now());
        return result;
    }

    private JsonObject fromSource(JsonObject source, String sourceStore, String target) {
        JsonObject record = new JsonObject();
        for (JsonElement map : mapping(sourceStore, target)) {
            String from = string(map.getAsJsonObject(), "SourceFieldName");
            if (!string(source, from).isEmpty()) {
                record.add(string(map.getAsJsonObject(), "DestinationFieldName"), source.get(from));
            }
        }
        if (target.equals("Account") && !string(source, "CompanyName").isEmpty()) {
            record.add("AccountName", source.get("CompanyName"));
        }
        if (string(record, target + "Name").isEmpty()) {
            record.add(target + "Name", source.get(sourceStore + "Name"));
        }
        return record;
    }

    /** Saves a record as the add form does (with the links added) and returns it as stored. */
    private JsonObject stored(String module, JsonObject record, JsonObject links, JsonObject user) {
        JsonObject param = record.deepCopy();
        param.remove("ID");
        param.addProperty("MISAEntityState", 1);
        if (links != null) {
            links.entrySet().forEach(link -> param.add(link.getKey(), link.getValue()));
        }
        save(module, param, user);
        return table(module).lastEntry().getValue();
    }

    /**
     * The document renderer's stand-in: a one-page PDF listing the record's values under the
     * template's name, kept as a file and answered by its download path.
     */
    private Reply mergedPdf(String layoutCode, int templateId, JsonObject param) {
        String store = storeName(layoutCode);
        JsonArray ids = param.getAsJsonArray("MasterIDs");
        JsonObject record = store == null || ids == null || ids.size() == 0 ? null : table(store).get(ids.get(0).getAsInt());
        if (record == null) {
            return json(200, fail("Record not found", 404));
        }
        String templateName = layoutCode;
        for (JsonElement template : recordActions.getAsJsonArray("DocumentTemplates")) {
            if (template.getAsJsonObject().get("ID").getAsInt() == templateId) {
                templateName = string(template.getAsJsonObject(), "TemplateName");
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add(templateName);
        for (Map.Entry<String, JsonElement> value : record.entrySet()) {
            if (value.getValue().isJsonPrimitive()) {
                lines.add(value.getKey() + ": " + value.getValue().getAsString());
            }
        }
        String id = UUID.randomUUID().toString();
        files.put(id, pdf(lines));
        return ok(new JsonPrimitive("~/download/pdf/" + id + "/" + layoutCode + "/" + templateName.replaceAll("[^A-Za-z0-9]+", "-") + ".pdf"));
    }

    /** A valid one-page PDF showing the lines in Helvetica. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(ascii).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // endregion

    // region routes and visits

    /**
     * What the web app sets up for visits: the routes a customer can be added to and the photo
     * types.
     */
    private final JsonObject visits = loadFixture("visits.json").getAsJsonObject();

    /**
     * A visit is the check-in activity (module type 3) of a customer; the customer's stops in the
     * schedule (Route records) show their last visit. Stock rows counted at a visit are kept in
     * their sub-form table, photos as attachments of layout RoutingImage.
     */
    private Reply dispatchVisits(Call call) {
        if (call.is("POST", "Activity") && "3".equals(string(call.object(), "ModuleType"))) {
            Reply reply = save("Activity", call.object(), call.user);
            showOnStops(table("Activity").lastEntry().getValue());
            return reply;
        }
        if (call.is("POST", "Routing", "Checkout") || call.is("POST", "Routing", "UpdateDescription") || call.is("POST", "Routing", "UpdateOpenStatus")) {
            Reply reply = update("Activity", call.object());
            JsonObject activity = table("Activity").get(call.object().get("ID").getAsInt());
            if (activity != null) {
                showOnStops(activity);
            }
            return reply;
        }
        // the user's last visit not checked out yet
        if (call.is("GET", "Routing", "GetNearestRoutingUncheckout")) {
            JsonArray list = new JsonArray();
            for (JsonObject activity : table("Activity").descendingMap().values()) {
                if (isVisitOf(activity, "", "", string(call.user.getAsJsonObject("Owner"), "ID")) && string(activity, "CheckOutTime").isEmpty()) {
                    list.add(visitView(activity));
                    break;
                }
            }
            return ok(list);
        }
        if (call.is("GET", "Routing", "CameHistory")) {
            JsonArray list = new JsonArray();
            for (JsonObject activity : table("Activity").descendingMap().values()) {
                if (isVisitOf(activity, call.query.getOrDefault("layoutCode", ""), call.query.getOrDefault("masterID", ""), call.query.getOrDefault("employeeID", ""))) {
                    list.add(activity);
                }
            }
            return ok(list);
        }
        if (call.is("GET", "Routing", "AccountInfo", "*", "*") && storeName(call.seg(2)) != null) {
            JsonObject record = table(storeName(call.seg(2))).get(Integer.parseInt(call.seg(3)));
            return record == null ? json(200, fail("Record not found", 404)) : ok(call.seg(2).equalsIgnoreCase("Activity") ? visitView(record) : record);
        }
        // sub-form rows of a visit (the stock counted there), per table asked for
        if (call.is("POST", "Routing", "GetDataSubFormByID", "*")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : call.array()) {
                JsonObject subForm = element.getAsJsonObject().deepCopy();
                JsonArray rows = new JsonArray();
                table(string(subForm, "TableName")).values().stream()
                        .filter(row -> string(row, string(subForm, "ParentIDKey")).equals(call.seg(2))).forEach(rows::add);
                subForm.add("DataFieldSubForm", rows);
                subForm.add("DataAggregateSubForm", new JsonArray());
                list.add(subForm);
            }
            return ok(list);
        }
        // stock rows added (1), edited (2) or removed (3)
        if (call.is("POST", "Routing", "UpdateStockTable")) {
            for (JsonElement element : call.array()) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                String state = string(row, "MISAEntityState");
                row.remove("MISAEntityState");
                int id = state.equals("1") ? lastIds.merge("route_product", 1, Integer::sum) : row.get("ID").getAsInt();
                row.addProperty("ID", id);
                if (state.equals("3")) {
                    table("route_product").remove(id);
                } else {
                    table("route_product").put(id, row);
                }
            }
            return ok(null);
        }
        if (call.is("GET", "Attachment", "GetRoutingImage", "*")) {
            JsonArray list = new JsonArray();
            for (JsonObject attachment : attachments) {
                if (string(attachment, "LayoutCode").equals("RoutingImage") && string(attachment, "MasterID").equals(call.seg(2))) {
                    JsonObject image = new JsonObject();
                    image.add("ID", attachment.get("ID"));
                    image.add("FileName", attachment.get("FileName"));
                    image.add("FileExtention", attachment.get("FileExtention"));
                    for (JsonElement type : visits.getAsJsonArray("RoutingImage")) {
                        if (string(type.getAsJsonObject(), "ID").equals(string(attachment, "Type"))) {
                            image.add("Text", type.getAsJsonObject().get("Text"));
                        }
                    }
                    list.add(image);
                }
            }
            return ok(list);
        }
        if (call.is("GET", "Dictionary", "RoutingImage")) {
            return ok(visits.getAsJsonArray("RoutingImage"));
        }
        // the routes a customer can be added to
        if (call.is("POST", "Routing", "grid")) {
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> typed = filters(call.object(), true);
            for (JsonElement route : visits.getAsJsonArray("Routes")) {
                if (typed.isEmpty() || matchesAny(route.getAsJsonObject(), typed)) {
                    // the picker's rows show the Subject of the route list's setting
                    JsonObject row = route.getAsJsonObject().deepCopy();
                    row.add("Subject", row.get("RoutingName"));
                    found.add(row);
                }
            }
            return ok(pageArray(found, call.object()));
        }
        // a customer added to (1) or taken off (3) a route: a stop of the schedule
        if (call.is("POST", "Routing", "ExecuteData", "2", "Routing")) {
            String layout = string(call.object(), "LayoutDes");
            for (JsonElement element : call.object().getAsJsonArray("Data")) {
                JsonObject item = element.getAsJsonObject();
                String customerId = string(item, layout + "ID");
                table("Route").values().removeIf(stop -> string(stop, "LayoutCode").equals(layout) && string(stop, "EntityID").equals(customerId)
                        && string(stop, "RoutingID").equals(string(item, "RoutingID")));
                JsonObject customer = storeName(layout) == null ? null : table(storeName(layout)).get(Integer.parseInt(customerId));
                if (!"1".equals(string(item, "MISAEntityState")) || customer == null) {
                    continue;
                }
                JsonObject stop = item.deepCopy();
                stop.remove("MISAEntityState");
                int id = lastIds.merge("Route", 1, Integer::sum);
                stop.addProperty("ID", id);
                stop.addProperty("MappingID", id);
                stop.addProperty("LayoutCode", layout);
                stop.addProperty("EntityID", Integer.parseInt(customerId));
                for (JsonElement route : visits.getAsJsonArray("Routes")) {
                    if (string(route.getAsJsonObject(), "ID").equals(string(item, "RoutingID"))) {
                        stop.add("RoutingName", route.getAsJsonObject().get("RoutingName"));
                    }
                }
                stop.add("Name", customer.get(layout + "Name"));
                for (String field : new String[]{"Address", "BillingAddress", "MailingAddress"}) {
                    if (!stop.has("Address") && !string(customer, field).isEmpty()) {
                        stop.add("Address", customer.get(field));
                    }
                }
                stop.add("ShippingAddress", customer.get("ShippingAddress"));
                stop.add("OwnerID", call.user.getAsJsonObject("Owner").get("ID"));
                stop.addProperty("ModifiedDate", now());
                table("Route").put(id, stop);
            }
            return ok(null);
        }
        // the phone's position, kept per employee
        if (call.is("POST", "Routing", "UpdateLocation")) {
            JsonObject position = call.object().deepCopy();
            position.addProperty("ModifiedDate", now());
            table("EmployeeLocation").put(position.get("EmployeeID").getAsInt(), position);
            return ok(null);
        }
        return null;
    }

    /**
     * A visit (check-in activity) of the customer by the employee; an empty value matches any.
     */
    private static boolean isVisitOf(JsonObject activity, String layoutCode, String customerId, String ownerId) {
        return string(activity, "ModuleType").equals("3") && (layoutCode.isEmpty() || string(activity, "ContactIDLayout").equalsIgnoreCase(layoutCode))
                && (customerId.isEmpty() || string(activity, "ContactID").equals(customerId)) && (ownerId.isEmpty() || string(activity, "OwnerID").equals(ownerId));
    }

    /**
     * A visit as a schedule stop reads it: the customer, the visit's ID and its position.
     */
    private static JsonObject visitView(JsonObject activity) {
        JsonObject visit = activity.deepCopy();
        visit.add("ActivityID", activity.get("ID"));
        visit.add("Name", activity.get("ContactIDText"));
        visit.add("LayoutCode", activity.get("ContactIDLayout"));
        visit.add("EntityID", activity.get("ContactID"));
        visit.add("Address", activity.get("RouteAddress"));
        visit.add("Latitude", activity.get("Lat"));
        visit.add("Longitude", activity.get("Long"));
        return visit;
    }

    /**
     * A customer's stop as the customer's related tab reads it: a route, by the route's ID, with the
     * stop's own ID as MappingID.
     */
    private static JsonObject routeOfStop(JsonObject stop) {
        JsonObject route = stop.deepCopy();
        route.add("ID", stop.get("RoutingID"));
        return route;
    }

    private void showOnStops(JsonObject activity) {
        JsonObject visit = visitView(activity);
        for (JsonObject stop : table("Route").values()) {
            if (string(stop, "LayoutCode").equalsIgnoreCase(string(visit, "LayoutCode")) && string(stop, "EntityID").equals(string(visit, "EntityID"))) {
                for (String key : new String[]{"ActivityID", "CheckInTime", "CheckOutTime", "WorkDuration", "IsOpen", "Distance", "BatteryStatus",
                        "RouteAddress", "IsCorrectRoute", "Description"}) {
                    if (visit.has(key)) {
                        stop.add(key, visit.get(key));
                    }
                }
            }
        }
    }

    // endregion

    // region vendor-ID sign-in

    /**
     * The vendor-ID accounts (user name, password, optional two-step code, companies with the CRM
     * user each maps to) and the CRM users of companies other than users.json's.
     */
    private final JsonObject vendorId = loadFixture("vendorid.json").getAsJsonObject();
    /** access token of a signed-in account to the account */
    private final Map<String, JsonObject> vendorTokens = new HashMap<>();
    /** token of an account that still owes its two-step code to the account */
    private final Map<String, JsonObject> vendorPending = new HashMap<>();
    /** UserID of an account to the company it is signed in to */
    private final Map<String, JsonObject> vendorSignedIn = new HashMap<>();

    /**
     * A plain stand-in of the vendor-ID sign-in service (paths under APIS/AuthenAPI): password, two-step code and
     * company (tenant) sign-in, each checked against vendorid.json.
     */
    private Reply dispatchVendorSignIn(Call call) {
        if (call.path.size() != 5 || !call.seg(0).equalsIgnoreCase("APIS") || !call.seg(1).equalsIgnoreCase("AuthenAPI")) {
            return null;
        }
        JsonObject param = call.object();
        if (call.is("POST", "*", "*", "api", "account", "login")) {
            JsonObject account = null;
            for (JsonElement element : vendorId.getAsJsonArray("Accounts")) {
                JsonObject candidate = element.getAsJsonObject();
                if (string(candidate, "UserName").equalsIgnoreCase(string(param, "UserName"))
                        && string(candidate, "Password").equals(string(param, "Password"))) {
                    account = candidate;
                }
            }
            if (account == null) {
                return json(200, vendorRefusal(102, "102 - Wrong user name or password"));
            }
            String token = UUID.randomUUID().toString();
            if (account.has("TwoStepCode")) {
                vendorPending.put(token, account);
                JsonObject data = new JsonObject();
                data.add("AccessToken", vendorToken(token));
                data.add("UseEmail", account.get("UseEmail"));
                data.addProperty("UseAppAuthenticator", false);
                JsonObject body = vendorRefusal(8, "8 - Two-step code required");
                body.add("Data", data);
                return json(200, body);
            }
            return vendorSignedInReply(account, token);
        }
        if (call.is("POST", "*", "*", "api", "Account", "loginwithotp")) {
            JsonObject account = vendorPending.get(string(param, "Token"));
            if (account == null) {
                return json(200, vendorRefusal(111, "111 - The code has expired"));
            }
            if (!string(account, "TwoStepCode").equals(string(param, "OTP"))) {
                return json(200, vendorRefusal(2, "2-The code is wrong"));
            }
            vendorPending.remove(string(param, "Token"));
            return vendorSignedInReply(account, string(param, "Token"));
        }
        if (call.is("POST", "*", "*", "api", "Account", "loginwithotpanotherway")) {
            JsonObject account = vendorPending.get(string(param, "Token"));
            if (account == null) {
                return json(200, vendorRefusal(111, "111 - The code has expired"));
            }
            JsonObject data = new JsonObject();
            data.add("Email", account.get("Email"));
            data.add("PhoneNumber", account.get("PhoneNumber"));
            data.add("HasAuthenticatorApp", account.get("HasAuthenticatorApp"));
            data.add("AccessToken", vendorToken(string(param, "Token")));
            JsonObject body = new JsonObject();
            body.addProperty("Success", true);
            body.add("Data", data);
            return json(200, body);
        }
        if (call.is("POST", "*", "*", "api", "Account", "resendotp")) {
            // a stand-in sends nothing: the account's code stays as it is
            JsonObject body = new JsonObject();
            body.addProperty("Success", vendorPending.containsKey(string(param, "Token")));
            return json(200, body);
        }
        if (call.is("POST", "*", "*", "api", "Account", "loginwithtenant")) {
            JsonObject account = vendorTokens.get(string(param, "AccessToken"));
            JsonObject tenant = account == null || !string(account, "MISAID").equals(string(param, "MISAID")) ? null
                    : vendorTenant(account, string(param, "TenantID"));
            if (tenant == null) {
                return json(200, vendorRefusal(3, "3 - Not signed in to this company"));
            }
            vendorSignedIn.put(string(account, "UserID"), tenant);
            JsonObject data = new JsonObject();
            data.add("User", vendorUser(account, tenant));
            return ok(data);
        }
        return json(404, fail("Not found: " + String.join("/", call.path), 404));
    }

    /**
     * An account signed in with its password (and code): its one company is signed in at once, an
     * account of more companies chooses one next (loginwithtenant).
     */
    private Reply vendorSignedInReply(JsonObject account, String token) {
        vendorTokens.put(token, account);
        JsonArray tenants = account.getAsJsonArray("Tenants");
        JsonObject data = new JsonObject();
        data.add("AccessToken", vendorToken(token));
        data.add("MISAID", account.get("MISAID"));
        data.addProperty("IsMultiTenants", tenants.size() > 1);
        JsonArray list = new JsonArray();
        for (JsonElement tenant : tenants) {
            JsonObject item = new JsonObject();
            item.add("TenantID", tenant.getAsJsonObject().get("TenantID"));
            item.add("TenantCode", tenant.getAsJsonObject().get("TenantCode"));
            item.add("TenantName", tenant.getAsJsonObject().get("TenantName"));
            list.add(item);
        }
        data.add("ListTenant", list);
        vendorSignedIn.remove(string(account, "UserID"));
        if (tenants.size() == 1) {
            vendorSignedIn.put(string(account, "UserID"), tenants.get(0).getAsJsonObject());
            data.add("User", vendorUser(account, tenants.get(0).getAsJsonObject()));
        }
        return ok(data);
    }

    private static JsonObject vendorRefusal(int subCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Success", false);
        body.addProperty("SubCode", subCode);
        body.addProperty("SystemMessage", message);
        body.add("Data", JsonNull.INSTANCE);
        return body;
    }

    private static JsonObject vendorToken(String token) {
        JsonObject accessToken = new JsonObject();
        accessToken.addProperty("Token", token);
        return accessToken;
    }

    private static JsonObject vendorTenant(JsonObject account, String tenantId) {
        for (JsonElement tenant : account.getAsJsonArray("Tenants")) {
            if (string(tenant.getAsJsonObject(), "TenantID").equalsIgnoreCase(tenantId)) {
                return tenant.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject vendorUser(JsonObject account, JsonObject tenant) {
        JsonObject user = new JsonObject();
        user.add("UserID", account.get("UserID"));
        user.add("UserName", account.get("UserName"));
        user.add("TenantID", tenant.get("TenantID"));
        user.add("TenantCode", tenant.get("TenantCode"));
        user.add("Applications", tenant.get("Applications"));
        return user;
    }

    /**
     * The CRM user of a vendor-ID account's CRM sign-in (crm/api/auth/mobile): the account must be
     * signed in to the company it names; null otherwise.
     */
    private JsonObject vendorCrmUser(JsonObject param) {
        JsonObject tenant = vendorSignedIn.get(string(param, "UserId"));
        if (tenant == null || !string(tenant, "TenantCode").equalsIgnoreCase(string(param, "CompanyCode"))) {
            return null;
        }
        for (JsonElement element : crmUsers()) {
            JsonObject user = element.getAsJsonObject();
            if (string(user, "CompanyCode").equalsIgnoreCase(string(tenant, "TenantCode"))
                    && string(user, "UserName").equalsIgnoreCase(string(tenant, "CrmUserName"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * The owner of the given id among the CRM users of the company the signed-in user belongs to
     * (ids repeat from company to company); null if that company has none.
     */
    private JsonObject companyOwner(JsonObject signedIn, String id) {
        for (JsonElement element : crmUsers()) {
            JsonObject user = element.getAsJsonObject();
            if (string(user, "CompanyCode").equalsIgnoreCase(string(signedIn, "CompanyCode"))
                    && string(user.getAsJsonObject("Owner"), "ID").equals(id)) {
                return user.getAsJsonObject("Owner");
            }
        }
        return null;
    }

    /** the CRM users of every company: users.json's and vendorid.json's */
    private List<JsonElement> crmUsers() {
        List<JsonElement> crmUsers = new ArrayList<>();
        users.forEach(crmUsers::add);
        vendorId.getAsJsonArray("CrmUsers").forEach(crmUsers::add);
        return crmUsers;
    }

    // endregion

    // region notifications, calls and form side calls

    /** the stored notifications, each for the user its UserID names */
    private final List<JsonObject> notifications = new ArrayList<>();
    /** module to its field dependencies, each with the values its source values allow */
    private final JsonObject fieldDependancies = loadFixture("dependencies.json").getAsJsonObject();

    {
        loadFixture("notifications.json").getAsJsonArray().forEach(item -> notifications.add(item.getAsJsonObject()));
    }

    private Reply dispatchNotifications(Call call) {
        String userId = string(call.user.getAsJsonObject("Owner"), "ID");
        if (call.is("POST", "Notification", "getNotificationPaging")) {
            List<JsonObject> mine = notificationsOf(userId);
            mine.sort(Comparator.comparing((JsonObject item) -> string(item, "CreatedDate")).reversed());
            return ok(pageArray(mine, call.object()));
        }
        if (call.is("GET", "Notification", "newNotificationItemsCount")) {
            return ok(new JsonPrimitive(notificationsOf(userId).stream().filter(item -> string(item, "Status").equals("0")).count()));
        }
        if (call.is("PUT", "Notification", "markAllAsRead") || call.is("PUT", "Notification", "updateNotificationAsRead", "*")) {
            for (JsonObject item : notificationsOf(userId)) {
                if (call.path.size() == 2 || string(item, "Md5Id").equals(call.seg(2))) {
                    item.addProperty("Status", 1);
                }
            }
            return ok(null);
        }
        // a call made from the app, logged as a Call activity about the record called (the body's ID)
        if (call.is("POST", "VCall", "callactivity")) {
            JsonObject param = call.object().deepCopy();
            JsonElement called = param.remove("ID");
            if (called != null && fieldValue(param, "RelatedToID").isEmpty() && fieldValue(param, "ContactID").isEmpty()) {
                param.add("RelatedToID", called);
            }
            return save("Activity", withLayoutFields(param), call.user);
        }
        // an event also keeps its start and end as the activity's StartTime and EndTime (the device
        // calendar's copy is made from them)
        if (call.is("POST", "Activity") && "Event".equalsIgnoreCase(string(call.object(), "ChildrenLayoutCode"))) {
            JsonObject param = call.object().deepCopy();
            if (!fieldValue(param, "EventStart").isEmpty()) {
                param.addProperty("StartTime", fieldValue(param, "EventStart"));
                param.addProperty("EndTime", fieldValue(param, "EventEnd"));
            }
            return save("Activity", withLayoutFields(param), call.user);
        }
        // the caller of an incoming call: records of each asked module whose phone fields hold the number
        if (call.is("POST", "Account", "GetInforByPhoneNumber")) {
            JsonArray found = new JsonArray();
            for (JsonElement element : call.array()) {
                JsonObject paging = element.getAsJsonObject();
                String store = storeName(string(paging, "LayoutCode"));
                // the phone fields only; an ID condition names the record the number is checked for
                List<JsonObject> phones = filters(paging, false);
                phones.removeIf(filter -> string(filter, "Property").equals("ID"));
                for (JsonObject record : store == null || phones.isEmpty() ? new ArrayList<JsonObject>() : table(store).values()) {
                    if (matchesAny(record, phones)) {
                        JsonObject info = new JsonObject();
                        info.add("ID", record.get("ID"));
                        info.addProperty("LayoutCode", string(paging, "LayoutCode"));
                        info.add("FullName", record.get(string(paging, "LayoutCode") + "Name"));
                        info.add("Avatar", record.get("Avatar"));
                        info.add("OrganizationName", record.get("OrganizationUnitIDText"));
                        found.add(info);
                    }
                }
            }
            return ok(found);
        }
        // field dependencies of a module (any of its layouts), and the values a source value allows
        if (call.is("GET", "FieldDependancy", "Value", "*", "*")) {
            for (JsonObject dependency : dependencies(null)) {
                if (string(dependency, "ID").equals(call.seg(2)) && dependency.getAsJsonObject("Values").has(call.seg(3))) {
                    return ok(dependency.getAsJsonObject("Values").get(call.seg(3)));
                }
            }
            return ok(new JsonArray());
        }
        if (call.is("GET", "FieldDependancy", "*", "*", "*")) {
            JsonArray list = new JsonArray();
            for (JsonObject dependency : dependencies(call.seg(1))) {
                JsonObject item = dependency.deepCopy();
                item.remove("Values");
                list.add(item);
            }
            return ok(list);
        }
        // an account's contacts: all of them as main contacts (the main one first), and those marked for shipping
        if (call.is("GET", "Contact", "GetContactOfAccount", "*")) {
            List<JsonObject> contacts = related("Contact", "AccountNameID", call.seg(2));
            contacts.sort(Comparator.comparing((JsonObject contact) -> !string(contact, "IsMainContact").equals("true")));
            JsonArray groups = new JsonArray();
            for (String group : new String[]{"MainContact", "ShippingContact", "InvoiceContact"}) {
                JsonArray members = new JsonArray();
                contacts.stream().filter(contact -> group.equals("MainContact") || string(contact, "Is" + group).equals("true")).forEach(members::add);
                JsonObject item = new JsonObject();
                item.addProperty("FieldName", group);
                item.add("ContactOfAccounts", members);
                groups.add(item);
            }
            return ok(groups);
        }
        // a form's select field's values as a pick list: the PickList its module's layout gives the field
        if (call.is("GET", "Dictionary", "Details", "*", "*", "*", "*", "*", "*")) {
            JsonObject module = findModule(call.seg(2));
            for (JsonElement field : module == null ? new JsonArray() : module.getAsJsonArray("Fields")) {
                if (string(field.getAsJsonObject(), "FieldName").equals(call.seg(3)) && field.getAsJsonObject().has("PickList")) {
                    return ok(pickList(field.getAsJsonObject().getAsJsonArray("PickList"), "Value", "Text"));
                }
            }
        }
        return null;
    }

    private List<JsonObject> notificationsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : notifications) {
            if (string(item, "UserID").equals(userId)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The field dependencies of the module, or of every module when it is null.
     */
    private List<JsonObject> dependencies(String module) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : fieldDependancies.entrySet()) {
            if (module == null || entry.getKey().equalsIgnoreCase(module)) {
                entry.getValue().getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
            }
        }
        return list;
    }

    /**
     * A field's value in a save request: its flat copy, else its entry in Fields.
     */
    private static String fieldValue(JsonObject param, String name) {
        if (param.has(name) || !param.has("Fields") || !param.get("Fields").isJsonArray()) {
            return string(param, name);
        }
        for (JsonElement field : param.getAsJsonArray("Fields")) {
            if (string(field.getAsJsonObject(), "FieldName").equals(name)) {
                return string(field.getAsJsonObject(), "Value");
            }
        }
        return "";
    }

    /**
     * The activity to add with every field of its layout: those the form left empty are stored as null.
     */
    private JsonObject withLayoutFields(JsonObject param) {
        JsonObject module = "2".equals(string(param, "MISAEntityState")) ? null : findModule(string(param, "ChildrenLayoutCode"));
        Map<String, JsonElement> sent = new HashMap<>();
        if (param.has("Fields") && param.get("Fields").isJsonArray()) {
            param.getAsJsonArray("Fields").forEach(field -> sent.put(string(field.getAsJsonObject(), "FieldName"), field));
        }
        for (JsonElement element : module == null ? new JsonArray() : module.getAsJsonArray("Fields")) {
            String name = string(element.getAsJsonObject(), "FieldName");
            if (!param.has(name) && !sent.containsKey(name)) {
                param.add(name, JsonNull.INSTANCE);
            }
        }
        return param;
    }

    /**
     * An employee's stored avatar, asked for by the image loader (no sign-in) with the employee's
     * ID and ".jpg".
     */
    private Reply employeeAvatar(Call call) {
        if (!call.is("GET", "*", "ImagesAmis")) {
            return null;
        }
        JsonObject owner = findOwner(call.query.getOrDefault("id", "").replaceFirst("\\.jpg$", ""));
        InputStream in = owner == null ? null : LocalServer.class.getResourceAsStream("/localserver/" + string(owner, "Avatar"));
        if (in == null) {
            return json(404, fail("Avatar not found", 404));
        }
        try (InputStream image = in) {
            return new Reply(200, readAll(image), "image/png");
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // endregion
}
