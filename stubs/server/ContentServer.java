// Stand-in for the content server, which can't be had here: it answers each tab's page request
// with the catalogue's items for that page and tab (for the page "search", the items of the tab's
// section whose title holds the query), as links that call the app's bridge (DialogHelper, which
// the page sees as "Android"), and serves the folder's files for downloads.
// Run: java stubs/server/ContentServer.java PORT CATALOGUE FOLDER
// Catalogue: one item a line, tab-separated: page, tab, id, title, file in FOLDER, text.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    // The five tabs of the search, in MainActivity's order.
    static final String[] SECTIONS = {"nav_videos", "nav_imagens", "nav_gifs", "nav_mensagens", "nav_materias"};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File catalogue = new File(args[1]);
        File folder = new File(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/files/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, new File(path).getName());
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            }
        });
        server.createContext("/", exchange -> {
            String page = page(exchange, Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8));
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("content server on http://127.0.0.1:" + port + "/");
    }

    static String page(HttpExchange exchange, List<String> catalogue) {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String page = q.getOrDefault("page", "");
        String tab = q.getOrDefault("tab", "0");
        String search = q.getOrDefault("query", "null").toLowerCase();
        boolean searching = page.equals("search");
        if (searching) {
            page = SECTIONS[Integer.parseInt(tab)];
        }
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>\n");
        for (String line : catalogue) {
            String[] item = line.split("\t");
            if (item.length < 6 || line.startsWith("#") || !item[0].equals(page)) {
                continue;
            }
            if (searching ? !item[3].toLowerCase().contains(search) : !item[1].equals(tab)) {
                continue;
            }
            String id = item[2], title = item[3], file = item[4], text = item[5];
            String url = files + URLEncoder.encode(file, StandardCharsets.UTF_8);
            html.append("<div><h3>").append(html(title)).append("</h3>\n");
            if (file.endsWith(".mp4")) {
                html.append(link("Assistir", "play_video", url, id));
            }
            for (String target : new String[]{"whatsapp", "facebook", "share"}) {
                html.append(link("Baixar e enviar (" + target + ")", "download_share", file, url, target, text));
                html.append(link("Enviar o texto (" + target + ")", "share_text", title, text, target));
            }
            html.append("</div>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    static String link(String label, String method, String... args) {
        StringBuilder call = new StringBuilder("Android." + method + "(");
        for (int i = 0; i < args.length; i++) {
            call.append(i > 0 ? ", '" : "'").append(args[i].replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        return "<p><a href=\"#\" onclick=\"" + html(call + "); return false;") + "\">" + html(label) + "</a></p>\n";
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
