/*
 * Shows a blurred copy of the current wallpaper behind a horizontal list of installed apps whose
 * package AppInfoUtil does not already hold, and reports the chosen app to its listener. show
 * builds the list from ASApplication's app models, grouping them in twelves for a single
 * ListAppInfo that SiteEditViewAdapter renders. A tap dismisses the dialog first and then calls
 * the listener.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.glide.GlideApp;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.page.SiteEditViewAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.page.SiteEditViewHolder;
import com.jalmezo.aslauncher.ui.main.transformation.BlurTransformation;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.main.vm.ListAppInfo;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.entity.wallpaper.IWallpaper;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists installed apps not already placed by AppInfoUtil. A pick is reported as onReplace when
 * replacePosition >= 0, else onAdd.
 */
public class SelectAppDialog extends BaseDialog implements View.OnClickListener, SiteEditViewHolder.OnActionViewHolderListener, SelectAppDialogContact.ISelectViewer {
    private ZuiHorizontalRecyclerView recyclerView;
    private ZuiRelativeLayout rootView;
    private ZuiImageView  imageView;

    /**
     * Recreated on each onRequestAppInfo call.
     */
    SiteEditViewAdapter adapter;

    /**
     * Leaves replacePosition at its field default, so picks made through this constructor go to
     * onAdd.
     */
    public SelectAppDialog(Context context, OnSelectAppDialogListener onSelectAppDialogListener) {
        super(context);
        this.onSelectAppDialogListener = onSelectAppDialogListener;
    }
    /**
     * replacePosition is the slot to replace; the default of -1 means add.
     */
    public SelectAppDialog(Context context, int replacePosition, OnSelectAppDialogListener onSelectAppDialogListener) {
        super(context);
        this.onSelectAppDialogListener = onSelectAppDialogListener;
        this.replacePosition = replacePosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_app);

        recyclerView = findViewById(R.id.rv);
        rootView = findViewById(R.id.rootView);
        imageView = findViewById(R.id.iv);

        rootView.roundCorner();
    }

    @Override
    public void show() {
        super.show();
        // Blurs the wallpaper at ASApplication.currentWallpaperIndex into the background; nothing
        // is loaded when there is no entity or its image list is empty.
        GlobalWallpaperEntity wallpaperEntity = ASApplication.getInstance().getWallpaperEntity();
        if(wallpaperEntity != null && !CollectionUtil.isEmpty(wallpaperEntity.getImageList())) {
            IWallpaper wallpaper = (IWallpaper) wallpaperEntity.getImageList().get(ASApplication.currentWallpaperIndex);
            if(wallpaper != null) {
                setBulrBg(wallpaper.getImageUri());
            }
        }

        List<AppInfoVm> list = ASApplication.getInstance().getAppInfoVmList();
        List<ListAppInfo> allApp = new ArrayList<>();
        ListAppInfo listAppInfo = new ListAppInfo();
        ArrayList<AppInfoVm> information = new ArrayList<>();
        // Keeps only apps AppInfoUtil does not contain. Each full group of 12 goes to setAppInfos
        // on the same listAppInfo, and a new group is started. For example, 30 eligible apps give
        // two full calls, then a final call with the remaining 6.
        for(int i=0; i < list.size(); i++) {
            AppInfoVm appInfoVm = list.get(i);
            if(!AppInfoUtil.isContainPackageName(appInfoVm.getModel().getPackageName())) {
                information.add(appInfoVm);
                if(information.size() == 12) {
                    listAppInfo.setAppInfos(information);
                    information = new ArrayList<>();
                }
            }
        }

        if(information.size() > 0) {
            listAppInfo.setAppInfos(information);
        }
        // allApp always holds exactly one ListAppInfo, even when no app is eligible.
        allApp.add(listAppInfo);
        onRequestAppInfo(allApp);
    }

    @Override
    public void onClick(View view) {
        // Any view using this handler just closes the dialog.
        dismiss();
    }

    int replacePosition  = -1;
    /**
     * Builds a fresh adapter on each call and wraps it with CommonRecyclerAdapter.single before
     * setting the data.
     */
    public void onRequestAppInfo(final List<ListAppInfo> listAppInfo) {

        adapter = new SiteEditViewAdapter(this);
        recyclerView.setAdapter( CommonRecyclerAdapter.single(adapter));
        adapter.setList(listAppInfo);
        adapter.notifyDataSetChanged();

    }



    /**
     * Loads the image as a bitmap at the scaled design size, blurs it with BlurTransformation(25,
     * 3), then sets it on imageView once ready with a 300 ms crossfade. onLoadCleared leaves the
     * last bitmap in place.
     */
    public void setBulrBg(Object obj) {
        GlideApp.with(getContext())
                .asBitmap()
                .load(obj)
                .priority(Priority.HIGH)
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .override(GonScreenAdapter.getInstance().scaleX(GonScreenAdapter.DESIGN_WIDTH), GonScreenAdapter.getInstance().scaleY(GonScreenAdapter.DESIGN_HEIGHT))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(),25, 3)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    OnSelectAppDialogListener onSelectAppDialogListener;

    @Override
    public void onItemMenu(View view, int position, AppInfoVm appInfoVm) {

    }

    @Override
    public void onItemClick(View view, int position, AppInfoVm appInfoVm) {

        XLog.i("zxh", "onItemClick :" + onSelectAppDialogListener + ",replacePosition:" + replacePosition);
        // Dismisses before calling back; onSelectAppDialogListener must be non-null at this point.
        dismiss();
        if(replacePosition >= 0) {
            onSelectAppDialogListener.onReplace(appInfoVm, replacePosition);
        } else {
            onSelectAppDialogListener.onAdd(appInfoVm);
        }
    }

    /**
     * Receives the picked app: onAdd for a new slot, or onReplace with the slot index passed at
     * construction.
     */
    public interface OnSelectAppDialogListener {
        public void onAdd(AppInfoVm appInfoVm);
        public void onReplace(AppInfoVm appInfoVm, int replacePosition);
    }
}
