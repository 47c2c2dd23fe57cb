/*
 * One call's outcome: an error, a response with status code, or a timeout.
 */
package zenvelin.hamsane.com.communication;

public interface NetworkListener<T> {
    void onError(Throwable throwable);

    void onResponse(boolean isResponseOk, int responseCode, T response);

    void onTimeout();
}
