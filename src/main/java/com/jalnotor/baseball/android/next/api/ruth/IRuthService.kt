/*
 * Declares the game server's HTTP calls for Retrofit, each returning a b_2 of its parsed body
 * type. login takes a session id as a query parameter and returns the user. Every call except
 * login and news sends a session ticket in the header named by TICKET. Path placeholders such as
 * {type} or {mapId} are filled from the matching @Path arguments, and @Query arguments are
 * appended to the URL.
 */
package com.jalnotor.baseball.android.next.api.ruth

import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse
import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore
import com.jalnotor.baseball.android.next.api.ruth.models.MpNews
import com.jalnotor.baseball.android.next.api.ruth.models.MpTournament
import com.jalnotor.baseball.android.next.api.ruth.models.saga.SagaMap
import com.jalnotor.baseball.android.next.api.ruth.models.tower.TowerData
import com.jalnotor.baseball.android.next.models.realm.ruth.RealmRuthUser
import retrofit2.b_2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One header name shared by every authenticated call below, so all of them send the ticket under
 * the same key.
 */
private const val TICKET = "X-Authorization"

/**
 * The game backend's calls. The PlayFab session ticket travels in the X-Authorization header.
 */
interface IRuthService {

    /**
     * The only call that takes sessionId; it goes on the URL of a POST with no body.
     */
    @POST("login")
    fun login(@Query("sessionId") sessionId: String): b_2<RealmRuthUser>

    /**
     * Sends no ticket header, unlike the calls after it.
     */
    @GET("news")
    fun getNews(): b_2<List<MpNews>>

    @GET("user")
    fun getUserAccount(@Header(TICKET) sessionTicket: String): b_2<RealmRuthUser>

    @GET("tournament")
    fun getCurrentTournament(@Header(TICKET) sessionTicket: String): b_2<MpTournament>

    @POST("tournament/join")
    fun joinTournament(@Header(TICKET) sessionTicket: String): b_2<MpTournament>

    @POST("tournament/play")
    fun playTournamentGame(@Header(TICKET) sessionTicket: String): b_2<MpGameScore>

    @POST("vip/subscribe")
    fun subscribeVip(@Header(TICKET) sessionTicket: String): b_2<ApiResponse>

    @POST("vip/unsubscribe")
    fun unsubscribeVip(@Header(TICKET) sessionTicket: String): b_2<ApiResponse>

    /**
     * typeId goes on the URL, so typeId 2 requests franchise/join?typeId=2.
     */
    @POST("franchise/join")
    fun joinFranchise(@Header(TICKET) sessionTicket: String, @Query("typeId") typeId: Int): b_2<ApiResponse>

    @POST("franchise/leave")
    fun leaveFranchise(@Header(TICKET) sessionTicket: String): b_2<ApiResponse>

    /**
     * type fills {type}, so 3 requests rankings/3. Argument order differs from the next call,
     * which is harmless because Retrofit binds each argument by its annotation, not its position.
     */
    @GET("rankings/{type}")
    fun getRankings(@Path("type") type: Int, @Header(TICKET) sessionTicket: String): b_2<List<RealmRuthUser>>

    @GET("leaderboards/{name}")
    fun getLeaderboardData(@Header(TICKET) sessionTicket: String, @Path("name") leaderboardName: String): b_2<List<RealmRuthUser>>

    /**
     * Both values go on the URL: isRanked as true or false, and opponentId as given.
     */
    @POST("games/opponent")
    fun playAgainstOpponentId(@Header(TICKET) sessionTicket: String, @Query("ranked") isRanked: Boolean,
                              @Query("opponentId") opponentId: String): b_2<MpGameScore>

    @POST("games/random")
    fun playAgainstRandomPlayer(@Header(TICKET) sessionTicket: String): b_2<MpGameScore>

    @GET("games/{id}")
    fun getGameScoreById(@Path("id") gameScoreId: String, @Header(TICKET) sessionTicket: String): b_2<MpGameScore>

    @GET("sagas")
    fun getListSagas(@Header(TICKET) sessionTicket: String): b_2<List<SagaMap>>

    @GET("sagas/{mapId}")
    fun getSagaMapDetails(@Path("mapId") mapId: Int, @Header(TICKET) sessionTicket: String): b_2<SagaMap>

    /**
     * mapId 2 and levelId 5 request sagas/2/levels/5.
     */
    @POST("sagas/{mapId}/levels/{levelId}")
    fun playSagaLevel(@Path("mapId") mapId: Int, @Path("levelId") levelId: Int,
                      @Header(TICKET) sessionTicket: String): b_2<MpGameScore>

    @GET("tower")
    fun getTowerData(@Header(TICKET) sessionTicket: String): b_2<TowerData>

    @POST("tower/play")
    fun playTowerGame(@Header(TICKET) sessionTicket: String): b_2<MpGameScore>

    @FormUrlEncoded
    @POST("teams")
    fun saveTeam(@Header(TICKET) sessionTicket: String, @Field("team") teamAsJson: String,
                 @Field("type") type: Int): b_2<ApiResponse>
}
