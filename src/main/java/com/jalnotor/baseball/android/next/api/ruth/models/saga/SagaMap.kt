package com.jalnotor.baseball.android.next.api.ruth.models.saga

/**
 * A saga map: its levels are numbered from 1 to levels, and completedLevels are those the player
 * has won.
 */
class SagaMap(
    val id: Int = 0,
    val name: String? = null,
    val levels: Int = 0,
    val completedLevels: List<Int> = emptyList()
)
