// Stand-in for the movie web site the app scrapes (its addresses are in app/strings/PackedStringTable):
// a local HTTP server with a generated catalogue, for running and testing the app offline.
// Run it alone with: java stubs/site/MovieSite.java
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/** Serves listings of {@code <figure>} movies, posters, movie pages and ping counters on localhost:8087. */
public class MovieSite {

    public static final int PORT = 8087;
    public static final String BASE = "http://localhost:" + PORT;
    static final int PER_PAGE = 10;

    static final String[] ADJECTIVES = {"Silent", "Crimson", "Broken", "Golden", "Hidden", "Last", "Wild", "Frozen"};
    static final String[] NOUNS = {"River", "Empire", "Harbor", "Promise", "Shadow", "Garden", "Frontier", "Kingdom"};
    static final String[] COUNTRIES = {"usa", "france", "germany", "italy"};
    static final String[] GENRES = {"action", "adventure", "comedy", "horror", "romance", "sci-fi", "thriller"};

    /** One catalogue entry. */
    record Movie(int id, String title, int year, String country, String genre, boolean featured) {
        String decade() {
            return year >= 2000 ? "2000s" : (year / 10 % 10) + "0s";
        }

        /** "TITLE (YEAR)". */
        String name() {
            return title + " (" + year + ")";
        }
    }

    /** The catalogue, newest first: 60 movies made from the word lists above, every third a sequel (" 2"). */
    static final List<Movie> MOVIES = new ArrayList<>();

    static {
        for (int id = 1; id <= 60; id++) {
            String title = "The " + ADJECTIVES[(id - 1) % 8] + " " + NOUNS[(id - 1) / 8] + (id % 3 == 2 ? " 2" : "");
            MOVIES.add(new Movie(id, title, 1970 + id * 7 % 40, COUNTRIES[id % 4], GENRES[id % 7], id % 5 == 0));
        }
        MOVIES.sort(Comparator.comparingInt(Movie::year).reversed().thenComparingInt(Movie::id));
    }

    private static final Pattern F1K = Pattern.compile("/f1k/(?:(?:movies/)?page/([1-9]\\d*)/?)?");
    private static final Pattern TAGGED = Pattern.compile("/(erc|genre)/([^/]+)(?:/page/([1-9]\\d*))?/?");
    private static final Pattern POSTER = Pattern.compile("/poster/(\\d+)\\.png");
    private static final Pattern MOVIE = Pattern.compile("/movie/(\\d+)");
    private static final Pattern PING = Pattern.compile("/ping/(main|frag)");

    private static MovieSite running;

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, AtomicInteger> pings = Map.of("main", new AtomicInteger(), "frag", new AtomicInteger());

    private MovieSite() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "movie-site");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the site, or returns the one already running. */
    public static synchronized MovieSite start() {
        if (running == null) {
            try {
                running = new MovieSite();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** How many times {@code /ping/main} or {@code /ping/frag} was requested. */
    public int pings(String which) {
        return pings.get(which).get();
    }

    public void stop() {
        synchronized (MovieSite.class) {
            server.stop(0);
            pool.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Movie site stand-in on " + BASE + "/f1k/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = queryParam(exchange.getRequestURI().getRawQuery(), "s");
        Matcher m;
        if ((m = F1K.matcher(path)).matches()) {
            String needle = query == null ? null : query.toLowerCase();
            listing(exchange, movie -> needle == null || movie.title().toLowerCase().contains(needle), m.group(1), true);
        } else if ((m = TAGGED.matcher(path)).matches() && tagFilter(m.group(1), m.group(2)) != null) {
            // /erc/ figures carry the bare "TITLE (YEAR)"; the other listings wrap it in "Watch ... Online Free".
            listing(exchange, tagFilter(m.group(1), m.group(2)), m.group(3), m.group(1).equals("genre"));
        } else if ((m = POSTER.matcher(path)).matches() && find(m.group(1)) != null) {
            send(exchange, 200, "image/png", poster(find(m.group(1))));
        } else if ((m = MOVIE.matcher(path)).matches() && find(m.group(1)) != null) {
            Movie movie = find(m.group(1));
            html(exchange, 200, movie.name(), "<h1>" + movie.name() + "</h1>" + figure(movie, true));
        } else if ((m = PING.matcher(path)).matches()) {
            pings.get(m.group(1)).incrementAndGet();
            html(exchange, 200, "Ping", "ok");
        } else {
            html(exchange, 404, "Not found", "Not found");
        }
    }

    /** The movies a tag of {@code /erc/} (decade, country, featured) or {@code /genre/} selects; null if unknown. */
    private static Predicate<Movie> tagFilter(String kind, String tag) {
        if (kind.equals("genre")) {
            return List.of(GENRES).contains(tag) ? movie -> movie.genre().equals(tag) : null;
        }
        if (tag.equals("featured")) {
            return Movie::featured;
        }
        if (List.of(COUNTRIES).contains(tag)) {
            return movie -> movie.country().equals(tag);
        }
        return List.of("70s", "80s", "90s", "2000s").contains(tag) ? movie -> movie.decade().equals(tag) : null;
    }

    /** Writes page {@code page} (1 when null) of the selected movies; a page past the end has no figures. */
    private static void listing(HttpExchange exchange, Predicate<Movie> filter, String page, boolean watch) throws IOException {
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * PER_PAGE;
        StringBuilder body = new StringBuilder("\n");
        MOVIES.stream().filter(filter).skip(from).limit(PER_PAGE).forEach(movie -> body.append(figure(movie, watch)).append('\n'));
        html(exchange, 200, "Movies", body.toString());
    }

    private static String figure(Movie movie, boolean watch) {
        return "<figure><a href=\"" + BASE + "/movie/" + movie.id() + "\"><img src=\"" + BASE + "/poster/" + movie.id()
                + ".png\" alt=\"" + (watch ? "Watch " + movie.name() + " Online Free" : movie.name()) + "\"></a></figure>";
    }

    private static Movie find(String id) {
        return MOVIES.stream().filter(movie -> String.valueOf(movie.id()).equals(id)).findFirst().orElse(null);
    }

    /** A 40x60 PNG in one colour chosen by the movie's id. */
    private static byte[] poster(Movie movie) throws IOException {
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(movie.id() * 0.37f % 1f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void html(HttpExchange exchange, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>\n";
        send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
