package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the game's backend server (a game's server is not rebuilt here): a plain HTTP server
 * on loopback that answers each call of IRuthService under /api/. It keeps its state per session
 * ticket, which login's session id opens: the user (its id is the session id up to its first '-'),
 * its VIP flag and franchise, its wins per kind of game, its tower floor, its won saga levels and
 * its saved teams; the tournament's participants and every game score it hands out, under a new id.
 * News, saga maps, the tower's height and the tournament come from ruth-data.json beside it. A game
 * is played with random runs, ties replayed. A VIP subscription is a purchase and the stand-in
 * answers unpaid (402) unless {@link #markPaid} was called for that ticket; only tests call it.
 */
public final class RuthGameServer {

    private static final String TICKET_HEADER = "X-Authorization";
    // Paths under /api/, "{}" standing for a value; the first that fits is taken.
    private static final String[] ROUTES = {"login", "news", "user", "tournament", "tournament/join",
            "tournament/play", "vip/subscribe", "vip/unsubscribe", "franchise/join", "franchise/leave",
            "rankings/{}", "leaderboards/{}", "games/opponent", "games/random", "games/{}", "sagas", "sagas/{}",
            "sagas/{}/levels/{}", "tower", "tower/play", "teams"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Data data;
    private final HttpServer server;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Score> scores = new HashMap<>();
    private final Set<String> paidTickets = new HashSet<>();
    private final List<String> participants = new ArrayList<>();

    private RuthGameServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                RuthGameServer.class.getResourceAsStream("ruth-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::exchange);
        server.start();
    }

    /** Starts the server on the loopback port given; 0 takes a free one. */
    public static RuthGameServer start(int port) throws IOException {
        return new RuthGameServer(port);
    }

    /** The base URL that RuthApiClient takes, through the system property ruth.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks a ticket as having paid for VIP. */
    public synchronized void markPaid(String ticket) {
        paidTickets.add(ticket);
    }

    public static void main(String[] args) throws IOException {
        RuthGameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in at " + server.baseUrl());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Object[] reply;
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
            reply = answer(exchange.getRequestMethod(), path, params,
                    exchange.getRequestHeaders().getFirst(TICKET_HEADER));
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] body = gson.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) reply[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Returns the status and the object to send as JSON. */
    private synchronized Object[] answer(String method, String[] path, Map<String, String> params, String ticket) {
        String route = Arrays.stream(ROUTES).filter(r -> matches(path, r.split("/"))).findFirst()
                .orElse(String.join("/", path));
        String call = method + " " + route;
        if (call.equals("POST login")) {
            String sessionId = params.get("sessionId");
            return ok(players.computeIfAbsent(sessionId, id -> new Player(id.split("-")[0])));
        }
        if (call.equals("GET news")) {
            return ok(data.news);
        }
        Player me = ticket == null ? null : players.get(ticket);
        if (me == null) {
            return error(401, "unknown session ticket");
        }
        switch (call) {
            case "GET user":
                return ok(me);
            case "GET tournament":
                return ok(tournament());
            case "POST tournament/join":
                if (!participants.contains(me.id)) {
                    participants.add(me.id);
                }
                return ok(tournament());
            case "POST tournament/play": {
                if (!participants.contains(me.id)) {
                    return error(403, "not in the tournament");
                }
                List<String> others = new ArrayList<>(participants);
                others.remove(me.id);
                return ok(play(me, "tournament", others.isEmpty() ? null : others.get(random.nextInt(others.size())),
                        false, null, null));
            }
            case "POST vip/subscribe":
                if (!paidTickets.contains(ticket)) {
                    return error(402, "payment required");
                }
                me.vip = true;
                return ok(new Result(true));
            case "POST vip/unsubscribe": {
                boolean wasVip = me.vip;
                me.vip = false;
                return ok(new Result(wasVip));
            }
            case "POST franchise/join": {
                int typeId = Integer.parseInt(params.get("typeId"));
                boolean joined = typeId > 0 && me.franchiseId == 0;
                if (joined) {
                    me.franchiseId = typeId;
                }
                return ok(new Result(joined));
            }
            case "POST franchise/leave": {
                boolean left = me.franchiseId != 0;
                me.franchiseId = 0;
                return ok(new Result(left));
            }
            case "GET rankings/{}": {
                // Type 0 ranks every player, any other type the players of that franchise; by ranked wins.
                int type = Integer.parseInt(path[1]);
                return ok(players.values().stream().filter(p -> type == 0 || p.franchiseId == type)
                        .sorted(Comparator.comparingInt((Player p) -> p.wins.getOrDefault("ranked", 0)).reversed())
                        .collect(Collectors.toList()));
            }
            case "GET leaderboards/{}": {
                // A leaderboard is named after a kind of game: the players who played it, by their wins in it.
                String name = path[1];
                return ok(players.values().stream().filter(p -> p.wins.containsKey(name))
                        .sorted(Comparator.comparingInt((Player p) -> p.wins.get(name)).reversed())
                        .collect(Collectors.toList()));
            }
            case "POST games/opponent": {
                Player opponent = byId(params.get("opponentId"));
                if (opponent == null) {
                    return error(404, "no such opponent");
                }
                boolean ranked = Boolean.parseBoolean(params.get("ranked"));
                return ok(play(me, ranked ? "ranked" : "friendly", opponent.id, ranked, null, null));
            }
            case "POST games/random": {
                List<Player> others = new ArrayList<>(players.values());
                others.remove(me);
                if (others.isEmpty()) {
                    return error(404, "no opponent");
                }
                return ok(play(me, "random", others.get(random.nextInt(others.size())).id, true, null, null));
            }
            case "GET games/{}": {
                Score score = scores.get(path[1]);
                return score == null ? error(404, "no such game score") : ok(score);
            }
            case "GET sagas":
                return ok(data.sagas.stream().map(saga -> saga.of(me)).collect(Collectors.toList()));
            case "GET sagas/{}": {
                Saga saga = saga(path[1]);
                return saga == null ? error(404, "no such saga map") : ok(saga.of(me));
            }
            case "POST sagas/{}/levels/{}": {
                Saga saga = saga(path[1]);
                int level = Integer.parseInt(path[3]);
                if (saga == null || level < 1 || level > saga.levels) {
                    return error(404, "no such saga level");
                }
                Score score = play(me, "saga", null, false, saga.id, level);
                if (score.won()) {
                    me.sagaLevels.computeIfAbsent(saga.id, id -> new TreeSet<>()).add(level);
                }
                return ok(score);
            }
            case "GET tower":
                return ok(new Tower(me.towerFloor, data.towerFloors));
            case "POST tower/play": {
                if (me.towerFloor > data.towerFloors) {
                    return error(409, "the tower is climbed");
                }
                Score score = play(me, "tower", null, false, null, me.towerFloor);
                if (score.won()) {
                    me.towerFloor++;
                }
                return ok(score);
            }
            case "POST teams": {
                String team = params.get("team");
                boolean valid;
                try {
                    valid = team != null && JsonParser.parseString(team).isJsonObject();
                } catch (RuntimeException e) {
                    valid = false;
                }
                if (valid) {
                    me.teams.put(params.get("type"), team);
                }
                return ok(new Result(valid));
            }
            default:
                return error(404, "no such call: " + call);
        }
    }

    private Score play(Player me, String type, String opponentId, boolean ranked, Integer mapId, Integer levelId) {
        Score score = new Score();
        score.id = UUID.randomUUID().toString();
        score.type = type;
        score.userId = me.id;
        score.opponentId = opponentId;
        score.ranked = ranked;
        score.mapId = mapId;
        score.levelId = levelId;
        do {
            score.runs = random.nextInt(10);
            score.opponentRuns = random.nextInt(10);
        } while (score.runs == score.opponentRuns);
        me.wins.merge(type, score.won() ? 1 : 0, Integer::sum);
        scores.put(score.id, score);
        return score;
    }

    private static boolean matches(String[] path, String[] route) {
        if (path.length != route.length) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!route[i].equals("{}") && !route[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private Player byId(String id) {
        return players.values().stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private Saga saga(String id) {
        return data.sagas.stream().filter(s -> String.valueOf(s.id).equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> tournament() {
        Map<String, Object> tournament = new LinkedHashMap<>();
        tournament.put("id", data.tournament.get("id"));
        tournament.put("name", data.tournament.get("name"));
        tournament.put("participants", participants);
        return tournament;
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] error(int status, String message) {
        return new Object[]{status, Map.of("error", message)};
    }

    private static final class Data {
        List<Map<String, String>> news;
        List<Saga> sagas;
        int towerFloors;
        Map<String, String> tournament;
    }

    private static final class Saga {
        int id;
        String name;
        int levels;

        Map<String, Object> of(Player player) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", id);
            map.put("name", name);
            map.put("levels", levels);
            map.put("completedLevels", player.sagaLevels.getOrDefault(id, new TreeSet<>()));
            return map;
        }
    }

    // What the client sees of a player is its id, VIP flag and franchise; the rest is transient.
    private static final class Player {
        final String id;
        boolean vip;
        int franchiseId;
        transient int towerFloor = 1;
        transient Map<String, Integer> wins = new HashMap<>();
        transient Map<Integer, Set<Integer>> sagaLevels = new HashMap<>();
        transient Map<String, String> teams = new HashMap<>();

        Player(String id) {
            this.id = id;
        }
    }

    private static final class Score {
        String id;
        String type;
        String userId;
        String opponentId;
        boolean ranked;
        Integer mapId;
        Integer levelId;
        int runs;
        int opponentRuns;

        boolean won() {
            return runs > opponentRuns;
        }
    }

    private static final class Result {
        final boolean success;

        Result(boolean success) {
            this.success = success;
        }
    }

    private static final class Tower {
        final int floor;
        final int floors;

        Tower(int floor, int floors) {
            this.floor = floor;
            this.floors = floors;
        }
    }
}
