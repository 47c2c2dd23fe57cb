/*
 * Wraps a Retrofit Call so it can be enqueued with a NetworkCallback; a null call does nothing.
 */
package zenvelin.hamsane.com.communication;

import retrofit2.Call;

public class NetworkCall<T> {
    private Call<T> call;

    public NetworkCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(NetworkCallback<T> listener) {
        if (call != null)
            call.enqueue(listener);
    }
}
