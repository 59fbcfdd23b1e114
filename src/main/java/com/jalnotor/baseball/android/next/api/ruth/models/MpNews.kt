/*
 * A news item as the server sends it, with an empty id and no title when absent.
 */
package com.jalnotor.baseball.android.next.api.ruth.models

class MpNews(val id: String = "", val title: String? = null)
