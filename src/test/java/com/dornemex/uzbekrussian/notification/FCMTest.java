/*
 * Checks FCM, the push-message service, by handing it a RemoteMessage built from title, message
 * and url data and reading what the notification manager holds afterwards. A message with a url
 * posts a notification that opens ActivityWebView on that url and is also sent as a local
 * broadcast; with the url empty or null the tap opens ActivityMain carrying the title and message;
 * with NotificationPref off nothing is posted.
 */
package com.dornemex.uzbekrussian.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.dornemex.uzbekrussian.activity.ActivityWebView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FCMTest extends AppTest {
    /**
     * The shadow of this manager keeps every notification posted during the test, which opened and
     * the assertions read.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(String title, String message, String url) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("message", message);
        data.putString("url", url);
        // setupService creates the service before the message is handed over; the main looper is
        // idled after so anything it posted there has run before the checks.
        Robolectric.setupService(FCM.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened() {
        // The first posted notification's PendingIntent, unwrapped to the Intent it was made from.
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageWithAUrlOpensItInTheWebViewAndIsBroadcast() {
        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before the message arrives and only records intents, so the
        // count shows how many new_notification broadcasts were sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("new_notification"));
        receive("Yangi so'zlar", "Read more", "https://example.org/news");

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Yangi so'zlar", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, broadcasts.size());
        Intent opened = opened();
        assertEquals(ActivityWebView.class.getName(), opened.getComponent().getClassName());

        // The intent from the notification is built into a real activity to check the page title
        // and the url loaded into its WebView.
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, opened).setup().get();
        assertEquals("Yangi so'zlar", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        assertEquals("https://example.org/news", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aMessageWithoutAUrlOpensTheAppWithIt() {
        // An empty url takes the same route as no url.
        receive("Salom", "New phrases", "");
        Intent opened = opened();
        assertEquals(ActivityMain.class.getName(), opened.getComponent().getClassName());
        assertEquals("Salom", opened.getStringExtra("title"));
        assertEquals("New phrases", opened.getStringExtra("message"));
    }

    @Test
    public void aMessageWithNoUrlKeyOpensTheAppToo() {
        // A null url in the data must also lead to ActivityMain.
        receive("Salom", "New phrases", null);
        assertEquals(ActivityMain.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void nothingIsShownWhenNotificationsAreOff() {
        // The flag is written to the default preferences before the message arrives, so the
        // service reads it as off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("NotificationPref", false).commit();
        receive("Salom", "New phrases", "");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
