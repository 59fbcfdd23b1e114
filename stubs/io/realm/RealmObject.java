package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's database can't run here): the base of the objects that
 * {@link s} stores.
 */
public abstract class RealmObject {
}
