/*
 * Helps with app language: noting when the system language has changed, and building a Context
 * whose resources use a chosen locale. isShowLanguageToast compares the current default language
 * with the one saved in SpUtils and saves the new one. attachBaseContext applies a locale only on
 * API 24 and later.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.dal.prefs.SpUtils;

import java.util.Locale;

public class LanguageUtil {
    /**
     * 是否显示切换语言提示
     */
    public static boolean isShowLanguageToast() {
        String language = Locale.getDefault().getLanguage();
        // Chinese returns false before the stored value is read or written, so it is never
        // recorded.
        if ("zh".equals(language)) { //中文不需要设置
            return false;
        }
        String currentLanguage = SpUtils.getInstance().getString("SpKey.SONY_DEVICE_SYSTEM_LANGUAGE_TYPE", "");

        if (currentLanguage.equals(language)) {
            return false;
        }
        // Saving here means the method returns true once per change; stored "en" then default "fr"
        // gives true, and the next call gives false.
        SpUtils.getInstance().putString("SpKey.SONY_DEVICE_SYSTEM_LANGUAGE_TYPE", language);
        return true;
    }

    public static void checkLanguage(Context context) {
        if (context instanceof BaseActivity) {
        }
    }

    public static Context attachBaseContext(Context context, String language) {
        // Below API 24 the context is returned unchanged, so the requested language has no effect
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    private static Context updateResources(Context context, String language) {
        Resources res = context.getResources();
        Locale locale = new Locale(language);
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // The new Context carries the locale; the original context's resources are not switched by
        // this call.
        context = context.createConfigurationContext(configuration);
        return context;
    }

    public static void initAppLanguage(Context context) {
        if (context == null) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        Resources resources = context.getResources();
        // Writes the resources' current configuration back to them with the current display
        // metrics.
        resources.updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

}
