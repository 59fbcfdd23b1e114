package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's database can't run here): the base of the objects that
 * {@link Realm} stores.
 */
public abstract class RealmObject {
}
