/*
 * Gson model of a nonce reply, plus one shared instance that is created on first use.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nonce {

    /**
     * Created on the first getInstance call and reused after that; Nonce objects parsed by Gson
     * are separate objects.
     */
    private static Nonce instance;
    @SerializedName("nonce")
    @Expose
    private String nonce;

    public static Nonce getInstance() {
        if (instance == null) {
            instance = new Nonce();
        }
        return instance;
    }

    public String getNonce() {
        return nonce;
    }
}
