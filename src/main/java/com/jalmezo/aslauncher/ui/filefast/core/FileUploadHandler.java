/*
 * Receives multipart HTTP uploads into the app's fast-transfer directory and tells registered
 * listeners about progress and finished files. handle rejects requests that are not multipart and
 * a missing directory, then processFileUpload parses the body with Commons FileUpload, which calls
 * update with byte counts as it reads. Each file part is then written on its own thread, one at a
 * time under a shared lock, given a numbered suffix on a name clash, and reported with an END
 * callback. The listeners sit in a static list shared by all handler instances, while the progress
 * timing fields belong to each instance.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import android.util.Log;

import androidx.annotation.IntDef;

import com.jalmezo.aslauncher.util.FileTypeUtils;
import com.jalmezo.aslauncher.util.FormatUtils;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.httpserv.HttpServFileUpload;
import org.apache.commons.fileupload.httpserv.HttpServRequestContext;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

public class FileUploadHandler implements HttpRequestHandler, ProgressListener {

    public static final int BEGIN = 1;
    public static final int PROGRESS = 2;
    public static final int END = 3;

    /**
     * Shared by every handler instance and guarded by the FileUploadHandler class monitor;
     * register skips duplicates, so each listener receives each event once.
     */
    private static ArrayList<FileUpLoadListener> listeners = new ArrayList<>();
    /**
     * Static, so file writes from all handler instances and threads run one at a time, and one
     * upload's exists check and write cannot interleave with another's.
     */
    private static final Object WRITE_LOCK = new Object();
    /**
     * Time in milliseconds and bytes read at the last progress report; a time of zero means no
     * report has been sent yet.
     */
    private long lastUpdateProgressTime;
    private long lastUpdateSize;

    public static void register(FileUpLoadListener listener) {
        synchronized (FileUploadHandler.class) {
            if (listeners.contains(listener))
                return;
            listeners.add(listener);
        }
    }

    public static void unregister(FileUpLoadListener listener) {
        synchronized (FileUploadHandler.class) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Copies the listener list under the lock and calls the listeners outside it, so a listener
     * can register or unregister inside a callback without changing the list being iterated; an
     * unknown state calls nothing.
     */
    private void callBack(@IType int state, long progress, long speed, FastUploadFileInfo fastUploadFileInfo) {
        final List<FileUpLoadListener> snapshot;
        synchronized (FileUploadHandler.class) {
            snapshot = new ArrayList<>(listeners);
        }
        for (FileUpLoadListener listener : snapshot) {
            switch (state) {
                case BEGIN:
                    XLog.d("zdd_FileUploadHandler", "BEGIN");
                    listener.onFileUpLoadbegin(fastUploadFileInfo);
                    break;
                case PROGRESS:
                    XLog.d("zdd_FileUploadHandler", "PROGRESS");
                    listener.onFileUpLoadProgress(progress, speed);
                    break;
                case END:
                    XLog.d("zdd_FileUploadHandler", "END");
                    listener.onFileUpLoadEnd(fastUploadFileInfo);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {

        if (!HttpServFileUpload.isMultipartContent(request)) {
            // respond 403 error code, no permission to upload
            response.setStatusCode(HttpStatus.SC_FORBIDDEN);
            return;
        }

        File uploadDir = BllApplication.getInstance().providerUserInteractorComponent.providerFileAccessor().getDir(FileStructure.FILE_FAST_URL);
        Log.d("FileUploadHandler", "uploadDir.isDirectory():" + uploadDir.isDirectory());
        // The status is set to 200 before parsing; a parse failure below overwrites it with 400
        // and leaves the body empty.
        if (uploadDir.isDirectory()) {
            response.setStatusCode(HttpStatus.SC_OK);
        } else {
            // respond 400 error code, illegal request parameters
            response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
            return;
        }

        try {
            // 遍历上传的文件列表, 并生成字符串返回给客户端
            processFileUpload(request, uploadDir);
            // Parsing is done by this point, but the file writes run on background threads, so
            // "ok" can reach the client before the files are on disk.
            StringEntity entity = new StringEntity("ok", Config.ENCODING);
            response.setEntity(entity);
        } catch (Exception e) {
            response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
        }

    }

    private void processFileUpload(HttpRequest request, File uploadDir) throws Exception {

        // Parts up to THRESHOLD_UPLOAD (1 MiB) stay in memory; larger ones are buffered as
        // temporary files inside the upload directory itself.
        DiskFileItemFactory diskFileItemFactory = new DiskFileItemFactory(Config.THRESHOLD_UPLOAD, uploadDir);

        HttpServFileUpload fileUpload = new HttpServFileUpload(diskFileItemFactory);
        fileUpload.setProgressListener(this);

        HttpServRequestContext requestContext = new HttpServRequestContext(request);
        // parseRequest reads the whole body and calls update() as it goes; form fields in the
        // result are skipped.
        final List<FileItem> fileItems = fileUpload.parseRequest(requestContext);

        for (FileItem item : fileItems) {
            if (item.isFormField()) {
                continue;
            }

            processUploadedFile(item, uploadDir);
        }
    }

    private void processUploadedFile(final FileItem item, final File uploadDir) {
        // Each file gets its own thread, so this method returns before the write happens, and the
        // END callback runs on this thread rather than on the request thread.
        new Thread(() -> {
            synchronized (WRITE_LOCK) {

            // keep only the last path segment so the client cannot write outside the upload dir
            String filename = new File(item.getName()).getName();
            File file = new File(uploadDir, filename);
            // On a clash, "report.pdf" becomes "report(1).pdf", then "report(2).pdf" and so on up
            // to suffix 99, and the first name not present is taken; when getExtensionName returns
            // null, no dot is added.
            if (file.exists()) {
                String name = FileTypeUtils.getInstance().getFileNameNoEx(filename);
                String tpye = FileTypeUtils.getInstance().getExtensionName(filename);
                int i = 1;
                while (i < 100) {
                    file = new File(uploadDir, name + "(" + i + ")" + (tpye == null ? "" : "." + tpye));
                    if (!file.exists()) {
                        break;
                    }
                    i++;
                }
            }
            try {
                item.write(file);

                // The record is built from the file as written, so its name, size and time include
                // any suffix added above.
                FastUploadFileInfo fastUploadFileInfo = new FastUploadFileInfo();
                fastUploadFileInfo.setFilePath(file.getAbsolutePath());
                fastUploadFileInfo.setTime(file.lastModified());
                fastUploadFileInfo.setfType(FileTypeUtils.getInstance().getFileType(file));
                fastUploadFileInfo.setName(file.getName());
                fastUploadFileInfo.setSize(FormatUtils.getInstance().getFormatedFileSize(file));

                callBack(END, 0, 0, fastUploadFileInfo);


            } catch (Exception e) {
                Log.e("FileUploadHandler", "write failed: " + file.getAbsolutePath(), e);
            }
            }

        }).start();


    }

    @Override
    public void update(long pBytesRead, long pContentLength, int pItems) {
        // Progress is reported only for requests larger than three times the threshold, 3,145,728
        // bytes; an unknown length of -1 never passes this check.
        if (pContentLength > Config.THRESHOLD_UPLOAD * 3) {
            if (pBytesRead != pContentLength) {

                long currentUPdateTime = System.currentTimeMillis();
                // The first report passes the bytes read so far as the speed; later reports wait
                // at least 20 ms and pass bytes per millisecond since the previous report.
                // Example: 1,572,864 of 6,291,456 bytes gives 25 percent, and 204,800 more bytes
                // after 40 ms gives a speed of 5,120.
                if (lastUpdateProgressTime == 0) {
                    callBack(PROGRESS, pBytesRead * 100 / pContentLength, pBytesRead, null);
                    lastUpdateProgressTime = currentUPdateTime;
                    lastUpdateSize = pBytesRead;
                } else if (currentUPdateTime - lastUpdateProgressTime >= 20) {
                    callBack(PROGRESS, pBytesRead * 100 / pContentLength, (pBytesRead - lastUpdateSize) / (currentUPdateTime - lastUpdateProgressTime), null);
                    lastUpdateProgressTime = currentUPdateTime;
                    lastUpdateSize = pBytesRead;
                }

            } else {
                // Once all bytes are read, 100 is reported with speed 0, without waiting for the
                // 20 ms spacing.
                callBack(PROGRESS, 100, 0, null);
            }
        }
    }


    /**
     * Source-only lint constraint that limits callBack's state argument to the three constants
     * above.
     */
    @IntDef(value = {
            BEGIN,
            PROGRESS,
            END
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface IType {
    }


}
