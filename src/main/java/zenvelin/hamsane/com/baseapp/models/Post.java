/*
 * Gson model of a post as returned by the single-post, bookmark, list and search calls, with its
 * text, media lists, counters and related posts. Every value is kept as the server's string.
 * Setters exist only for fields that may change after parsing: likes, bookmark, media lists,
 * excerpt and content. It is Serializable, including the nested related posts.
 */
package zenvelin.hamsane.com.baseapp.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Post implements Serializable {

    /**
     * id and postId come from two separate JSON keys, ID and post_id, and each stays null if its
     * key is missing.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("post_id")
    @Expose
    private String postId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("views")
    @Expose
    private String views;
    @SerializedName("img")
    @Expose
    private String image;
    /**
     * The list fields start as null and stay null when their key is missing, so callers must check
     * them before iterating.
     */
    @SerializedName("images")
    @Expose
    private ArrayList<String> images = null;
    @SerializedName("pdf")
    @Expose
    private List<String> pdfs = null;
    @SerializedName("mp4")
    @Expose
    private List<String> mp4s = null;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("post_date")
    @Expose
    private String date;
    @SerializedName("post_excerpt")
    @Expose
    private String excerpt;
    @SerializedName("post_content")
    @Expose
    private String content;
    @SerializedName("comment_count")
    @Expose
    private String commentCount;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("bookmark")
    @Expose
    private String bookmark;
    /**
     * Nested posts, parsed with this same mapping.
     */
    @SerializedName("related")
    @Expose
    private List<Post> related = null;

    public String getAuthorName() {
        return authorName;
    }

    public String getBookmark() {
        return bookmark;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getImage() {
        return image;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Returns "5" when mode is null or empty. For example, a reply without a mode key gives "5",
     * while a mode of "2" is returned as is.
     */
    public String getMode() {
        if (!TextUtils.isEmpty(mode))
            return mode;
        else
            return "5";
    }

    public List<String> getMp4s() {
        return mp4s;
    }

    public List<String> getPdfs() {
        return pdfs;
    }

    public String getDate() {
        return date;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getContent() {
        return content;
    }

    public String getPostId() {
        return postId;
    }

    public List<Post> getRelated() {
        return related;
    }

    public String getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the stored count text; nothing here recomputes it from the server.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setMp4s(List<String> mp4s) {
        this.mp4s = mp4s;
    }

    public void setPdfs(List<String> pdfs) {
        this.pdfs = pdfs;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setContent(String content) { this.content = content; }
}
