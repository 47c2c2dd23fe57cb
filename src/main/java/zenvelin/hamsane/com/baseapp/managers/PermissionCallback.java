/*
 * Callbacks for a runtime permission outcome: granted, rationale, or permanently denied.
 */
package zenvelin.hamsane.com.baseapp.managers;

public interface PermissionCallback {

    void onRationale();

    void onPermanentlyDenied();

    void onGranted();
}
