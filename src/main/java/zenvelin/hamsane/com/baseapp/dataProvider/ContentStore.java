/*
 * Starts the app's content requests: posts, categories, comments, a single post, paged and
 * filtered lists, comment submission, and the bookmark, like and vote actions. Each method builds
 * the Api service, wraps one endpoint call in a NetworkCall, enqueues it with a NetworkCallback
 * bound to the listener, and returns the call without waiting. Most requests add the stored user
 * id from AppStore, which is null when no id is saved, so results can depend on login state. Both
 * paged methods send a fixed "20" argument.
 */
package zenvelin.hamsane.com.baseapp.dataProvider;

import zenvelin.hamsane.com.baseapp.models.Comment;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.SetCommentRes;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.network.Api;
import zenvelin.hamsane.com.communication.ApiClient;
import zenvelin.hamsane.com.communication.NetworkCall;
import zenvelin.hamsane.com.communication.NetworkCallback;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.model.Category;

import java.util.List;

public class ContentStore {


    /**
     * Requests the posts the stored user has bookmarked.
     */
    public static NetworkCall<List<Post>> getBookmarkedPosts(NetworkListener<List<Post>> networkListener) {
        NetworkCall<List<Post>> posts = new NetworkCall<>(
                ApiClient.createService(Api.class).getBookmarkedPosts(AppStore.getUserId()));
        posts.enqueue(new NetworkCallback<>(networkListener));
        return posts;
    }

    public static NetworkCall<List<Category>> getCategories(NetworkListener<List<Category>> networkListener) {
        // Sends the stored user id, unlike getMenuCategories, which sends no user.
        NetworkCall<List<Category>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getUserCategories(AppStore.getUserId()));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<Object>> getHome(NetworkListener<List<Object>> networkListener) {
        // The home data arrives untyped as a list of Object, so the listener must check and cast
        // each element.
        NetworkCall<List<Object>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getCategoryDetails());
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<Category>> getMenuCategories(NetworkListener<List<Category>> networkListener) {
        NetworkCall<List<Category>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getCategoryList());
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<Comment>> getComments(String postId, NetworkListener<List<Comment>> networkListener) {
        NetworkCall<List<Comment>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getComments(postId));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<Post> getPost(String postId, NetworkListener<Post> networkListener) {
        // The stored user id goes first and the post id second, in the order getPost takes them.
        NetworkCall<Post> call = new NetworkCall<>(
                ApiClient.createService(Api.class).getPost(AppStore.getUserId(), postId));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<Post>> getFilteredPosts(String feed, int page, String term, String authorIds,
                                                           String categoryIds, NetworkListener<List<Post>> networkListener) {
        // The fixed "20" sits between the user id and the page.
        NetworkCall<List<Post>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).searchPosts(AppStore.getUserId(), "20",
                        page, term, authorIds, categoryIds, feed));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<Post>> getPostsPage(int page, String listType, NetworkListener<List<Post>> networkListener) {
        NetworkCall<List<Post>> posts = new NetworkCall<>(
                ApiClient.createService(Api.class).getSpecificList(AppStore.getUserId(), "20", page, listType));
        posts.enqueue(new NetworkCallback<>(networkListener));
        return posts;
    }

    public static NetworkCall<SetCommentRes> postComment(String postId, String content, NetworkListener<SetCommentRes> networkListener) {
        // The author name and email come from AppStore, so before they are set the name is null
        // and the email is empty.
        NetworkCall<SetCommentRes> call = new NetworkCall<>(
                ApiClient.createService(Api.class).submitComment(postId, AppStore.getUserName(), AppStore.getEmail(), content));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

/* ---------------------Actions---------------------*/
    public static NetworkCall<List<BaseResponse>> setBookMark(String action, String postId, NetworkListener<List<BaseResponse>> networkListener) {
        // The action is sent first, the stored user id second and the post id last.
        NetworkCall<List<BaseResponse>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).bookmarkPost(action, AppStore.getUserId(), postId));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<BaseResponse>> setLike(String action, String categoryId, NetworkListener<List<BaseResponse>> networkListener) {
        // Sends the category through the likeCategory endpoint, using the same argument order as
        // setBookMark.
        NetworkCall<List<BaseResponse>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).likeCategory(action, AppStore.getUserId(), categoryId));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

    public static NetworkCall<List<BaseResponse>> setVote(String action, String postId, NetworkListener<List<BaseResponse>> networkListener) {
        // The vote goes to likePost, again with the action first and the stored user id second.
        NetworkCall<List<BaseResponse>> call = new NetworkCall<>(
                ApiClient.createService(Api.class).likePost(action, AppStore.getUserId(), postId));
        call.enqueue(new NetworkCallback<>(networkListener));
        return call;
    }

}
