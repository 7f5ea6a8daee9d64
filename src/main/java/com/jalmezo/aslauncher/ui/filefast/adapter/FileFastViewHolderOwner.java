/*
 * Creates the file-list row holders for the seize recycler view, handing each one the shared
 * adapter and the single listener given to the constructor.
 */
package com.jalmezo.aslauncher.ui.filefast.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;

public class FileFastViewHolderOwner extends ViewHolderOwner {

    private FileFastAdapter adapter;
    private FileFastViewHolder.OnFastFileViewHolderListener onActionViewHolderListener;

    public FileFastViewHolderOwner(Context context, FileFastAdapter adapter, FileFastViewHolder.OnFastFileViewHolderListener onActionViewHolderListener) {
        super(context);
        this.adapter = adapter;
        this.onActionViewHolderListener = onActionViewHolderListener;

    }


    /**
     * Every holder gets the same listener, so one handler serves the open and delete buttons of
     * all rows.
     */
    @Override
    public BaseViewHolder createViewHolder(@NonNull ViewGroup parent) {
        FileFastViewHolder fileFastViewHolder = new FileFastViewHolder(parent, adapter);
        fileFastViewHolder.setOnFastFileViewHolderListener(onActionViewHolderListener);
        return fileFastViewHolder;
    }
}
