/*
 * Holds the signed-in user as a Realm object. Lombok generates getters for all three fields but
 * setters only for vip and franchiseId, so id cannot be set from outside.
 */
package com.jalnotor.baseball.android.next.models.realm.ruth;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in player as the game server knows it. A franchiseId of 0 means no franchise.
 */
public class RealmRuthUser extends RealmObject {

    @Getter
    private String id;
    @Getter
    @Setter
    private boolean vip;
    @Getter
    @Setter
    private int franchiseId;
}
