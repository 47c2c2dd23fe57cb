/*
 * Base application that points the shared API client at the app's base URL before subclasses run
 * initialize, and holds the font service that screens use for restyling.
 */
package zenvelin.hamsane.com.baseapp.skeleton;

import zenvelin.hamsane.com.baseapp.network.NetworkManager;
import zenvelin.hamsane.com.baseapp.services.FontService;
import zenvelin.hamsane.com.communication.ApiClient;

import android.app.Application;

public abstract class BaseApplication extends Application {

    /**
     * Null until a subclass sets it; the font helpers in activities and fragments use it.
     */
    private FontService fontService;

    public abstract void initialize();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initialize(), so subclass setup can already make calls.
        ApiClient.configure(NetworkManager.getBaseUrl(this), 30, false, null);
        initialize();
    }

    public FontService getFontService() {
        return fontService;
    }

    public void setFontService(FontService fontService) {
        this.fontService = fontService;
    }
}
