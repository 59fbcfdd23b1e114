/*
 * Maps names to int accessors over some object type; register stores one under its own name and
 * get looks it up.
 */
package com.jalnotor.baseball.android.next.util

/**
 * Int properties registered by name, so that a caller can take one by its name.
 */
object IntPropertyRegistry {

    private val properties = HashMap<String, IntProperty<*>>()

    fun register(property: IntProperty<*>) {
        // Registering a second property with the same name replaces the first.
        properties[property.name] = property
    }

    /**
     * Returns null for a name never registered.
     */
    operator fun get(name: String): IntProperty<*>? = properties[name]

    abstract class IntProperty<T>(val name: String) {
        abstract fun set(obj: T, value: Int)
        abstract fun get(obj: T): Int
    }
}
