/*
 * A JSON backend held in one object. The constructor fills in the per-profile collections a
 * profile lacks and registers the routes in order. dispatch then picks the first route whose
 * method matches and whose anchored path pattern matches, and stores the Matcher on the request so
 * handlers can read path groups. Handlers read and change db in place, so later requests see
 * earlier writes, and sessions maps SESSION cookie values to profile ids. A handler may return a
 * ready Resp or any JsonElement, which goes out with HTTP 200; a request that matches no route
 * gets 404.
 */
package it.gallafen.android.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import it.gallafen.android.stub.BackendStub.Req;
import it.gallafen.android.stub.BackendStub.Resp;
import it.gallafen.android.stub.BackendStub.Unauthorized;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JSON endpoints, grouped by area. State is db (the seed, changed in place); keys that start
 * with "_" are the stub's own and never leave it. Success is SmartBipResponse {responseCode: 0,
 * data}, refusals are {responseCode, errorMessage} with HTTP 200, lists are PaginatedList.
 */
final class Api {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final Pages pages = new Pages(this);
    private int seq = 1000;

    Api(JsonObject db) {
        this.db = db;
        for (JsonElement p : db.getAsJsonArray("profiles")) defaults(p.getAsJsonObject());
        profileRoutes();
        gameRoutes();
        shopRoutes();
        listRoutes();
        onlusRoutes();
        selfScanningRoutes();
        pages.routes();
    }

    void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, Pattern.compile("/" + path + "/?"), h});
    }

    Resp dispatch(Req r) throws Exception {
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (route[0].equals(r.method) && m.matches()) {
                r.m = m;
                Object o = ((Handler) route[2]).handle(r);
                return o instanceof Resp ? (Resp) o : Resp.json(200, (JsonElement) o);
            }
        }
        return Resp.json(404, err(404, "Not found: " + r.method + " " + r.path));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(JsonElement data) {
        return obj("responseCode", 0, "data", data == null ? null : pub(data));
    }

    static JsonObject err(int code, String message) {
        return obj("responseCode", code, "errorMessage", message);
    }

    /** An object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null || v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject page(List<JsonElement> all, String p, String s) {
        int number = p == null ? 0 : Integer.parseInt(p);
        int size = s == null ? Math.max(all.size(), 1) : Integer.parseInt(s);
        JsonArray data = new JsonArray();
        for (int i = number * size; i < Math.min(all.size(), (number + 1) * size); i++) data.add(pub(all.get(i)));
        return obj("data", data, "first", number == 0, "last", (number + 1) * size >= all.size(), "totalElements", all.size(),
                "size", size, "number", number);
    }

    static JsonObject page(JsonArray all) {
        return page(list(all), null, null);
    }

    /** A copy without the stub's own "_" keys. */
    static JsonElement pub(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), pub(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        return e;
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null || value == null) return null;
        for (JsonElement e : a) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat(DATE, Locale.ITALY).format(new Date());
    }

    /** Seed dates carry the app's format or are plain yyyy-MM-dd'T'HH:mm:ss. */
    static Date date(String s) {
        if (s == null) return null;
        try {
            return new SimpleDateFormat(s.length() > 19 ? DATE : "yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static boolean valid(JsonObject o) {
        Date from = date(str(o, "validFrom")), to = date(str(o, "validTo")), now = new Date();
        return (from == null || !from.after(now)) && (to == null || !to.before(now));
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    JsonArray arr(String key) {
        return db.getAsJsonArray(key);
    }

    JsonObject config() {
        return db.getAsJsonObject("config");
    }

    // ---------------------------------------------------------------- who is asking

    JsonObject byEmail(String email) {
        if (email == null) return null;
        for (JsonElement e : arr("profiles")) {
            JsonObject p = e.getAsJsonObject();
            if (email.equalsIgnoreCase(str(p, "email")) || email.equalsIgnoreCase(str(p, "username"))) return p;
        }
        return null;
    }

    /** The profile whose e-mail and password an "Authorization: Basic" header carries, if they match. */
    JsonObject basic(Req r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Basic ")) return null;
        String pair = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
        int i = pair.indexOf(':');
        JsonObject p = i < 0 ? null : byEmail(pair.substring(0, i));
        return p != null && pair.substring(i + 1).equals(str(p, "_password")) ? p : null;
    }

    /** The profile of the SESSION cookie or of the Basic credentials (which open a session). */
    JsonObject meOrNull(Req r) {
        String cookies = r.header("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";\\s*")) {
                if (c.startsWith("SESSION=")) {
                    JsonObject p = find(arr("profiles"), "id", sessions.get(c.substring(8)));
                    if (p != null) return p;
                }
            }
        }
        JsonObject p = basic(r);
        if (p != null) openSession(r, p);
        return p;
    }

    JsonObject me(Req r) {
        JsonObject p = meOrNull(r);
        if (p == null) throw new Unauthorized();
        return p;
    }

    void openSession(Req r, JsonObject p) {
        r.newSession = UUID.randomUUID().toString();
        sessions.put(r.newSession, str(p, "id"));
    }

    /** Gives a profile the stub's own collections it lacks. */
    static void defaults(JsonObject p) {
        for (String k : new String[]{"_mailbox", "_coupons", "_cardGifts", "_giftCards", "_receipts", "_lists", "_tickets"}) {
            if (!p.has(k)) p.add(k, new JsonArray());
        }
        if (!p.has("_onlusPoints")) p.addProperty("_onlusPoints", 0);
        if (!p.has("_digitalReceipt")) p.addProperty("_digitalReceipt", false);
        if (!p.has("_game")) {
            p.add("_game", obj("stars", 0, "threshold", 20, "rewards", new JsonArray(), "completed", new JsonArray(),
                    "surveys", new JsonArray(), "progress", obj("currentPurchases", 0, "purchasesThreshold", 0, "currentCredits", 0,
                            "creditsThreshold", 0, "creditsBaseline", 0, "purchasesPoints", 0, "creditsPoints", 0)));
        }
    }

    JsonObject newProfile(String email, String password, String firstName, String lastName) {
        JsonArray addresses = new JsonArray();
        addresses.add(obj("id", id("AD"), "addressType", "HOME_ADDRESS"));
        addresses.add(obj("id", id("AD"), "addressType", "PLACE_OF_BIRTH"));
        String token = UUID.randomUUID().toString();
        JsonObject p = obj("id", id("P"), "username", email, "email", email, "firstName", firstName, "lastName", lastName,
                "enabled", true, "verified", false, "enableGames", false, "created", now(), "cards", new JsonArray(),
                "addresses", addresses, "preferences", obj("id", id("PREF")), "_password", password, "_verifyToken", token);
        defaults(p);
        arr("profiles").add(p);
        mail(email, "Conferma la registrazione",
                "https://shop.example:" + BackendStub.PORT + "/api/cli/profiles/confirm?token=" + token);
        return p;
    }

    /** What the server would e-mail: kept in db.outbox and printed. */
    void mail(String to, String subject, String link) {
        arr("outbox").add(obj("to", to, "subject", subject, "link", link, "created", now()));
        System.out.println("[backend stub] mail to " + to + ": " + subject + " " + link);
    }

    static boolean validCardCode(String code) {
        if (code == null || !code.matches("\\d{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return (10 - sum % 10) % 10 == code.charAt(12) - '0';
    }

    /** The profile (other than p) that already holds this card, if any. */
    JsonObject cardOwner(String code, JsonObject p) {
        for (JsonElement e : arr("profiles")) {
            if (e != p && find(e.getAsJsonObject().getAsJsonArray("cards"), "code", code) != null) return e.getAsJsonObject();
        }
        return null;
    }

    /** Checks the cards a profile body names (35 when one is malformed or someone else's). */
    JsonObject checkCards(JsonObject body, JsonObject p) {
        JsonElement cards = body.get("cards");
        if (cards == null || !cards.isJsonArray()) return null;
        for (JsonElement c : cards.getAsJsonArray()) {
            String code = str(c.getAsJsonObject(), "code");
            if (!validCardCode(code) || cardOwner(code, p) != null) return err(35, "Carta fedeltà non valida: " + code);
        }
        return null;
    }

    /** Puts the body's cards on the profile, keeping credits and type of the cards it already had. */
    void setCards(JsonObject p, JsonObject body) {
        JsonArray old = p.getAsJsonArray("cards"), cards = new JsonArray();
        JsonElement sent = body.get("cards");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                String code = str(e.getAsJsonObject(), "code");
                JsonObject c = find(old, "code", code);
                if (c == null) {
                    c = obj("id", id("CARD"), "code", code, "credits", 0.0, "description", "Carta fedeltà", "enabled", true, "cardType", "STANDARD");
                }
                c.addProperty("principal", cards.size() == 0);
                cards.add(c);
            }
        }
        p.add("cards", cards);
        String principal = cards.size() == 0 ? null : str(cards.get(0).getAsJsonObject(), "code");
        p.addProperty("principalCard", principal);
        p.addProperty("principalCardBarcode", principal);
    }

    // ---------------------------------------------------------------- profile

    private static final List<String> PROTECTED = Arrays.asList("id", "password", "cards", "principalCard",
            "principalCardBarcode", "credentials", "created", "verified", "enabled", "enableGames", "lastLogin");

    private void profileRoutes() {
        on("GET", "api/cli/profiles/login", r -> {
            JsonObject p = basic(r);
            if (p == null) throw new Unauthorized();
            p.addProperty("lastLogin", now());
            openSession(r, p);
            return ok(p);
        });
        on("POST", "api/cli/profiles/verify", r -> {
            JsonObject p = byEmail(str(r.json(), "email"));
            if (p == null) return err(21, "Profilo non trovato");
            return bool(p, "verified") ? ok(null) : err(41, "E-mail non verificata");
        });
        on("GET", "api/cli/profiles/confirm", r -> {
            JsonObject p = find(arr("profiles"), "_verifyToken", r.q("token"));
            if (p == null) return Resp.html(404, "Link non valido", "<p>Il link di conferma non è valido.</p>");
            p.addProperty("verified", true);
            p.remove("_verifyToken");
            return Resp.html(200, "Registrazione confermata", "<p>Ora puoi accedere con " + str(p, "email") + ".</p>");
        });
        on("POST", "api/cli/profiles/signup/gallafen", r -> {
            JsonObject b = r.json();
            String email = str(b, "email");
            if (blank(email) || blank(str(b, "password")) || blank(str(b, "firstName")) || blank(str(b, "lastName"))) {
                return err(40, "Campi obbligatori mancanti");
            }
            LocalDate birth;
            try {
                birth = LocalDate.parse(str(b, "birthDate"));
            } catch (Exception e) {
                return err(28, "Data di nascita non valida");
            }
            if (birth.isAfter(LocalDate.now().minusYears(18))) return err(28, "Data di nascita non valida: servono 18 anni");
            if (byEmail(email) != null) return err(39, "Utente già registrato");
            JsonObject p = newProfile(email, str(b, "password"), str(b, "firstName"), str(b, "lastName"));
            p.addProperty("birthDate", str(b, "birthDate") + "T00:00:00.000+0000");
            return ok(p);
        });
        on("POST", "api/cli/profiles/signup", r -> {
            JsonObject b = r.json(), sent = b.has("profile") ? b.getAsJsonObject("profile") : new JsonObject();
            String email = str(b, "username");
            if (blank(email) || blank(str(b, "password"))) return err(40, "Campi obbligatori mancanti");
            if (byEmail(email) != null) return err(39, "Utente già registrato");
            JsonObject refused = checkCards(sent, null);
            if (refused != null) return refused;
            JsonObject p = newProfile(email, str(b, "password"), str(sent, "firstName"), str(sent, "lastName"));
            merge(p, sent);
            setCards(p, sent);
            return ok(p);
        });
        on("POST", "api/cli/profiles/password", r -> {
            JsonObject b = r.json(), p = byEmail(str(b, "email"));
            if (p == null) return err(21, "Nessun profilo con questo indirizzo e-mail");
            mail(str(p, "email"), "Recupero password (tid " + str(b, "tid") + ")",
                    "https://www.shop.example/password/reset?profile=" + str(p, "id"));
            return ok(null);
        });
        on("PUT", "api/cli/profiles", r -> {
            JsonObject p = me(r), b = r.json();
            String email = str(b, "email");
            if (blank(email) || blank(str(b, "firstName")) || blank(str(b, "lastName"))) return err(40, "Campi obbligatori mancanti");
            JsonObject other = byEmail(email);
            if (other != null && other != p) return err(40, "Indirizzo e-mail già in uso");
            JsonObject refused = checkCards(b, p);
            if (refused != null) return refused;
            boolean credentials = !email.equalsIgnoreCase(str(p, "email"))
                    || (!blank(str(b, "password")) && !str(b, "password").equals(str(p, "_password")));
            // PUT sends the whole profile: a field it leaves out (null) is cleared
            for (String k : new ArrayList<>(p.keySet())) {
                if (!k.startsWith("_") && !PROTECTED.contains(k)) p.remove(k);
            }
            merge(p, b);
            setCards(p, b);
            p.addProperty("username", email);
            if (!blank(str(b, "password"))) p.addProperty("_password", str(b, "password"));
            p.addProperty("updated", now());
            if (credentials) sessions.values().removeIf(id -> id.equals(str(p, "id")));
            return ok(p);
        });
        on("PUT", "api/cli/profiles/update/agreements", r -> {
            JsonObject p = me(r), b = r.json();
            for (int i = 1; i <= 5; i++) {
                if (b.has("accept" + i)) p.add("accept" + i, b.get("accept" + i));
            }
            p.addProperty("updated", now());
            return ok(p);
        });
        on("GET", "api/cli/profiles/unsubscribe", r -> {
            JsonObject p = me(r);
            arr("profiles").remove(p);
            sessions.values().removeIf(id -> id.equals(str(p, "id")));
            return ok(new JsonPrimitive(true));
        });
        on("GET", "api/cli/profiles/birthday", r -> {
            Date birth = date(str(me(r), "birthDate"));
            boolean today = birth != null && MonthDay.now().equals(MonthDay.from(
                    birth.toInstant().atZone(java.time.ZoneId.systemDefault())));
            return ok(new JsonPrimitive(today));
        });
        on("GET", "api/cli/profiles/cakelink", r -> {
            JsonObject p = me(r);
            if (find(p.getAsJsonArray("cards"), "code", r.q("card")) == null) return err(35, "Carta non valida");
            return ok(new JsonPrimitive("https://www.shop.example/torte?card=" + r.q("card")));
        });
        on("POST", "api/cli/profiles/address/getfiscalcode", r -> {
            JsonObject b = r.json();
            String place = null;
            if ("Italia".equalsIgnoreCase(str(b, "nation"))) {
                JsonObject county = find(arr("counties"), "Code", b.has("county") ? str(b, "county").toUpperCase() : null);
                for (JsonElement e : arr("cities")) {
                    JsonObject c = e.getAsJsonObject();
                    if (county != null && str(c, "Nome").equalsIgnoreCase(str(b, "city"))
                            && str(c, "_county").equals(str(county, "Id"))) place = str(c, "_code");
                }
            } else {
                for (JsonElement e : arr("nations")) {
                    if (str(e.getAsJsonObject(), "description").equalsIgnoreCase(str(b, "nation"))) {
                        place = str(e.getAsJsonObject(), "_code");
                    }
                }
            }
            if (place == null) return err(2, "EntityNotFoundException: luogo di nascita sconosciuto");
            try {
                return ok(new JsonPrimitive(FiscalCode.compute(str(b, "lastName"), str(b, "firstName"),
                        str(b, "gender"), LocalDate.parse(str(b, "birthDate")), place)));
            } catch (RuntimeException e) {
                return err(40, "Dati anagrafici non validi");
            }
        });
        on("GET", "api/cli/profiles/nations", r -> ok(arr("nations")));
        on("GET", "api/cli/profiles/counties", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : arr("counties")) codes.add(str(e.getAsJsonObject(), "Code"));
            return ok(codes);
        });
        on("GET", "api/cli/profiles/cities/([^/]+)", r -> {
            JsonObject county = find(arr("counties"), "Code", r.p(1));
            JsonArray names = new JsonArray();
            for (JsonElement e : arr("cities")) {
                if (county != null && str(county, "Id").equals(str(e.getAsJsonObject(), "_county"))) {
                    names.add(str(e.getAsJsonObject(), "Nome"));
                }
            }
            return ok(names);
        });
        on("POST", "api/cli/gallafen/address/counties", r -> ok(arr("counties")));
        // CitiesRequest{county, city}: the county id (or, from the profile's own address, its code) and the start of a city name
        on("POST", "api/cli/gallafen/address/cities", r -> {
            JsonObject b = r.json(), byCode = find(arr("counties"), "Code", str(b, "county"));
            String county = byCode != null ? str(byCode, "Id") : str(b, "county");
            JsonArray found = new JsonArray();
            for (JsonElement e : arr("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "_county").equals(county) && startsWith(str(c, "Nome"), str(b, "city"))) found.add(c);
            }
            return ok(found);
        });
        // CitiesRequest{county, city}: here the city id and the start of a street name
        on("POST", "api/cli/gallafen/address/streets", r -> {
            JsonObject b = r.json(), city = find(arr("cities"), "Id", str(b, "county"));
            JsonArray found = new JsonArray();
            if (city != null) {
                for (JsonElement e : city.getAsJsonArray("_streets")) {
                    if (str(e.getAsJsonObject(), "Nome").toLowerCase(Locale.ITALY).contains(String.valueOf(str(b, "city")).toLowerCase(Locale.ITALY))) {
                        found.add(e);
                    }
                }
            }
            return ok(found);
        });
        on("GET", "api/cli/gallafen/receipts", r -> ok(me(r).getAsJsonArray("_receipts")));
        on("GET", "api/cli/gallafen/receipt/digital", r -> ok(digitalReceipt(me(r))));
        on("POST", "api/cli/gallafen/receipt/digital", r -> {
            JsonObject p = me(r);
            p.addProperty("_digitalReceipt", !bool(p, "_digitalReceipt"));
            return ok(digitalReceipt(p));
        });
        on("POST", "api/cli/gallafen/contact", r -> {
            JsonObject b = r.json(), p = meOrNull(r);
            if (blank(str(b, "email")) || blank(str(b, "message")) || blank(str(b, "firstName")) || blank(str(b, "lastName"))) {
                return err(40, "Compila nome, cognome, e-mail e messaggio");
            }
            arr("contacts").add(put(b.deepCopy(), "id", id("CS"), "profileId", p == null ? null : str(p, "id"), "created", now()));
            return ok(null);
        });
    }

    static boolean startsWith(String name, String prefix) {
        return prefix == null || name.toLowerCase(Locale.ITALY).startsWith(prefix.toLowerCase(Locale.ITALY));
    }

    static JsonObject digitalReceipt(JsonObject p) {
        return obj("gallafenDigitalReceipt", bool(p, "_digitalReceipt"));
    }

    /** Copies the profile fields of a body, except the ones the server keeps for itself. */
    static void merge(JsonObject p, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().startsWith("_") && !PROTECTED.contains(e.getKey())) p.add(e.getKey(), e.getValue());
        }
    }

    // ---------------------------------------------------------------- games, contest, gift cards

    JsonObject game(JsonObject p) {
        return p.getAsJsonObject("_game");
    }

    void addStars(JsonObject p, double points) {
        JsonObject g = game(p);
        g.addProperty("stars", (int) Math.min(num(g, "threshold"), num(g, "stars") + points));
    }

    JsonObject nextReward() {
        for (JsonElement e : arr("rewards")) {
            if (valid(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private void gameRoutes() {
        on("POST", "api/cli/games/activate", r -> {
            JsonObject p = me(r);
            if (bool(p, "enableGames")) return err(99013, "User is already active for games module");
            p.addProperty("enableGames", true);
            return ok(p);
        });
        on("GET", "api/cli/games/v2/dashboard", r -> {
            JsonObject p = me(r), g = game(p);
            if (!bool(p, "enableGames")) return err(99014, "Giochi non attivi per questo profilo");
            JsonObject d = obj("gamePoint", obj("id", "GP-" + str(p, "id"), "profileId", str(p, "id"),
                    "amount", (int) num(g, "stars"), "threshold", (int) num(g, "threshold")));
            boolean open = false;
            JsonArray quizzes = new JsonArray(), surveys = new JsonArray();
            for (JsonElement e : arr("quizzes")) {
                JsonObject q = pub(e).getAsJsonObject();
                q.addProperty("completed", g.getAsJsonArray("completed").contains(new JsonPrimitive(str(q, "id"))));
                q.addProperty("totalPoints", num(q, "points"));
                open |= !bool(q, "completed");
                quizzes.add(q);
            }
            for (JsonElement e : arr("surveys")) {
                JsonObject s = pub(e).getAsJsonObject();
                s.addProperty("completed", g.getAsJsonArray("surveys").contains(new JsonPrimitive(str(s, "id"))));
                open |= !bool(s, "completed");
                surveys.add(s);
            }
            d.add("gameQuizzes", quizzes);
            d.add("gameSurveys", surveys);
            JsonObject progress = g.getAsJsonObject("progress").deepCopy();
            progress.addProperty("profileCard", str(p, "principalCard"));
            progress.addProperty("year", LocalDate.now().getYear());
            progress.addProperty("month", LocalDate.now().getMonthValue());
            d.add("gameThresholdProgress", progress);
            if (!open) d.addProperty("noGameText", "Hai completato tutti i giochi: torna al prossimo appuntamento!");
            if (bool(config(), "gallafenEnabledSectionContest")) d.addProperty("goToContest", "Partecipa al concorso");
            return ok(d);
        });
        on("GET", "api/cli/games/survey/([^/]+)/open", r -> {
            JsonObject p = me(r), s = find(arr("surveys"), "id", r.p(1));
            if (s == null) return err(2, "EntityNotFoundException: sondaggio " + r.p(1));
            JsonArray done = game(p).getAsJsonArray("surveys");
            if (done.contains(new JsonPrimitive(r.p(1)))) return err(99016, "Sondaggio già completato");
            done.add(r.p(1));
            addStars(p, num(s, "points"));
            JsonObject out = s.deepCopy();
            out.addProperty("completed", true);
            return ok(out);
        });
        on("GET", "api/cli/games/rewards/next", r -> {
            me(r);
            JsonObject reward = nextReward();
            return reward == null ? err(2, "Nessun premio disponibile") : ok(reward);
        });
        on("GET", "api/cli/games/rewards", r -> ok(game(me(r)).getAsJsonArray("rewards")));
        on("POST", "api/cli/games/redeem", r -> {
            JsonObject p = me(r), g = game(p), reward = nextReward();
            if (num(g, "stars") < num(g, "threshold")) return err(99012, "Stelle insufficienti per il premio");
            if (reward == null) return err(2, "Nessun premio disponibile");
            JsonObject item = obj("id", id("GR"), "card", str(p, "principalCard"), "profileId", str(p, "id"), "created", now(),
                    "updated", now(), "gameReward", pub(reward), "used", true);
            g.getAsJsonArray("rewards").add(item);
            g.addProperty("stars", (int) (num(g, "stars") - num(g, "threshold")));
            return ok(obj("id", str(item, "id"), "profileId", str(p, "id"), "amount", num(reward, "value")));
        });
        on("GET", "api/cli/quizzes/([^/]+)/memory", r -> {
            JsonObject p = me(r), q = find(arr("quizzes"), "id", r.p(1));
            if (q == null || !"MEMORY".equals(str(q, "quizType"))) return err(2, "EntityNotFoundException: quiz " + r.p(1));
            JsonObject o = ok(null), d = new JsonObject();
            for (String[] k : new String[][]{{"memoryQuizId", "id"}, {"memoryQuestionId", "_memoryQuestionId"},
                    {"winningAnswerId", "_winningAnswerId"}, {"losingAnswerId", "_losingAnswerId"}}) {
                o.addProperty(k[0], str(q, k[1]));
                d.addProperty(k[0], str(q, k[1]));
            }
            String url = "https://games.example:" + BackendStub.PORT + "/memory-game/?token=" + str(p, "principalCard");
            boolean completed = game(p).getAsJsonArray("completed").contains(new JsonPrimitive(r.p(1)));
            for (JsonObject x : new JsonObject[]{o, d}) {
                x.addProperty("gameURL", url);
                x.addProperty("totalPoints", num(q, "points"));
                x.addProperty("completed", completed);
            }
            o.add("data", d);
            return o;
        });
        on("GET", "api/cli/quizzes/([^/]+)/answer", r -> {
            JsonObject p = me(r), q = find(arr("quizzes"), "id", r.p(1));
            if (q == null || !String.valueOf(str(q, "_memoryQuestionId")).equals(r.q("questionId"))) return err(2, "EntityNotFoundException: domanda");
            JsonObject a = answer(p, q, str(q, "_winningAnswerId").equals(r.q("answerId")));
            return a.has("errorMessage") ? a : ok(a);
        });
        on("POST", "api/cli/contests/tickets/list", r -> {
            JsonObject p = me(r);
            if (find(p.getAsJsonArray("cards"), "code", r.string()) == null) return err(35, "Carta non valida");
            return ok(p.getAsJsonArray("_tickets"));
        });
        on("POST", "api/cli/contests/tickets/play", r -> {
            JsonObject p = me(r), t = find(p.getAsJsonArray("_tickets"), "id", r.string());
            if (t == null) return err(2, "EntityNotFoundException: biglietto " + r.string());
            if (!"NOT_PLAYED".equals(str(t, "status"))) return err(9902, "Biglietto già giocato");
            int prize = (int) num(t, "_prize");
            put(t, "status", "PLAYED", "playedDate", now(), "result", prize > 0 ? "WINNING" : "LOSING", "prizeValue", prize);
            if (prize > 0) {
                JsonObject card = obj("id", id("GC"), "value", String.format(Locale.ROOT, "%.2f", (double) prize), "cardCode", "GC-" + seq,
                        "creator", "CONCORSO", "created", now(), "profileId", str(p, "id"));
                p.getAsJsonArray("_giftCards").add(card);
                put(t, "giftCardCode", str(card, "cardCode"), "giftCardCollected", true);
            }
            return ok(obj("result", prize > 0, "prizeValue", prize,
                    "resultDescription", prize > 0 ? "Hai vinto una gift card da " + prize + " €" : "Non hai vinto, ritenta!"));
        });
        on("GET", "api/cli/giftcards/list", r -> ok(me(r).getAsJsonArray("_giftCards")));
    }

    /** Records a quiz answer once: a right one adds the quiz's points to the stars. */
    JsonObject answer(JsonObject p, JsonObject quiz, boolean correct) {
        JsonArray completed = game(p).getAsJsonArray("completed");
        if (completed.contains(new JsonPrimitive(str(quiz, "id")))) return err(99015, "Quiz già completato");
        completed.add(str(quiz, "id"));
        if (correct) addStars(p, num(quiz, "points"));
        return obj("correct", correct);
    }

    // ---------------------------------------------------------------- stores, cms, coupons, mail, configuration

    private void shopRoutes() {
        on("GET", "api/cli/configuration", r -> ok(config()));
        on("GET", "api/cli/stores/shop", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : arr("stores")) {
                JsonObject s = e.getAsJsonObject();
                String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ITALY);
                String where = (str(s, "name") + " " + str(s.getAsJsonObject("address"), "city")).toLowerCase(Locale.ITALY);
                if (bool(s, "enabled") && where.contains(q)) found.add(withDistance(s, r));
            }
            return page(found, r.q("p"), r.q("s"));
        });
        on("GET", "api/cli/stores/([^/]+)", r -> {
            JsonObject s = find(arr("stores"), "id", r.p(1));
            return s == null ? Resp.json(404, err(2, "EntityNotFoundException: negozio " + r.p(1))) : ok(withDistance(s, r));
        });
        on("GET", "api/cli/cms/contents", r -> contents(r, false));
        on("GET", "api/cli/cms/contents/promoted", r -> contents(r, true));
        on("GET", "api/cli/cms/banners", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : arr("contents")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray stores = c.getAsJsonArray("_storeIds");
                if (bool(c, "enabled") && valid(c) && (r.q("category") == null || r.q("category").equals(str(c, "_category")))
                        && (stores == null || (r.q("storeId") != null && stores.contains(new JsonPrimitive(r.q("storeId")))))) {
                    found.add(c);
                }
            }
            return page(found, null, null);
        });
        on("GET", "api/cli/cms/leaflets/store/([^/]+)", r -> {
            JsonObject s = find(arr("stores"), "id", r.p(1));
            if (s == null) return Resp.json(404, err(2, "EntityNotFoundException: negozio " + r.p(1)));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("_leaflets")) {
                if (bool(e.getAsJsonObject(), "enabled") && valid(e.getAsJsonObject())) found.add(e);
            }
            return page(found, null, null);
        });
        on("GET", "api/cli/cms/tutorials", r -> page(arr("tutorials")));
        on("GET", "api/cli/cms/cardgifts/profilecards", r -> page(me(r).getAsJsonArray("_cardGifts")));
        on("GET", "api/cli/coupons/gallafen", r -> page(me(r).getAsJsonArray("_coupons")));
        on("POST", "api/cli/coupons/gallafen/([^/]+)/select", r -> {
            JsonObject c = find(me(r).getAsJsonArray("_coupons"), "id", r.p(1));
            boolean select = !r.json().has("selected") || bool(r.json(), "selected");
            if (c == null) return err(9700, "Coupon non trovato");
            if (!"ONLINE".equals(str(c, "couponType"))) return err(9071, "Questo coupon si usa alla cassa, non si attiva online");
            if ("RESERVED".equals(str(c, "status"))) return err(9072, "Coupon già prenotato");
            if (select && num(c, "usedQuantity") >= num(c, "maxQuantity")) return err(9073, "Hai esaurito gli utilizzi di questo coupon");
            Date from = date(str(c, "validFrom")), to = date(str(c, "validTo"));
            if (to != null && to.before(new Date())) return err(9074, "Coupon scaduto");
            if (from != null && from.after(new Date())) return err(9075, "Coupon non ancora valido");
            if (select && "SELECTED".equals(str(c, "status"))) return err(9076, "Coupon già attivo");
            c.addProperty("status", select ? "SELECTED" : "AVAILABLE");
            return ok(obj("id", str(c, "id"), "status", str(c, "status")));
        });
        on("GET", "api/cli/mail/boxes", r -> page(me(r).getAsJsonArray("_mailbox")));
        on("GET", "api/cli/mail/boxes/cartamica", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : me(r).getAsJsonArray("_mailbox")) {
                if ("CARTAMICA".equals(str(e.getAsJsonObject(), "category"))) found.add(e);
            }
            return page(found, null, null);
        });
        on("GET", "api/cli/mail/boxes/setAllToDisplayed", r -> {
            JsonArray box = me(r).getAsJsonArray("_mailbox");
            for (JsonElement e : box) e.getAsJsonObject().addProperty("displayed", true);
            return page(box);
        });
        on("POST", "api/cli/mail/boxes/delete", r -> {
            JsonArray box = me(r).getAsJsonArray("_mailbox");
            JsonObject m = find(box, "id", str(r.json(), "id"));
            if (m == null) return Resp.json(404, err(2, "EntityNotFoundException: messaggio"));
            box.remove(m);
            return page(box);
        });
        on("PUT", "api/cli/mail/boxes/([^/]+)", r -> {
            JsonObject m = find(me(r).getAsJsonArray("_mailbox"), "id", r.p(1));
            if (m == null) return err(2, "EntityNotFoundException: messaggio " + r.p(1));
            m.addProperty("displayed", bool(r.json(), "displayed"));
            m.addProperty("updated", now());
            return ok(m);
        });
        on("GET", "api/cli/gallafen/product/([^/]+)", r -> {
            JsonObject p = find(arr("products"), "barcode", r.p(1));
            if (p == null) return ok(null);
            JsonObject d = obj("DescrizioneArticolo", str(p, "description").toUpperCase(Locale.ITALY),
                    "DescrizioneEtichetta", str(p, "description"), "UnitaDiMisura", str(p, "um"));
            for (String k : new String[]{"description", "detail", "brand", "imageUrl", "imageThumbnailUrl"}) d.add(k, p.get(k));
            JsonArray stock = new JsonArray();
            for (JsonElement e : arr("stores")) {
                JsonElement qty = e.getAsJsonObject().getAsJsonObject("_stock").get(r.p(1));
                if (qty != null) stock.add(obj("CodicePDV", str(e.getAsJsonObject(), "id"), "Qta", qty));
            }
            d.add("Stock", stock);
            return ok(d);
        });
    }

    JsonObject contents(Req r, boolean promoted) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : arr("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (bool(c, "enabled") && (!promoted || bool(c, "promoted")) && (r.q("q") == null || r.q("q").equals(str(c, "_category")))) {
                found.add(c);
            }
        }
        return page(found, r.q("p"), r.q("s"));
    }

    /** The store with its distance in metres from lat/lon, when they are sent. */
    static JsonObject withDistance(JsonObject s, Req r) {
        JsonObject o = s.deepCopy();
        JsonObject a = s.getAsJsonObject("address");
        if (r.q("lat") != null && r.q("lon") != null && a != null) {
            double lat1 = Math.toRadians(Double.parseDouble(r.q("lat"))), lat2 = Math.toRadians(num(a, "latitude"));
            double dLat = lat2 - lat1, dLon = Math.toRadians(num(a, "longitude") - Double.parseDouble(r.q("lon")));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            o.addProperty("distance", Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        }
        return o;
    }

    // ---------------------------------------------------------------- smart lists

    JsonObject smartList(JsonObject p, String id) {
        return find(p.getAsJsonArray("_lists"), "id", id);
    }

    JsonObject newList(JsonObject p, String title) {
        JsonObject l = obj("id", id("SL"), "profileId", str(p, "id"), "retailerId", "R1", "title", title,
                "customerCard", str(p, "principalCard"), "customerDescription", str(p, "firstName") + " " + str(p, "lastName"),
                "updated", now(), "items", new JsonArray());
        p.getAsJsonArray("_lists").add(l);
        return l;
    }

    static JsonObject touched(JsonObject list) {
        JsonArray items = list.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) items.get(i).getAsJsonObject().addProperty("serverIndex", i);
        list.addProperty("updated", now());
        return ok(list);
    }

    static JsonObject asListProduct(JsonObject product) {
        JsonObject o = pub(product).getAsJsonObject();
        o.addProperty("type", "PRODUCT");
        o.addProperty("productCode", str(product, "id"));
        return o;
    }

    private void listRoutes() {
        on("GET", "api/cli/slists", r -> {
            JsonObject p = me(r);
            if (p.getAsJsonArray("_lists").size() == 0) newList(p, "La mia lista");
            return page(p.getAsJsonArray("_lists"));
        });
        on("GET", "api/cli/slists/products", r -> {
            List<JsonElement> found = new ArrayList<>();
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ITALY);
            for (JsonElement e : arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((str(p, "description") + " " + str(p, "brand")).toLowerCase(Locale.ITALY).contains(q)
                        && (r.q("categoryId") == null || r.q("categoryId").equals(str(p, "categoryId")))) {
                    found.add(asListProduct(p));
                }
            }
            return page(found, null, null);
        });
        on("GET", "api/cli/slists/products/fetch/([^/]+)", r -> {
            JsonObject p = find(arr("products"), "barcode", r.p(1));
            return p == null ? err(2, "EntityNotFoundException: nessun prodotto con codice " + r.p(1)) : ok(asListProduct(p));
        });
        on("GET", "api/cli/slists/([^/]+)", r -> {
            JsonObject l = smartList(me(r), r.p(1));
            return l == null ? err(2, "EntityNotFoundException: lista " + r.p(1)) : ok(l);
        });
        on("POST", "api/cli/slists/create", r -> {
            String title = str(r.json(), "title");
            return blank(title) ? err(40, "Titolo mancante") : ok(newList(me(r), title.trim()));
        });
        on("POST", "api/cli/slists/copy", r -> {
            JsonObject p = me(r), from = smartList(p, str(r.json(), "id"));
            if (from == null) return err(2, "EntityNotFoundException: lista");
            if (blank(str(r.json(), "title"))) return err(40, "Titolo mancante");
            JsonObject l = newList(p, str(r.json(), "title").trim());
            for (JsonElement e : from.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("id", id("I"));
                l.getAsJsonArray("items").add(item);
            }
            return touched(l);
        });
        on("POST", "api/cli/slists/rename", r -> {
            JsonObject l = smartList(me(r), str(r.json(), "id"));
            if (l == null) return err(2, "EntityNotFoundException: lista");
            if (blank(str(r.json(), "title"))) return err(40, "Titolo mancante");
            l.addProperty("title", str(r.json(), "title").trim());
            return touched(l);
        });
        on("POST", "api/cli/slists/delete", r -> {
            JsonObject p = me(r), l = smartList(p, str(r.json(), "id"));
            if (l == null) return err(2, "EntityNotFoundException: lista");
            if (p.getAsJsonArray("_lists").size() == 1) return err(2035, "Non puoi eliminare l'ultima lista");
            p.getAsJsonArray("_lists").remove(l);
            return ok(null);
        });
        // SmartListProductAdditionRequest: id = list, itemId = catalogue product (null for a CUSTOM one)
        on("POST", "api/cli/slists/items/create", r -> {
            JsonObject b = r.json(), l = smartList(me(r), str(b, "id"));
            if (l == null) return err(2, "EntityNotFoundException: lista");
            int amount = b.has("amount") ? b.get("amount").getAsInt() : 1;
            JsonArray items = l.getAsJsonArray("items");
            JsonObject item;
            if (str(b, "itemId") != null) {
                JsonObject product = find(arr("products"), "id", str(b, "itemId"));
                if (product == null) return err(2, "EntityNotFoundException: prodotto " + str(b, "itemId"));
                item = find(items, "itemId", str(b, "itemId"));
                if (item != null) {
                    item.addProperty("amount", (int) num(item, "amount") + amount);
                    return touched(l);
                }
                item = asListProduct(product);
                item.remove("productCode");
                item.addProperty("itemId", str(product, "id"));
            } else {
                if (blank(str(b, "description"))) return err(40, "Descrizione mancante");
                item = new JsonObject();
                item.addProperty("type", "CUSTOM");
                for (String k : new String[]{"description", "brand", "detail", "barcode"}) {
                    if (str(b, k) != null) item.addProperty(k, str(b, k));
                }
            }
            item.addProperty("id", id("I"));
            item.addProperty("amount", amount);
            items.add(item);
            return touched(l);
        });
        on("POST", "api/cli/slists/items/delete", r -> {
            JsonObject l = smartList(me(r), str(r.json(), "id"));
            JsonObject item = l == null ? null : find(l.getAsJsonArray("items"), "id", str(r.json(), "itemId"));
            if (item == null) return err(2, "EntityNotFoundException: prodotto nella lista");
            l.getAsJsonArray("items").remove(item);
            return touched(l);
        });
        on("POST", "api/cli/slists/items/index", r -> {
            JsonObject l = smartList(me(r), str(r.json(), "id"));
            JsonObject item = l == null ? null : find(l.getAsJsonArray("items"), "id", str(r.json(), "itemId"));
            if (item == null) return err(2, "EntityNotFoundException: prodotto nella lista");
            List<JsonElement> items = list(l.getAsJsonArray("items"));
            items.remove(item);
            items.add(Math.max(0, Math.min(items.size(), r.json().get("index").getAsInt())), item);
            JsonArray sorted = new JsonArray();
            items.forEach(sorted::add);
            l.add("items", sorted);
            return touched(l);
        });
    }

    // ---------------------------------------------------------------- onlus

    private void onlusRoutes() {
        on("GET", "api/cli/cms/onlus/points", r -> ok(new JsonPrimitive(String.valueOf((int) num(me(r), "_onlusPoints")))));
        on("GET", "api/cli/cms/onlus", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : arr("onlusSections")) {
                JsonObject s = e.getAsJsonObject();
                if (str(s, "_areaId").equals(r.q("areaId")) && !(s.has("_enabled") && !bool(s, "_enabled"))) found.add(s);
            }
            return page(found, r.q("p"), r.q("s"));
        });
        on("GET", "api/cli/cms/onlus/([^/]+)", r -> {
            JsonObject s = find(arr("onlusSections"), "id", r.p(1));
            return s == null ? err(9802, "Associazione non trovata") : ok(s);
        });
        on("POST", "api/cli/cms/onlus/points", r -> {
            JsonObject p = me(r), b = r.json(), s = find(arr("onlusSections"), "id", str(b, "onlusId"));
            int amount = b.has("amount") && !b.get("amount").isJsonNull() ? b.get("amount").getAsInt() : 0;
            if (!bool(config(), "gallafenEnabledOnlusPointsRedemption")) return err(9818, "Donazione dei punti non attiva");
            if (str(p, "principalCard") == null) return err(98100, "Serve una carta fedeltà per donare");
            if (s == null || (s.has("_enabled") && !bool(s, "_enabled"))) return err(9802, "Associazione non disponibile");
            if (amount <= 0) return err(9801, "Quantità di punti non valida");
            if (amount > num(p, "_onlusPoints")) return err(9800, "Punti insufficienti");
            p.addProperty("_onlusPoints", (int) num(p, "_onlusPoints") - amount);
            s.addProperty("_points", (int) num(s, "_points") + amount);
            arr("donations").add(obj("profileId", str(p, "id"), "onlusId", str(s, "id"), "amount", amount, "created", now()));
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- self scanning

    JsonObject cart(JsonObject p, String id) {
        JsonObject c = find(arr("carts"), "id", id);
        return c != null && str(p, "id").equals(str(c, "profileId")) ? c : null;
    }

    static JsonObject review(JsonObject cart) {
        return ok(obj("cart", cart));
    }

    /** Row and cart totals from the prices and the expiring promotions applied. */
    void recalc(JsonObject cart) {
        int count = 0;
        double net = 0, discount = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            int amount = (int) num(i, "amount");
            double unit = "KG".equals(str(i, "um")) && i.has("weight") ? num(i, "weight") : 1;
            double rowPrice = num(i, "price") * unit * amount, rowNet = num(i, "netPrice") * unit * amount;
            JsonObject promo = find(arr("expiringPromotions"), "code", str(i, "expiringPromotionCode"));
            if (promo != null) rowNet -= num(promo, "discount") * num(i, "expiringPromotionCodeAmount");
            i.addProperty("rowPrice", round(rowPrice));
            i.addProperty("rowNetPrice", round(rowNet));
            i.addProperty("rowDiscount", round(rowPrice - rowNet));
            i.addProperty("rowPoints", (int) rowNet);
            count += amount;
            net += rowNet;
            discount += rowPrice - rowNet;
        }
        cart.addProperty("itemsCount", count);
        cart.addProperty("netTotal", round(net));
        cart.addProperty("discount", round(discount));
        cart.addProperty("points", (int) net);
        cart.addProperty("updated", now());
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static JsonObject stored(JsonObject cart, JsonObject item) {
        return ok(obj("cart", cart, "updatedProduct", item));
    }

    /** Adds (delta > 0) or removes units of a product; preview works on a copy and keeps nothing. */
    JsonObject changeProduct(Req r, boolean add) {
        JsonObject p = me(r), b = r.json(), cart = cart(p, str(b, "cartId"));
        if (cart == null) return err(2, "EntityNotFoundException: carrello");
        if (!"Open".equals(str(cart, "status"))) return err(2004, "Carrello chiuso");
        if (bool(b, "preview")) cart = cart.deepCopy();
        JsonArray items = cart.getAsJsonArray("items");
        JsonObject item = find(items, "barcode", str(b, "barcode"));
        int amount = b.get("amount").getAsInt();
        if (add) {
            JsonObject product = find(arr("products"), "barcode", str(b, "barcode"));
            if (product == null) return err(2030, "Prodotto sconosciuto");
            if (bool(product, "_mssExcluded")) return err(2031, "Prodotto escluso dal self scanning");
            if (item == null) {
                item = pub(product).getAsJsonObject();
                item.remove("id");
                item.addProperty("amount", 0);
                if (product.has("_rating")) item.addProperty("rating", str(product, "_rating"));
                items.add(item);
            }
            item.addProperty("amount", (int) num(item, "amount") + amount);
        } else {
            if (item == null) return err(2, "EntityNotFoundException: prodotto non nel carrello");
            int left = Math.max(0, (int) num(item, "amount") - amount);
            item.addProperty("amount", left);
            if (left == 0) items.remove(item);
            if (num(item, "expiringPromotionCodeAmount") > left) item.addProperty("expiringPromotionCodeAmount", left);
        }
        recalc(cart);
        return stored(cart, item);
    }

    private void selfScanningRoutes() {
        on("GET", "api/cli/shop/cart/profile", r -> {
            JsonObject p = me(r), found = null;
            for (JsonElement e : arr("carts")) {
                JsonObject c = e.getAsJsonObject();
                String status = str(c, "status");
                if (str(p, "id").equals(str(c, "profileId")) && ("Open".equals(status) || "Frozen".equals(status))) found = c;
            }
            return found == null ? err(2, "EntityNotFoundException: nessun carrello aperto") : review(found);
        });
        on("POST", "api/cli/shop/cart/open", r -> {
            JsonObject p = me(r), b = r.json(), store = null;
            for (JsonElement e : arr("stores")) {
                JsonObject mss = e.getAsJsonObject().getAsJsonObject("_mss");
                if (mss != null && str(mss, "qrCode").equals(str(b, "qrCodeData"))) store = e.getAsJsonObject();
            }
            if (store == null) return err(2043, "QR code non valido");
            if (!bool(store.getAsJsonObject("_mss"), "enabled")) return err(2009, "Self scanning non attivo in questo negozio");
            if (str(p, "principalCard") == null || !str(p, "id").equals(str(b, "profileId"))) return err(36, "Carta fedeltà non valida");
            for (JsonElement e : arr("carts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(p, "id").equals(str(c, "profileId")) && str(store, "id").equals(str(c, "storeId"))) {
                    if ("Open".equals(str(c, "status"))) return err(2005, "C'è già un carrello aperto in questo negozio");
                    if ("Frozen".equals(str(c, "status"))) return err(2008, "C'è un carrello da pagare in questo negozio");
                }
            }
            JsonObject c = obj("id", id("CART"), "storeId", str(store, "id"), "storeDescription", str(store, "name"), "created", now(),
                    "profileId", str(p, "id"), "profileCard", str(p, "principalCard"),
                    "profileDescription", str(p, "firstName") + " " + str(p, "lastName"), "terminalId", str(b, "terminalId"),
                    "terminalType", str(b, "terminalType"), "status", "Open", "items", new JsonArray());
            recalc(c);
            arr("carts").add(c);
            return ok(c);
        });
        on("POST", "api/cli/shop/cart/review", r -> {
            JsonObject c = cart(me(r), str(r.json(), "cartId"));
            return c == null ? err(2, "EntityNotFoundException: carrello") : review(c);
        });
        on("POST", "api/cli/shop/cart/abort", r -> {
            JsonObject c = cart(me(r), str(r.json(), "cartId"));
            if (c == null) return err(2, "EntityNotFoundException: carrello");
            if (!"Open".equals(str(c, "status"))) return err(2004, "Carrello chiuso");
            c.addProperty("status", "Aborted");
            c.addProperty("updated", now());
            return ok(c);
        });
        on("POST", "api/cli/shop/cart/store", r -> changeProduct(r, true));
        on("POST", "api/cli/shop/cart/delete", r -> changeProduct(r, false));
        on("POST", "api/cli/shop/cart/store/promotion", r -> {
            JsonObject b = r.json(), c = cart(me(r), str(b, "cartId"));
            if (c == null) return err(2, "EntityNotFoundException: carrello");
            if (!"Open".equals(str(c, "status"))) return err(2004, "Carrello chiuso");
            JsonObject promo = find(arr("expiringPromotions"), "code", str(b, "code"));
            if (promo == null) return err(2046, "Promozione non trovata");
            JsonObject item = find(c.getAsJsonArray("items"), "barcode", str(b, "barcode"));
            if (item == null || !str(promo, "barcode").equals(str(b, "barcode")) || !valid(promo)) {
                return err(2047, "Promozione non valida per questo prodotto");
            }
            int amount = b.get("amount").getAsInt();
            if (amount > num(promo, "maxAmount") || amount > num(item, "amount")) return err(2048, "Limite della promozione raggiunto");
            item.addProperty("expiringPromotionCode", amount == 0 ? null : str(promo, "code"));
            item.addProperty("expiringPromotionCodeAmount", amount);
            recalc(c);
            return stored(c, item);
        });
        on("POST", "api/cli/shop/cart/freeze", r -> {
            JsonObject b = r.json(), c = cart(me(r), str(b, "cartId"));
            if (c == null) return err(2, "EntityNotFoundException: carrello");
            if ("Frozen".equals(str(c, "status"))) return err(2008, "Carrello già chiuso");
            if (!"Open".equals(str(c, "status"))) return err(2004, "Carrello chiuso");
            JsonObject mss = find(arr("stores"), "id", str(c, "storeId")).getAsJsonObject("_mss");
            if (!mss.getAsJsonArray("tills").contains(new JsonPrimitive(String.valueOf(str(b, "qrCodeData"))))) {
                return err(2043, "QR code della cassa non valido");
            }
            boolean sensitive = false;
            for (JsonElement e : c.getAsJsonArray("items")) sensitive |= e.getAsJsonObject().has("rating");
            put(c, "status", "Frozen", "posId", str(b, "qrCodeData"), "spotCheckDone", false, "sensitiveItemsCheck", sensitive,
                    "sensitiveItemsDone", false, "updated", now(),
                    "spotCheck", mss.has("spotCheckAbove") && num(c, "netTotal") >= num(mss, "spotCheckAbove"));
            return review(c);
        });
    }
}
