/*
 * Places each user's files in a folder named by md5UserKey inside the app's external files folder,
 * or inside the internal files folder when external storage is not mounted. getDir builds that
 * path and creates the folder, and getFile resolves a name inside it. The delete and copy helpers
 * report success as a boolean instead of throwing.
 */
package com.jalmezo.dal.file;

import android.content.Context;
import android.os.Environment;

import com.jalmezo.dal.application.DalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of one user under the app's storage: <storage>/ROOT/<md5UserKey>/<structure>.
 */
public class FileAccessorImpl implements FileAccessor {

    private final String md5UserKey;

    public FileAccessorImpl(String md5UserKey) {
        this.md5UserKey = md5UserKey;
    }

    @Override
    public String getSDCardPath(Context context) {
        // getExternalFilesDir can return null even when storage is mounted, so the null check also
        // falls back to internal storage. The trailing separator lets callers append names
        // directly.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + File.separator;
    }

    /**
     * Creates the folder when it does not exist yet.
     */
    @Override
    public File getDir(FileStructure structure) {
        // Example: with key abc the root is <files>/aslauncher/abc/, and APP_CRASH resolves to
        // <files>/aslauncher/abc/crash/.
        String root = getSDCardPath(DalApplication.getInstance().getApplication()) + FileStructure.ROOT.dir + md5UserKey + File.separator;
        // ROOT is already contained in root, so its dir is not appended a second time.
        File dir = new File(structure == FileStructure.ROOT ? root : root + structure.dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getFile(FileStructure structure, String name) {
        return new File(getDir(structure), name);
    }

    @Override
    public boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Deletes what the folder holds; include also deletes the folder itself.
     */
    @Override
    public boolean deleteDir(File dir, boolean include) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are emptied and removed recursively. Once any deletion fails, ok
                // stays false, but the loop still tries the remaining entries.
                ok &= f.isDirectory() ? deleteDir(f, true) : f.delete();
            }
        }
        // dir.delete() is evaluated before ok, so the folder's own removal is attempted even after
        // a child failed; it then fails on the non-empty folder.
        return include ? dir.delete() && ok : ok;
    }

    @Override
    public boolean copyFile(String newFileName, String oldFilePath) {
        File source = new File(oldFilePath);
        if (!source.isFile()) {
            return false;
        }
        // newFileName is a full path that is created or overwritten. Both streams are closed by
        // try-with-resources, and an IO error returns false, possibly leaving a partial copy
        // behind.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(newFileName)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
