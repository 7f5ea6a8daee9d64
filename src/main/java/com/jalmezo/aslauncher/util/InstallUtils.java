/*
 * Installs APKs or opens the system screen for installing from unknown sources. installOrLaunchApp
 * launches a package when present and otherwise copies an APK bundled under the assets folder apk/
 * into the external cache and starts the installer on that copy. install starts the installer for
 * a file the caller already has. On API 24 and later both installers pass a FileProvider content
 * URI with a read grant, below that a plain file URI. Each method catches its own exceptions, so a
 * failure shows only as no installer appearing.
 */
package com.jalmezo.aslauncher.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InstallUtils {
    /**
     * The package name doubles as the asset name, so the bundled APK must be stored under apk/
     * with the package name as its file name.
     */
    public static void installOrLaunchApp(Context mContext, String pkName) {
        if (TextUtils.isEmpty(pkName)) {
            return;
        }

        if (AppUtils.isAppInstalled(pkName)) {
            AppUtils.launchApp(pkName);
        } else {
            intallApp(mContext, pkName);
        }
    }

    /**
     * Example: fileName "demo" reads asset "apk/demo" and writes "<external cache>/demo.apk", then
     * opens the installer on that copy.
     */
    public static void intallApp(Context context, String fileName) {
        try {
            String outpath = context.getExternalCacheDir().getPath() + "/" + fileName + ".apk";
            File file = new File(outpath);
            if (!file.exists()) {
                file.createNewFile();
            }
            InputStream open = context.getAssets().open("apk/" + fileName);
            inputStreamToFile(open, file);
            if (!file.exists()) {
                return;
            }
            Intent intent = new Intent();
            // Needed because the Context may not be an Activity, and starting an activity from one
            // without this flag fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data;
            String type = "application/vnd.android.package-archive";
            if (Build.VERSION.SDK_INT < 24) {
                data = Uri.fromFile(file);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                // The authority must match a FileProvider declared for this app; this method uses
                // the ".fileprovider" suffix while install uses ".sfileprovider".
                data = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".fileprovider", file);
                intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                // Lets the installer read the content URI, which it could not open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(data, type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or missing file is ignored; the intent is started only when some activity can handle
     * it, so an absent installer fails quietly.
     */
    public static void install(Context context, File file) {
        XLog.i("zxh", "install InlinedApi context："+context+",file:"+file);
        if (file != null && file.exists()){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = null;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".sfileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the permission screen, then records after_apply_permission = 1 in the "isSkip"
     * preferences, which other code can read to know the request was made.
     */
    private static void startInstallPermissionSettingActivity(Context context) {
        requestGainInstall_app_permission();

        SharedPreferences sp = context.getSharedPreferences("isSkip", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("after_apply_permission", 1);
        edit.apply();

    }

    /**
     * Uses the application context, so the launch needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void requestGainInstall_app_permission() {
        Context appContext = ASApplication.instance.getApplicationContext();


        try {
            boolean canInstall;
            // Below API 26 the permission cannot be queried, so canInstall stays false and the
            // settings screen is always tried.
            if (Build.VERSION.SDK_INT >= 26) {
                canInstall = appContext.getPackageManager().canRequestPackageInstalls();
            } else {
                canInstall = false;
            }

            if (canInstall) {
                return;
            }

            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            // Started only if some activity resolves the settings action; otherwise nothing
            // happens.
            if (appContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        } catch (Throwable localThrowable) {
        }
    }

    /**
     * Copies in 1 KB chunks and closes both streams, including the caller's input stream. On an
     * IOException the partly written file is deleted.
     */
    public static void inputStreamToFile(InputStream ins, File file) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            // Only bytesRead bytes are written each pass, so the final short chunk is not padded;
            // 2500 bytes go out as 1024, 1024 and 452.
            while ((bytesRead = ins.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            System.out.println("Done!");
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
