package com.cynomex.tv.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

/**
 * On/off row of the settings pages; the page that owns it keeps the state and sets it with
 * setChecked.
 */
public class XSwitchPreference extends SwitchPreference {
    public XSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSwitchPreference(Context context) {
        super(context);
    }
}
