/*
 * Adapts Retrofit callbacks to a NetworkListener, splitting failures into timeouts and other
 * errors.
 */
package zenvelin.hamsane.com.communication;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCallback<T> implements Callback<T> {
    private NetworkListener<T> listener;

    public NetworkCallback(NetworkListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call reports nothing, so cancelling never reaches the listener as an error.
        if (!call.isCanceled()) {
            if (listener != null) {
                if (t instanceof SocketTimeoutException) {
                    listener.onTimeout();
                } else {
                    listener.onError(t);
                }
            }
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener != null) {
            try {
                // Non-2xx answers come here too, with isResponseOk false; anything the listener
                // throws is handed back to its onError.
                listener.onResponse(response.isSuccessful(), response.code(), response.body());
            } catch (Exception e) {
                listener.onError(e);
            }
        }
    }
}
