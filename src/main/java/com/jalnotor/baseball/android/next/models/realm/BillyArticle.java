/*
 * Realm-stored article that links an author, a title and body text to a game score id. Only id,
 * title and content get Lombok getters.
 */
package com.jalnotor.baseball.android.next.models.realm;

import io.realm.RealmObject;
import lombok.Getter;

import java.util.UUID;

public class BillyArticle extends RealmObject {

    @Getter
    private String id;
    private String authorId;
    private String author;
    private long postTime;
    @Getter
    private String title;
    @Getter
    private String content;
    private String gameScoreId;

    /**
     * Every instance built here gets a fresh random UUID id and the current time in milliseconds
     * as postTime.
     */
    public BillyArticle() {
        super();
        this.postTime = System.currentTimeMillis();
        this.id = UUID.randomUUID().toString();
    }

    public BillyArticle(String pAuthorId, String pAuthor, String pTitle, String pContent, String pGameScoreId) {
        // Calling this() first sets the id and timestamp before the caller's fields are copied in.
        this();
        this.authorId = pAuthorId;
        this.author = pAuthor;
        this.title = pTitle;
        this.content = pContent;
        this.gameScoreId = pGameScoreId;
    }
}
