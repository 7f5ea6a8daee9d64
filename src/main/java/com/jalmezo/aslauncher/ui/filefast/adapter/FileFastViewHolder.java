/*
 * Shows one received file as a list row and passes its open and delete buttons to a listener. Each
 * bind reads the record at the holder's sub-source position from the shared adapter list. It fills
 * in the name, size and formatted time, then resets the icon view before choosing a per-type
 * drawable or, for images, a Glide thumbnail. The record bound last is kept in a field, and clicks
 * report that record, so the listener acts on what the row currently shows.
 */
package com.jalmezo.aslauncher.ui.filefast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.help.KeyProxyListener;
import com.jalmezo.aslauncher.util.FileTypeUtils;
import com.jalmezo.aslauncher.util.FormatUtils;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.FastUploadFileInfo;

import java.io.File;

public class FileFastViewHolder extends BaseViewHolder implements View.OnFocusChangeListener {


    /**
     * Callback for the row's two buttons; both methods receive the clicked view and the record
     * bound to the row at click time.
     */
    public interface OnFastFileViewHolderListener {
        void onOpenClick(View view, FastUploadFileInfo entity);

        void onDeleteClick(View view, FastUploadFileInfo entity);
    }

    private FileFastAdapter adapter;

    private ZuiImageView iconFiv;
    private ZuiTextView titleFtv;
    private ZuiTextView sizeFtv;
    private ZuiTextView timeFtv;
    private ZuiTextView openFtv;
    private ZuiTextView deleteFtv;
    /**
     * Background drawable for rows that are not images; it is reassigned only when the type
     * matches a case below, so an unmatched type keeps the value from the previous bind or this
     * default shape.
     */
    private int iconId = R.drawable.shape_activity_file_fast_item_bg_r20;

    /**
     * Set on every bind and read by onClick; null until the first bind.
     */
    FastUploadFileInfo entity;

    private OnFastFileViewHolderListener onFastFileViewHolderListener;

    public void setOnFastFileViewHolderListener(OnFastFileViewHolderListener onFastFileViewHolderListener) {
        this.onFastFileViewHolderListener = onFastFileViewHolderListener;
    }

    public FileFastViewHolder(@NonNull ViewGroup parent, FileFastAdapter adapter) {
        // Inflated with attachToRoot false, because the parent list adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_fast, parent, false));
        this.adapter = adapter;
        iconFiv = itemView.findViewById(R.id.adapter_file_fast_info_fiv);
        titleFtv = itemView.findViewById(R.id.adapter_file_fast_info_title_ftv);
        timeFtv = itemView.findViewById(R.id.adapter_file_fast_info_time_ftv);
        sizeFtv = itemView.findViewById(R.id.adapter_file_fast_info_size_ftv);
        openFtv = itemView.findViewById(R.id.adapter_file_fast_open_ftv);
        deleteFtv = itemView.findViewById(R.id.adapter_file_fast_delete_ftv);

        openFtv.setOnFocusChangeListener(this);
        // Both buttons share one click handler, wrapped in KeyProxyListener, which tells them
        // apart by view id.
        openFtv.setOnClickListener(new KeyProxyListener(this::onClick));
        deleteFtv.setOnFocusChangeListener(this);
        deleteFtv.setOnClickListener(new KeyProxyListener(this::onClick));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The index comes from this holder's seize position, its sub-source position into the
        // adapter list; the method's own parameters are not used.
        FastUploadFileInfo childEntity = adapter.getList().get(getSeizePosition().getSubSourcePosition());
        this.entity = childEntity;
        titleFtv.setText(entity.getName());
        // Each label is plain concatenation: the localized prefix followed by the size string or
        // formatted time taken from the record.
        sizeFtv.setText(ResUtil.getString(R.string.activity_file_fast_item_size) + entity.getSize());
        timeFtv.setText(ResUtil.getString(R.string.activity_file_fast_item_date) + FormatUtils.getInstance().getTimeFromat(entity.getTime()));

        // A recycled holder may still carry an earlier row's background, a pending thumbnail
        // request or a bitmap; clearing all three first keeps a late image load from appearing on
        // a row now bound to another file.
        iconFiv.setBackgroundResource(0);
        Glide.with(iconFiv.getContext().getApplicationContext()).clear(iconFiv);
        iconFiv.setImageBitmap(null);
        int fileType = entity.getfType();
        switch (fileType) {
            case FileTypeUtils.TYPE_APK:
                iconId = R.drawable.file_type_apk;
                break;
            case FileTypeUtils.TYPE_IMAGE:
                iconId = R.drawable.file_type_normal;
                break;
            case FileTypeUtils.TYPE_VIDEO:
                iconId = R.drawable.file_type_video;
                break;
            case FileTypeUtils.TYPE_AUDIO:
                iconId = R.drawable.file_type_mp3;
                break;
            case FileTypeUtils.TYPE_NORMAL:
                iconId = R.drawable.file_type_normal;
                break;
            case FileTypeUtils.TYPE_DOC:
                iconId = R.drawable.file_type_doc;
                break;
            case FileTypeUtils.TYPE_XLS:
                iconId = R.drawable.file_type_xls;
                break;
            case FileTypeUtils.TYPE_PPT:
                iconId = R.drawable.file_type_ppt;
                break;
            case FileTypeUtils.TYPE_PDF:
                iconId = R.drawable.file_type_pdf;
                break;
            case FileTypeUtils.TYPE_TXT:
                iconId = R.drawable.file_type_txt;
                break;
        }
        // an image shows a thumbnail of the file itself instead of a type icon
        if (fileType == FileTypeUtils.TYPE_IMAGE) {
            GlideUtils.loadImageViewDefaultWithAppContext(new File(entity.getFilePath()), iconFiv);
        } else {
            iconFiv.setBackgroundResource(iconId);
        }
    }

    /**
     * Dispatches by the clicked view's id; clicks that arrive before a listener is set are
     * dropped.
     */
    private void onClick(View view) {
        if (onFastFileViewHolderListener != null) {
            switch (view.getId()) {
                case R.id.adapter_file_fast_open_ftv:
                    onFastFileViewHolderListener.onOpenClick(view, entity);
                    break;
                case R.id.adapter_file_fast_delete_ftv:
                    onFastFileViewHolderListener.onDeleteClick(view, entity);
                    break;
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
