package retrofit2.p.a;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in: the Gson converter factory under the name this code calls; hands on to the real one.
 */
public final class a_2 {

    // GsonConverterFactory.create
    public static Converter.Factory a(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
