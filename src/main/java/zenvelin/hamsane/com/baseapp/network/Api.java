/*
 * Retrofit service definition for the content server, where each method maps to one HTTP call.
 * Fixed query parts are written in the path, and the rest are supplied as @Query, @Field or
 * @Header arguments. Calls use three URL families: a json/ws.php script selected by its type
 * parameter, the api/user and api/respond paths, and the wp-json comments route. Paths are
 * relative, so they resolve against the base URL the Retrofit instance is built with. Each method
 * returns an unexecuted Call, to be run with execute or enqueue.
 */
package zenvelin.hamsane.com.baseapp.network;

import zenvelin.hamsane.com.baseapp.models.Author;
import zenvelin.hamsane.com.baseapp.models.Comment;
import zenvelin.hamsane.com.baseapp.models.LastVersionRes;
import zenvelin.hamsane.com.baseapp.models.Nonce;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.models.SetCommentRes;
import zenvelin.hamsane.com.baseapp.models.UserInfo;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.models.response.RegisterResponse;
import zenvelin.hamsane.com.model.Category;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * getNonce below asks for a nonce with method=register, the same kind of nonce this call
     * sends.
     */
    @GET("api/user/register/?display_name=nice&notify=both")
    Call<RegisterResponse> registerUser(@Query("nonce") String nonce,
                                        @Query("username") String username,
                                        @Query("email") String email);

    @GET("api/user/get_nonce/?json=get_nonce&controller=user&method=register")
    Call<Nonce> getNonce();

    @GET("json/ws.php?type=get_post")
    Call<Post> getPost(
            @Query("user_id") String user_id,
            @Query("post_id") String post_id);

    @GET("json/ws.php?type=cat_list&user_id=0")
    Call<List<Category>> getUserCategories(@Query("user_id") String user_id);

    @GET("?listcats=true&cache=no")
    Call<List<Category>> getCategoryList();

    @GET("json/ws.php?type=appversion")
    Call<LastVersionRes> getLastVersion();

    @GET("api/user/retrieve_password/?")
    Call<BaseResponse> retrievePassword(
            @Query("user_login") String user_login);

    @GET("json/ws.php?type=author_list")
    Call<List<Author>> getAuthors(@Query("user_id") String user_id);

    @GET("json/ws.php?type=bookmark_post&action=list&user_id=1")
    Call<List<Post>> getBookmarkedPosts(
            @Query("user_id") String user_id);

    @GET("json/ws.php?type=category_detail")
    Call<List<Object>> getCategoryDetails();

    /**
     * Uses the same ws.php script with type fixed to bookmark_post. action, user_id and post_id
     * are sent as query values, and the reply is read as a JSON array of BaseResponse.
     */
    @GET("json/ws.php?type=bookmark_post")
    Call<List<BaseResponse>> bookmarkPost(
            @Query("action") String action,
            @Query("user_id") String user_id,
            @Query("post_id") String post_id);

    /**
     * page is an int, so Retrofit writes it as decimal text; count is passed as a string.
     */
    @GET("json/ws.php?type=specific_list")
    Call<List<Post>> getSpecificList(@Query("user_id") String user_id,
                                     @Query("count") String count,
                                     @Query("page") int page,
                                     @Query("list") String list);

    @GET("json/ws.php?type=liked_cats")
    Call<List<BaseResponse>> likeCategory(
            @Query("action") String action,
            @Query("user_id") String user_id,
            @Query("cat") String cat);

    @GET("json/ws.php?type=search")
    Call<List<Post>> searchPosts(@Query("user_id") String user_id,
                                 @Query("count") String count,
                                 @Query("page") int page,
                                 @Query("term") String term,
                                 @Query("author_id") String author_id,
                                 @Query("category_id") String cat_id,
                                 @Query("feed") String feed);

    @GET("json/ws.php?type=follow_author")
    Call<List<BaseResponse>> followAuthor(
            @Query("user_id") String user_id,
            @Query("author_id") String author_id,
            @Query("action") String action);

    /**
     * Form-encoded POST to the same ws.php script; here type travels as a form field instead of a
     * path query.
     */
    @POST("json/ws.php")
    @FormUrlEncoded
    Call<ArrayList<BaseResponse>> updateAvatar(@Field("type") String type,
                                               @Field("user_id") String user_id,
                                               @Field("avatar") String avatar);

    @GET("api/respond/submit_comment/?")
    Call<SetCommentRes> submitComment(@Query("post_id") String post_id,
                                      @Query("name") String name,
                                      @Query("email") String email,
                                      @Query("content") String content);

    /**
     * Reads from the wp-json/wp/v2 comments route, filtered by the post query value.
     */
    @GET("wp-json/wp/v2/comments?")
    Call<List<Comment>> getComments(
            @Query("post") String post
    );

    @GET("json/ws.php?type=like_post")
    Call<List<BaseResponse>> likePost(
            @Query("action") String action,
            @Query("user_id") String user_id,
            @Query("post_id") String post_id);

    /**
     * Credentials go in the form-encoded body, and an Authorization header is sent with them. The
     * reply is read as an array of UserInfo.
     */
    @POST("json/ws.php")
    @FormUrlEncoded
    Call<List<UserInfo>> login(
            @Header("Authorization") String authorization,
            @Field("type") String type,
            @Field("username") String username,
            @Field("password") String password);
}
