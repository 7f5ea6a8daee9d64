/*
 * Adapts the settings and input-source actions to the C2 model by firing custom intent actions
 * instead of the standard Settings ones. All other behaviour is inherited from DefaultFavorite.
 * Failures in the settings launchers are caught and printed.
 */
package com.jalmezo.bll.application.favorite;

import android.content.Context;
import android.content.Intent;

import com.jalmezo.dal.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class C2Favorite extends DefaultFavorite {

    @Override
    public void openNetSetting(Context context) {
        try {
            // Opens a custom settings screen chosen by the "function" extra; NEW_TASK is required
            // because the given context may not be an Activity.
            Intent intent = new Intent("com.dangbei.tv.settings.FUNCTION");
            intent.putExtra("function",5);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty overrides: manual correction and focus do nothing on this model, as in the default.
     */
    @Override
    public void openCorrectionSetting(Context context) {
    }

    @Override
    public void openFocusSetting(Context context) {
    }

    @Override
    public void openSettings(Context context) {
        try {
            Intent intent = new Intent("com.dangbei.tv.settings.action.START");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openInputSource(Context mContext, String inputSourceId) {
        try {
            // Runs on a new thread and starts two activities in order: first the TV player with
            // fixed source extras, then the settings root activity tagged as a source change.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String action = "com.mstar.android.intent.action.START_TV_PLAYER";
                    Intent intent = new Intent(action);
                    intent.putExtra("inputSrc", 23);
                    intent.putExtra("inputAntennaType", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                    Intent settingsIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                    settingsIntent.putExtra("task_tag", "input_source_changed");
                    settingsIntent.putExtra("no_change_source", true);
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(settingsIntent);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public List<AppInfo> getRecommendAppInfo() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getFilterPackageName() {
        // A fresh list on each call, holding one package name to filter out.
        List<String> packageList = new ArrayList<>();
        packageList.add("com.ndcsolution.androidtv.leankeykeyboard");
        return packageList;
    }

    @Override
    public String inputSourceHdmi1ID() {
        // Returns a fixed string; the other input ids stay empty as inherited from
        // DefaultFavorite.
        return "c2_inputSource_hdmi_id";
    }

    @Override
    public boolean needHideWeatherWidget() {
        return false;
    }
}
