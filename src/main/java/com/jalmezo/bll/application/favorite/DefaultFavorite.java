/*
 * Supplies the fallback behaviour for any device model. Correction, focus, automatic and
 * input-source actions do nothing, while the general, Wi-Fi and date screens open through standard
 * Settings intents and launch errors are swallowed. The queries return empty lists, empty input
 * ids, the default background, the default channel and a visible time setting. Model classes
 * extend it and override only what differs.
 */
package com.jalmezo.bll.application.favorite;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.jalmezo.aslauncher.bll.R;
import com.jalmezo.dal.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class DefaultFavorite implements IFavorite {
    @Override
    public void openAutomaticCorrectionSetting(Context context) {

    }

    @Override
    public void openCorrectionSetting(Context context) {
    }

    @Override
    public void openCorrectionScreenSetting(Context context) {
    }

    @Override
    public void openTimeSettings(Context context) {
        // Catches Exception only, so an Error still reaches the caller, unlike openSettings and
        // openNetSetting, which catch Throwable.
        try {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openAutomaticSetting(Context context) {
    }

    @Override
    public void openSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // NEW_TASK is needed when the caller passes a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public void openNetSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public void openFocusSetting(Context context) {
    }

    @Override
    public void openInputSource(Context context, String inputSourceId) {
    }

    public List<AppInfo> getRecommendAppInfo() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getFilterPackageName() {
        return new ArrayList<>();
    }

    @Override
    public boolean isSystemOsUpdate(Context context) {
        boolean isUpdate = false;
        try {
            // Reads a global setting that defaults to 0 when absent; only the value 1 counts as an
            // update, so 0, 2 or a missing key all give false.
            int systemOtaStatus = Settings.Global.getInt(context.getContentResolver(), "system_ota_status", 0);
            isUpdate = systemOtaStatus == 1;
        } catch (Exception e) {
        }
        return isUpdate;
    }

    @Override
    public String inputSourceVgaID() {
        // Every input id is an empty string here; models with real inputs override these methods.
        return "";
    }

    @Override
    public String inputSourceAvIDBack() {
        return "";
    }

    @Override
    public String inputSourceAvID() {
        return "";
    }

    @Override
    public String inputSourceHdmi2ID() {
        return "";
    }

    @Override
    public String inputSourceHdmi1ID() {
        return "";
    }

    @Override
    public boolean needHideWeatherWidget() {
        return false;
    }

    @Override
    public boolean needHideCleanWidget() {
        return false;
    }

    @Override
    public int defaultBackgroundResID() {
        return R.drawable.bg_launcher_default;
    }

    @Override
    public List<String> blackListInMyAppList() {
        return new ArrayList<>();
    }

    @Override
    public String defaultChannelWhenGetGail() {
        // Resolves to FavoriteType's default channel, "google_play".
        return FavoriteType.CHANNEL_DEFAULT;
    }


    @Override
    public boolean exposeTimeSettings() {
        return true;
    }
}
