package com.google.gson;

/**
 * Stand-in: Gson's field attributes under the name this code calls, a facade on FieldAttributes.
 */
public final class c_2 {

    private final FieldAttributes attributes;

    c_2(FieldAttributes attributes) {
        this.attributes = attributes;
    }

    // getDeclaringClass
    public Class<?> a() {
        return attributes.getDeclaringClass();
    }
}
