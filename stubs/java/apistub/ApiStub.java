package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's JSON API (https://events-portal.example), which cannot be had here.
 * It serves every path that ApiManager calls from the seed data in stubs/data/seed.json, on a
 * free loopback port: pages of 10 with their pagination, articles by category ids, the menu,
 * static pages, albums and their photos, events, and booking with its checks. Photos are small
 * generated PNGs and the radio stream a short generated WAV.
 * Run by itself: mvn -q test-compile exec:java -Dexec.mainClass=apistub.ApiStub -Dexec.classpathScope=test
 */
public final class ApiStub {
    private static final int PAGE_SIZE = 10;
    private static final Pattern ALBUMS = Pattern.compile("/api/1/gallery-album/(-?\\d+)/get-albums\\.json");
    private static final Pattern PHOTOS = Pattern.compile("/api/1/gallery-photo/album/(-?\\d+)/(-?\\d+)/get-photos-for-album\\.json");

    private final HttpServer server;
    private final JsonObject data;
    public final String url;
    /** When not 0, every API call answers this status: the tests' way to make the server fail. */
    public volatile int failStatus;

    public ApiStub(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ApiStub.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiStub stub = new ApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + stub.url + " (start the app with -Dapi.url=" + stub.url + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/photos/")) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else if (path.equals("/radio.wav")) {
                send(exchange, 200, "audio/wav", wav());
            } else if (failStatus != 0) {
                json(exchange, failStatus, "{}");
            } else {
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                synchronized (this) {
                    route(exchange, path, query);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        Matcher albums = ALBUMS.matcher(path);
        Matcher photos = PHOTOS.matcher(path);
        if (path.equals("/api/1/menu/get-menu.json")) {
            json(exchange, 200, wrap(data.get("menu")));
        } else if (path.equals("/api/1/static-page/get-pages.json")) {
            json(exchange, 200, wrap(data.get("pages")));
        } else if (path.equals("/api/1/article/category/get-articles-for-category.json")) {
            JsonArray found = new JsonArray();
            String ids = "," + query.getOrDefault("ids", "") + ",";
            for (JsonElement article : data.getAsJsonArray("articles")) {
                if (ids.contains("," + article.getAsJsonObject().get("categoryId").getAsInt() + ",")) found.add(article);
            }
            json(exchange, 200, page(found, number(query.get("page"))));
        } else if (path.equals("/api/1/event/get-events.json")) {
            json(exchange, 200, page(data.getAsJsonArray("events"), number(query.get("page"))));
        } else if (albums.matches()) {
            JsonArray found = new JsonArray();
            for (JsonElement album : data.getAsJsonArray("albums")) {
                if (album.getAsJsonObject().get("parentId").getAsInt() == Integer.parseInt(albums.group(1))) found.add(album);
            }
            json(exchange, 200, wrap(found));
        } else if (photos.matches()) {
            JsonObject album = find(data.getAsJsonArray("albums"), Integer.parseInt(photos.group(1)));
            if (album == null) {
                json(exchange, 404, "{}");
                return;
            }
            JsonArray all = new JsonArray();
            for (int n = 1; n <= album.get("photoCount").getAsInt(); n++) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", album.get("id").getAsInt() * 1000 + n);
                photo.addProperty("position", n);
                photo.addProperty("photoUrl", "{base}/photos/album-" + album.get("id").getAsInt() + "-" + n + ".png");
                all.add(photo);
            }
            json(exchange, 200, page(all, number(photos.group(2))));
        } else if (path.equals("/api/1/reservation/book-event.json") && exchange.getRequestMethod().equals("POST")) {
            book(exchange, form(new String(readAll(exchange), StandardCharsets.UTF_8)));
        } else {
            json(exchange, exchange.getRequestMethod().equals("GET") ? 404 : 405, "{}");
        }
    }

    private void book(HttpExchange exchange, Map<String, String> fields) throws IOException {
        JsonObject event = find(data.getAsJsonArray("events"), number(fields.get("event")));
        if (event == null) {
            json(exchange, 404, "{}");
            return;
        }
        int tickets = number(fields.get("tickets"));
        int available = event.get("ticketsAvailable").getAsInt();
        String fault = null;
        if (!event.get("canBeBooked").getAsBoolean()) fault = "To wydarzenie nie przyjmuje rezerwacji.";
        else if (fields.getOrDefault("firstName", "").trim().isEmpty()) fault = "Podaj imię.";
        else if (fields.getOrDefault("lastName", "").trim().isEmpty()) fault = "Podaj nazwisko.";
        else if (!fields.getOrDefault("email", "").contains("@")) fault = "Podaj poprawny adres e-mail.";
        else if (fields.getOrDefault("phone", "").trim().isEmpty()) fault = "Podaj numer telefonu.";
        else if (tickets < 1 || tickets > available) fault = "Liczba biletów musi wynosić od 1 do " + available + ".";
        else if (!"1".equals(fields.get("rodoConsent"))) fault = "Wymagana jest zgoda na przetwarzanie danych.";
        if (fault != null) {
            JsonObject error = new JsonObject();
            error.add("codes", new Gson().toJsonTree(new int[]{1028}));
            error.add("messages", new Gson().toJsonTree(new String[]{fault}));
            JsonObject errors = new JsonObject();
            errors.add("book_event", error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            json(exchange, 400, body.toString());
            return;
        }
        event.addProperty("ticketsAvailable", available - tickets);
        JsonObject thanks = new JsonObject();
        thanks.add("thankYou", data.get("thankYou"));
        json(exchange, 200, wrap(thanks));
    }

    /** Page number p (counted from 1; lower counts as 1) of 10 items, with the pagination block. */
    private static String page(JsonArray items, int p) {
        int current = Math.max(p, 1);
        JsonArray slice = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(items.size(), current * PAGE_SIZE); i++) slice.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPageNumber", current);
        pagination.addProperty("itemNumberPerPage", PAGE_SIZE);
        pagination.addProperty("pageCount", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pagination.addProperty("totalItemCount", items.size());
        JsonObject body = new JsonObject();
        body.add("data", slice);
        body.add("pagination", pagination);
        return body.toString();
    }

    private static String wrap(JsonElement element) {
        JsonObject body = new JsonObject();
        body.add("data", element);
        return body.toString();
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        }
        return null;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    /** JSON in plain ASCII, other characters as JSON unicode escapes: the app reads error bodies as ASCII. */
    private void json(HttpExchange exchange, int status, String body) throws IOException {
        StringBuilder ascii = new StringBuilder();
        for (char c : body.replace("{base}", url).toCharArray()) {
            ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        send(exchange, status, "application/json", ascii.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A 64x48 PNG of one colour taken from the seed. */
    static byte[] png(int seed) throws IOException {
        int width = 64, height = 48;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    deflater.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of a 440 Hz tone, 8 kHz 16-bit mono. */
    private static byte[] wav() {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        return wav.array();
    }
}
