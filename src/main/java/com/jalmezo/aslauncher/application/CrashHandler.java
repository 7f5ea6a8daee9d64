/*
 * Makes itself the process-wide default uncaught-exception handler. Each uncaught throwable is
 * logged through XLog and its stack traces are saved to a timestamped .log file. The throwable is
 * then passed on to the handler that was installed before. init() must be called once to take
 * over, and it keeps that earlier handler in a field. The file is written only while external
 * storage is mounted, and a failed write is logged without stopping the hand-off.
 */
package com.jalmezo.aslauncher.application;

import android.os.Environment;

import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 程序崩溃日志
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getSimpleName();
    /**
     * Handler that was the default before init; if it is null, nothing runs after the crash file
     * is saved.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Lazy holder: the single instance is created when getInstance is first called.
     */
    private static class Holder {
        private static CrashHandler instance = new CrashHandler();
    }

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return CrashHandler.Holder.instance;
    }

    public void init() {
        // The old handler has to be read before it is replaced, or the chain to it is lost.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        handleUnCaughtException(ex);
        // Handing the throwable on keeps whatever the previous handler does with crashes.
        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
    }

    private void handleUnCaughtException(final Throwable throwable) {
        XLog.e(TAG, throwable);
        // Written on the crashing thread, so the file is complete before the previous handler
        // ends the process.
        saveCrashInfo2File(throwable);
    }

    private void saveCrashInfo2File(Throwable ex) {

        StringBuilder sb = new StringBuilder();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);

        // Each cause is printed after the top-level trace, walking getCause until it returns null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = sw.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
            // Local time plus epoch milliseconds, so two crashes in the same second still get
            // different file names.
            String fileName = time + "-" + timestamp + ".log";
            if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                String path = getStoragePath() + FileStructure.ROOT.dir + FileStructure.APP_CRASH.dir;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The stream is closed in finally; an IOException from it reaches the outer catch
                // and is only logged.
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    /**
     * Falls back to the app cache directory when external storage is not mounted.
     */
    private String getStoragePath() {
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString() + File.separator;
        } else {
            return ASApplication.instance.getCacheDir().getAbsoluteFile() + File.separator;
        }
    }
}
