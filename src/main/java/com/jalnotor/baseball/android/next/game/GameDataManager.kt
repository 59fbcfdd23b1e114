/*
 * Keeps the latest tower, saga and tournament data for the whole process. Values are written only
 * through the save methods and read through the properties. Each property is @Volatile, so a value
 * saved on one thread is seen by readers on others. A save replaces the whole value and null
 * clears it, except the tournament, whose save takes no null.
 */
package com.jalnotor.baseball.android.next.game

import com.jalnotor.baseball.android.next.api.ruth.models.MpTournament
import com.jalnotor.baseball.android.next.api.ruth.models.saga.SagaMap
import com.jalnotor.baseball.android.next.api.ruth.models.tower.TowerData

/**
 * Keeps the latest multiplayer data the server sent, for the app's screens to read.
 */
object GameDataManager {

    @Volatile
    var towerData: TowerData? = null
        private set

    @Volatile
    var sagaList: List<SagaMap>? = null
        private set

    @Volatile
    var sagaMap: SagaMap? = null
        private set

    @Volatile
    var tournament: MpTournament? = null
        private set

    fun saveTowerData(data: TowerData?) {
        towerData = data
    }

    fun saveSagaList(list: List<SagaMap>?) {
        sagaList = list
    }

    fun saveSagaMap(map: SagaMap?) {
        sagaMap = map
    }

    fun saveTournament(tournament: MpTournament) {
        this.tournament = tournament
    }
}
