/*
 * Displays the static privacy policy layout; it reads no extras and keeps no state, so a bare
 * intent starts it.
 */
package com.dornemex.uzbekrussian.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dornemex.uzbekrussian.R;

/**
 * The app's privacy policy.
 */
public class ActivityPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
