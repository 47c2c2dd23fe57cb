/*
 * Holds an activity and a permission together with the callback to notify. Its equality decides
 * how entries are found in the pending list.
 */
package zenvelin.hamsane.com.baseapp.managers;

import android.app.Activity;
import android.text.TextUtils;

public class PermissionRequest {

    public Activity activity;
    public String permission;
    public PermissionCallback callback;

    public PermissionRequest() {
    }

    public PermissionRequest(Activity activity, String permission, PermissionCallback callback) {
        this.activity = activity;
        this.permission = permission;
        this.callback = callback;
    }

    /**
     * Compares the activity by identity and the permission with TextUtils.equals, where two nulls
     * count as equal. The callback is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PermissionRequest
                && this.activity == ((PermissionRequest) obj).activity
                && TextUtils.equals(this.permission, ((PermissionRequest) obj).permission);
    }
}
