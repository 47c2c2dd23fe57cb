/*
 * Starts account-related server requests: a version check, a nonce fetch, a password code, an
 * avatar update, login and registration. Every method follows one pattern: it builds the Api
 * service with ApiClient, wraps the chosen endpoint call in a NetworkCall, enqueues it with a
 * NetworkCallback that forwards the outcome to the given listener, and returns the call right
 * away. Results arrive later through the listener, never as the return value. Login and
 * registration read their nonce from different places, so both sources must hold a current value
 * beforehand.
 */
package zenvelin.hamsane.com.baseapp.dataProvider;

import zenvelin.hamsane.com.baseapp.models.LastVersionRes;
import zenvelin.hamsane.com.baseapp.models.Nonce;
import zenvelin.hamsane.com.baseapp.models.UserInfo;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.models.response.RegisterResponse;
import zenvelin.hamsane.com.baseapp.network.Api;
import zenvelin.hamsane.com.communication.ApiClient;
import zenvelin.hamsane.com.communication.NetworkCall;
import zenvelin.hamsane.com.communication.NetworkCallback;
import zenvelin.hamsane.com.communication.NetworkListener;

import java.util.ArrayList;
import java.util.List;

public class AuthenticatorStore {

    public static NetworkCall<LastVersionRes> getLastVersion(NetworkListener<LastVersionRes> networkListener) {
        NetworkCall<LastVersionRes> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getLastVersion());
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;

    }

    /**
     * Only fetches the nonce and saves nothing, so the listener must put the value into AppStore
     * or the Nonce instance before login or register runs.
     */
    public static NetworkCall<Nonce> getNonce(NetworkListener<Nonce> networkListener) {
        NetworkCall<Nonce> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getNonce());
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    /**
     * Sends the email to the retrievePassword endpoint, and the listener receives a single
     * BaseResponse.
     */
    public static NetworkCall<BaseResponse> sendCode(String email, NetworkListener<BaseResponse> networkListener) {
        NetworkCall<BaseResponse> call = new NetworkCall<>(
                ApiClient.createService(Api.class).retrievePassword(email));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    /**
     * Update Avatar
     * @return {@link ArrayList} of {@link BaseResponse}
     */
    public static NetworkCall<ArrayList<BaseResponse>> updateProfile(String avatar, NetworkListener<ArrayList<BaseResponse>> networkListener) {
        // The fixed action "update_profile" and the stored user id go along with the avatar, so
        // with no stored id the id argument is null.
        NetworkCall<ArrayList<BaseResponse>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).updateAvatar(
                        "update_profile", AppStore.getUserId(), avatar));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    /**
     * Takes the nonce from the Nonce singleton, not from AppStore as register does, and sends the
     * fixed action "login" ahead of the user name and password.
     */
    public static NetworkCall<List<UserInfo>> login(String username, String password, NetworkListener<List<UserInfo>> networkListener) {
        NetworkCall<List<UserInfo>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).login(Nonce.getInstance().getNonce(), "login", username, password));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<RegisterResponse> register(String username, String email, NetworkListener<RegisterResponse> networkListener) {
        // Uses the nonce held in AppStore, which is null until setNonce has run.
        NetworkCall<RegisterResponse> call = new NetworkCall<>(
                ApiClient.createService(Api.class).registerUser(AppStore.getNonce(), username, email));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

}
