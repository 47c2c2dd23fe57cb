/*
 * Subclasses the Firebase instance-ID service without overriding any behavior.
 */
package zenvelin.hamsane.com.zenvelin.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

}
