/*
 * Adapts the shared favorite hooks to one projector model by overriding DefaultFavorite. Each
 * open* method builds an intent for a settings screen or a TV input and starts it from the given
 * Context, catching any exception so that a missing target does not crash the caller. The other
 * overrides return fixed data for this model: an empty recommendation list, one package name to
 * filter, two HDMI input IDs and the weather-widget flag.
 */
package com.jalmezo.bll.application.favorite;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;

import com.jalmezo.dal.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class X3Favorite extends DefaultFavorite {

    @Override
    public void openFocusSetting(Context context) {
        // When no activity handles the action, startActivity throws ActivityNotFoundException; the
        // empty catch turns that into a silent no-op.
        try {
            Intent intent = new Intent("com.dangbei.projector.adjust.auto.focus");
            // NEW_TASK is needed because the Context may not be an Activity; adding MULTIPLE_TASK
            // makes a new task start even when one for this activity already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openCorrectionSetting(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.projector.adjust.auto.trapezoid");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openNetSetting(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.tv.settings.NETWORK");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openSettings(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.tv.settings.action.START");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openInputSource(Context context, String inputId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Builds a passthrough channel URI from a TV input ID, such as the value of
            // inputSourceHdmi1ID(), so ACTION_VIEW switches the system TV player to that input.
            intent.setData(TvContract.buildChannelUriForPassthroughInput(inputId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // This is the only launcher in the file that logs its failure instead of ignoring it.
            e.printStackTrace();
        }
    }

    @Override
    public void openAutomaticSetting(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.tv.settings.AVOID");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openCorrectionScreenSetting(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.tv.settings.ALIGN_CURTAIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public List<AppInfo> getRecommendAppInfo() {
        // This model has no recommended apps, so each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public List<String> getFilterPackageName() {
        // Each call builds a new one-element list, so a caller that changes it does not affect
        // later calls.
        List<String> list = new ArrayList<>();
        list.add("com.ndcsolution.androidtv.leankeykeyboard");
        return list;
    }

    @Override
    public String inputSourceHdmi1ID() {
        // The ID has the TV input framework form of package, service class and hardware suffix,
        // and it is meant to be passed to openInputSource.
        return "com.mediatek.tvinput/.hdmi.HDMIInputService/HW5";
    }

    @Override
    public String inputSourceHdmi2ID() {
        return "com.mediatek.tvinput/.hdmi.HDMIInputService/HW6";
    }

    @Override
    public boolean needHideWeatherWidget() {
        return false;
    }
}
