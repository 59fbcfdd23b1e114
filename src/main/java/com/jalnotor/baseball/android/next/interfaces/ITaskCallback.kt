/*
 * Gives a background task's two outcomes: onSuccess with its data, or onFailure with a throwable
 * that may be null.
 */
package com.jalnotor.baseball.android.next.interfaces

/**
 * The result of a background task. A failure may come with no throwable, for instance when a
 * request could not be sent at all or the server refused it.
 */
interface ITaskCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(throwable: Throwable?)
}
