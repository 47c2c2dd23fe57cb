/*
 * Gson model of a user record returned by login, with id, login, email and an error field.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_login")
    @Expose
    private String userLogin;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    /**
     * Mapped from the error key, and left null when the reply lacks it.
     */
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogin() {
        return userLogin;
    }
}
