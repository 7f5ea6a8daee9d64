/*
 * A guided-step screen with no guidance text and no buttons: every hook returns null or does
 * nothing, so subclasses start from a blank page and override only what they need.
 */
package com.cynomex.tv.settings.guider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

public class BaseEmptyGuiderFragment extends BaseGuiderFragment {

    @Override
    public String title() {
        return null;
    }

    @Override
    public String description() {
        return null;
    }

    @Override
    public String action1Title() {
        return null;
    }

    @Override
    public Drawable action1Icon() {
        return null;
    }

    @Override
    public String action2Title() {
        return null;
    }

    @Override
    public Drawable action2Icon() {
        return null;
    }

    @Override
    public void onAction1Click() {

    }

    @Override
    public void onAction2Click() {

    }

    /**
     * Not calling the base method keeps out the two null-titled actions it would otherwise add.
     */
    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // no actions
    }
}
