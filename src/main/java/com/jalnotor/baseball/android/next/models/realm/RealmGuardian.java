/*
 * Writes changes to the multiplayer user into Realm. Each change is wrapped between a begin and a
 * commit on the realm passed in, not on the static one.
 */
package com.jalnotor.baseball.android.next.models.realm;

import com.jalnotor.baseball.android.next.models.realm.ruth.RealmRuthUser;

import io.realm.Realm;

/**
 * Every write of the multiplayer user goes through here, each in its own transaction.
 */
public final class RealmGuardian {

    // The app's realm
    public static final Realm realm = new Realm();

    public static void saveUser(Realm pRealm, RealmRuthUser pUser) {
        pRealm.beginTransaction();
        // copyToRealmOrUpdate writes the given user into the realm, inserting it or updating the
        // stored copy.
        pRealm.copyToRealmOrUpdate(pUser);
        pRealm.commitTransaction();
    }

    public static void changeVipStatus(Realm pRealm, RealmRuthUser pUser, boolean pVip) {
        pRealm.beginTransaction();
        // Realm accepts changes to a managed object only inside a write transaction, which is why
        // the setter sits between begin and commit.
        pUser.setVip(pVip);
        pRealm.commitTransaction();
    }

    public static void leaveFranchise(Realm pRealm, RealmRuthUser pUser) {
        pRealm.beginTransaction();
        // 0 is the value RealmRuthUser reads as having no franchise.
        pUser.setFranchiseId(0);
        pRealm.commitTransaction();
    }
}
