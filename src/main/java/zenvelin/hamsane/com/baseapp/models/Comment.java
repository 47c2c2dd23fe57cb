/*
 * Gson model of a post comment with its date, author name and content.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    /**
     * Parsed as RenderedContent, but getContent hands it out as the abstract Content type.
     */
    @SerializedName("content")
    @Expose
    private RenderedContent content;

    public String getAuthorName() {
        return authorName;
    }

    public Content getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
