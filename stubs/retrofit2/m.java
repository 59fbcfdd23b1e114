package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in: the Retrofit instance under the name this code calls, a thin facade that hands on to
 * the real retrofit2.Retrofit. Its builder registers a call adapter so that a service method may
 * return {@link retrofit2.b_2}.
 */
public final class m {

    private final Retrofit retrofit;

    private m(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    // Retrofit.create
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    // Retrofit.Builder
    public static final class b_2 {

        /**
         * Unlike a plain Retrofit.Builder, every builder here comes with this adapter already
         * added, so a b_2 return type works without calling addCallAdapterFactory. Any other
         * return type gets null here and goes on to Retrofit's own adapters.
         */
        private final Retrofit.Builder builder = new Retrofit.Builder().addCallAdapterFactory(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != retrofit2.b_2.class) {
                    return null;
                }
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, retrofit2.b_2<Object>>() {
                    @Override
                    public Type responseType() {
                        return bodyType;
                    }

                    @Override
                    public retrofit2.b_2<Object> adapt(Call<Object> call) {
                        return new retrofit2.b_2<>(call);
                    }
                };
            }
        });

        // baseUrl
        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        // addConverterFactory
        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        // build
        public m a() {
            return new m(builder.build());
        }
    }
}
