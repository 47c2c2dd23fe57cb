/*
 * What a push message carries into the notification.
 */
package zenvelin.hamsane.com.baseapp.network.notification;

public class NotifObj {

    private String title;
    private String body;
    private String sound;
    private String priority;
    private String category;
    private String action;
    private String url;
    private String type;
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

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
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
