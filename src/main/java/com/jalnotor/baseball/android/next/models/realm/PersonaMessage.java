/*
 * Realm-stored message with author, text, priority and a game score id. The no-arg constructor
 * stamps a random UUID and the creation time, and the second constructor fills in the rest. Only
 * postTime and hasBillyArticle have setters, so they are the only fields this class lets callers
 * change after construction.
 */
package com.jalnotor.baseball.android.next.models.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import java.util.UUID;

public class PersonaMessage extends RealmObject {

    @Getter
    private String id;
    @Getter
    private String authorId;
    @Getter
    private String author;
    @Getter
    @Setter
    private long postTime;
    @Getter
    private int priority;
    @Getter
    private String content;
    private String gamescoreId;
    @Setter
    private boolean hasBillyArticle;

    public PersonaMessage() {
        super();
        this.postTime = System.currentTimeMillis();
        // A new message starts with no linked article, and callers set the flag later through the
        // Lombok setter.
        this.hasBillyArticle = false;
        this.id = UUID.randomUUID().toString();
    }

    public PersonaMessage(String pAuthorId, String pAuthor, String pContent, String pGameScoreId, int pPriority) {
        this();
        this.authorId = pAuthorId;
        this.author = pAuthor;
        this.content = pContent;
        this.gamescoreId = pGameScoreId;
        this.priority = pPriority;
    }

    /**
     * Lombok would name this getGamescoreId from the field, so the accessor is written out to
     * expose it as getGameScoreId.
     */
    public String getGameScoreId() {
        return gamescoreId;
    }

    public boolean hasBillyArticle() {
        return hasBillyArticle;
    }
}
