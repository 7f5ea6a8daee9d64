/*
 * Shows the splash layout and stops the Back key from closing this screen, while every other key
 * goes to the base activity's handling.
 */
package com.jalmezo.aslauncher.ui.splash;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.jalmezo.aslauncher.R;

import com.jalmezo.aslauncher.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes Back, so the press never reaches the default handling that
            // would finish the activity.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
