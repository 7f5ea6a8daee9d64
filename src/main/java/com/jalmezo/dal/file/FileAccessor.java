/*
 * Declares file operations: finding directories and files from a FileStructure, getting the SD
 * card path, deleting and copying. Deletes and copies report success as a boolean.
 */
package com.jalmezo.dal.file;

import android.content.Context;

import java.io.File;

public interface FileAccessor {
    String getSDCardPath(Context context);
    File getDir(FileStructure structure);
    File getFile(FileStructure structure, String name);
    boolean deleteFile(File file);
    boolean deleteDir(File dir, boolean include);
    boolean copyFile(String newFileName, String oldFilePath);
}
