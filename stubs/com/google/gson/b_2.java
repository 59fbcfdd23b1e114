package com.google.gson;

/**
 * Stand-in: Gson's exclusion strategy under the name this code calls.
 */
public interface b_2 {

    boolean shouldSkipClass(Class<?> clazz);

    boolean shouldSkipField(c_2 field);
}
