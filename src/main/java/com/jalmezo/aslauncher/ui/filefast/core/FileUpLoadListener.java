/*
 * Callbacks from FileUploadHandler for an upload's start, its throttled progress as percent and
 * speed, and the saved record of a finished file.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import com.jalmezo.dal.entity.FastUploadFileInfo;

public interface FileUpLoadListener {

    enum Type {
        begin,
        progress,
        end
    }


    void onFileUpLoadbegin(FastUploadFileInfo fastUploadFileInfo);
    void onFileUpLoadProgress(long progress, long speed);
    void onFileUpLoadEnd(FastUploadFileInfo fastUploadFileInfo);
}
