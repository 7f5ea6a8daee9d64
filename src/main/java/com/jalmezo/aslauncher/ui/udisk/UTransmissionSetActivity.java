/*
 * Lets the user pick pictures from a USB disk and copy them into the wallpaper store. The
 * presenter loads the disk's pictures into the adapter through onRequestUpanData. The import
 * button gathers the selected models and hands them to moveWallpaper behind a loading dialog, and
 * gotodo reports the outcome. Meanwhile progress arrives as FileOnUploadStatusEvent on the bus and
 * is written into the status text on the main thread. That subscription lives from onCreate to
 * onDestroy.
 */
package com.jalmezo.aslauncher.ui.udisk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.udisk.adapter.UDiskItemAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the pictures on the mounted USB disk; the picked ones are copied into the wallpaper USB
 * folder while the copy progress is shown.
 */
public class UTransmissionSetActivity extends BaseActivity implements UTransmissionSetContract.IUTransmissionSetViewer, UDiskItemAdapter.OnViewHolderListener, View.OnClickListener {

    /**
     * Filled by getViewerComponent().inject(this) in onCreate, and null until that call.
     */
    @Inject
    UTransmissionSetPresenter mPresenter;

    private UDiskItemAdapter adapter;
    private ZuiTextView statusTv;
    private RxBusSubscription<FileOnUploadStatusEvent> uploadStatusSubscription;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UTransmissionSetActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onShowRetry(String s) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_disk);
        statusTv = findViewById(R.id.activity_u_disk_status_tv);
        findViewById(R.id.activity_u_disk_import_tv).setOnClickListener(this);
        ZuiVerticalRecyclerView recyclerView = findViewById(R.id.activity_u_disk_rv);
        recyclerView.setNumColumns(4);
        adapter = new UDiskItemAdapter(this);
        recyclerView.setAdapter(CommonRecyclerAdapter.single(adapter));
        // Injection must come before requestAllData below, which goes through mPresenter.
        getViewerComponent().inject(this);

        uploadStatusSubscription = RxBus2.get().register(FileOnUploadStatusEvent.class);
        // observeOn moves delivery to the main thread because the handler sets text on a view.
        uploadStatusSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadStatusSubscription.new RestrictedSubscriber<FileOnUploadStatusEvent>() {
                    @Override
                    public void onNextCompat(FileOnUploadStatusEvent event) {
                        // Status 3 picks the done text with the percent, and any other status
                        // picks percent and max. The percent is cast to int, so 45.7 of a max of
                        // 120 shows as 45 and 120.
                        statusTv.setText(event.getStatus() == 3
                                ? getString(R.string.activity_u_disk_done, (int) event.getPercent())
                                : getString(R.string.activity_u_disk_progress, (int) event.getPercent(), event.getMax()));
                    }
                });
        mPresenter.requestAllData();
    }

    @Override
    public void onRequestUpanData(List<WallpaperBeanVm> list) {
        adapter.addList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void gotodo(Integer integer) {
        // A null result shows the failure toast; any other value clears the adapter's list.
        if (integer == null) {
            showToast(R.string.activity_u_disk_failed);
        } else {
            adapter.clear();
        }
    }

    @Override
    public void finshActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // With no picture selected nothing is copied, and a toast says so.
        if (!adapter.isSelect()) {
            showToast(R.string.activity_u_disk_no_select);
            return;
        }
        List<WallpaperBean> beans = new ArrayList<>();
        for (WallpaperBeanVm vm : adapter.getList()) {
            if (vm.isSelect()) {
                beans.add(vm.getModel());
            }
        }
        showLoadingDialog("");
        // Only the models of the selected entries are passed, tagged as USB images.
        mPresenter.moveWallpaper(beans, WallpaperBean.IMAGE_USB);
    }

    @Override
    public void onDownFocusItemView(int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription made in onCreate, against its event class.
        RxBus2.get().unregister(FileOnUploadStatusEvent.class, uploadStatusSubscription);
        super.onDestroy();
    }
}
