/*
 * What a push message carries into the notification.
 */
package zenvelin.hamsane.com.baseapp.network.notification;

/**
 * A mutable holder with no checks: every field starts null and changes only through its setter,
 * and each value is stored as given.
 */
public class NotifObj {

    private String title;
    private String body;
    /**
     * image, index, resource, url and ticker have setters but no getters in this class.
     */
    private String image;
    private String index;
    private String resource;
    private String url;
    /**
     * type and value stay raw strings; nothing in this class parses or checks them.
     */
    private String type;
    private String value;
    /**
     * channel is stored as given; nothing here matches it against a notification channel.
     */
    private String channel;
    private String ticker;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
