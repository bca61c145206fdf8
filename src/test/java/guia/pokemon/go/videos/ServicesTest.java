/*
 * Robolectric tests of the push-message and token services and of the share-app section. A message
 * with a body must post notification 0, titled with the app name, whose intent opens MainActivity.
 * A token refresh must set MainActivity.isFirstLaunch. The share-app section must show a resumed
 * PlusOneFragment carrying the store URL.
 */
package guia.pokemon.go.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void pushMessagePostsANotificationThatOpensTheApp() {
        // The first message has a null body. The assertions then require notification id 0 to show
        // the second message's text.
        Robolectric.setupService(NotificationMsgService.class).onMessageReceived(new RemoteMessage("/topics/novos", null));
        Robolectric.setupService(NotificationMsgService.class).onMessageReceived(new RemoteMessage("/topics/novos", "Vídeo novo"));
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals("Vídeo novo", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshSetsFirstLaunch() {
        // Set false first so that the refresh is what turns it on.
        MainActivity.isFirstLaunch = false;
        Robolectric.setupService(NotificationsIdService.class).onTokenRefresh();
        assertTrue(MainActivity.isFirstLaunch);
    }

    @Test
    public void shareAppPageGivesThePlusOneButtonTheStoreUrl() {
        // tabMode is a static that other tests change, so it is set before start.
        MainActivity.tabMode = 3;
        MainActivity activity = MainActivityTest.start(null);
        MainActivityTest.select(activity, R.id.nav_compartilhe_o_app);
        assertEquals(activity.getString(R.string.nav_compartilhe_o_app), MainActivity.toolbar.getTitle());
        PlusOneFragment plusOne = null;
        // Keeps the last PlusOneFragment found; if none is found it stays null and the next line
        // fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlusOneFragment) {
                plusOne = (PlusOneFragment) f;
            }
        }
        assertTrue(plusOne.isResumed());
        // The share URL is the market.android.com details page for the app's package.
        assertEquals("https://market.android.com/details?id=guia.pokemon.go.videos", plusOne.shareUrl);
    }
}
