/*
 * Sets the toolbar title from the "title" extra and loads the "url" extra into the web view. Both
 * extras are read once in onCreate, and neither is checked for absence.
 */
package com.dornemex.uzbekrussian.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dornemex.uzbekrussian.R;

/**
 * Shows the "url" extra of a push message under its "title".
 */
public class ActivityWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
