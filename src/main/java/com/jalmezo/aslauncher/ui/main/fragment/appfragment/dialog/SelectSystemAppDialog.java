/*
 * Shows the device's system apps over a blurred copy of the current wallpaper and reports the app
 * the user picks. show() runs the base show, starts the wallpaper load, then gathers system apps
 * not matched by AppInfoUtil.isContainPackageName into a one-item list for the adapter. The
 * adapter reports item clicks back through SiteEditViewHolder's listener. onItemClick passes the
 * chosen app on to the caller, together with the position given to the constructor.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog;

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

public class SelectSystemAppDialog extends BaseDialog implements View.OnClickListener, SiteEditViewHolder.OnActionViewHolderListener {

    private ZuiHorizontalRecyclerView recyclerView;
    private ZuiRelativeLayout rootView;
    private ZuiImageView imageView;
    SiteEditViewAdapter adapter;
    OnSelectAppDialogListener onSelectAppDialogListener;
    /**
     * Stays -1 when the constructor without a position is used, and is returned unchanged in
     * onSystemAppClick.
     */
    int position = -1;

    public SelectSystemAppDialog(Context context, int position, OnSelectAppDialogListener onSelectAppDialogListener) {
        super(context);
        this.onSelectAppDialogListener = onSelectAppDialogListener;
        this.position = position;
    }

    public SelectSystemAppDialog(Context context, OnSelectAppDialogListener onSelectAppDialogListener) {
        super(context);
        this.onSelectAppDialogListener = onSelectAppDialogListener;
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
        // The base show runs onCreate on first display, which sets recyclerView and imageView
        // before they are used below.
        super.show();

        // 背景图
        GlobalWallpaperEntity globalBg = ASApplication.getInstance().getWallpaperEntity();
        if (globalBg != null && !CollectionUtil.isEmpty(globalBg.getImageList())) {
            // Only emptiness is checked, so currentWallpaperIndex must be a valid index into the
            // image list.
            IWallpaper wallpaper = (IWallpaper) globalBg.getImageList().get(ASApplication.currentWallpaperIndex);
            if (wallpaper != null) {
                setBulrBg(wallpaper.getImageUri());
            }
        }
        // 填充 content

        List<AppInfoVm> allAppInfos = ASApplication.instance.getAppInfoVmList();
        List<ListAppInfo> listMain = new ArrayList<>();
        ListAppInfo nowItem = new ListAppInfo();
        ArrayList<AppInfoVm> nowList = new ArrayList<>();
        for (int i = 0; allAppInfos.size() > i; i++) {
            AppInfoVm model = allAppInfos.get(i);
            // Keeps only system apps that AppInfoUtil.isContainPackageName does not match.
            if (!AppInfoUtil.isContainPackageName(model.getModel().getPackageName()) && model.getModel().isSystem()) {

                nowList.add(model);
                // With 30 matching apps, setAppInfos is called on the same nowItem with the first
                // 12, then the next 12, then the last 6.
                if (nowList.size() == 12) {
                    nowItem.setAppInfos(nowList);
                    nowList = new ArrayList<>();
                }
            }
        }
        if (nowList.size() > 0) {
            nowItem.setAppInfos(nowList);
        }

        // Exactly one item is added, even when no app matched and setAppInfos was never called.
        listMain.add(nowItem);

        onRequestAppInfo(listMain);
    }

    // 设置背景图 ---> 可将背景图处理下
    public void setBulrBg(Object url) {
        // The blur runs on a bitmap sized to the scaled design width and height, and the result
        // fades in over 300 ms.
        GlideApp.with(getContext())
                .asBitmap()
                .load(url)
                .priority(Priority.HIGH)
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .override(GonScreenAdapter.getInstance().scaleX(GonScreenAdapter.DESIGN_WIDTH), GonScreenAdapter.getInstance().scaleY(GonScreenAdapter.DESIGN_HEIGHT))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), 25, 3)))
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

    @Override
    public void onClick(View v) {
        // Any click routed to this listener only closes the dialog.
        dismiss();
    }

    public void onRequestAppInfo(List<ListAppInfo> list) {
        // Each call builds a new adapter wrapped by CommonRecyclerAdapter.single, and show() calls
        // this every time, replacing the previous adapter and its list.
        adapter = new SiteEditViewAdapter(this);
        recyclerView.setAdapter(CommonRecyclerAdapter.single(adapter));
        adapter.setList(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(View view, int position, AppInfoVm item) {
        // The position argument from the holder is ignored; the caller gets the position it passed
        // in when the dialog was built.
        XLog.i("dev", "onItemClick :" + onSelectAppDialogListener + ",p:" + this.position);
        onSelectAppDialogListener.onSystemAppClick(item, this.position);
    }

    @Override
    public void onItemMenu(View view, int position, AppInfoVm item) {

    }

    /**
     * Receives the picked app and the position stored at construction, -1 if none was given; the
     * dialog stays open after the callback.
     */
    public interface OnSelectAppDialogListener {
        void onSystemAppClick(AppInfoVm item, int position);
    }

}
