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

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final String layoutDate = now();

    private final JsonArray users = loadFixture("users.json").getAsJsonArray();
    private final JsonArray modules = loadFixture("modules.json").getAsJsonArray();
    private final JsonObject settings = loadFixture("settings.json").getAsJsonObject();
    private final JsonArray companies = loadFixture("companies.json").getAsJsonArray();

    /** token (without "Bearer ") to the user entry of users.json */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** module to ID to record */
    private final Map<String, TreeMap<Integer, JsonObject>> records = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private final List<JsonObject> attachments = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> sentEmails = new ArrayList<>();

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks a free port.
     */
    public static LocalServer start(int port) throws IOException {
        LocalServer localServer = new LocalServer(port);
        localServer.server.start();
        return localServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value the app stores as its domain to reach this server.
     */
    public String getDomain() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The e-mails the app has sent, oldest first.
     */
    public synchronized List<JsonObject> getSentEmails() {
        return new ArrayList<>(sentEmails);
    }

    /**
     * Forgets every issued token, so the next call with one is refused with 401.
     */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    public static void main(String[] args) throws IOException {
        LocalServer localServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Local server on http://" + localServer.getDomain());
    }

    // region HTTP

    private static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private static final class Call {
        String method;
        String area;
        /** path segments after the area prefix (or after "/" for paths outside the areas) */
        List<String> path;
        Map<String, String> query = new HashMap<>();
        String contentType;
        byte[] rawBody;
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;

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

        String seg(int i) {
            return path.get(i);
        }

        JsonObject object() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray array() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(readCall(exchange), exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Exception ex) {
            ex.printStackTrace();
            reply = json(500, fail(String.valueOf(ex.getMessage()), 500));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Call readCall(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8").trim();
        while (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1).trim();
        }
        Matcher matcher = AREA.matcher(path);
        String rest;
        if (matcher.matches()) {
            String area = matcher.group(1).toLowerCase(Locale.ROOT);
            call.area = area.contains("refreshtoken") ? "refresh" : area.replace("new", "");
            rest = matcher.group(2) == null ? "" : matcher.group(2);
        } else {
            call.area = "";
            rest = path.startsWith("/") ? path.substring(1) : path;
        }
        call.path = new ArrayList<>();
        for (String segment : rest.split("/")) {
            if (!segment.isEmpty()) {
                call.path.add(segment);
            }
        }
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply ok(JsonElement data) {
        return json(200, okBody(data));
    }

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
        if (call.area.isEmpty()) {
            return dispatchOutsideAreas(call);
        }
        if (call.area.equals("auth") || call.area.equals("refresh")) {
            return auth(call);
        }
        if (call.is("GET", "common", "env", "*")) {
            JsonObject body = okBody(new JsonPrimitive("Y"));
            body.addProperty("IsMaintenance", false);
            return json(200, body);
        }
        if (call.is("GET", "download", "*", "*", "*", "*") || call.is("GET", "images")) {
            return file(call.is("GET", "images") ? call.query.get("id") : call.seg(2));
        }
        call.user = authorization == null ? null : tokens.get(authorization.replaceFirst("(?i)^Bearer ", ""));
        if (call.user == null) {
            return json(401, fail("Unauthorized", 401));
        }
        Reply reply = dispatchSession(call);
        if (reply == null) {
            reply = fallback(call);
        }
        return reply;
    }

    private Reply dispatchOutsideAreas(Call call) {
        Reply signIn = dispatchVendorSignIn(call);
        if (signIn != null) {
            return signIn;
        }
        if (call.is("GET", "suggest")) {
            return companyLookup(call.query.getOrDefault("taxCode", ""), true);
        }
        if (call.is("GET", "autocomplete")) {
            return companyLookup(call.query.getOrDefault("input", ""), false);
        }
        return json(404, fail("Not found: " + String.join("/", call.path), 404));
    }

    private Reply dispatchSession(Call call) {
        // licence: always refused
        if (call.is("GET", "common", "checkLisence")) {
            return json(200, fail("license_expires", 402));
        }
        // session and settings
        if (call.is("GET", "Owner", "permission")) {
            return ok(permissions(call.user));
        }
        if (call.is("GET", "module", "displayed")) {
            JsonArray list = new JsonArray();
            for (JsonElement module : modules) {
                JsonObject item = new JsonObject();
                item.add("DisplayName", module.getAsJsonObject().get("DisplayName"));
                item.add("LayoutCode", module.getAsJsonObject().get("LayoutCode"));
                list.add(item);
            }
            return ok(list);
        }
        if (call.is("GET", "Owner", "employee", "*")) {
            JsonObject owner = findOwner(call.seg(2));
            return owner == null ? json(200, fail("Employee not found", 404)) : ok(owner);
        }
        // the organization unit of an employee (the picker of a new owner starts there)
        if (call.is("GET", "*", "getOrganizationUnitByUserID", "*")) {
            JsonObject owner = findOwner(call.seg(2));
            for (JsonElement unit : settings.getAsJsonArray("GET OrganizationUnit/GetAllOrganizationUnit/Tree")) {
                if (owner != null && string(unit.getAsJsonObject(), "OrganizationUnitID").equals(string(owner, "OrganizationUnitID"))) {
                    return ok(unit);
                }
            }
            return json(200, fail("Organization unit not found", 404));
        }
        if (call.is("POST", "employee", "OwnerGridPaging") || call.is("POST", "Owner", "GetOwner")) {
            JsonArray owners = new JsonArray();
            for (JsonElement user : users) {
                owners.add(user.getAsJsonObject().get("Owner"));
            }
            return ok(owners);
        }
        if (call.is("POST", "DBOption", "getDBOptionByOptionIDs")) {
            return ok(dbOptions(call.array()));
        }
        if (call.is("POST", "common", "setting")) {
            JsonObject data = new JsonObject();
            data.add("DBOptions", dbOptions(call.array()));
            return ok(data);
        }
        if (call.is("GET", "formlayout", "manager")) {
            JsonArray list = new JsonArray();
            for (JsonElement module : modules) {
                JsonObject item = new JsonObject();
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
            return ok(gridLayouts(call.seg(2)));
        }
        if (call.is("GET", "tablefield", "*")) {
            JsonObject module = findModule(call.seg(1));
            return module == null ? json(200, fail("Unknown layout", 404)) : ok(tableFields(module));
        }
        // notes
        if (call.is("POST", "*", "note")) {
            return ok(notesOf(call.object()));
        }
        if (call.is("POST", "Note")) {
            return ok(saveNote(call.object(), call.user));
        }
        if (call.is("DELETE", "Note")) {
            return deleted(removeById(notes, call.array(), "ID"));
        }
        // attachments
        if (call.is("POST", "upload", "*")) {
            return upload(call);
        }
        if (call.is("POST", "Attachment", "savemulti")) {
            return ok(saveAttachments(call.array(), call.user));
        }
        if (call.is("POST", "Attachment", "Related")) {
            return ok(attachmentsOf(call.object()));
        }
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
            List<JsonObject> found = related("Activity", field.isEmpty() ? "RelatedToID" : field, value.isEmpty() ? string(param, "RelatedID") : value);
            found.retainAll(ofActivityType("Activity", param));
            return ok(pageArray(found, param));
        }
        if (call.is("POST", "*", "Related")) {
            JsonObject param = call.object();
            return ok(pageArray(related(string(param, "ModuleDes"), string(param, "FieldName"), string(param, "IDSource")), param));
        }
        if (call.is("POST", "Email", "SendEmail")) {
            sentEmails.add(call.object());
            return ok(null);
        }
        // the records a grouped notification is about, and the activities behind a dashboard count
        if (call.is("POST", "Notification", "ListData")) {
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
        if (call.is("POST", "Dashboard", "GetDataOverByName")) {
            JsonObject param = call.object();
            String layout = string(param, "LayoutName");
            String store = storeName(layout);
            JsonObject type = new JsonObject();
            type.addProperty("ModuleType", layout);
            JsonObject paging = new JsonObject();
            if (param.has("Start") && param.has("Limit")) {
                paging.add("Start", param.get("Start"));
                paging.add("PageSize", param.get("Limit"));
            }
            JsonObject data = new JsonObject();
            data.add("ListData", store == null ? new JsonArray() : pageArray(ofActivityType(store, type), paging));
            return ok(data);
        }
        // the route schedule: visits (Route records) whose name or address has the keyword
        if (call.is("POST", "Routing", "RoutingAccount", "*")) {
            JsonObject param = call.object();
            List<JsonObject> keyword = filters(param, false);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : table("Route").values()) {
                if (keyword.isEmpty() || matchesAny(record, keyword)) {
                    found.add(record);
                }
            }
            JsonObject body = okBody(pageArray(found, param));
            body.addProperty("Total", found.size());
            return json(200, body);
        }
        // a manager's routing view: the unit asked for, and its employees
        if (call.is("GET", "Routing", "RoutingDefault")) {
            String unit = call.query.getOrDefault("organizationUnitID", "");
            JsonObject data = new JsonObject();
            data.addProperty("OrganizationUnitID", unit);
            data.addProperty("OrganizationUnitFilterID", unit);
            return ok(data);
        }
        if (call.is("POST", "Routing", "RoutingEmployeePaging")) {
            List<JsonObject> employees = new ArrayList<>();
            for (JsonElement user : users) {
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
        // sales by employee: each owner of sale orders with the sum of their orders' TotalSummary
        if (call.is("POST", "Dashboard", "SaleManager", "ReportManagerExpectedAmountStatus")) {
            JsonArray rows = new JsonArray();
            double sum = 0;
            for (JsonElement user : users) {
                JsonObject owner = user.getAsJsonObject().getAsJsonObject("Owner");
                double amount = 0;
                boolean sold = false;
                for (JsonObject order : table("SaleOrder").values()) {
                    if (string(order, "OwnerID").equals(string(owner, "ID"))) {
                        sold = true;
                        String total = string(order, "TotalSummary");
                        amount += total.isEmpty() ? 0 : Double.parseDouble(total);
                    }
                }
                if (sold) {
                    JsonObject row = new JsonObject();
                    row.add("ID", owner.get("ID"));
                    row.add("EmployeeID", owner.get("EmployeeID"));
                    row.add("FullName", owner.get("FullName"));
                    row.addProperty("CurrentAmount", amount);
                    row.addProperty("TargetAmount", 0);
                    rows.add(row);
                    sum += amount;
                }
            }
            JsonObject data = new JsonObject();
            data.add("EmployeeData", rows);
            data.addProperty("SummaryCurrentAmount", sum);
            data.addProperty("SummaryTargetAmount", 0);
            return ok(data);
        }
        // reading a business card needs a text-recognition service this server does not have:
        // it recognises nothing, so the add form opens empty
        if (call.is("POST", "BusinessCard", "base64")) {
            return ok(new JsonObject());
        }
        // the parts' own calls, each answered in its region below
        Reply part = dispatchDashboard(call);
        part = part != null ? part : dispatchStock(call);
        part = part != null ? part : dispatchRecordActions(call);
        part = part != null ? part : dispatchVisits(call);
        part = part != null ? part : dispatchNotifications(call);
        if (part != null) {
            return part;
        }
        // records
        String module = call.path.isEmpty() ? null : storeName(call.seg(0));
        if (module != null) {
            if (call.is("POST", "*", "list-data") || call.is("POST", "*", "list")) {
                return list(module, call.object());
            }
            if (call.is("POST", "*", "search")) {
                return search(module, call.object());
            }
            if (call.is("POST", "*", "grid")) {
                return ok(grid(module, call.object()));
            }
            if (call.is("GET", "*", "*") && call.seg(1).matches("\\d+")) {
                JsonObject record = table(module).get(Integer.parseInt(call.seg(1)));
                return record == null ? json(200, fail("Record not found", 404)) : ok(record);
            }
            if (call.is("POST", "*")) {
                return save(module, call.object(), call.user);
            }
            if (call.is("PUT", "*")) {
                return update(module, call.object());
            }
            if (call.is("PUT", "*", "changeOwner", "*")) {
                return changeOwner(module, call.object());
            }
            if (call.is("DELETE", "*")) {
                return deleted(removeRecords(module, call.array()));
            }
        }
        return null;
    }

    /**
     * Calls this server does not model: an empty list for list-like paths, else no data.
     */
    private Reply fallback(Call call) {
        String key = call.method.toUpperCase(Locale.ROOT) + " " + String.join("/", call.path);
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            if (matches(entry.getKey(), key)) {
                return ok(entry.getValue());
            }
        }
        System.err.println("LocalServer: not modelled " + key);
        String first = call.path.isEmpty() ? "" : call.seg(0).toLowerCase(Locale.ROOT);
        String last = call.path.isEmpty() ? "" : call.seg(call.path.size() - 1).toLowerCase(Locale.ROOT);
        if (last.endsWith("paging") || last.equals("grid") || last.equals("related") || last.equals("list") || last.equals("tree")
                || first.equals("dictionary")) {
            return ok(new JsonArray());
        }
        return ok(null);
    }

    private static boolean matches(String pattern, String key) {
        String[] p = pattern.split("[ /]");
        String[] k = key.split("[ /]");
        if (p.length != k.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals("*") && !p[i].equalsIgnoreCase(k[i])) {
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
            if (user == null) {
                JsonObject body = new JsonObject();
                body.addProperty("Success", false);
                body.addProperty("Code", companyKnown ? "102" : "100");
                body.add("Data", JsonNull.INSTANCE);
                return json(200, body);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JsonObject data = user.getAsJsonObject("Profile").deepCopy();
            data.addProperty("token", token);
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
        if (call.is("POST", "logout")) {
            return ok(null);
        }
        return json(404, fail("Not found", 404));
    }

    private JsonObject permissions(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement module : modules) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", list.size() + 1);
            item.add("LayoutCode", module.getAsJsonObject().get("LayoutCode"));
            item.addProperty("Permission", 33554431);
            item.add("RoleID", user.getAsJsonObject("Profile").get("RoleID"));
            item.add("RoleName", user.getAsJsonObject("Profile").get("RoleName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("PermissionModule", list);
        return data;
    }

    private JsonObject findOwner(String id) {
        for (JsonElement user : users) {
            JsonObject owner = user.getAsJsonObject().getAsJsonObject("Owner");
            if (string(owner, "ID").equals(id)) {
                return owner;
            }
        }
        return null;
    }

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
        if (segment.equalsIgnoreCase("Routing")) {
            segment = "Route";
        }
        JsonObject module = findModule(segment);
        if (module == null) {
            return null;
        }
        return module.has("Store") ? string(module, "Store") : string(module, "LayoutCode");
    }

    private JsonObject formLayout(JsonObject module) {
        int layoutId = modules.asList().indexOf(module) + 1;
        JsonArray fields = new JsonArray();
        int sortOrder = 0;
        for (JsonElement element : module.getAsJsonArray("Fields")) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            field.addProperty("ID", layoutId * 100 + (++sortOrder));
            field.addProperty("FormLayoutID", layoutId);
            field.addProperty("SortOrder", sortOrder);
            field.addProperty("TableName", string(module, "LayoutCode"));
            field.addProperty("Module", string(module, "LayoutCode"));
            field.addProperty("IsDisplayed", true);
            field.addProperty("ReadOnly", false);
            field.add("DisplayText", field.get("Text"));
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
            products.addProperty("TableName", string(module, "LayoutCode").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT) + "_product");
            products.addProperty("SortOrder", 2);
            products.addProperty("IsDisplayed", true);
            products.add("GroupBoxFields", module.get("ProductFields"));
            config.add(products);
        }
        JsonObject layout = new JsonObject();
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
        data.add("PickList", new JsonObject());
        data.add("PickListFormlayout", new JsonObject());
        data.add("PickListProduct", new JsonObject());
        return data;
    }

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
        return records.computeIfAbsent(module, m -> new TreeMap<>());
    }

    private Reply list(String module, JsonObject param) {
        JsonObject paging = param.has("DataPaging") ? param.getAsJsonObject("DataPaging") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : ofActivityType(module, param)) {
            if (matchesAll(record, filters(paging, false))) {
                found.add(record);
            }
        }
        sort(found, paging);
        List<JsonObject> page = page(found, paging);
        JsonArray listData = new JsonArray();
        JsonObject group = param.has("Group") && param.get("Group").isJsonObject() ? param.getAsJsonObject("Group") : null;
        if (group != null && group.has("TypeControl")) {
            String groupField = string(group, "FieldName");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject record : page) {
                groups.computeIfAbsent(groupField.isEmpty() ? "" : string(record, groupField), title -> new JsonArray()).add(record);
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
        data.add("StageProbability", new JsonArray());
        data.add("DataSearch", new JsonArray());
        JsonObject body = okBody(data);
        body.addProperty("Total", found.size());
        return json(200, body);
    }

    private Reply search(String module, JsonObject param) {
        JsonObject paging = param.has("DataPaging") ? param.getAsJsonObject("DataPaging") : new JsonObject();
        List<JsonObject> searchFilters = filters(paging, true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : ofActivityType(module, param)) {
            if (matchesAll(record, filters(paging, false)) && (searchFilters.isEmpty() || matchesAny(record, searchFilters))) {
                found.add(record);
            }
        }
        sort(found, paging);
        JsonArray listData = new JsonArray();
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
        List<JsonObject> searchFilters = filters(paging, true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(module).values()) {
            if (searchFilters.isEmpty() || matchesAny(record, searchFilters)) {
                found.add(record);
            }
        }
        sort(found, new JsonObject());
        return pageArray(found, paging);
    }

    /**
     * Records of the module; for Activity, only those of the requested ModuleType when one is given.
     */
    private List<JsonObject> ofActivityType(String module, JsonObject param) {
        List<JsonObject> list = new ArrayList<>();
        String moduleType = param.has("ModuleType") && !param.get("ModuleType").isJsonNull() ? param.get("ModuleType").getAsString() : "";
        for (JsonObject record : table(module).values()) {
            if (moduleType.isEmpty() || !record.has("ModuleType") || string(record, "ModuleType").equals(moduleType)) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Filters with a plain value; fromFormula picks the search filters, the others are the list's.
     */
    private static List<JsonObject> filters(JsonObject paging, boolean fromFormula) {
        List<JsonObject> list = new ArrayList<>();
        if (paging.has("Filters") && paging.get("Filters").isJsonArray()) {
            for (JsonElement element : paging.getAsJsonArray("Filters")) {
                JsonObject filter = element.getAsJsonObject();
                boolean isFormula = filter.has("IsFromFormula") && filter.get("IsFromFormula").getAsBoolean();
                if (isFormula == fromFormula && filter.has("Value") && filter.get("Value").isJsonPrimitive()
                        && !filter.get("Value").getAsString().isEmpty() && !string(filter, "Property").isEmpty()) {
                    list.add(filter);
                }
            }
        }
        return list;
    }

    private static boolean matches(JsonObject record, JsonObject filter) {
        String value = string(record, string(filter, "Property")).toLowerCase(Locale.ROOT);
        return value.contains(string(filter, "Value").toLowerCase(Locale.ROOT));
    }

    private static boolean matchesAll(JsonObject record, List<JsonObject> filters) {
        return filters.stream().allMatch(filter -> matches(record, filter));
    }

    private static boolean matchesAny(JsonObject record, List<JsonObject> filters) {
        return filters.stream().anyMatch(filter -> matches(record, filter));
    }

    private static void sort(List<JsonObject> list, JsonObject paging) {
        Comparator<JsonObject> comparator = null;
        if (paging.has("Sorts") && paging.get("Sorts").isJsonArray()) {
            for (JsonElement element : paging.getAsJsonArray("Sorts")) {
                String field = string(element.getAsJsonObject(), "SortBy");
                if (field.isEmpty()) {
                    continue;
                }
                Comparator<JsonObject> next = Comparator.comparing(record -> string(record, field));
                if ("1".equals(string(element.getAsJsonObject(), "SortDirection"))) {
                    next = next.reversed();
                }
                comparator = comparator == null ? next : comparator.thenComparing(next);
            }
        }
        list.sort(comparator == null ? Comparator.comparing((JsonObject record) -> string(record, "ModifiedDate")).reversed() : comparator);
    }

    private static List<JsonObject> page(List<JsonObject> list, JsonObject paging) {
        int start = paging.has("Start") ? Math.max(0, paging.get("Start").getAsInt()) : 0;
        int size = paging.has("PageSize") && paging.get("PageSize").getAsInt() > 0 ? paging.get("PageSize").getAsInt() : list.size();
        return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size())));
    }

    private static JsonArray pageArray(List<JsonObject> list, JsonObject param) {
        JsonArray array = new JsonArray();
        page(list, param).forEach(array::add);
        return array;
    }

    private List<JsonObject> related(String module, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        String store = storeName(module);
        if (store == null || field.isEmpty() || value.isEmpty()) {
            return list;
        }
        for (JsonObject record : table(store).values()) {
            if (string(record, field).equals(value)) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Add (MISAEntityState 1) or edit (2) from the fields of the add form; the reply carries the
     * saved record with its ID.
     */
    private Reply save(String module, JsonObject param, JsonObject user) {
        Map<String, JsonElement> values = new LinkedHashMap<>();
        for (String key : new String[]{"Fields", "FieldsCustom"}) {
            if (param.has(key) && param.get(key).isJsonArray()) {
                for (JsonElement element : param.getAsJsonArray(key)) {
                    JsonObject field = element.getAsJsonObject();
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
        int id = param.has("ID") && param.get("ID").isJsonPrimitive() ? param.get("ID").getAsInt() : 0;
        JsonObject existing = table(module).get(id);
        boolean isEdit = "2".equals(string(param, "MISAEntityState")) && existing != null;
        JsonObject record = isEdit ? existing.deepCopy() : new JsonObject();
        values.forEach(record::add);
        JsonObject layoutModule = findModule(module.equals("Activity") && param.has("ChildrenLayoutCode") ? string(param, "ChildrenLayoutCode") : module);
        if (layoutModule != null) {
            for (JsonElement element : layoutModule.getAsJsonArray("Fields")) {
                JsonObject field = element.getAsJsonObject();
                if (field.has("IsRequired") && field.get("IsRequired").getAsBoolean() && string(record, string(field, "FieldName")).trim().isEmpty()) {
                    return json(200, fail(string(field, "Text") + " is required", 400));
                }
            }
        }
        JsonObject owner = user.getAsJsonObject("Owner");
        if (!isEdit) {
            id = lastIds.merge(module, 1, Integer::sum);
            record.addProperty("CreatedDate", now());
            record.add("CreatedBy", owner.get("FullName"));
            if (string(record, "OwnerID").isEmpty()) {
                record.add("OwnerID", owner.get("ID"));
                record.add("OwnerIDText", owner.get("FullName"));
            }
        }
        record.addProperty("ID", id);
        record.addProperty("ModifiedDate", now());
        record.add("ModifiedBy", owner.get("FullName"));
        table(module).put(id, record);
        // a check-in (an Activity of module type 3) is answered with the new visit's ID
        if (module.equals("Activity") && "3".equals(string(param, "ModuleType"))) {
            return ok(new JsonPrimitive(id));
        }
        return ok(record);
    }

    private Reply update(String module, JsonObject param) {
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
        JsonObject param = body.has("FieldData") && body.get("FieldData").isJsonObject() ? body.getAsJsonObject("FieldData") : body;
        if (param.has("Ids") && param.get("Ids").isJsonArray()) {
            for (JsonElement id : param.getAsJsonArray("Ids")) {
                JsonObject record = table(module).get(id.getAsInt());
                if (record != null) {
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

    private boolean removeRecords(String module, JsonArray items) {
        boolean removed = false;
        for (JsonElement item : items) {
            removed |= table(module).remove(item.getAsJsonObject().get("ID").getAsInt()) != null;
        }
        return removed;
    }

    private Reply deleted(boolean hasDelete) {
        JsonObject body = okBody(null);
        body.addProperty("HasDelete", hasDelete);
        return json(200, body);
    }

    // endregion

    // region notes and attachments

    private JsonArray notesOf(JsonObject param) {
        JsonArray list = new JsonArray();
        for (JsonObject note : notes) {
            if (string(note, "MasterID").equals(string(param, "masterID")) && string(note, "LayoutCode").equalsIgnoreCase(string(param, "layoutCode"))) {
                list.add(note);
            }
        }
        return list;
    }

    private JsonObject saveNote(JsonObject note, JsonObject user) {
        JsonObject owner = user.getAsJsonObject("Owner");
        String id = string(note, "ID");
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

    private Reply upload(Call call) {
        String contentType = call.contentType;
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return json(200, fail("Multipart body expected", 400));
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String body = new String(call.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            String fileName = name.find() ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String id = UUID.randomUUID().toString();
            files.put(id, bytes);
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
            ATTACHMENT_KEYS.stream().filter(element.getAsJsonObject()::has).forEach(key -> attachment.add(key, element.getAsJsonObject().get(key)));
            attachment.addProperty("AutoID", lastIds.merge("Attachment", 1, Integer::sum));
            attachment.addProperty("CreatedDate", now());
            attachment.add("CreatedBy", owner.get("FullName"));
            attachment.add("UserID", owner.get("ID"));
            attachments.add(attachment);
            saved.add(attachment);
        }
        return saved;
    }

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
        String id = name == null ? "" : name;
        byte[] bytes = files.get(id);
        if (bytes == null && id.lastIndexOf('.') > 0) {
            bytes = files.get(id.substring(0, id.lastIndexOf('.')));
        }
        return bytes == null ? json(404, fail("File not found", 404)) : new Reply(200, bytes, "application/octet-stream");
    }

    // endregion

    /**
     * The company look-up service: exact tax code (suggest) or a part of the code or name
     * (autocomplete), in its own {success, data, message} envelope.
     */
    private Reply companyLookup(String text, boolean exact) {
        JsonArray found = new JsonArray();
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : companies) {
            JsonObject company = element.getAsJsonObject();
            String taxCode = string(company, "taxCode").toLowerCase(Locale.ROOT);
            if (exact ? taxCode.equals(needle)
                    : !needle.isEmpty() && (taxCode.contains(needle) || string(company, "companyName").toLowerCase(Locale.ROOT).contains(needle))) {
                found.add(company);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", found.size() > 0);
        body.add("data", exact ? (found.size() > 0 ? found.get(0) : JsonNull.INSTANCE) : found);
        body.addProperty("message", found.size() > 0 ? "" : "No company found");
        return json(200, body);
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object == null || key == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date());
    }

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

    private Reply dispatchDashboard(Call call) {
        return null;
    }

    // endregion

    // region stock, products and promotions

    /** Warehouses, units, stock per product code, warehouse and batch, categories, promotions, TMS. */
    private final JsonObject stock = loadFixture("stock.json").getAsJsonObject();
    /** "Module/ID" to the product tables (CustomTables) saved with the record */
    private final Map<String, JsonArray> productTables = new HashMap<>();

    private Reply dispatchStock(Call call) {
        if (call.is("POST", "Stock", "productLedger", "Paging")) {
            return stockPage(call.object());
        }
        if (call.is("GET", "Stock", "productLedger", "*")) {
            return productInStock(Integer.parseInt(call.seg(2)));
        }
        if (call.is("GET", "Stock", "*", "*")) {
            return ok(stock.getAsJsonArray("Stocks"));
        }
        // the category tree under a category, or the categories whose name or code has the text
        if (call.is("GET", "ProductCategory", "tree", "*")) {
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
            return ok(pageArray(boughtProducts(string(param, "LayoutCode") + "ID", string(param, "SourceID"), "", ""), param));
        }
        // (report 73 of the report paging: the bought products)
        if (call.is("POST", "Report", "reportPaging") && call.object().has("CustomPagingData")
                && "73".equals(string(call.object().getAsJsonObject("CustomPagingData"), "ID"))) {
            JsonObject param = call.object();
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
        if (call.is("POST", "Activity", "PushDataToTMS")) {
            JsonObject push = call.object();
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
            return ok(call.object().has("Products") ? linePromotions(call.object().getAsJsonArray("Products")) : orderPromotions(call.object().get("Amount").getAsDouble()));
        }
        // the units of the asked products, and the product an order discount is booked on
        if (call.is("POST", "Product", "getProductDetailByProductIDs")) {
            JsonArray list = new JsonArray();
            JsonObject unit = stock.getAsJsonArray("Units").get(0).getAsJsonObject();
            for (JsonElement id : call.array()) {
                JsonObject product = table("Product").get(id.getAsInt());
                if (product != null) {
                    JsonObject row = new JsonObject();
                    row.add("ProductID", product.get("ID"));
                    row.add("ProductCode", product.get("ProductCode"));
                    row.add("AsyncID", product.get("ProductCode"));
                    row.add("UsageUnitID", unit.get("ID"));
                    row.add("UsageUnitIDText", unit.get("UnitName"));
                    row.add("ConversionUnitID", unit.get("ID"));
                    row.add("ConversionUnitIDText", unit.get("UnitName"));
                    row.addProperty("ConversionRate", 1);
                    row.addProperty("ConversionOperatorID", 1);
                    list.add(row);
                }
            }
            list.add(stock.get("OrderDiscountProduct"));
            return ok(list);
        }
        // lines sold below the product's own unit price, to be confirmed (type 2); none: type 1
        if (call.is("POST", "Product", "CheckUnitPriceByIDs")) {
            JsonArray below = new JsonArray();
            for (JsonElement element : call.array()) {
                JsonObject product = table("Product").get(element.getAsJsonObject().get("ID").getAsInt());
                if (product != null && product.has("UnitPrice") && element.getAsJsonObject().get("UnitPrice").getAsDouble() < product.get("UnitPrice").getAsDouble()) {
                    below.add(product);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("Type", below.size() == 0 ? 1 : 2);
            data.add("Products", below);
            return ok(data);
        }
        if (call.is("POST", "*", "GetDataSubFormByID", "*")) {
            JsonArray tables = productTables.get(storeName(call.seg(0)) + "/" + call.seg(2));
            return ok(tables == null ? new JsonArray() : tables);
        }
        // a record of a module with product lines: stored as any record, its lines kept with it
        if (call.is("POST", "*") && findModule(call.seg(0)) != null && findModule(call.seg(0)).has("ProductFields")) {
            Reply reply = save(storeName(call.seg(0)), call.object(), call.user);
            JsonElement saved = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject().get("Data");
            if (saved != null && saved.isJsonObject()) {
                JsonElement tables = call.object().get("CustomTables");
                productTables.put(storeName(call.seg(0)) + "/" + string(saved.getAsJsonObject(), "ID"), subForms(tables != null && tables.isJsonArray() ? tables.getAsJsonArray() : new JsonArray()));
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
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : table("SaleOrder").values()) {
            String date = string(order, "CreatedDate");
            if (!string(order, field).equals(id) || (!from.isEmpty() && date.compareTo(from.substring(0, 19)) < 0)
                    || (!to.isEmpty() && date.compareTo(to.substring(0, 19)) > 0)) {
                continue;
            }
            JsonArray tables = productTables.getOrDefault("SaleOrder/" + string(order, "ID"), new JsonArray());
            for (JsonElement element : tables) {
                for (JsonElement item : element.getAsJsonObject().getAsJsonArray("DataFieldSubForm")) {
                    JsonObject line = item.getAsJsonObject();
                    JsonObject product = table("Product").get(line.get("ProductID").getAsInt());
                    JsonObject row = rows.computeIfAbsent(string(line, "ProductID"), key -> {
                        JsonObject created = new JsonObject();
                        created.add("ID", line.get("ProductID"));
                        created.add("ProductCode", line.get("ProductCode"));
                        created.addProperty("ProductIDText", product == null ? string(line, "ProductCode") : string(product, "ProductName"));
                        created.add("UnitIDText", line.get("UnitIDText"));
                        created.add("Price", line.get("Price"));
                        return created;
                    });
                    for (String sum : new String[]{"Amount", "ToCurrency", "Discount", "Tax", "Total"}) {
                        String value = string(line, sum);
                        String key = sum.equals("Amount") ? "ProductQuantity" : sum;
                        row.addProperty(key, (row.has(key) ? row.get(key).getAsDouble() : 0) + (value.isEmpty() ? 0 : Double.parseDouble(value)));
                    }
                }
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * A promotion of the data as the order's promotion screen reads it, for the given line (0: the
     * whole order).
     */
    private static JsonObject promotion(JsonObject promotion, int rowId, JsonObject line) {
        JsonObject entity = promotion.deepCopy();
        entity.addProperty("RowID", rowId);
        if (line != null) {
            entity.add("ProductID", line.get("ProductID"));
            entity.add("ProductIDText", line.get("ProductIDText"));
            entity.add("ToCurrency", line.get("ToCurrency"));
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
                if (string(candidate, "ProductCode").equalsIgnoreCase(string(line, "ProductCode"))
                        && line.get("Amount").getAsDouble() >= candidate.get("Quantity").getAsDouble()) {
                    reached.add(promotion(candidate, line.get("SortOrder").getAsInt(), line));
                }
            }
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
            if (!candidate.has("ProductCode") && amount >= candidate.get("Amount").getAsDouble()) {
                reached.add(promotion(candidate, 0, null));
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("Amount", amount);
        entry.add("PromotionList", reached);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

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
            subForm.add("DataFieldSubForm", table.has("Data") ? table.get("Data") : new JsonArray());
            JsonArray aggregate = new JsonArray();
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
            if (string(row, "ProductCode").equalsIgnoreCase(string(product, "ProductCode"))
                    && (stockId.isEmpty() || Arrays.asList(stockId.split(",")).contains(string(row, "StockID")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static double quantity(List<JsonObject> rows) {
        return rows.stream().mapToDouble(row -> row.get("Quantity").getAsDouble()).sum();
    }

    /**
     * A stored product as a stock row: its quantity over the given warehouses, unit and price (its
     * tax, when it has one, is the product's own).
     */
    private JsonObject stockRow(JsonObject product, List<JsonObject> ledger) {
        JsonObject row = product.deepCopy();
        String price = string(product, "UnitPrice");
        row.addProperty("ProductID", product.get("ID").getAsInt());
        row.addProperty("FormLayoutID", modules.asList().indexOf(findModule("Product")) + 1);
        row.addProperty("UnitPrice", price.isEmpty() ? 0 : Double.parseDouble(price));
        row.addProperty("Price", price.isEmpty() ? 0 : Double.parseDouble(price));
        JsonObject unit = stock.getAsJsonArray("Units").get(0).getAsJsonObject();
        if (string(product, "UsageUnitID").isEmpty()) {
            row.add("UsageUnitID", unit.get("ID"));
            row.add("UsageUnitIDText", unit.get("UnitName"));
        }
        row.addProperty("Amount", 1);
        row.addProperty("StockQuantitySummary", quantity(ledger));
        row.addProperty("QuantitySummary", quantity(ledger));
        row.addProperty("ShippingAmountSummary", 0);
        return row;
    }

    /**
     * Stored products whose name or code has the typed text, in the asked warehouses (StockID
     * filter) and categories (ProductCategoryID filter), sorted by name, one page.
     */
    private Reply stockPage(JsonObject param) {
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
            List<JsonObject> ledger = ledgerOf(product, stockId);
            // a code read by the scanner (operator 11) is the whole code; typed text is a part
            if ((text.isEmpty() || text.stream().anyMatch(filter -> "11".equals(string(filter, "Operator"))
                    ? string(product, string(filter, "Property")).equalsIgnoreCase(string(filter, "Value")) : matches(product, filter)))
                    && (stockId.isEmpty() || !ledger.isEmpty())
                    && (categoryId.isEmpty() || Arrays.asList(categoryId.split(",")).contains(string(product, "ProductCategoryID")))) {
                found.add(stockRow(product, ledger));
            }
        }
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
        data.add("Total", stockRow(product, ledgerOf(product, "")));
        data.add("Detail", detail);
        return ok(data);
    }

    // endregion

    // region record actions

    private Reply dispatchRecordActions(Call call) {
        return null;
    }

    // endregion

    // region routes and visits

    private Reply dispatchVisits(Call call) {
        return null;
    }

    // endregion

    // region vendor-ID sign-in

    private Reply dispatchVendorSignIn(Call call) {
        return null;
    }

    // endregion

    // region notifications, calls and form side calls

    private Reply dispatchNotifications(Call call) {
        return null;
    }

    // endregion
}
