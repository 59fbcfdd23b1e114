/*
 * Drives RuthApiClient.INSTANCE end to end against a RuthGameServer on loopback, whose base URL is
 * put in the ruth.baseUrl system property before INSTANCE is first read here. Each client call
 * gets a WeakReference to an Answer, which records one success or failure and releases a latch
 * that the test waits on for up to ten seconds. The session ticket lives in the static
 * PlayFabSettings.ClientSessionTicket, so a test logs in first and every later call in it acts as
 * that user, while tests that need no session clear it. Results that the client also keeps are
 * checked for identity against GameDataManager.INSTANCE.
 */
package com.jalnotor.baseball.android.next.api.ruth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse;
import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore;
import com.jalnotor.baseball.android.next.api.ruth.models.MpNews;
import com.jalnotor.baseball.android.next.api.ruth.models.MpTournament;
import com.jalnotor.baseball.android.next.api.ruth.models.saga.SagaMap;
import com.jalnotor.baseball.android.next.api.ruth.models.tower.TowerData;
import com.jalnotor.baseball.android.next.game.GameDataManager;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.models.realm.ruth.RealmRuthUser;
import com.playfab.PlayFabSettings;
import com.sun.net.httpserver.HttpServer;

import gameserver.RuthGameServer;
import io.realm.Realm;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.m;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * RuthApiClient as the app's screens call it, against the stand-in game server on loopback.
 */
public class RuthApiClientTest {

    /**
     * One client and one server serve every test in the class, so what one test leaves on the
     * server, such as logged-in users, is still there for later tests; each test logs in under its
     * own ticket.
     */
    private static RuthApiClient client;
    private static RuthGameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RuthGameServer.start(0);
        System.setProperty("ruth.baseUrl", server.baseUrl());
        client = RuthApiClient.INSTANCE;
    }

    @AfterClass
    public static void stopServer() {
        // Clears the shared ticket so whatever runs after this class in the same JVM does not
        // start logged in as the last user here.
        PlayFabSettings.ClientSessionTicket = null;
        server.stop();
    }

    /** Holds the one answer a call gets; the test keeps it strongly, the client only weakly. */
    private static final class Answer<T> implements ITaskCallback<T> {
        /**
         * Counted down by whichever callback arrives so get and assertFailed can wait on it; a
         * second callback would not count further but would overwrite the fields.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T data;
        Throwable throwable;
        /**
         * Kept apart from throwable because a failure may arrive with a null throwable, as the
         * no-ticket test requires, and apart from data because a success may carry null.
         */
        boolean failed;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onFailure(Throwable throwable) {
            this.failed = true;
            this.throwable = throwable;
            done.countDown();
        }

        /**
         * Wraps this Answer in a new WeakReference; only the test's local variable keeps the
         * Answer reachable, so it must stay in a variable until the client has answered.
         */
        WeakReference<ITaskCallback<T>> ref() {
            return new WeakReference<>(this);
        }

        /**
         * Waits at most ten seconds, then fails the test if nothing came or if onFailure came,
         * naming the throwable; otherwise returns the success data.
         */
        T get() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            assertFalse("failed: " + throwable, failed);
            return data;
        }

        /**
         * The counterpart of get for calls that must fail: it checks only that some answer came
         * and that it was onFailure.
         */
        void assertFailed() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            assertTrue("succeeded", failed);
        }
    }

    private static RealmRuthUser login(String ticket) throws InterruptedException {
        // Set as well as passed to login, so every ticketed call made afterwards in the same test
        // acts as this user.
        PlayFabSettings.ClientSessionTicket = ticket;
        Answer<RealmRuthUser> user = new Answer<>();
        client.login(ticket, user.ref());
        return user.get();
    }

    /**
     * Reads the current user's account back through a fresh Realm, giving the server's view after
     * a change.
     */
    private static RealmRuthUser account() throws InterruptedException {
        Answer<RealmRuthUser> user = new Answer<>();
        client.getUserAccount(new Realm(), user.ref());
        return user.get();
    }

    private static List<String> ids(List<RealmRuthUser> users) {
        return users.stream().map(RealmRuthUser::getId).collect(Collectors.toList());
    }

    @Test
    public void loginOpensTheUserAndTheAccountIsSavedUnlessTheRealmIsClosed() throws Exception {
        // alice-ticket logs in the user whose id is alice.
        assertEquals("alice", login("alice-ticket").getId());

        Realm realm = new Realm();
        Answer<RealmRuthUser> saved = new Answer<>();
        client.getUserAccount(realm, saved.ref());
        assertEquals("alice", saved.get().getId());
        // The open Realm ends up holding exactly one user, equal to the one the callback received.
        assertEquals(Arrays.asList(saved.data), realm.findAll(RealmRuthUser.class));

        // A closed Realm must not block the answer: the user still arrives, and only the save is
        // skipped.
        Realm closed = new Realm();
        closed.close();
        Answer<RealmRuthUser> notSaved = new Answer<>();
        client.getUserAccount(closed, notSaved.ref());
        assertEquals("alice", notSaved.get().getId());
        assertTrue(closed.findAll(RealmRuthUser.class).isEmpty());
    }

    @Test
    public void newsNeedsNoTicket() throws Exception {
        // Clearing the ticket first shows that getNews works with no session at all.
        PlayFabSettings.ClientSessionTicket = null;
        Answer<List<MpNews>> news = new Answer<>();
        client.getNews(news.ref());
        assertEquals(Arrays.asList("news-1", "news-2"), news.get().stream().map(MpNews::getId).collect(Collectors.toList()));
    }

    @Test
    public void everyTicketedCallFailsAtOnceWithoutATicket() {
        PlayFabSettings.ClientSessionTicket = null;
        RealmRuthUser user = new RealmRuthUser();
        // The raw WeakReference casts let one Answer<Object> take each call's own callback type;
        // the Answer only records that it failed, so its data type is never used.
        List<Consumer<Answer<Object>>> calls = Arrays.asList(
                a -> client.getUserAccount(new Realm(), (WeakReference) a.ref()),
                a -> client.getCurrentTournament((WeakReference) a.ref()),
                a -> client.joinTournament((WeakReference) a.ref()),
                a -> client.subscribeVip(user, (WeakReference) a.ref()),
                a -> client.unsubscribeVip(user, (WeakReference) a.ref()),
                a -> client.leaveFranchise(user, (WeakReference) a.ref()),
                a -> client.joinFranchise(1, (WeakReference) a.ref()),
                a -> client.getRankings(0, (WeakReference) a.ref()),
                a -> client.playAgainstOpponentId("alice", (WeakReference) a.ref(), true),
                a -> client.playRandomOpponent((WeakReference) a.ref()),
                a -> client.playTournamentGame((WeakReference) a.ref()),
                a -> client.getSagaMapDetails(1, (WeakReference) a.ref()),
                a -> client.getListSagas((WeakReference) a.ref()),
                a -> client.playSagaLevel(1, 1, (WeakReference) a.ref()),
                a -> client.playTowerGame((WeakReference) a.ref()),
                a -> client.getTowerData((WeakReference) a.ref()),
                a -> client.saveTeam("{}", 0, (WeakReference) a.ref()),
                a -> client.getLeaderboard("tower", (WeakReference) a.ref()),
                a -> client.getGameScoreById("unknown", (WeakReference) a.ref()));
        for (Consumer<Answer<Object>> call : calls) {
            Answer<Object> answer = new Answer<>();
            call.accept(answer);
            // The count is read without waiting, so the failure must be delivered inside the call
            // itself; a call that went to the server first and failed later would still leave the
            // count at 1 here.
            assertEquals("answered at once", 0, answer.done.getCount());
            assertTrue(answer.failed);
            // A missing ticket is reported with no throwable.
            assertNull(answer.throwable);
        }
    }

    @Test
    public void tournamentIsSavedJoinedAndPlayed() throws Exception {
        login("tina-ticket");
        Answer<MpGameScore> early = new Answer<>();
        // Playing a tournament game before joining is refused even though the user is logged in.
        client.playTournamentGame(early.ref());
        early.assertFailed();

        Answer<MpTournament> current = new Answer<>();
        client.getCurrentTournament(current.ref());
        assertEquals("spring-cup", current.get().getId());
        assertFalse(current.data.getParticipants().contains("tina"));
        // getCurrentTournament stores the very object it hands back in GameDataManager, and
        // joinTournament below replaces it with the joined one.
        assertSame(current.data, GameDataManager.INSTANCE.getTournament());

        Answer<MpTournament> joined = new Answer<>();
        client.joinTournament(joined.ref());
        assertTrue(joined.get().getParticipants().contains("tina"));
        assertSame(joined.data, GameDataManager.INSTANCE.getTournament());

        Answer<MpGameScore> game = new Answer<>();
        client.playTournamentGame(game.ref());
        // Once joined, the game comes back with type tournament and this user's id.
        assertEquals("tournament", game.get().getType());
        assertEquals("tina", game.data.getUserId());
    }

    @Test
    public void vipIsRefusedUnpaidThenSetAndCleared() throws Exception {
        RealmRuthUser user = login("victor-ticket");
        Answer<ApiResponse> unpaid = new Answer<>();
        // Without a payment the server refuses and the RealmRuthUser passed in stays non-VIP.
        client.subscribeVip(user, unpaid.ref());
        unpaid.assertFailed();
        assertFalse(user.isVip());

        // markPaid takes the ticket, not the user id.
        server.markPaid("victor-ticket");
        Answer<ApiResponse> paid = new Answer<>();
        client.subscribeVip(user, paid.ref());
        assertTrue(paid.get().getSuccess());
        // A successful subscribe sets the flag both on the object passed in and in the server's
        // account, as account() shows; unsubscribe below clears both.
        assertTrue(user.isVip());
        assertTrue(account().isVip());

        Answer<ApiResponse> unsubscribed = new Answer<>();
        client.unsubscribeVip(user, unsubscribed.ref());
        // Only checks that the call did not fail; the two flag assertions after it carry the real
        // check.
        unsubscribed.get();
        assertFalse(user.isVip());
        assertFalse(account().isVip());
    }

    @Test
    public void franchiseIsJoinedRankedAndLeft() throws Exception {
        login("frank-ticket");
        Answer<ApiResponse> joined = new Answer<>();
        client.joinFranchise(7, joined.ref());
        assertTrue(joined.get().getSuccess());
        RealmRuthUser user = account();
        // Read from a freshly fetched account, so 7 is the server's value, not only the local one.
        assertEquals(7, user.getFranchiseId());

        Answer<ApiResponse> again = new Answer<>();
        client.joinFranchise(8, again.ref());
        // A refused second join still arrives through onSuccess with getSuccess false, because get
        // asserts the call did not fail; saveTeam reports its refusal through onFailure instead.
        assertFalse("already in a franchise, yet still a success", again.get().getSuccess());

        Answer<List<RealmRuthUser>> franchise = new Answer<>();
        client.getRankings(7, franchise.ref());
        // Ranking franchise 7 lists frank alone, while getRankings(0) in the opponents test lists
        // olga and oscar, who never joined one.
        assertEquals(Arrays.asList("frank"), ids(franchise.get()));

        Answer<ApiResponse> left = new Answer<>();
        client.leaveFranchise(user, left.ref());
        assertTrue(left.get().getSuccess());
        // Leaving resets the franchise id to 0 both on the user passed in and on the server.
        assertEquals(0, user.getFranchiseId());
        assertEquals(0, account().getFranchiseId());
    }

    @Test
    public void gamesAgainstOpponentsAreCachedByIdAndRanked() throws Exception {
        // Both log in so both exist on the server; oscar logs in last, so his ticket is the one in
        // use.
        login("olga-ticket");
        login("oscar-ticket");

        Answer<MpGameScore> friendly = new Answer<>();
        client.playAgainstOpponentId("olga", friendly.ref(), false);
        assertEquals("olga", friendly.get().getOpponentId());
        // An unranked game against a named opponent is typed friendly; the ranked flag below is
        // what getRanked reports.
        assertFalse(friendly.data.getRanked());
        assertEquals("friendly", friendly.data.getType());

        Answer<MpGameScore> ranked = new Answer<>();
        client.playAgainstOpponentId("olga", ranked.ref(), true);
        assertTrue(ranked.get().getRanked());

        Answer<MpGameScore> unknown = new Answer<>();
        // An opponent id the server does not know ends in onFailure.
        client.playAgainstOpponentId("nobody", unknown.ref(), true);
        unknown.assertFailed();

        Answer<MpGameScore> random = new Answer<>();
        client.playRandomOpponent(random.ref());
        assertEquals("random", random.get().getType());
        // In this one draw the random opponent is not oscar himself.
        assertFalse("oscar".equals(random.data.getOpponentId()));

        // With no ticket every ticketed call fails at once, as the no-ticket test shows, so a
        // success here can only come from the client's own record of played games; assertSame
        // reads it without waiting.
        PlayFabSettings.ClientSessionTicket = null;
        Answer<MpGameScore> cached = new Answer<>();
        client.getGameScoreById(ranked.data.getId(), cached.ref());
        assertSame("answered at once from the cache", ranked.data, cached.data);

        // With the ticket back, an id neither recorded by the client nor known to the server
        // fails.
        PlayFabSettings.ClientSessionTicket = "oscar-ticket";
        Answer<MpGameScore> missing = new Answer<>();
        client.getGameScoreById("no-such-game", missing.ref());
        missing.assertFailed();

        Answer<List<RealmRuthUser>> rankings = new Answer<>();
        client.getRankings(0, rankings.ref());
        // containsAll allows users left by earlier tests to appear too.
        assertTrue(ids(rankings.get()).containsAll(Arrays.asList("olga", "oscar")));
    }

    @Test
    public void sagasAreListedSavedAndPlayed() throws Exception {
        login("sara-ticket");
        Answer<List<SagaMap>> list = new Answer<>();
        client.getListSagas(list.ref());
        // Two sagas come back, and the list object itself is what GameDataManager now holds.
        assertEquals(2, list.get().size());
        assertSame(list.data, GameDataManager.INSTANCE.getSagaList());

        Answer<SagaMap> map = new Answer<>();
        client.getSagaMapDetails(2, map.ref());
        // Map 2 has 4 levels; fetching it makes this object GameDataManager's saga map.
        assertEquals(4, map.get().getLevels());
        assertSame(map.data, GameDataManager.INSTANCE.getSagaMap());

        Answer<SagaMap> unknown = new Answer<>();
        client.getSagaMapDetails(99, unknown.ref());
        unknown.assertFailed();

        Answer<MpGameScore> level = new Answer<>();
        client.playSagaLevel(1, 2, level.ref());
        assertEquals(Integer.valueOf(1), level.get().getMapId());
        assertEquals(Integer.valueOf(2), level.data.getLevelId());

        Answer<SagaMap> after = new Answer<>();
        client.getSagaMapDetails(1, after.ref());
        // A level counts as completed only after a win with runs strictly above the opponent's: 5
        // to 3 adds level 2 to map 1, while 3 to 3 or 2 to 5 does not.
        boolean won = level.data.getRuns() > level.data.getOpponentRuns();
        assertEquals(won, after.get().getCompletedLevels().contains(2));
    }

    @Test
    public void towerIsClimbedAndLeadsItsLeaderboard() throws Exception {
        login("tom-ticket");
        Answer<TowerData> before = new Answer<>();
        client.getTowerData(before.ref());
        // A new climber starts on floor 1 of 5.
        assertEquals(1, before.get().getFloor());
        assertEquals(5, before.data.getFloors());
        assertSame(before.data, GameDataManager.INSTANCE.getTowerData());

        Answer<MpGameScore> game = new Answer<>();
        client.playTowerGame(game.ref());
        assertEquals("tower", game.get().getType());
        // The tower game's level id is the floor it was played on.
        assertEquals(Integer.valueOf(1), game.data.getLevelId());

        Answer<TowerData> after = new Answer<>();
        client.getTowerData(after.ref());
        // A win lifts the climber one floor, 1 to 2; a tie or loss leaves floor 1.
        assertEquals(game.data.getRuns() > game.data.getOpponentRuns() ? 2 : 1, after.get().getFloor());

        Answer<List<RealmRuthUser>> leaderboard = new Answer<>();
        client.getLeaderboard("tower", leaderboard.ref());
        assertTrue(ids(leaderboard.get()).contains("tom"));
        // sara never plays the tower in this class, so the tower board must not list every
        // logged-in user.
        assertFalse(ids(leaderboard.data).contains("sara"));
    }

    @Test
    public void savedTeamNeedsTheBodysSuccess() throws Exception {
        login("tess-ticket");
        Answer<ApiResponse> saved = new Answer<>();
        client.saveTeam("{\"name\":\"Boston Harbors\",\"players\":[]}", 1, saved.ref());
        assertTrue(saved.get().getSuccess());

        Answer<ApiResponse> refused = new Answer<>();
        // Text that is not a team ends in onFailure with no throwable, so the refusal is read from
        // the response body rather than raised as an exception.
        client.saveTeam("not a team", 1, refused.ref());
        refused.assertFailed();
        assertNull(refused.throwable);
    }

    @Test
    public void aSuccessfulAnswerWithNoBodyIsAFailure() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back below through getAddress.
        HttpServer noContent = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noContent.createContext("/api/", exchange -> {
            // A 204 with length -1 sends no body, so each callback below sees a successful status
            // with a null body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        noContent.start();
        try {
            // The service here points at the no-content server, and the three callback classes are
            // attached to its calls directly instead of through RuthApiClient.INSTANCE.
            IRuthService service = new m.b_2().a("http://127.0.0.1:" + noContent.getAddress().getPort() + "/api/")
                    .a(GsonConverterFactory.create()).a().a(IRuthService.class);

            Answer<RealmRuthUser> user = new Answer<>();
            service.login("alice-ticket").a(new RuthApiClient.LoginCallback(user.ref()));
            user.assertFailed();

            Realm realm = new Realm();
            Answer<RealmRuthUser> account = new Answer<>();
            service.getUserAccount("alice-ticket").a(new RuthApiClient.UserAccountCallback(realm, account.ref()));
            account.assertFailed();
            // UserAccountCallback must store nothing when the body is missing.
            assertTrue(realm.findAll(RealmRuthUser.class).isEmpty());

            Answer<MpGameScore> score = new Answer<>();
            service.getGameScoreById("game-1", "alice-ticket").a(new RuthApiClient.GameScoreCallback(score.ref()));
            score.assertFailed();
        } finally {
            // Runs even when an assertion fails, and stop(0) closes the server without waiting.
            noContent.stop(0);
        }
    }
}
