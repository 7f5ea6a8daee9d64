/*
 * Process-wide holder of the application Context and debug flag, plus the rule that picks each
 * download's file location; init must run before getContext or getDownloadFile is used, since both
 * rely on the stored Context.
 */
package com.ant.phrike.config;

import android.content.Context;
import android.text.TextUtils;

import com.ant.phrike.aidl.entity.DownloadEntityParent;

import java.io.File;

public class DownloadConfig {
    private static final DownloadConfig INSTANCE = new DownloadConfig();
    private Context context;
    private boolean debug;

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context avoids holding an Activity for the life of the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 下载文件的保存位置：实体指定的路径，否则为应用外部文件目录下的 phrike/类名_下载ID
     */
    public File getDownloadFile(Class<? extends DownloadEntityParent> cls, DownloadEntityParent entry) {
        if (!TextUtils.isEmpty(entry.getAssignFilePath())) {
            // An assigned path is returned as is, without creating its directories.
            return new File(entry.getAssignFilePath());
        }
        File dir = context.getExternalFilesDir("phrike");
        // getExternalFilesDir returns null when external storage is unavailable, so files then go
        // to internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "phrike");
        }
        dir.mkdirs();
        // For class Video and id 42 this gives phrike/Video_42 inside the chosen directory.
        return new File(dir, cls.getSimpleName() + "_" + entry.getDownloadId());
    }
}
