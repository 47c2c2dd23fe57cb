/*
 * A wp-json text object; its html is the "rendered" field.
 */
package zenvelin.hamsane.com.baseapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenderedContent extends Content {

    @SerializedName("rendered")
    @Expose
    private String rendered;

    @Override
    public String getText() {
        return rendered;
    }
}
