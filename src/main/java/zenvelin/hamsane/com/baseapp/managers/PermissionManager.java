/*
 * Keeps outstanding runtime permission requests in a static list and routes the system's answer
 * back to each request's callback. requestPermission records the request and asks the system with
 * one fixed request code. The activity must then pass its own onRequestPermissionsResult to this
 * class. For each returned permission, that method finds the first pending entry with the same
 * activity and permission, removes it, and calls granted, rationale or permanently denied.
 */
package zenvelin.hamsane.com.baseapp.managers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    /**
     * Every request uses this code, so results are told apart by activity and permission, not by
     * code.
     */
    public static final int PERMISSION_REQUEST_CODE = 666;

    /**
     * Entries stay here until a matching result arrives. Asking twice for the same activity and
     * permission adds a second entry, and one result removes only the first.
     */
    private static List<PermissionRequest> pendingRequests = new ArrayList<>();

    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        pendingRequests.add(new PermissionRequest(activity, permission, callback));
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Activity activity) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int permissionResult = grantResults[i];
                // This probe has a null callback. PermissionRequest.equals ignores the callback,
                // so the probe still finds the stored entry.
                PermissionRequest request = new PermissionRequest(activity, permission, null);
                int index = pendingRequests.indexOf(request);
                if (index >= 0) {
                    PermissionRequest originalRequest = pendingRequests.remove(index);
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        if (originalRequest.callback != null) {
                            originalRequest.callback.onGranted();
                        }
                    } else {
                        // After a denial, true means the user may still be asked again. False is
                        // handled as a permanent denial.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            if (originalRequest.callback != null) {
                                originalRequest.callback.onRationale();
                            }
                        } else {
                            if (originalRequest.callback != null) {
                                originalRequest.callback.onPermanentlyDenied();
                            }
                        }
                    }
                }
            }
        }
    }
}
