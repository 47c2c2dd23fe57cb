/*
 * Gson model that holds the latest version string read from the server's version reply.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastVersionRes {

    @SerializedName("lastest-version")
    @Expose
    private String latestVersion;

    public String getLatestVersion() {
        return latestVersion;
    }

}
