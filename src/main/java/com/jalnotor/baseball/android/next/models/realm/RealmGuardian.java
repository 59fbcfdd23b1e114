package com.jalnotor.baseball.android.next.models.realm;

import com.jalnotor.baseball.android.next.models.realm.ruth.RealmRuthUser;

import io.realm.s;

/**
 * Every write of the multiplayer user goes through here, each in its own transaction.
 */
public final class RealmGuardian {

    // The app's realm
    public static final s realm = new s();

    public static void saveUser(s pRealm, RealmRuthUser pUser) {
        pRealm.beginTransaction();
        pRealm.copyToRealmOrUpdate(pUser);
        pRealm.commitTransaction();
    }

    public static void changeVipStatus(s pRealm, RealmRuthUser pUser, boolean pVip) {
        pRealm.beginTransaction();
        pUser.setVip(pVip);
        pRealm.commitTransaction();
    }

    public static void leaveFranchise(s pRealm, RealmRuthUser pUser) {
        pRealm.beginTransaction();
        pUser.setFranchiseId(0);
        pRealm.commitTransaction();
    }
}
