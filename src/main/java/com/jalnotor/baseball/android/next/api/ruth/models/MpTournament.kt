/*
 * A tournament as sent, with an empty id and an empty participant list when absent.
 */
package com.jalnotor.baseball.android.next.api.ruth.models

class MpTournament(val id: String = "", val name: String? = null, val participants: List<String> = emptyList())
