package com.jalmezo.aslauncher.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.ObservableEmitter;

/**
 * File helpers: sizes, names, copies, deletes and picture scans.
 */
public final class FilesUtil {

    private FilesUtil() {
    }

    /**
     * A byte count as text: "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Emits the path of every picture under dir (sub-folders too, hidden ones left out), then
     * completes.
     */
    public static void getAllThePictures(File dir, ObservableEmitter<String> emitter) {
        emitPictures(dir, emitter);
        emitter.onComplete();
    }

    private static void emitPictures(File dir, ObservableEmitter<String> emitter) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (emitter.isDisposed()) {
                return;
            }
            if (file.isDirectory()) {
                if (!file.isHidden()) {
                    emitPictures(file, emitter);
                }
            } else if (FileTypeUtils.getInstance().getFileType(file) == FileTypeUtils.TYPE_IMAGE) {
                emitter.onNext(file.getAbsolutePath());
            }
        }
    }

    /**
     * The last segment of a path, with or without its extension; "" for a path ending in "/".
     */
    public static String getFileName(String path, boolean withExtension) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return withExtension ? name : FileTypeUtils.getInstance().getFileNameNoEx(name);
    }

    /**
     * Copies src to dir/name, making dir when missing and replacing a file of that name.
     */
    public static void copyFile(File src, File dir, String name) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, name))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
