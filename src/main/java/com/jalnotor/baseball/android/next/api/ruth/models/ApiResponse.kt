/*
 * Body of calls that only report success; a missing field reads as false.
 */
package com.jalnotor.baseball.android.next.api.ruth.models

class ApiResponse(val success: Boolean = false)
