package it.gallafen.android.stub;

import static it.gallafen.android.stub.Api.find;
import static it.gallafen.android.stub.Api.num;
import static it.gallafen.android.stub.Api.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import it.gallafen.android.stub.BackendStub.Req;
import it.gallafen.android.stub.BackendStub.Resp;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * What the app's WebViews and image loaders fetch from the *.example hosts: plain stand-in game
 * pages (games.example), the receipt page and PDF (receipts.example), the store webcam page
 * (api.shop.example), leaflets, the store gallery and placeholder images (shop.example/resources).
 */
final class Pages {

    private final Api api;

    Pages(Api api) {
        this.api = api;
    }

    void routes() {
        // A magazine or leaflet quiz: GameWebViewActivity loads it with the profile's Basic header.
        api.on("GET", "api/cli/quizzes/([^/]+)", r -> {
            JsonObject p = api.me(r), q = find(api.arr("quizzes"), "id", r.p(1));
            if (q == null || !q.has("_answers")) return Resp.html(404, "Quiz non trovato", "");
            String done = "<p><a href=\"/api/cli/quizzes/" + r.p(1) + "/done\">Torna ai giochi</a></p>";
            if (r.q("answerId") != null) {
                boolean correct = r.q("answerId").equals(str(q, "_correct"));
                JsonObject a = api.answer(p, q, correct);
                String text = a.has("errorMessage") ? str(a, "errorMessage")
                        : correct ? "Risposta esatta: +" + (int) num(q, "points") + " stelle" : "Risposta sbagliata";
                return Resp.html(200, str(q, "title"), "<p>" + text + "</p>" + done);
            }
            if (api.game(p).getAsJsonArray("completed").contains(new JsonPrimitive(r.p(1)))) {
                return Resp.html(200, str(q, "title"), "<p>Hai già risposto a questo quiz.</p>" + done);
            }
            StringBuilder b = new StringBuilder("<p>" + str(q, "_question") + "</p><ul>");
            q.getAsJsonObject("_answers").entrySet().forEach(e -> b.append("<li><a href=\"?answerId=").append(e.getKey())
                    .append("\">").append(e.getValue().getAsString()).append("</a></li>"));
            return Resp.html(200, str(q, "title"), b + "</ul>");
        });
        api.on("GET", "api/cli/quizzes/([^/]+)/done", r -> Resp.html(200, "Fine", "<p>Grazie per aver giocato.</p>"));
        // The memory game: the app intercepts haivinto.html / haiperso.html and answers through the API.
        api.on("GET", "memory-game", r -> {
            JsonObject owner = null;
            for (JsonElement e : api.arr("profiles")) {
                String card = str(e.getAsJsonObject(), "principalCard");
                if (card != null && card.equals(r.q("token"))) owner = e.getAsJsonObject();
            }
            if (owner == null) return Resp.html(403, "Memory", "<p>Token non valido.</p>");
            return Resp.html(200, "Memory", "<p>Ciao " + str(owner, "firstName") + ", questo gioco vale " + r.q("stars")
                    + " stelle. Trova tutte le coppie!</p><p><a href=\"haivinto.html\">Ho trovato tutte le coppie</a></p>"
                    + "<p><a href=\"haiperso.html\">Mi arrendo</a></p><p><a href=\"exit.html\">Esci</a></p>");
        });
        api.on("GET", "memory-game/(haivinto|haiperso|exit)\\.html", r -> Resp.html(200, r.p(1), ""));
        api.on("GET", "api/cli/games/cms/tos", r -> Resp.html(200, "Regolamento",
                "<p>Si guadagnano stelle con quiz, sondaggi e acquisti. Con 20 stelle si riscatta il premio del mese.</p>"));
        api.on("GET", "api/cli/store/receipt", r -> {
            JsonObject receipt = receipt(r);
            if (receipt == null) return Resp.html(404, "Scontrino non trovato", "");
            StringBuilder b = new StringBuilder("<p>" + str(receipt.getAsJsonObject("store"), "name") + " - cassa "
                    + str(receipt, "cashDesk") + " - scontrino " + str(receipt, "transaction") + "</p><pre>");
            for (String line : lines(receipt)) b.append(line).append('\n');
            return Resp.html(200, "Scontrino", b + "</pre>");
        });
        api.on("GET", "api/cli/shop/receipt/download", r -> {
            JsonObject receipt = receipt(r);
            if (receipt == null) return Resp.html(404, "Scontrino non trovato", "");
            Resp resp = new Resp(200, "application/pdf", pdf("Scontrino " + str(receipt, "transactionId"), lines(receipt)));
            resp.headers.put("Content-Disposition", "attachment; filename=\"scontrino_" + r.q("date") + ".pdf\"");
            return resp;
        });
        api.on("GET", "api/cli/stores/([^/]+)/webcam", r -> {
            JsonObject s = find(api.arr("stores"), "id", r.p(1));
            if (s == null || !Api.bool(s.getAsJsonObject("info"), "hasWebcam")) return Resp.html(404, "Webcam non disponibile", "");
            return Resp.html(200, "Webcam " + str(s, "name"), "<img src=\"/resources/img/webcam-" + r.p(1)
                    + ".png\" width=\"100%\"><p>Aggiornata alle " + Api.now().substring(11, 16) + "</p>");
        });
        api.on("GET", "resources/img/([^/]+)\\.png", r -> new Resp(200, "image/png", png(r.p(1))));
        api.on("GET", "resources/leaflets/([^/]+)\\.pdf", r -> {
            JsonObject l = leaflet(r.p(1));
            return l == null ? Resp.html(404, "Volantino non trovato", "")
                    : new Resp(200, "application/pdf", pdf(str(l, "title"), Arrays.asList("Valido fino al " + str(l, "validTo").substring(0, 10))));
        });
        // A digital leaflet: each product calls the app's "Android" bridge (WebInterface.trigger).
        api.on("GET", "resources/leaflets/([^/]+)\\.html", r -> {
            JsonObject l = leaflet(r.p(1));
            if (l == null) return Resp.html(404, "Volantino non trovato", "");
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonElement e : api.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                b.append("<li>").append(str(p, "description")).append(" - ").append(String.format(Locale.ITALY, "%.2f", num(p, "netPrice")))
                        .append(" &euro; <button onclick='Android.trigger(JSON.stringify({barcode:\"").append(str(p, "barcode"))
                        .append("\"}))'>Aggiungi alla lista</button></li>");
            }
            return Resp.html(200, str(l, "title"), b + "</ul>");
        });
        api.on("GET", "resources/gallery/([^/]+)\\.html", r -> {
            JsonObject s = find(api.arr("stores"), "id", r.p(1));
            if (s == null) return Resp.html(404, "Negozio non trovato", "");
            StringBuilder b = new StringBuilder();
            for (int i = 1; i <= 3; i++) b.append("<img src=\"/resources/img/gallery-").append(r.p(1)).append('-').append(i).append(".png\" width=\"100%\">");
            return Resp.html(200, "Galleria " + str(s, "name"), b.toString());
        });
    }

    /** The asking profile's receipt named by date (yyyyMMdd), store, register and transaction. */
    private JsonObject receipt(Req r) {
        for (JsonElement e : api.me(r).getAsJsonArray("_receipts")) {
            JsonObject x = e.getAsJsonObject();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ITALY).format(Api.date(str(x, "receiptDate")));
            if (day.equals(r.q("date")) && str(x, "storeCode").equals(r.q("store")) && str(x, "cashDesk").equals(r.q("reg"))
                    && str(x, "transaction").equals(r.q("trans"))) return x;
        }
        return null;
    }

    private static List<String> lines(JsonObject receipt) {
        List<String> l = new ArrayList<>(Arrays.asList(str(receipt, "items").split("\n")));
        l.add("Sconto: " + str(receipt, "discount"));
        l.add("Totale: " + str(receipt, "netAmount"));
        l.add("Punti: " + str(receipt, "pointsList"));
        return l;
    }

    private JsonObject leaflet(String id) {
        for (JsonElement s : api.arr("stores")) {
            JsonObject l = find(s.getAsJsonObject().getAsJsonArray("_leaflets"), "id", id);
            if (l != null) return l;
        }
        return null;
    }

    /** A one-page PDF with a title and lines of text. */
    static byte[] pdf(String title, List<String> lines) throws IOException {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 800 Td 20 TL (" + esc(title) + ") Tj");
        for (String line : lines) text.append(" T* (").append(esc(line)).append(") Tj");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.write(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.write((xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("€", "EUR").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A solid 240x160 PNG whose colour comes from the name, so different images look different. */
    static byte[] png(String name) throws IOException {
        int w = 240, h = 160, rgb = name.hashCode() | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", z.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
