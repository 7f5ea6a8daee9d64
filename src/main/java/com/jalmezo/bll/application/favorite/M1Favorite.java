/*
 * Adapts the launcher to the M1 model in the same way as H1Favorite. Reflective system-property
 * writes drive automatic keystone correction, a keystone settings screen handles manual
 * correction, and input switching opens the TV app with a passthrough channel URI. Unlike
 * H1Favorite, it keeps the default second AV id, background and blacklist. Its automatic
 * correction also sets an extra vendor property before starting the service.
 */
package com.jalmezo.bll.application.favorite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.provider.Settings;

import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.support.util.SystemPropertiesUtil;
import com.jalmezo.support.util.TextUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class M1Favorite extends DefaultFavorite {

    @Override
    public void openAutomaticCorrectionSetting(Context context) {
        try {
            // The vendor flag is written as "1" before "ctl.start" asks init to start the
            // correction service, so the flag is already set when the start is requested.
            setProperty("toptech.vendor.autotrapezoid","1");
            setProperty("ctl.start", "AutoTrapezoidServer");
        } catch (Exception e) {
        }
    }

    @Override
    public void openCorrectionSetting(Context context) {
        try {
            String packageName = "com.android.tv.settings";
            String className = "com.android.tv.settings.device.display.keystone.KeystoneActivity";
            // The action is the class name string; setPackage restricts resolution to the TV
            // settings package.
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
            // Opens the general network settings action instead of the default Wi-Fi screen.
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
            // The given id, for example inputSourceAvID's value, becomes a passthrough channel URI
            // for the TV app; failures are swallowed.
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
        // The same five packages as H1Favorite, in a new list on each call.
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
            // True only when both properties are non-empty and unequal: "2005" against "2005"
            // gives false, and "2005" against "2004" gives true.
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
        // Keeps the empty VGA id from DefaultFavorite; inputSourceAvIDBack is not overridden, so
        // it is empty too.
        return super.inputSourceVgaID();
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
    public boolean needHideWeatherWidget() {
        return false;
    }

    @Override
    public String defaultChannelWhenGetGail() {
        // Returns the H1 channel constant, the same value H1Favorite reports.
        return FavoriteType.CHANNEL_TOPTECH_H1;
    }

    public void setProperty(String key, String value) {
        try {
            // Calls the hidden static SystemProperties.set by reflection; exceptions are printed
            // and not rethrown, so callers get no signal of failure.
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod(
                    "set", String.class, String.class);
            method.invoke(SystemProperties, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
