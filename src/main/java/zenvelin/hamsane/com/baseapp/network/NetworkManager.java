/*
 * Builds the base URL string from the PROTOCOL, HOST and PORT string resources.
 */
package zenvelin.hamsane.com.baseapp.network;

import zenvelin.hamsane.com.baseapp.R;

import android.content.Context;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class NetworkManager {
    public static String getBaseUrl(Context applicationContext) {

        String portStr = applicationContext.getResources().getString(R.string.PORT);
        int port = 0;
        // An empty PORT leaves port at 0, which picks the constructor without a port, so the
        // protocol's default port applies.
        if (!TextUtils.isEmpty(portStr)) {
            port = Integer.parseInt(portStr);
        }

        URL baseUrl = null;
        try {
            if (port > 0) {
                baseUrl = new URL(applicationContext.getResources().getString(R.string.PROTOCOL),
                        applicationContext.getResources().getString(R.string.HOST),
                        Integer.parseInt(applicationContext.getResources().getString(R.string.PORT)),
                        "");
            } else {
                baseUrl = new URL(applicationContext.getResources().getString(R.string.PROTOCOL),
                        applicationContext.getResources().getString(R.string.HOST),
                        "");
            }
        } catch (MalformedURLException e) {
            // An unknown protocol makes the URL constructor throw, and the caller then gets null.
            return null;
        }

        return baseUrl.toString();
    }
}
