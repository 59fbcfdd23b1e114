package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Realm handle (Realm's database can't run here): an in-memory store of the very
 * objects it is given, with only the calls this code makes. Like Realm, it refuses a transaction
 * once closed.
 */
public class Realm {

    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
    private boolean closed;

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized void beginTransaction() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public synchronized void commitTransaction() {
    }

    /**
     * Keeps the very object given and needs no open transaction, while Realm returns a managed
     * copy and throws outside a transaction.
     */
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> stored = objects.computeIfAbsent(object.getClass(), type -> new ArrayList<>());
        stored.remove(object);
        stored.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> List<E> findAll(Class<E> type) {
        return new ArrayList<>((List<E>) objects.getOrDefault(type, new ArrayList<>()));
    }
}
