/*
 * Persists session and preference values through static getter and setter pairs over the Hawk
 * key-value store, with each pair sharing one string key. When nothing is stored, the getters
 * return a default: an empty email, logged out, night mode off, notifications on, SMALL text, and
 * null for the nonce and user name. The network stores read the user id, name, email and nonce
 * from here at request time, so a value must be set before any request that needs it.
 */
package zenvelin.hamsane.com.baseapp.dataProvider;

import zenvelin.hamsane.com.baseapp.Enum.TextSizeType;

import com.orhanobut.hawk.Hawk;

import java.util.List;

public class AppStore {

    public static void clear() {
        Hawk.deleteAll();
    }

    public static String getEmail() {
        return Hawk.get("EMAIL", "");
    }

    public static void setCategoryDetails(List<Object> details) {
        Hawk.put("FULL_NAME", details);
    }

    public static void setEmail(String email) {
        Hawk.put("EMAIL", email);
    }

    public static boolean isLogin() {
        return Hawk.get("IS_LOGIN", false);
    }

    public static void setLogin(boolean isLogin) {
        Hawk.put("IS_LOGIN", isLogin);
    }

    public static boolean isNightMode() {
        return Hawk.get("NIGHT_MODE", false);
    }

    public static void setNightMode(boolean nightMode){
        Hawk.put("NIGHT_MODE", nightMode);
    }

    public static boolean isNotifMode() {
        return Hawk.get("NOTIF_MODE", true);
    }

    public static void setNotifMode(boolean notifMode) {
        Hawk.put("NOTIF_MODE", notifMode);
    }

    public static String getNonce() {
        return Hawk.get("NONCE", (String) null);
    }

    public static void setNonce(String nonce) {
        Hawk.put("NONCE", nonce);
    }

    public static TextSizeType getTextSize() {
        return Hawk.get("TEXT_SIZE", TextSizeType.SMALL);
    }

    public static void setTextSize(TextSizeType textSize) {
        Hawk.put("TEXT_SIZE", textSize);
    }

    /**
     * An absent or empty stored id comes back as null rather than "", so requests made before an
     * id is saved send null as the user id.
     */
    public static String getUserId() {
        String userId = Hawk.get("USERI_ID", "");

        if (userId.equalsIgnoreCase(""))
            return null;

        return userId;
    }

    public static void setUserId(String id) {
        // The key is written and read as "USERI_ID", so both methods must keep that exact
        // spelling.
        Hawk.put("USERI_ID", id);
    }

    public static String getUserName() {
        return Hawk.get("USER_NAME", (String) null);
    }

    public static void setUserName(String name) {
        Hawk.put("USER_NAME", name);
    }


}
