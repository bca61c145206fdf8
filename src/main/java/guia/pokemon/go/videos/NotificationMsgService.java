/*
 * Receives Firebase Cloud Messaging messages and turns a notification message's body into a local
 * system notification. onMessageReceived logs the sender, skips messages that carry no
 * notification part, and passes the body to showNotification. showNotification builds a
 * notification that opens MainActivity when tapped.
 */
package guia.pokemon.go.videos;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationMsgService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getNotification() returns null for data-only messages, which show nothing.
        Log.e("NOTIFICACOES", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.e("NOTIFICACOES", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        showNotification(remoteMessage.getNotification().getBody());
    }

    /**
     * The notification is titled with the app name and plays the default notification sound. It
     * cancels itself when tapped, which brings MainActivity forward with FLAG_ACTIVITY_CLEAR_TOP.
     * The intent carries no extras, and the one-shot PendingIntent can be used only once.
     */
    private void showNotification(String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Every message uses id 0, so a new notification replaces the one before it instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
