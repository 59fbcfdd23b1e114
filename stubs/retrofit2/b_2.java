package retrofit2;

/**
 * Stand-in: a call under the name this code calls, a thin facade on the real retrofit2.Call.
 */
public final class b_2<T> {

    private final Call<T> call;

    b_2(Call<T> call) {
        this.call = call;
    }

    // enqueue: the callback runs on the HTTP client's thread
    public void a(final d_2<T> callback) {
        // Unlike Retrofit on Android, which posts enqueue callbacks to the main thread, this does
        // not.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.a(b_2.this, new l<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.a(b_2.this, t);
            }
        });
    }
}
