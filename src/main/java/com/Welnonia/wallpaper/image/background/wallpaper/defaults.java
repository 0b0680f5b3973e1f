package com.Welnonia.wallpaper.image.background.wallpaper;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The app's start: loads the shipped settings (res/xml/sion.xml) into the "sion" preferences file
 * once, before the first screen, keeping values already stored.
 */
public class defaults extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.setDefaultValues(this, "sion", 0, R.xml.sion, false);
    }
}
