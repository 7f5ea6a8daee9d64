package com.jalmezo.aslauncher.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmezo.aslauncher.util.GlideUtils;

import java.io.File;

/**
 * One full-screen page of the picture preview: the picture at path, fitted to the screen.
 */
public class PreviewImageView extends ImageView {

    public PreviewImageView(Context context, String path) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.FIT_CENTER);
        setContentDescription(path);
        GlideUtils.loadImageViewDefaultWithAppContext(new File(path), this);
    }
}
