/*
 * Stand-in for the app's news server (a WordPress site with its JSON API and json/ws.php), which
 * can't be had here. It answers every endpoint of baseapp/network/Api.java from state kept in
 * memory, seeded at start from seed.json beside this file: posts, categories, authors, users and
 * comments; bookmarks, likes, follows, comments, avatars and registrations change what later
 * calls return. Pictures, pdf and video links point back at this server, which serves plain
 * placeholder files for them. It listens on this machine only.
 *
 * Start: java -cp <gson jar> stubs/server/newsserver/NewsServer.java [port]   (default 8089)
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class NewsServer {

    public static final String SEED = "stubs/server/newsserver/seed.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String version;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> followedAuthors = new HashMap<>();
    private final Map<String, Set<String>> likedCategories = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Set<String> nonces = new HashSet<>();
    private int nextUserId = 1000;

    public NewsServer(int port, String seedPath) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        version = seed.get("version").getAsString();
        index(seed, "categories", categories);
        index(seed, "authors", authors);
        index(seed, "users", users);
        index(seed, "posts", posts);
        for (JsonElement element : seed.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            comments.computeIfAbsent(comment.get("post").getAsString(), k -> new ArrayList<>()).add(comment);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public static NewsServer start(int port) throws IOException {
        NewsServer newsServer = new NewsServer(port, SEED);
        newsServer.server.start();
        return newsServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("news server stand-in listening on http://localhost:" + port + "/");
    }

    private static void index(JsonObject seed, String name, Map<String, JsonObject> into) {
        for (JsonElement element : seed.getAsJsonArray(name)) {
            into.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/media/")) {
                media(exchange, path.substring("/media/".length()));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(path, params, base);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty())
            return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            // a repeated key keeps its last value, as PHP reads it (cat_list sends user_id twice)
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String path, Map<String, String> p, String base) {
        switch (path) {
            case "/api/user/get_nonce/":
                String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                nonces.add(nonce);
                return object("status", "ok", "nonce", nonce);
            case "/api/user/register/":
                return register(p.get("nonce"), p.get("username"), p.get("email"));
            case "/api/user/retrieve_password/":
                return retrievePassword(p.get("user_login"));
            case "/api/respond/submit_comment/":
                return submitComment(p.get("post_id"), p.get("name"), p.get("content"));
            case "/wp-json/wp/v2/comments":
                return comments(p.get("post"));
            case "/":
                return "true".equals(p.get("listcats")) ? categoryList(base) : null;
            case "/json/ws.php":
                return ws(p, base);
            default:
                return null;
        }
    }

    private Object ws(Map<String, String> p, String base) {
        String user = users.containsKey(p.get("user_id")) ? p.get("user_id") : null;
        String type = String.valueOf(p.get("type"));
        switch (type) {
            case "login":
                return login(p.get("username"), p.get("password"));
            case "update_profile":
                return updateProfile(user, p.get("avatar"));
            case "appversion":
                return object("lastest-version", version);
            case "get_post":
                return getPost(p.get("post_id"), user, base);
            case "cat_list":
                return userCategories(user, base);
            case "category_detail":
                return categoryDetails();
            case "author_list":
                return authorList(user, base);
            case "specific_list":
                return specificList(p, user, base);
            case "search":
                return search(p, user, base);
            case "bookmark_post":
                if ("list".equals(p.get("action")))
                    return user == null ? new ArrayList<>() : page(new ArrayList<>(postsOf(bookmarks, user)), 1, Integer.MAX_VALUE, user, base);
                return toggle(bookmarks, user, p.get("action"), p.get("post_id"), posts);
            case "like_post":
                return toggle(likes, user, p.get("action"), p.get("post_id"), posts);
            case "follow_author":
                return toggle(followedAuthors, user, p.get("action"), p.get("author_id"), authors);
            case "liked_cats":
                return toggle(likedCategories, user, p.get("action"), p.get("cat"), categories);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object register(String nonce, String login, String email) {
        // Each nonce here works once, being removed on use, and never expires; WordPress nonces
        // are time-limited and may be reused within their lifetime.
        if (nonce == null || !nonces.remove(nonce))
            return object("status", "error", "error", "Invalid access, unverifiable 'nonce' value.");
        if (isBlank(login) || isBlank(email))
            return object("status", "error", "error", "Username and email are required.");
        for (JsonObject user : users.values()) {
            if (user.get("login").getAsString().equalsIgnoreCase(login))
                return object("status", "error", "error", "Username already exists.");
            if (user.get("email").getAsString().equalsIgnoreCase(email))
                return object("status", "error", "error", "E-mail address is already in use.");
        }
        String id = String.valueOf(nextUserId++);
        String password = UUID.randomUUID().toString().substring(0, 8);
        JsonObject user = object("id", id, "login", login, "email", email, "password", password);
        users.put(id, user);
        // Nothing is mailed as a WordPress site would do; the new password only goes to standard
        // output, where whoever runs the server can read it.
        System.out.println("[news server] mail to " + email + ": your password for " + login + " is " + password);
        return object("status", "ok", "result", "1", "user_id", id);
    }

    private JsonObject findUser(String loginOrEmail) {
        for (JsonObject user : users.values()) {
            if (user.get("login").getAsString().equalsIgnoreCase(String.valueOf(loginOrEmail))
                    || user.get("email").getAsString().equalsIgnoreCase(String.valueOf(loginOrEmail)))
                return user;
        }
        return null;
    }

    private Object login(String login, String password) {
        JsonObject user = findUser(login);
        if (user == null || !user.get("password").getAsString().equals(password))
            return list(object("error", "1", "message", "Invalid username or password."));
        return list(object("user_id", user.get("id").getAsString(), "user_login", user.get("login").getAsString(),
                "user_email", user.get("email").getAsString(), "error", "0"));
    }

    private Object retrievePassword(String login) {
        JsonObject user = findUser(login);
        if (user == null)
            return object("status", "error", "message", "There is no user registered with that email address.");
        // WordPress mails a reset link and never reveals the stored password; this stub prints the
        // current password to standard output instead, while the answer still speaks of a link.
        System.out.println("[news server] mail to " + user.get("email").getAsString() + ": your password for "
                + user.get("login").getAsString() + " is " + user.get("password").getAsString());
        return object("status", "ok", "message", "Link for password reset has been emailed to you. Please check your email.");
    }

    private Object updateProfile(String user, String avatar) {
        if (user == null || isBlank(avatar))
            return list(object("status", "0", "result", "0", "message", "No user or no picture."));
        avatars.put(user, Base64.getMimeDecoder().decode(avatar));
        return list(object("status", "1", "result", "1", "message", "Profile updated."));
    }

    // ---------------------------------------------------------------- content

    private JsonObject post(JsonObject seed, String user, String base) {
        String id = seed.get("id").getAsString();
        JsonObject author = authors.get(seed.get("author").getAsString());
        JsonObject category = categories.get(seed.get("category").getAsString());
        JsonArray images = new JsonArray();
        for (int i = 1; i < seed.get("images").getAsInt(); i++) {
            images.add(base + "media/post-" + id + "-" + i + ".png");
        }
        JsonObject post = object("ID", id, "post_id", id, "title", seed.get("title").getAsString(),
                "views", seed.get("views").getAsString(), "img", base + "media/post-" + id + "-0.png",
                "author_name", author.get("name").getAsString(), "category_name", category.get("name").getAsString(),
                "post_date", seed.get("date").getAsString(), "post_excerpt", seed.get("excerpt").getAsString(),
                "post_content", seed.get("content").getAsString(),
                "comment_count", String.valueOf(comments.getOrDefault(id, List.of()).size()),
                "likes", flag(likes, user, id), "bookmark", flag(bookmarks, user, id));
        post.add("images", images);
        post.add("pdf", links(seed, "pdf", base + "media/post-" + id + ".pdf"));
        post.add("mp4", links(seed, "mp4", base + "media/post-" + id + ".mp4"));
        return post;
    }

    private static JsonArray links(JsonObject seed, String kind, String url) {
        JsonArray array = new JsonArray();
        if (seed.has(kind) && seed.get(kind).getAsBoolean())
            array.add(url);
        return array;
    }

    private Object getPost(String id, String user, String base) {
        JsonObject seed = posts.get(id);
        if (seed == null)
            return object("result", "0");
        seed.addProperty("views", seed.get("views").getAsInt() + 1);
        JsonObject post = post(seed, user, base);
        JsonArray related = new JsonArray();
        posts.values().stream()
                .filter(other -> other != seed && other.get("category").equals(seed.get("category")))
                .limit(4)
                .forEach(other -> related.add(post(other, user, base)));
        post.add("related", related);
        return post;
    }

    private List<JsonObject> page(List<JsonObject> all, int page, int count, String user, String base) {
        return all.stream().skip((long) Math.max(page - 1, 0) * count).limit(count)
                .map(seed -> post(seed, user, base)).collect(Collectors.toList());
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject post) -> post.get("date").getAsString()).reversed();
    }

    private Object specificList(Map<String, String> p, String user, String base) {
        if (!"most_read".equals(p.get("list")))
            return list(object("result", "0"));
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject post) -> post.get("views").getAsInt()).reversed();
        List<JsonObject> sorted = posts.values().stream().sorted(order.thenComparing(newestFirst())).collect(Collectors.toList());
        return page(sorted, number(p.get("page"), 1), number(p.get("count"), 20), user, base);
    }

    private Object search(Map<String, String> p, String user, String base) {
        String term = p.getOrDefault("term", "").trim().toLowerCase();
        Set<String> authorIds = ids(p.get("author_id"));
        Set<String> categoryIds = ids(p.get("category_id"));
        List<JsonObject> found = posts.values().stream()
                .filter(post -> term.isEmpty() || post.get("title").getAsString().toLowerCase().contains(term))
                .filter(post -> authorIds.isEmpty() || authorIds.contains(post.get("author").getAsString()))
                .filter(post -> categoryIds.isEmpty() || categoryIds.contains(post.get("category").getAsString()))
                .sorted(newestFirst())
                .collect(Collectors.toList());
        return page(found, number(p.get("page"), 1), number(p.get("count"), 20), user, base);
    }

    private static Set<String> ids(String joined) {
        return joined == null ? Set.of() : Arrays.stream(joined.split(","))
                .map(String::trim).filter(id -> !id.isEmpty()).collect(Collectors.toSet());
    }

    private Object submitComment(String postId, String name, String content) {
        if (!posts.containsKey(postId) || isBlank(content))
            return object("error", "A post and a comment are required.");
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        comments.computeIfAbsent(postId, k -> new ArrayList<>())
                .add(object("post", postId, "author", isBlank(name) ? "Anonymous" : name, "date", date, "text", content));
        return object("status", "ok");
    }

    /**
     * Only the given post's comments come back, in the order they were added, with just date,
     * author_name and content.rendered. The WordPress endpoint returns newest first, ten per page
     * by default, and many more fields per comment. A request without post gets an empty list here
     * but every comment from WordPress.
     */
    private Object comments(String postId) {
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject comment : comments.getOrDefault(postId, List.of())) {
            JsonObject item = object("date", comment.get("date").getAsString(), "author_name", comment.get("author").getAsString());
            item.add("content", object("rendered", "<p>" + comment.get("text").getAsString() + "</p>\n"));
            answer.add(item);
        }
        return answer;
    }

    private Object categoryList(String base) {
        return categories.values().stream().map(category -> object(
                "category_id", category.get("id").getAsString(), "name", category.get("name").getAsString(),
                "image", base + "media/cat-" + category.get("id").getAsString() + ".png")).collect(Collectors.toList());
    }

    private Object userCategories(String user, String base) {
        return categories.values().stream().map(category -> object(
                "ID", category.get("id").getAsString(), "name", category.get("name").getAsString(),
                "image", base + "media/cat-" + category.get("id").getAsString() + ".png",
                "following", flag(likedCategories, user, category.get("id").getAsString()))).collect(Collectors.toList());
    }

    private Object categoryDetails() {
        return categories.values().stream().map(category -> {
            String id = category.get("id").getAsString();
            long count = posts.values().stream().filter(post -> post.get("category").getAsString().equals(id)).count();
            return object("ID", id, "name", category.get("name").getAsString(), "count", String.valueOf(count));
        }).collect(Collectors.toList());
    }

    private Object authorList(String user, String base) {
        return authors.values().stream().map(author -> {
            String id = author.get("id").getAsString();
            JsonObject item = object("ID", id, "display_name", author.get("name").getAsString(),
                    "user_email", author.get("email").getAsString(), "avatar", base + "media/author-" + id + ".png",
                    "following", flag(followedAuthors, user, id), "description", author.get("description").getAsString());
            item.add("social", object("name", author.get("name").getAsString(), "description", author.get("description").getAsString()));
            return item;
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- actions

    private List<JsonObject> postsOf(Map<String, Set<String>> marks, String user) {
        return marks.getOrDefault(user, Set.of()).stream().map(posts::get).collect(Collectors.toList());
    }

    private static String flag(Map<String, Set<String>> marks, String user, String id) {
        return user != null && marks.getOrDefault(user, Set.of()).contains(id) ? "1" : "0";
    }

    private static Object toggle(Map<String, Set<String>> marks, String user, String action, String id, Map<String, JsonObject> known) {
        if (user == null || id == null || !known.containsKey(id) || !("add".equals(action) || "remove".equals(action)))
            return list(object("status", "0", "result", "0", "message", "Unknown user, item or action."));
        Set<String> set = marks.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if ("add".equals(action))
            set.add(id);
        else
            set.remove(id);
        return list(object("status", "1", "result", "1", "message", "Done."));
    }

    // ---------------------------------------------------------------- media

    private void media(HttpExchange exchange, String name) throws IOException {
        if (name.endsWith(".pdf")) {
            String pdf = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
            send(exchange, 200, "application/pdf", pdf.getBytes(StandardCharsets.US_ASCII));
        } else if (name.endsWith(".mp4")) {
            // The video body is 1024 zero bytes, not a playable MP4, so a player fed this link
            // fails where it would play the real file.
            send(exchange, 200, "video/mp4", new byte[1024]);
        } else if (name.startsWith("user-") && avatars.containsKey(name.substring(5, name.length() - 4))) {
            send(exchange, 200, "image/png", avatars.get(name.substring(5, name.length() - 4)));
        } else if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static List<JsonObject> list(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
