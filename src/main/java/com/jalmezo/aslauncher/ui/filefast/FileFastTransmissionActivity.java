/*
 * Runs a LAN web server for as long as the activity lives, shows its address, and lists received
 * files from the presenter. Upload status arrives as bus events: progress updates the status line,
 * and a finished upload becomes a record that the presenter inserts. Opening a file shows a pager
 * over every listed file, starting at the chosen one. Back hides that pager before the activity
 * handles Back itself, and deleting goes straight to the presenter.
 */
package com.jalmezo.aslauncher.ui.filefast;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.filefast.adapter.FileFastAdapter;
import com.jalmezo.aslauncher.ui.filefast.adapter.FileFastViewHolder;
import com.jalmezo.aslauncher.ui.filefast.adapter.FileFastViewHolderOwner;
import com.jalmezo.aslauncher.ui.filefast.adapter.FilePreviewPagerAdapter;
import com.jalmezo.aslauncher.ui.filefast.adapter.GuidePageTransformer;
import com.jalmezo.aslauncher.ui.filefast.core.FileUploadHandler;
import com.jalmezo.aslauncher.ui.filefast.core.WebServerManager;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives pictures from a phone over the LAN: runs the web server while shown, lists what arrived,
 * previews or deletes a received file.
 */
public class FileFastTransmissionActivity extends BaseActivity implements FileFastTransmissionContract.IFileFastTransmissionViewer, FileFastViewHolder.OnFastFileViewHolderListener {

    @Inject
    FileFastTransmissionPresenter presenter;

    private WebServerManager webServerManager;
    private ZuiTextView addrTv;
    private ZuiTextView statusTv;
    private ViewPager previewVp;
    private FileFastAdapter adapter;
    private RxBusSubscription<FileOnUploadStatusEvent> uploadStatusSubscription;

    @Override
    protected void onShowRetry(String s) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_fast);
        addrTv = findViewById(R.id.activity_file_fast_addr_tv);
        statusTv = findViewById(R.id.activity_file_fast_status_tv);
        previewVp = findViewById(R.id.activity_file_fast_preview_vp);
        previewVp.setPageTransformer(true, new GuidePageTransformer());
        ZuiVerticalRecyclerView recyclerView = findViewById(R.id.activity_file_fast_rv);
        adapter = new FileFastAdapter();
        // Every row uses view type 0, and the holder owner reports open and delete clicks back to
        // this activity.
        adapter.addSupportViewHolder(0, new FileFastViewHolderOwner(this, adapter, this));
        recyclerView.setAdapter(CommonRecyclerAdapter.single(adapter));
        // Injection comes before the first presenter call below and before any bus event can reach
        // the presenter.
        getViewerComponent().inject(this);

        uploadStatusSubscription = RxBus2.get().register(FileOnUploadStatusEvent.class);
        uploadStatusSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadStatusSubscription.new RestrictedSubscriber<FileOnUploadStatusEvent>() {
                    @Override
                    public void onNextCompat(FileOnUploadStatusEvent event) {
                        onUploadStatus(event);
                    }
                });
        webServerManager = new WebServerManager(getApplication());
        // The server starts here and stops in onDestroy, so it serves only while this activity
        // exists.
        webServerManager.onStartCommand();
        addrTv.setText(webServerManager.getAddr());
        presenter.requestFastUploadInfo();
    }

    private void onUploadStatus(FileOnUploadStatusEvent event) {
        if (event.getStatus() == FileUploadHandler.PROGRESS) {
            // The percent is truncated, so 42.7 shows as 42.
            statusTv.setText(getString(R.string.activity_file_fast_progress, (int) event.getPercent()));
        } else if (event.getStatus() == FileUploadHandler.END) {
            statusTv.setText(getString(R.string.activity_file_fast_received, event.getName()));
            // Copies the name, path, type, size and time from the event into a new record for the
            // presenter to store.
            FastUploadFileInfo info = new FastUploadFileInfo();
            info.setName(event.getName());
            info.setFilePath(event.getFilePath());
            info.setfType(event.getfType());
            info.setSize(event.getSize());
            info.setTime(event.getTime());
            presenter.requestInsert(info);
        }
    }

    @Override
    public void onRequestFastUploadInfo(List<FastUploadFileInfo> fastUploadFileInfos, boolean deleteInfo) {
        // Replaces the whole list and redraws every row.
        adapter.setList(fastUploadFileInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPath(String path) {
        statusTv.setText(path);
    }

    @Override
    public void onOpenClick(View view, FastUploadFileInfo entity) {
        // The presenter handles the open, while the pager is built here from the current list.
        presenter.requestOpen(entity);
        List<String> paths = new ArrayList<>();
        for (FastUploadFileInfo info : adapter.getList()) {
            paths.add(info.getFilePath());
        }
        previewVp.setAdapter(new FilePreviewPagerAdapter(paths));
        // Opens at the clicked file's index without animation: with files a, b, c, clicking b
        // opens page 1, and a path not in the list (index -1) opens page 0.
        previewVp.setCurrentItem(Math.max(0, paths.indexOf(entity.getFilePath())), false);
        previewVp.setVisibility(View.VISIBLE);
        // Focus moves to the pager so the D-pad reaches it.
        previewVp.requestFocus();
    }

    @Override
    public void onDeleteClick(View view, FastUploadFileInfo entity) {
        presenter.requestDelete(entity);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back closes the preview first; left and right page through it (ViewPager's own keys).
        if (previewVp.getVisibility() == View.VISIBLE && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both down and up are consumed so the activity never sees this Back; the preview
            // hides on key up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                previewVp.setVisibility(View.GONE);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The server, bus subscription and presenter are released before super.onDestroy.
        webServerManager.onDestroy();
        RxBus2.get().unregister(FileOnUploadStatusEvent.class, uploadStatusSubscription);
        presenter.onViewerDestroy();
        super.onDestroy();
    }
}
