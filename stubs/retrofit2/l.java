package retrofit2;

/**
 * Stand-in: a response under the name this code calls, a thin facade on the real retrofit2.Response.
 */
public final class l<T> {

    /**
     * Exposes only the body and the success flag, not Retrofit's code or errorBody.
     */
    private final Response<T> response;

    l(Response<T> response) {
        this.response = response;
    }

    // body
    public T a() {
        return response.body();
    }

    // isSuccessful
    public boolean c() {
        return response.isSuccessful();
    }
}
