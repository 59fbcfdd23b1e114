/*
 * RuthApiClient is one shared client for the game's server calls: most public methods read the
 * current PlayFab session ticket, make one call on the shared service and hand it a callback
 * object of their own, or report failure at once when no ticket is set. Callers pass their
 * ITaskCallback inside a WeakReference, and every result goes through notifySuccess or
 * notifyFailure, so a callback that has been collected hears nothing. Before notifying, several
 * callbacks write the answer to local state: game scores go into an in-memory cache that
 * getGameScoreById reads first, tournament, saga and tower data go to GameDataManager, and user,
 * VIP and franchise changes go through RealmGuardian. login and getNews send no ticket, and a
 * cached game score is delivered without one.
 */
package com.jalnotor.baseball.android.next.api.ruth

import android.util.LruCache

import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse
import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore
import com.jalnotor.baseball.android.next.api.ruth.models.MpNews
import com.jalnotor.baseball.android.next.api.ruth.models.MpTournament
import com.jalnotor.baseball.android.next.api.ruth.models.saga.SagaMap
import com.jalnotor.baseball.android.next.api.ruth.models.tower.TowerData
import com.jalnotor.baseball.android.next.game.GameDataManager
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian
import com.jalnotor.baseball.android.next.models.realm.ruth.RealmRuthUser
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.playfab.PlayFabSettings

import io.realm.Realm
import io.realm.RealmObject

import java.lang.ref.WeakReference

import retrofit2.b_2
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.d_2
import retrofit2.l
import retrofit2.m

object RuthApiClient {

    /**
     * Built once, when RuthApiClient is first touched, and shared by every method below. The first
     * string in the chain is the ruth.baseUrl system property, or the built-in default when that
     * property is unset; the Gson instance given to GsonConverterFactory carries the exclusion
     * strategy below.
     */
    private val service = m.b_2()
        .a(System.getProperty("ruth.baseUrl", "https://game-backend.example/api/"))
        .a(GsonConverterFactory.create(GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
                // A field is left out of Gson serialization and deserialization exactly when its
                // declaring class is RealmObject::class.java. The comparison is by identity, so the
                // fields of RealmObject's subclasses are still handled. No whole class is ever
                // skipped.
                override fun shouldSkipField(field: FieldAttributes): Boolean {
                    return field.declaringClass == RealmObject::class.java
                }
            }).create()))
        .a()
        .a(IRuthService::class.java)

    // Game scores already received, keyed by game score id
    private val gameScoreCache: LruCache<String, MpGameScore> = LruCache(16)

    /**
     * A getter, not a stored value: each read fetches PlayFabSettings.ClientSessionTicket anew, so
     * a ticket set after this object was created is used by the next call, and a ticket cleared to
     * null makes the next call fail at once.
     */
    private val sessionTicket: String?
        get() = PlayFabSettings.ClientSessionTicket

    /**
     * Delivers a result only while the caller's callback is still reachable. A null result, such
     * as a successful answer with no body, reaches a live callback as a failure with a null
     * throwable. Any result for a collected callback is dropped silently.
     */
    private fun <T> notifySuccess(data: T?, callbackReference: WeakReference<ITaskCallback<T>>?) {
        // The weak reference is read once into a local, so the callback cannot be collected
        // between the null test and the call; a null callbackReference behaves like a collected
        // one.
        val callback = callbackReference?.get()
        if (data != null) callback?.onSuccess(data) else callback?.onFailure(null)
    }

    /**
     * ex is null for every failure this object raises itself (no ticket, response.c() false, or a
     * rejected response.a()) and is set only by the Throwable overrides of the callback classes.
     */
    private fun <T> notifyFailure(ex: Throwable?, callbackReference: WeakReference<ITaskCallback<T>>?) {
        val callback = callbackReference?.get()
        // The stack trace is printed even when the caller's callback is gone, so such failures
        // still leave a trace in the log.
        ex?.printStackTrace()
        callback?.onFailure(ex)
    }

    /**
     * login and getNews send no session ticket, so they work before PlayFabSettings holds one;
     * LoginCallback only passes the user on and stores nothing.
     */
    fun login(sessionId: String, callbackReference: WeakReference<ITaskCallback<RealmRuthUser>>) {
        service.login(sessionId).a(LoginCallback(callbackReference))
    }

    fun getNews(callbackReference: WeakReference<ITaskCallback<List<MpNews>>>) {
        service.getNews().a(NewsCallback(callbackReference))
    }

    /**
     * realm is handed to UserAccountCallback, which writes the received user into it when the
     * answer comes, unless it has been closed by then.
     */
    fun getUserAccount(realm: Realm, callbackReference: WeakReference<ITaskCallback<RealmRuthUser>>) {
        // Copied to a local because a property with a custom getter cannot be smart cast; the null
        // check and the service call then use the same ticket even if PlayFabSettings changes in
        // between. Every other ticket-based method follows the same pattern.
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getUserAccount(sessionTicket)
            res.a(UserAccountCallback(realm, callbackReference))
        } else {
            // With no ticket the failure is reported synchronously, before getUserAccount returns,
            // with a null throwable and nothing printed; no service call is made and realm is not
            // touched.
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * getCurrentTournament and joinTournament share TournamentCallback, so both store the
     * tournament through GameDataManager before the caller hears of it.
     */
    fun getCurrentTournament(callbackReference: WeakReference<ITaskCallback<MpTournament>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getCurrentTournament(sessionTicket)
            res.a(TournamentCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun joinTournament(callbackReference: WeakReference<ITaskCallback<MpTournament>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.joinTournament(sessionTicket)
            res.a(TournamentCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * The user is kept by SubscribeVipCallback so its VIP flag can be set to true through
     * RealmGuardian once response.c() is true; unsubscribeVip does the same with false.
     */
    fun subscribeVip(user: RealmRuthUser, callbackReference: WeakReference<ITaskCallback<ApiResponse>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.subscribeVip(sessionTicket)
            res.a(SubscribeVipCallback(user, callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun unsubscribeVip(user: RealmRuthUser, callbackReference: WeakReference<ITaskCallback<ApiResponse>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.unsubscribeVip(sessionTicket)
            res.a(UnsubscribeVipCallback(user, callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * Unlike joinFranchise, this passes the user to its callback, which changes the stored user
     * through RealmGuardian.leaveFranchise once a non-null response.a() arrives.
     */
    fun leaveFranchise(user: RealmRuthUser, callbackReference: WeakReference<ITaskCallback<ApiResponse>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.leaveFranchise(sessionTicket)
            res.a(LeaveFranchiseCallback(user, callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * typeId is sent as given, with no range check here; JoinFranchiseCallback changes no local
     * data, unlike LeaveFranchiseCallback.
     */
    fun joinFranchise(typeId: Int, callbackReference: WeakReference<ITaskCallback<ApiResponse>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.joinFranchise(sessionTicket, typeId)
            res.a(JoinFranchiseCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun getRankings(type: Int, callbackReference: WeakReference<ITaskCallback<List<RealmRuthUser>>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            // Here the ticket comes second, after type; getSagaMapDetails, playSagaLevel and
            // getGameScoreById also put it last, while the other ticket-based calls put it first,
            // so any change to the service signatures must keep these orders in step.
            val res = service.getRankings(type, sessionTicket)
            res.a(RankingsCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * isRanked defaults to true, so callers that omit it ask for a ranked game; the service
     * receives it between the ticket and opponentId.
     */
    fun playAgainstOpponentId(opponentId: String, callbackReference: WeakReference<ITaskCallback<MpGameScore>>, isRanked: Boolean = true) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.playAgainstOpponentId(sessionTicket, isRanked, opponentId)
            res.a(OpponentGameCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * The random, tournament, saga level, tower and opponent game calls each use their own
     * callback class, but all five cache the returned score by id like GameScoreCallback, so
     * getGameScoreById can later serve it without another service call.
     */
    fun playRandomOpponent(callbackReference: WeakReference<ITaskCallback<MpGameScore>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.playAgainstRandomPlayer(sessionTicket)
            res.a(RandomGameCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun playTournamentGame(callbackReference: WeakReference<ITaskCallback<MpGameScore>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.playTournamentGame(sessionTicket)
            res.a(TournamentGameCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun getSagaMapDetails(mapId: Int, callbackReference: WeakReference<ITaskCallback<SagaMap>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getSagaMapDetails(mapId, sessionTicket)
            res.a(SagaMapCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun getListSagas(callbackReference: WeakReference<ITaskCallback<List<SagaMap>>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getListSagas(sessionTicket)
            res.a(SagaListCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun playSagaLevel(mapId: Int, levelId: Int, callbackReference: WeakReference<ITaskCallback<MpGameScore>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.playSagaLevel(mapId, levelId, sessionTicket)
            res.a(SagaLevelCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun playTowerGame(callbackReference: WeakReference<ITaskCallback<MpGameScore>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.playTowerGame(sessionTicket)
            res.a(TowerGameCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    fun getTowerData(callbackReference: WeakReference<ITaskCallback<TowerData>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getTowerData(sessionTicket)
            res.a(TowerDataCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * teamAsJson is passed through as an already-built string and is not checked here. Success
     * needs more than response.c(): SaveTeamCallback also requires success == true on
     * response.a().
     */
    fun saveTeam(teamAsJson: String, type: Int, callbackReference: WeakReference<ITaskCallback<ApiResponse>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.saveTeam(sessionTicket, teamAsJson, type)
            res.a(SaveTeamCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * Leaderboard and rankings results are passed on without being stored anywhere locally.
     */
    fun getLeaderboard(leaderboardName: String, callbackReference: WeakReference<ITaskCallback<List<RealmRuthUser>>>) {
        val sessionTicket = sessionTicket
        if (sessionTicket != null) {
            val res = service.getLeaderboardData(sessionTicket, leaderboardName)
            res.a(LeaderboardCallback(callbackReference))
        } else {
            notifyFailure(null, callbackReference)
        }
    }

    /**
     * The cache is checked before the ticket, so a score seen earlier in this process is delivered
     * even when the ticket is null. On a hit the callback runs on the calling thread before this
     * method returns; on a miss it is notified from GameScoreCallback.
     */
    fun getGameScoreById(gameScoreId: String, callbackReference: WeakReference<ITaskCallback<MpGameScore>>) {
        // LruCache counts each entry as size 1, so it holds at most 16 scores. Example: after 16
        // different scores are stored, storing a 17th evicts the one least recently put or read,
        // and a later request for that evicted id goes back to the service.
        val cachedGameScore = gameScoreCache.get(gameScoreId)
        if (cachedGameScore != null) {
            notifySuccess(cachedGameScore, callbackReference)
        } else {
            val sessionTicket = sessionTicket
            if (sessionTicket != null) {
                val res = service.getGameScoreById(gameScoreId, sessionTicket)
                res.a(GameScoreCallback(callbackReference))
            } else {
                notifyFailure(null, callbackReference)
            }
        }
    }

    /**
     * Handles the answer to getGameScoreById. When response.c() is false the caller gets
     * onFailure(null); a non-null Throwable only arrives through the second override.
     */
    class GameScoreCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                // The score is cached before the callback runs, so a callback that immediately
                // asks getGameScoreById for the same id gets the cached copy. A null a() caches
                // nothing.
                if (response.a() != null) {
                    // The key is the score's own id, so a second answer with an id already cached
                    // replaces the earlier entry instead of adding one.
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Unlike most callbacks here, response.c() being true is not enough. Example: c() true with
     * success false on response.a(), or with a null response.a(), both reach the caller as
     * onFailure(null).
     */
    class SaveTeamCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<ApiResponse>>) : d_2<ApiResponse> {

        override fun a(call: b_2<ApiResponse>, response: l<ApiResponse>) {
            if (response.c() && response.a()?.success == true) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<ApiResponse>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Same cache-then-notify steps as GameScoreCallback, for playTowerGame; TowerData is not
     * touched here, only by TowerDataCallback.
     */
    class TowerGameCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                if (response.a() != null) {
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * GameDataManager.saveTowerData runs before notifySuccess, so the save has been made by the
     * time the caller is told.
     */
    class TowerDataCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<TowerData>>) : d_2<TowerData> {

        override fun a(call: b_2<TowerData>, response: l<TowerData>) {
            if (response.c()) {
                // Called whenever response.c() is true, even when response.a() is null; what a
                // null does there is left to GameDataManager.
                GameDataManager.saveTowerData(response.a())
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<TowerData>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Callback for playSagaLevel; it caches the score by id like GameScoreCallback and saves no
     * saga data, which only SagaListCallback and SagaMapCallback do.
     */
    class SagaLevelCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                if (response.a() != null) {
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Saves the list through GameDataManager.saveSagaList before notifying, on every response with
     * response.c() true, a null response.a() included.
     */
    class SagaListCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<List<SagaMap>>>) : d_2<List<SagaMap>> {

        override fun a(call: b_2<List<SagaMap>>, response: l<List<SagaMap>>) {
            if (response.c()) {
                GameDataManager.saveSagaList(response.a())
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<List<SagaMap>>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Same order for a single map: GameDataManager.saveSagaMap first, then the caller.
     */
    class SagaMapCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<SagaMap>>) : d_2<SagaMap> {

        override fun a(call: b_2<SagaMap>, response: l<SagaMap>) {
            if (response.c()) {
                GameDataManager.saveSagaMap(response.a())
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<SagaMap>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Callback for playTournamentGame; it caches the score but, unlike TournamentCallback, saves
     * no tournament through GameDataManager.
     */
    class TournamentGameCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                if (response.a() != null) {
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Callback for playRandomOpponent, with the same cache-then-notify steps as GameScoreCallback.
     */
    class RandomGameCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                if (response.a() != null) {
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Callback for playAgainstOpponentId, ranked or not; isRanked does not change how the answer
     * is handled.
     */
    class OpponentGameCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpGameScore>>) : d_2<MpGameScore> {

        override fun a(call: b_2<MpGameScore>, response: l<MpGameScore>) {
            if (response.c()) {
                if (response.a() != null) {
                    gameScoreCache.put(response.a()!!.id, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpGameScore>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Requires a non-null response.a() as well as response.c(), but does not look at its success
     * flag the way SaveTeamCallback does, and writes nothing locally.
     */
    class JoinFranchiseCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<ApiResponse>>) : d_2<ApiResponse> {

        override fun a(call: b_2<ApiResponse>, response: l<ApiResponse>) {
            if (response.c() && response.a() != null) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<ApiResponse>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Passes the user on as received; unlike UserAccountCallback it writes nothing to a realm.
     */
    class LoginCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<RealmRuthUser>>) : d_2<RealmRuthUser> {

        override fun a(call: b_2<RealmRuthUser>, response: l<RealmRuthUser>) {
            if (response.c()) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<RealmRuthUser>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Keeps the user given to leaveFranchise; the realm written is RealmGuardian.realm as it is
     * when the answer arrives, not one chosen by the caller as in UserAccountCallback.
     */
    class LeaveFranchiseCallback internal constructor(private val realmRuthUser: RealmRuthUser, private val callbackReference: WeakReference<ITaskCallback<ApiResponse>>) : d_2<ApiResponse> {

        override fun a(call: b_2<ApiResponse>, response: l<ApiResponse>) {
            if (response.c() && response.a() != null) {
                // The local change comes before notifying, and only when response.c() is true and
                // response.a() is non-null; on any failure the stored user is left as it was.
                RealmGuardian.leaveFranchise(RealmGuardian.realm, realmRuthUser)
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<ApiResponse>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * The list is handed on as received: an empty list still counts as success, since
     * notifySuccess only turns null into failure.
     */
    class RankingsCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<List<RealmRuthUser>>>) : d_2<List<RealmRuthUser>> {

        override fun a(call: b_2<List<RealmRuthUser>>, response: l<List<RealmRuthUser>>) {
            if (response.c()) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<List<RealmRuthUser>>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Sets the VIP flag to false on response.c() alone, without checking response.a(); if
     * response.a() is null the flag is still changed while the caller gets onFailure(null).
     */
    class UnsubscribeVipCallback internal constructor(private val user: RealmRuthUser, private val callbackReference: WeakReference<ITaskCallback<ApiResponse>>) : d_2<ApiResponse> {

        override fun a(call: b_2<ApiResponse>, response: l<ApiResponse>) {
            if (response.c()) {
                RealmGuardian.changeVipStatus(RealmGuardian.realm, user, false)
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<ApiResponse>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Same steps as UnsubscribeVipCallback, setting the flag to true.
     */
    class SubscribeVipCallback internal constructor(private val user: RealmRuthUser, private val callbackReference: WeakReference<ITaskCallback<ApiResponse>>) : d_2<ApiResponse> {

        override fun a(call: b_2<ApiResponse>, response: l<ApiResponse>) {
            if (response.c()) {
                RealmGuardian.changeVipStatus(RealmGuardian.realm, user, true)
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<ApiResponse>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * The tournament is saved only when response.a() is non-null; a null one becomes
     * onFailure(null) without any save.
     */
    class TournamentCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<MpTournament>>) : d_2<MpTournament> {

        override fun a(call: b_2<MpTournament>, response: l<MpTournament>) {
            if (response.c() && response.a() != null) {
                GameDataManager.saveTournament(response.a()!!)
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<MpTournament>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * News is passed straight through; nothing is cached or saved, so each getNews call goes back
     * to the service.
     */
    class NewsCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<List<MpNews>>>) : d_2<List<MpNews>> {

        override fun a(call: b_2<List<MpNews>>, response: l<List<MpNews>>) {
            if (response.c()) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<List<MpNews>>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Same handling as RankingsCallback, for getLeaderboard.
     */
    class LeaderboardCallback internal constructor(private val callbackReference: WeakReference<ITaskCallback<List<RealmRuthUser>>>) : d_2<List<RealmRuthUser>> {

        override fun a(call: b_2<List<RealmRuthUser>>, response: l<List<RealmRuthUser>>) {
            if (response.c()) {
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        override fun a(call: b_2<List<RealmRuthUser>>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }

    /**
     * Serves only getUserAccount; login uses LoginCallback and does not save the user anywhere.
     */
    class UserAccountCallback internal constructor(private val realm: Realm, private val callbackReference: WeakReference<ITaskCallback<RealmRuthUser>>) : d_2<RealmRuthUser> {

        override fun a(call: b_2<RealmRuthUser>, response: l<RealmRuthUser>) {
            if (response.c()) {
                // The response is saved into the realm given at request time only when
                // realm.isClosed is false and there is a body. Either way the caller is notified
                // with the response. This callback holds that realm strongly until the response
                // arrives, unlike the caller's callback.
                if (!realm.isClosed && response.a() != null) {
                    RealmGuardian.saveUser(realm, response.a()!!)
                }
                notifySuccess(response.a(), callbackReference)
            } else {
                notifyFailure(null, callbackReference)
            }
        }

        /**
         * A Throwable here leaves the realm untouched; only the caller hears of it, if still
         * reachable.
         */
        override fun a(call: b_2<RealmRuthUser>, t: Throwable) {
            notifyFailure(t, callbackReference)
        }
    }
}
