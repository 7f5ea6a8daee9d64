package com.jalmezo.dal.file;

/**
 * The app's folders; each dir ends with a separator so they can be joined, e.g. ROOT.dir + APP_CRASH.dir.
 */
public enum FileStructure {
    ROOT("aslauncher/"),
    APP_CRASH("crash/"),
    FILE_FAST_URL("fastupload/"),
    PICTURE_USB_DRIVE_WALLPAPER("wallpaper/usb/"),
    PICTURE_FILE_DRIVE_WALLPAPER("wallpaper/file/");

    public final String dir;

    FileStructure(String dir) {
        this.dir = dir;
    }
}
