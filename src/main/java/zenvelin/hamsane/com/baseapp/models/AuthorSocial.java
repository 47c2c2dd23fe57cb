/*
 * An author's social profile as the author list sends it.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorSocial extends Social {

    /**
     * Gson fills this from the "name" key and leaves it null when the key is absent.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Overrides the Social getter with this author's own parsed field.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
