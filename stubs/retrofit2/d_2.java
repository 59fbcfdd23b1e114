package retrofit2;

/**
 * Stand-in: Retrofit's callback under the name this code calls.
 */
public interface d_2<T> {

    // onResponse
    void a(b_2<T> call, l<T> response);

    // onFailure
    void a(b_2<T> call, Throwable t);
}
