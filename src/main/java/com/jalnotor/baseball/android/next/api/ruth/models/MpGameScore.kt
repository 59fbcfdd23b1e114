package com.jalnotor.baseball.android.next.api.ruth.models

/**
 * A multiplayer game's score. type names the kind of game (ranked, friendly, random, tournament,
 * saga or tower); mapId and levelId are set for a saga level, levelId alone for a tower floor.
 */
class MpGameScore(
    val id: String = "",
    val type: String? = null,
    val userId: String? = null,
    val opponentId: String? = null,
    val ranked: Boolean = false,
    val mapId: Int? = null,
    val levelId: Int? = null,
    val runs: Int = 0,
    val opponentRuns: Int = 0
)
