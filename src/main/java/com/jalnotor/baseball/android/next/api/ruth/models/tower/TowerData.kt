package com.jalnotor.baseball.android.next.api.ruth.models.tower

/**
 * The player's place in the tower: the floor to play next, of floors in all.
 */
class TowerData(val floor: Int = 0, val floors: Int = 0)
