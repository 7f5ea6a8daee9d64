/*
 * One shared, stateless instance splits file names at their last dot and maps extensions to the
 * type codes. getFileType looks only at the name's extension, lowercased; a name with no extension
 * or an unlisted one gives TYPE_NORMAL.
 */
package com.jalmezo.aslauncher.util;

import java.io.File;
import java.util.Locale;

/**
 * File names and file type codes: 1 apk, 2 image, 3 video, 4 audio, 5 other, 6 doc, 7 xls,
 * 8 ppt, 9 pdf, 10 txt.
 */
public class FileTypeUtils {

    public static final int TYPE_APK = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_NORMAL = 5;
    public static final int TYPE_DOC = 6;
    public static final int TYPE_XLS = 7;
    public static final int TYPE_PPT = 8;
    public static final int TYPE_PDF = 9;
    public static final int TYPE_TXT = 10;

    /**
     * Holds no state, so one instance serves all callers.
     */
    private static final FileTypeUtils INSTANCE = new FileTypeUtils();

    private FileTypeUtils() {
    }

    public static FileTypeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The name without its extension: "a.b.jpg" gives "a.b".
     */
    public String getFileNameNoEx(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        // A dot at index 0 does not count, so ".nomedia" is returned whole. A null name returns
        // null.
        return dot > 0 ? filename.substring(0, dot) : filename;
    }

    /**
     * The extension without the dot, or null when the name has none.
     */
    public String getExtensionName(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        // A trailing dot gives null: "file." has no extension, and neither does ".bashrc".
        return dot > 0 && dot < filename.length() - 1 ? filename.substring(dot + 1) : null;
    }

    public int getFileType(File file) {
        String ext = getExtensionName(file.getName());
        if (ext == null) {
            return TYPE_NORMAL;
        }
        // Locale.US keeps case folding independent of the device locale, so "JPG" always becomes
        // "jpg".
        switch (ext.toLowerCase(Locale.US)) {
            case "apk":
                return TYPE_APK;
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
            case "webp":
                return TYPE_IMAGE;
            case "mp4":
            case "mkv":
            case "avi":
            case "mov":
            // "ts" is counted as video.
            case "ts":
            case "3gp":
            case "wmv":
            case "flv":
                return TYPE_VIDEO;
            case "mp3":
            case "wav":
            case "aac":
            case "flac":
            case "ogg":
            case "m4a":
                return TYPE_AUDIO;
            case "doc":
            case "docx":
                return TYPE_DOC;
            case "xls":
            case "xlsx":
                return TYPE_XLS;
            case "ppt":
            case "pptx":
                return TYPE_PPT;
            case "pdf":
                return TYPE_PDF;
            case "txt":
                return TYPE_TXT;
            default:
                return TYPE_NORMAL;
        }
    }
}
