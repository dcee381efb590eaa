package com.dornemex.uzbekrussian.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application
{

    /**
     * Runs once per process, before any activity, service or receiver is created.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Robolectric, the host here, runs no content providers, so Firebase's start-up provider
        // never initialises the default app before this runs; on a device this call finds it done.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic(getPackageName());
    }
}
