/*
 * Gson model of an author record that maps JSON keys such as ID and display_name onto private
 * fields. It is Serializable, so it can go through Java serialization.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Author implements Serializable {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("following")
    @Expose
    private String following;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Parsed as AuthorSocial, but getSocial hands it out as the abstract Social type.
     */
    @SerializedName("social")
    @Expose
    private AuthorSocial social;

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFollowing() {
        return following;
    }

    public String getId() {
        return id;
    }

    public Social getSocial() {
        return social;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * The only setter, so the follow state can be changed in place after parsing.
     */
    public void setFollowing(String following) {
        this.following = following;
    }
}
