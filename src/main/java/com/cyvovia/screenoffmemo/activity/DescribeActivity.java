/*
 * Shows a message saying the app is registered as a device administrator and how to uninstall it.
 * A single close button dismisses the message.
 */
package com.cyvovia.screenoffmemo.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.utils.AppPrefs;

public class DescribeActivity extends Activity {
    private View layout;
    private ImageButton closeButton;
    private TextView textView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_describe);
        this.textView = findViewById(R.id.des_text);
        this.layout = findViewById(R.id.des_layout);
        this.closeButton = findViewById(R.id.close_btn);
        this.layout.setVisibility(View.VISIBLE);
        this.textView.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        this.textView.setText("Screen-off Memo was registered \nas a device administrator.\n\nIf you want to uninstall this app,\nplease click the button below.");
        this.closeButton.setOnClickListener(new CloseDescribeListener(this));
        // NoteManagerActivity opens this screen while the flag is set, so clearing it here means
        // the screen appears only once after MainActivity records a registration.
        AppPrefs.setRegistered(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies a fade animation to the transition as this screen is left.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
