package com.jalmezo.aslauncher.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text forms of times and file sizes.
 */
public class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    private FormatUtils() {
    }

    public static FormatUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public String getTimeFromat(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public String getFormatedFileSize(File file) {
        return FilesUtil.getFormatSize(file.length());
    }
}
