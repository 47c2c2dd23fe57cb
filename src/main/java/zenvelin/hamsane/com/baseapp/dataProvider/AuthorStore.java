/*
 * Starts author requests for the current user: listing authors and sending a follow action for one
 * author. Both methods read the user id from AppStore at call time, enqueue through a
 * NetworkCallback so the listener gets the result later, and return the call at once.
 */
package zenvelin.hamsane.com.baseapp.dataProvider;

import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.network.Api;
import zenvelin.hamsane.com.communication.ApiClient;
import zenvelin.hamsane.com.communication.NetworkCall;
import zenvelin.hamsane.com.communication.NetworkCallback;
import zenvelin.hamsane.com.communication.NetworkListener;

import java.util.List;

public class AuthorStore {

    /**
     * The author list is requested with the stored user id, which is null when none is saved.
     */
    public static NetworkCall<List<Author>> getAuthors(NetworkListener<List<Author>> networkListener) {
        NetworkCall<List<Author>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getAuthors(AppStore.getUserId()));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<BaseResponse>> followAuthor(String action, String authorId,
                                                               NetworkListener<List<BaseResponse>> networkListener) {
        // The Api receives the user id, then the author id, then the action, an order that differs
        // from this method's parameters; keep it aligned when editing either side.
        NetworkCall<List<BaseResponse>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).followAuthor(AppStore.getUserId(),authorId,action));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }
}
