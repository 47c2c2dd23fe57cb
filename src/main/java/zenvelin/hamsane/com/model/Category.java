/*
 * Gson model of one category; every field has @Expose, which ApiClient's Gson requires before it
 * reads a field. following is a string, shown by CategoryWidget as unchecked when it is "0".
 */
package zenvelin.hamsane.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("following")
    private String following;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("ID")
    private String categoryId;

    @Expose
    @SerializedName("category_id")
    private String categoryImageId;



    /**
     * Returns the value of the JSON key category_id; getId returns that of ID.
     */
    public String getCategoryId() {
        return categoryImageId;
    }

    public String getFollowing() {
        return following;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return categoryId;
    }

    public void setFollowing(String following) {
        this.following = following;
    }
}
