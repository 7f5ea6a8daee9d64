/*
 * Adapts the launcher to the H1 model. Automatic keystone correction starts a system service
 * through a hidden system property, and manual correction opens a keystone screen in the TV
 * settings package. Input switching opens the TV app with a passthrough channel URI built from one
 * of the input ids this class returns. It also detects OS updates by comparing two system
 * properties, filters and blacklists packages, and supplies its own background and channel. Each
 * launcher swallows its failures.
 */
package com.jalmezo.bll.application.favorite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.provider.Settings;

import com.jalmezo.aslauncher.bll.R;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.support.util.SystemPropertiesUtil;
import com.jalmezo.support.util.TextUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class H1Favorite extends DefaultFavorite {

    @Override
    public void openAutomaticCorrectionSetting(Context context) {
        try {
            // Writing a service name to "ctl.start" asks init to start that service; setProperty
            // already catches and prints its own exceptions.
            setProperty("ctl.start", "AutoTrapezoidServer");
        } catch (Exception e) {
        }
    }

    @Override
    public void openCorrectionSetting(Context context) {
        try {
            String packageName = "com.android.tv.settings";
            String className = "com.android.tv.settings.device.display.keystone.KeystoneActivity";
            // The class name string serves as the intent action, and setPackage limits resolution
            // to the TV settings package.
            Intent intent = new Intent(className);
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void openCorrectionScreenSetting(Context context) {
    }

    @Override
    public void openFocusSetting(Context context) {
    }

    @Override
    public void openNetSetting(Context context) {
        try {
            // Uses the general network settings action instead of the Wi-Fi screen the default
            // opens.
            context.startActivity(new Intent("android.settings.NETWORK_SETTINGS"));
        } catch (Throwable e) {
        }
    }

    @Override
    public void openSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Throwable e) {
        }
    }

    @Override
    public void openInputSource(Context context, String inputSourceId) {
        try {
            String packageName = "com.mediatek.wwtv.tvcenter";
            String className = "com.mediatek.wwtv.tvcenter.nav.TurnkeyUiMainActivity";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName(packageName, className));
            // Wraps the given id, for example inputSourceHdmi1ID's value, as a passthrough channel
            // URI; EXCLUDE_FROM_RECENTS keeps the TV screen out of the recent tasks list.
            intent.setData(TvContract.buildChannelUriForPassthroughInput(inputSourceId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public List<AppInfo> getRecommendAppInfo() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getFilterPackageName() {
        // A fresh list on each call, holding five package names to filter from the app list.
        List<String> packageList = new ArrayList<>();
        packageList.add("com.android.traceur");
        packageList.add("com.mediatek.wwtv.tvcenter");
        packageList.add("com.android.inputmethod.latin");
        packageList.add("com.jrm.localmm");
        packageList.add("com.emotn.systemui.sidekey");
        return packageList;
    }

    @Override
    public boolean isSystemOsUpdate(Context context) {
        /**
         * 判断系统是否有更新，主要根据两个属性
         * ro.build.version.incremental <->persist.toptech.swversion
         */
        try {
            String osSystemCurrent = SystemPropertiesUtil.getSystemPropertyString("ro.build.version.incremental");
            String osSystemBefore = SystemPropertiesUtil.getSystemPropertyString("persist.toptech.swversion");
            // An update counts only when both properties are non-empty and differ: "1002" against
            // "1001" gives true, while an empty value or an exception gives false.
            if (!TextUtil.isEmpty(osSystemCurrent) && !TextUtil.isEmpty(osSystemBefore)) {
                return !osSystemCurrent.equals(osSystemBefore);
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String inputSourceVgaID() {
        return super.inputSourceVgaID();
    }

    @Override
    public String inputSourceAvIDBack() {
        // TV input ids in service-path form; openInputSource takes one of these as its
        // inputSourceId.
        return "com.mediatek.tvinput/.composite.CompositeInputService/HW2";
    }

    @Override
    public String inputSourceAvID() {
        return "com.mediatek.tvinput/.composite.CompositeInputService/HW1";
    }

    @Override
    public String inputSourceHdmi2ID() {
        return "com.mediatek.tvinput/.hdmi.HDMIInputService/HW7";
    }

    @Override
    public String inputSourceHdmi1ID() {
        return "com.mediatek.tvinput/.hdmi.HDMIInputService/HW6";
    }


    @Override
    public int defaultBackgroundResID() {
        return R.drawable.bg_launcher_default_h1;
    }

    @Override
    public List<String> blackListInMyAppList() {
        List<String> blackList = new ArrayList<>();
        blackList.add("package.name.resize");
        return blackList;
    }

    @Override
    public boolean needHideWeatherWidget() {
        return false;
    }

    @Override
    public String defaultChannelWhenGetGail() {
        // Reports the H1 channel value, "EMOTN_H1".
        return FavoriteType.CHANNEL_TOPTECH_H1;
    }

    public void setProperty(String key, String value) {
        try {
            // SystemProperties is hidden from the public SDK, so it is loaded and its static
            // set(String, String) is invoked by reflection. The receiver passed to invoke is
            // ignored for a static method, and failures are printed and swallowed.
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod(
                    "set", String.class, String.class);
            method.invoke(SystemProperties, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
