/*
 * Stand-in for the cartography server, which can't be had here (see README). A small HTTPS
 * server on 127.0.0.1 that does the API's work for real over the data file beside it:
 * verifies registration codes and issues keys, checks the HMAC signature of every pick-up point
 * call, lists the points near a position, stores new ones, finds the nearest address, and
 * draws a plain PNG for each map tile.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CartographyStubServer {
    /** Key and trust stores of the server's self-signed certificate for 127.0.0.1. */
    public static final File TLS_DIR = new File("target/stub-tls");
    public static final File TRUST_STORE = new File(TLS_DIR, "truststore.p12");
    private static final File KEY_STORE = new File(TLS_DIR, "keystore.p12");
    private static final String PASSWORD = "changeit";
    /** Points farther than this from the asked position are not listed. */
    private static final double NEAR_METRES = 500;
    private static final String API = "/api/cartography/1.0";

    private final HttpsServer server;
    private final JsonObject codes;
    private final JsonArray addresses;
    private final JsonArray points;
    private final Map<Long, String> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextPointId;

    private CartographyStubServer(int port, File dataFile) throws Exception {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        codes = data.getAsJsonObject("codes");
        addresses = data.getAsJsonArray("addresses");
        points = data.getAsJsonArray("points");
        for (JsonElement point : points) {
            nextPointId = Math.max(nextPointId, point.getAsJsonObject().get("id").getAsLong());
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free one) with the data file beside this class. */
    public static CartographyStubServer start(int port) throws Exception {
        return new CartographyStubServer(port, new File("stubs/server/cartography-data.json"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> query = query(uri.getRawQuery());
            String path = uri.getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/tiles/googlehybrid/") && path.endsWith(".png")) {
                String[] zxy = path.substring("/tiles/googlehybrid/".length(), path.length() - 4).split("/");
                send(exchange, 200, "image/png", tile(Integer.parseInt(zxy[0]), Integer.parseInt(zxy[1]), Integer.parseInt(zxy[2])));
            } else if (path.equals(API + "/profile/verify") && method.equals("GET")) {
                JsonElement id = codes.get(query.getOrDefault("code", ""));
                if (id == null) {
                    sendJson(exchange, 404, error("unknown code"));
                    return;
                }
                byte[] key = new byte[32];
                random.nextBytes(key);
                String encoded = Base64.getEncoder().encodeToString(key);
                keys.put(id.getAsLong(), encoded);
                JsonObject credentials = new JsonObject();
                credentials.addProperty("id", id.getAsLong());
                credentials.addProperty("key", encoded);
                sendJson(exchange, 200, credentials);
            } else if (path.startsWith(API + "/pickuppoints/")) {
                if (!signed(exchange, method, path)) {
                    sendJson(exchange, 401, error("missing or wrong signature"));
                } else if (path.equals(API + "/pickuppoints/points") && method.equals("GET")) {
                    sendJson(exchange, 200, pointsNear(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")),
                            Boolean.parseBoolean(query.get("shared")), query.get("office")));
                } else if (path.equals(API + "/pickuppoints/points") && method.equals("POST")) {
                    sendJson(exchange, 200, addPoint(exchange.getRequestBody()));
                } else if (path.equals(API + "/pickuppoints/address") && method.equals("GET")) {
                    JsonObject result = new JsonObject();
                    result.add("address", nearestAddress(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
                    sendJson(exchange, 200, result);
                } else {
                    sendJson(exchange, 404, error("no such call"));
                }
            } else {
                sendJson(exchange, 404, error("no such call"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e)));
        }
    }

    /** Checks "Authentication: hmac id:nonce:signature" over method + path + Date + nonce. */
    private boolean signed(HttpExchange exchange, String method, String path) throws IOException {
        String date = exchange.getRequestHeaders().getFirst("Date");
        String authentication = exchange.getRequestHeaders().getFirst("Authentication");
        if (date == null || authentication == null || !authentication.startsWith("hmac ")) {
            return false;
        }
        String[] parts = authentication.substring(5).split(":", 3);
        if (parts.length != 3) {
            return false;
        }
        String key = keys.get(Long.parseLong(parts[0]));
        if (key == null) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(key), "HmacSHA256"));
            byte[] expected = mac.doFinal((method + path + date + parts[1]).getBytes(StandardCharsets.UTF_8));
            return MessageDigest.isEqual(expected, Base64.getDecoder().decode(parts[2]));
        } catch (IllegalArgumentException e) {
            return false;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private synchronized JsonArray pointsNear(double lat, double lon, boolean onlyShared, String office) {
        JsonArray near = new JsonArray();
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            JsonObject position = point.getAsJsonObject("position");
            boolean officeMatches = office == null
                    || (!point.get("officeId").isJsonNull() && point.get("officeId").getAsString().equals(office));
            if ((!onlyShared || point.get("isShared").getAsBoolean()) && officeMatches
                    && metres(lat, lon, position.get("lat").getAsDouble(), position.get("lon").getAsDouble()) <= NEAR_METRES) {
                near.add(point);
            }
        }
        return near;
    }

    private synchronized JsonObject addPoint(InputStream body) throws IOException {
        JsonObject point = new Gson().fromJson(new String(body.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        if (!point.has("name") || point.get("name").getAsString().isEmpty() || !point.has("position")) {
            throw new IllegalArgumentException("a point needs a name and a position");
        }
        point.addProperty("id", ++nextPointId);
        for (String optional : new String[]{"officeId", "addressId"}) {
            if (!point.has(optional)) {
                point.add(optional, null);
            }
        }
        points.add(point);
        JsonObject id = new JsonObject();
        id.addProperty("id", nextPointId);
        return id;
    }

    private JsonObject nearestAddress(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : addresses) {
            JsonObject position = element.getAsJsonObject().getAsJsonObject("position");
            double distance = metres(lat, lon, position.get("lat").getAsDouble(), position.get("lon").getAsDouble());
            if (distance < best) {
                best = distance;
                nearest = element.getAsJsonObject();
            }
        }
        return nearest;
    }

    /** Great-circle distance (haversine). */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A plain tile: a colour that follows x, y and z, with a darker edge and its z/x/y written on it. */
    private static byte[] tile(int z, int x, int y) throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(150 + (x % 2) * 40, 190 + (z % 4) * 15, 150 + (y % 2) * 40));
        graphics.fillRect(0, 0, 256, 256);
        graphics.setColor(Color.DARK_GRAY);
        graphics.drawRect(0, 0, 255, 255);
        graphics.drawString(z + "/" + x + "/" + y, 8, 20);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(java.net.URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The server's TLS context; its self-signed certificate is made with keytool when missing. */
    private static SSLContext sslContext() throws Exception {
        if (!KEY_STORE.exists() || !TRUST_STORE.exists()) {
            TLS_DIR.mkdirs();
            KEY_STORE.delete();
            TRUST_STORE.delete();
            File cert = new File(TLS_DIR, "stub.cer");
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", KEY_STORE.getPath(), "-storepass", PASSWORD);
            keytool("-exportcert", "-alias", "stub", "-keystore", KEY_STORE.getPath(), "-storepass", PASSWORD,
                    "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(),
                    "-storetype", "PKCS12", "-keystore", TRUST_STORE.getPath(), "-storepass", PASSWORD);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE.toPath())) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}
