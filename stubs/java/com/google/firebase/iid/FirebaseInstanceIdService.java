/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which no served firebase-iid version holds:
 * the service the system binds for token refreshes. A sign-in service is not rebuilt here; this
 * one takes no binding.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
