/*
 * Overrides a few DefaultFavorite hooks for another model. Here the settings screens are opened by
 * explicit class name and selected with intent extras rather than by action strings. The methods
 * also disable recommended apps and report that the weather widget should stay visible.
 */
package com.jalmezo.bll.application.favorite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.jalmezo.dal.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class Z1proFavorite extends DefaultFavorite {
    @Override
    public void openTimeSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.dangbei.leard.settings", "com.dangbei.lerad.settings.ui.whole.dream.WholeTimeAreaActivity");
            // The activity is resolved first so that, when it is absent, the method returns
            // quietly instead of relying on startActivity to throw.
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfo.size() == 0) {
                return;
            }
            // The extra and the flag are added only after the resolve check has found a match.
            intent.putExtra("fragmentId", 1000);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void openSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.dangbei.leard.settings", "com.dangbei.lerad.settings.ui.main.SliceSettingsActivity");
            // No NEW_TASK flag is added here, so the caller should pass an Activity context.
            intent.putExtra("FRAGMENT_ID", 1);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openNetSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.dangbei.leard.settings", "com.dangbei.lerad.settings.ui.main.SliceSettingsActivity");
            intent.putExtra("FRAGMENT_ID", 1);
            // This opens the same activity and FRAGMENT_ID as openSettings; the SECOND_MENU flag
            // is the only difference.
            intent.putExtra("SECOND_MENU", true);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public List<AppInfo> getRecommendAppInfo() {
        // A new empty list is returned on each call, so this model shows no recommended apps.
        return new ArrayList<>();
    }

    @Override
    public boolean needHideWeatherWidget() {
        return false;
    }
}
