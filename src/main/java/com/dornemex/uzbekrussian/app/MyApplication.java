package com.dornemex.uzbekrussian.app;

import android.app.Application;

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

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.J(getPackageName());
    }
}
