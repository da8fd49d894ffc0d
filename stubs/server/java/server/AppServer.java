// Stand-in for the app's own server (the xizang_api URLs of app.common.AppConfig), which can't
// be had here: a small HTTP server on 127.0.0.1 serving the same paths from the data files
// beside it (news.tsv, images.tsv, about_en.html, img/). Translation checks the sign and
// answers a plain stand-in result made from the text and the direction, as no real
// translator can be had. Feedback is appended to a file of its own.
// Run alone: java server.AppServer [port] [feedback file]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the app's API paths over HTTP on the loopback interface, from tab-separated rows and
 * files read as class resources beside this class. Every request under API reaches handle, which
 * picks a reply by the path after API: translation and feedback read a form-encoded body, while
 * the list pages and the news view read the query string. The news and images rows are read once,
 * at construction, and are only read after that; feedbackFile gets one appended line per feedback
 * request. Any RuntimeException thrown while answering becomes a 400 carrying the exception's
 * text.
 */
public class AppServer {
    /** What the app appends to the text before signing it. */
    public static final String SALT = "SIGN_SALT_PLACEHOLDER";
    /**
     * Rows per page: with 10 rows allpage is (10 + 3) / 4 = 3, and page 3 holds rows 8 and 9.
     */
    public static final int PAGE_SIZE = 4;
    public static final String API = "/xizang_api/";

    private final HttpServer server;
    private final Path feedbackFile;
    /**
     * Each row is one line split on tabs: news rows are id, title, image file, body text; images
     * rows are image file, title.
     */
    private final List<String[]> news = rows("news.tsv");
    private final List<String[]> images = rows("images.tsv");

    public AppServer(int port, Path feedbackFile) throws IOException {
        this.feedbackFile = feedbackFile;
        // Port 0 lets the system pick a free port, which base reads back; backlog 0 asks for the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for the API prefix, so every path under it reaches handle and no other path
        // is served.
        server.createContext(API, this::handle);
    }

    /** Starts serving; returns the base URL, http://127.0.0.1:port. */
    public String start() {
        // No executor is set, so requests are handled one after another on the thread start
        // creates.
        server.start();
        return base();
    }

    public void stop() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path feedback = Paths.get(args.length > 1 ? args[1] : "feedback.txt");
        System.out.println("Serving at " + new AppServer(port, feedback).start() + API);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Strips the prefix, so /xizang_api/img/3.png gives the name img/3.png.
        String name = exchange.getRequestURI().getPath().substring(API.length());
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        try {
            if (name.equals("fanyi_en.php")) {
                Map<String, String> form = form(body(exchange));
                reply(exchange, 200, "application/json", translate(form));
            } else if (name.equals("news_en_list.php")) {
                // A missing page parameter makes parseInt throw, which ends as a 400.
                reply(exchange, 200, "application/json", page(news, query.get("page"), true));
            } else if (name.equals("img_list.php")) {
                reply(exchange, 200, "application/json", page(images, query.get("page"), false));
            } else if (name.equals("news_view_en.php")) {
                // A missing news_id gives null, which matches no row, so the reply is 404.
                String[] item = find(query.get("news_id"));
                if (item == null) {
                    reply(exchange, 404, "text/plain", "No such news");
                } else {
                    // The relative image path resolves against the news_view URL to the img path
                    // under API.
                    reply(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + item[1]
                            + "</h1><img src='img/" + item[2] + "'/><p>" + item[3] + "</p></body></html>");
                }
            } else if (name.equals("fankui.php")) {
                // A body without content writes the word null as its line; CREATE makes the file
                // on the first request.
                String content = form(body(exchange)).get("content");
                Files.write(feedbackFile, (content + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                reply(exchange, 200, "text/plain", "OK");
            } else if (name.equals("about_en.html") || name.matches("img/\\d+\\.png")) {
                String type = name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                reply(exchange, 200, type, resource(name));
            } else {
                reply(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            // Catches NumberFormatException, NullPointerException and short-row index errors; an
            // IOException is not caught here.
            reply(exchange, 400, "text/plain", String.valueOf(e));
        }
    }

    /** {"res": ...} for a good sign, else an error object. */
    static String translate(Map<String, String> form) {
        String text = form.get("fanyi_str");
        // The sign must equal the lowercase hex MD5 of the UTF-8 text plus SALT, exactly, so
        // uppercase hex fails.
        if (text == null || !md5(text + SALT).equals(form.get("sign"))) {
            return "{\"code\":1,\"msg\":\"bad sign\"}";
        }
        // For from=en, to=zh and text hi this gives {"res":"[en->zh] hi"}; a missing direction
        // prints as null.
        return "{\"res\":" + quote("[" + form.get("from") + "->" + form.get("to") + "] " + text) + "}";
    }

    /** Page number of rows as the app reads them: allpage and list. */
    private String page(List<String[]> rows, String number, boolean isNews) {
        // Page 2 of 10 rows covers indices 4 to 7; page 0, a negative page or one past the end
        // gives an empty list, while allpage keeps the true count.
        int page = Integer.parseInt(number);
        int allPages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        StringBuilder list = new StringBuilder();
        for (int index = Math.max(0, (page - 1) * PAGE_SIZE); index < Math.min(rows.size(), page * PAGE_SIZE); index++) {
            String[] row = rows.get(index);
            // Puts a comma before every entry but the first.
            list.append(list.length() == 0 ? "" : ",");
            if (isNews) {
                // news_logo is an absolute URL, and is_video is always "0".
                list.append("{\"news_id\":").append(quote(row[0])).append(",\"news_title\":").append(quote(row[1]))
                        .append(",\"news_logo\":").append(quote(imageUrl(row[2]))).append(",\"is_video\":\"0\"}");
            } else {
                // The full and small image URLs are the same.
                list.append("{\"img_url\":").append(quote(imageUrl(row[0]))).append(",\"img_url_small\":")
                        .append(quote(imageUrl(row[0]))).append(",\"img_title\":").append(quote(row[1])).append('}');
            }
        }
        return "{\"allpage\":" + allPages + ",\"list\":[" + list + "]}";
    }

    private String imageUrl(String file) {
        // Absolute, with this server's own port, so the app fetches images from this same server.
        return base() + API + "img/" + file;
    }

    /**
     * Linear search; the first row whose id matches wins, else null.
     */
    private String[] find(String id) {
        for (String[] item : news) {
            if (item[0].equals(id)) {
                return item;
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, 32 characters in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        // Null or empty input gives an empty map.
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                // Limit 2 keeps any later equals sign in the value, so a=b=c maps a to b=c; a key
                // without a value maps to an empty string, and for a repeated key the last pair
                // wins.
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static String body(HttpExchange exchange) throws IOException {
        // Reads the whole body and decodes it as UTF-8.
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        reply(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of 0 makes HttpServer send the body chunked, which is what an empty text gets.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] resource(String name) {
        // The name is relative to this class's package, so img/3.png is read from the server/img
        // folder beside AppServer.class.
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String[]> rows(String name) {
        List<String[]> rows = new ArrayList<>();
        // Blank lines are skipped, and split drops trailing empty fields, so such a row has fewer
        // columns.
        for (String line : new String(resource(name), StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }
}
