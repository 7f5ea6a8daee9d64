/*
 * Lists the local wallpapers in rows and keeps the list current. Three bus subscriptions drive it,
 * all made in onCreate and all released in onDestroy. One toggles a blurred background, one opens
 * a delete dialog for an item, and one reacts to finished image uploads. The presenter answers
 * through the viewer callbacks, and each change it reports, a delete or a received file, leads to
 * a full reload through requestWallpaperListInfo. The list is also reloaded in onRestart.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.receiver.ShowBulrBgEvent;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.adapter.WallpaperListAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.dialog.DeleteDialog;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.aslauncher.util.FileTypeUtils;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.bll.rxevents.WallpaperDeleteEvent;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My local wallpapers (USB imports and pictures received over the LAN) in rows of three under the
 * LAN / USB header; the menu key on a picture asks to delete it.
 */
public class MyLocalSingleWallpaperActivity extends BaseActivity implements MyLocalSingleWallpaperContract.IWallpaperSettingViewer {
    @Inject
    MyLocalSingleWallpaperPresenter presenter;
    /**
     * Each entry is one row, itself a list of wallpaper items.
     */
    WallpaperListAdapter adapter;
    ZuiView blurBg;
    RxBusSubscription<ShowBulrBgEvent> blurSubscription;
    RxBusSubscription<WallpaperDeleteEvent> deleteSubscription;
    RxBusSubscription<FileOnUploadStatusEvent> uploadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_local);
        blurBg = findViewById(R.id.activity_wallpaper_bulr_bg);
        adapter = new WallpaperListAdapter();
        ((ZuiVerticalRecyclerView) findViewById(R.id.rv)).setAdapter(CommonRecyclerAdapter.single(adapter));
        blurSubscription = RxBus2.get().register(ShowBulrBgEvent.class);
        blurSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blurSubscription.new RestrictedSubscriber<ShowBulrBgEvent>() {
                    @Override
                    public void onNextCompat(ShowBulrBgEvent event) {
                        blurBg.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
                    }
                });
        deleteSubscription = RxBus2.get().register(WallpaperDeleteEvent.class);
        deleteSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteSubscription.new RestrictedSubscriber<WallpaperDeleteEvent>() {
                    @Override
                    public void onNextCompat(WallpaperDeleteEvent event) {
                        // The event carries the item to delete; the dialog opens on the main
                        // thread because of observeOn.
                        showDeleteDialog(event.entity);
                    }
                });
        uploadSubscription = RxBus2.get().register(FileOnUploadStatusEvent.class);
        uploadSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSubscription.new RestrictedSubscriber<FileOnUploadStatusEvent>() {
                    @Override
                    public void onNextCompat(FileOnUploadStatusEvent event) {
                        // Only a finished upload (status 3) of an image file is passed on with its
                        // path; progress events and other file types are ignored.
                        if (event.getStatus() == 3 && event.getfType() == FileTypeUtils.TYPE_IMAGE) {
                            presenter.requestMobilePicture(event.getFilePath());
                        }
                    }
                });
        // Injection and bind come before the first list request.
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestWallpaperListInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart picks up changes made while another screen was in front.
        presenter.requestWallpaperListInfo();
    }

    @Override
    protected void onDestroy() {
        // Each of the three subscriptions made in onCreate is released against its own event
        // class.
        RxBus2.get().unregister(ShowBulrBgEvent.class, blurSubscription);
        RxBus2.get().unregister(WallpaperDeleteEvent.class, deleteSubscription);
        RxBus2.get().unregister(FileOnUploadStatusEvent.class, uploadSubscription);
        super.onDestroy();
    }

    void showDeleteDialog(GlobalWallpaperItemEntity entity) {
        new DeleteDialog(this, new DeleteDialog.OnDeleteDialogListener() {
            @Override
            public void onOk() {
                // Only OK asks the presenter to delete; cancel leaves the item.
                presenter.requestDeletePic(entity);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    @Override
    public void onRequestWallpaperItemData(List<List<GlobalWallpaperItemEntity>> wallpaperEntityList) {
        // The presenter's rows replace the adapter's list as given, without a copy.
        adapter.setList(wallpaperEntityList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDeletePic() {
        // After a delete the whole list is requested again instead of the item being removed
        // locally.
        presenter.requestWallpaperListInfo();
    }

    @Override
    public void onRequestFileFast(WallpaperBeanVm wallpaperBeanVms) {
        // The received item itself is not used; the full list is reloaded to include it.
        presenter.requestWallpaperListInfo();
    }

    @Override
    public void onRequestClearWallpaper() {
        // A fresh empty list empties the grid.
        adapter.setList(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
}
