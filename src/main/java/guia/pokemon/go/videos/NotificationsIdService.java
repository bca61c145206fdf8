/*
 * Firebase token refresh service: on each refresh it reads the new registration token and the
 * instance id, logs both, and sets MainActivity.isFirstLaunch to true so the activity can see that
 * a refresh happened.
 */
package guia.pokemon.go.videos;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class NotificationsIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Log the token
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
        Log.d("uuid", "Refreshed token: " + FirebaseInstanceId.getInstance().getId());

        //Flag the refresh for MainActivity
        markTokenRefreshed(refreshedToken);
    }

    /**
     * Reads the id again only for logging; the token argument is not stored anywhere.
     */
    private void markTokenRefreshed(String refreshedToken) {
        FirebaseInstanceId.getInstance().getId();
        Log.d("uuid", "Refreshed token: " + FirebaseInstanceId.getInstance().getId());
        MainActivity.isFirstLaunch = true;
    }

}
