package com.google.gson;

/**
 * Stand-in: the Gson builder under the name this code calls, a thin facade on the real GsonBuilder.
 */
public final class f_2 {

    private final GsonBuilder builder = new GsonBuilder();

    // setExclusionStrategies
    public f_2 a(final b_2 strategy) {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return strategy.shouldSkipField(new c_2(field));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return strategy.shouldSkipClass(clazz);
            }
        });
        return this;
    }

    // create
    public Gson a() {
        return builder.create();
    }
}
