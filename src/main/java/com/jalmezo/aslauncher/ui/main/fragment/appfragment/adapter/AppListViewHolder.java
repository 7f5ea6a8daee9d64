/*
 * Binds one launcher row of up to five app tiles and handles their focus, click and menu actions.
 * On bind it takes its row from the adapter, shows and fills one AppItemView child per entry, and
 * logs a show event for each tile. A click dispatches on the entry's type to launch an app, open
 * an activity or dialog, or open a device setting. Menu actions from AppActionDialog update, open
 * or uninstall an installed app. Every tracked event goes through saveSpider, which adds page,
 * content, and 1-based row and column params before queuing it.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.about.AboutActivity;
import com.jalmezo.aslauncher.ui.base.view.AppItemView;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog.AppActionDialog;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog.SelectSystemAppDialog;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperActivity;
import com.jalmezo.aslauncher.util.AppUtils;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.support.xlog.XLog;

import java.util.List;

public class AppListViewHolder extends BaseLazyViewHolder implements AppItemView.OnAppItemViewListener, AppActionDialog.OnAppActionDialogListener, SelectSystemAppDialog.OnSelectAppDialogListener {
    public AppListAdapter seizeAdapter;
    /**
     * Row index used for row_position and the last-row checks; bind sets it from the sub-source
     * position, and onItemMenu overwrites it from getPosition().
     */
    int position;
    List<AppInfoVm> appInfoVms;
    /**
     * Created on the first system-file click and reused afterwards.
     */
    SelectSystemAppDialog selectAppDialog;

    public AppListViewHolder(ViewGroup parent, AppListAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_app_list_view_row, parent, false));
        seizeAdapter = adapter;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        position = seizePosition.getSubSourcePosition();
        appInfoVms = seizeAdapter.getList().get(getSeizePosition().getSubSourcePosition());
        // Hides every child first so that a short row, such as a final row with fewer than five
        // entries, shows no stale tiles from an earlier binding.
        for (int i = 0; ((ZuiRelativeLayout) itemView).getChildCount() > i; i++) {
            ((ZuiRelativeLayout) itemView).getChildAt(i).setVisibility(View.GONE);
        }
        // One builder is shared by all tiles of the row, so each saveSpider call overwrites the
        // previous tile's params before queuing it again.
        SpiderBuild spiderBuild = SpiderBuild.builder();
        spiderBuild.setTopic("content_show");
        for (int i = 0; appInfoVms.size() > i; i++) {
            // Assumes the row layout has at least as many AppItemView children as there are
            // entries; tile i maps to child i.
            AppItemView itemView = (AppItemView) ((ZuiRelativeLayout) this.itemView).getChildAt(i);
            itemView.setVisibility(View.VISIBLE);
            itemView.setOnAppItemViewListener(this);
            itemView.setData(appInfoVms.get(i));
            itemView.setPosition(i);

            spiderBuild.show().sendDb();

            saveSpider(spiderBuild, appInfoVms.get(i), i);
            // Only the last row gets a bottom margin of 120; the others are reset to 0 because
            // holders are rebound.
            if (this.position == seizeAdapter.getList().size() - 1) {
                itemView.setGonMarginBottom(120);
            } else {
                itemView.setGonMarginBottom(0);
            }
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        XLog.i("onLazyBindViewHolder", "AppListViewHolder");
    }

    @Override
    public void onItemClick(View view, AppInfoVm info) {
        AppItemView appItemView = (AppItemView) view;
        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("content_click").click();
        saveSpider(spiderBuild, info, appItemView.getPosition());

        // Type 0 is an installed app: it is launched and logged with is_install 1, while type 3
        // below logs the same event with is_install 0.
        if (info.getModel().getType() == 0) {
            FlurryUtil.event("APP_open");
            AppInfoUtil.launcherApp(info.getModel().getPackageName(), view.getContext());
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                    .param("source", "7")
                    .param("packagename", info.getModel().getPackageName())
                    .param("app_name", info.getModel().getAppname())
                    .param("is_install", String.valueOf(1))
                    .setTopic("app_open")
                    .setAction("open")
            );
        } else if (info.getModel().getType() == 2) {
            FlurryUtil.event("APP_about");
            appItemView.getContext().startActivity(new Intent(appItemView.getContext(), AboutActivity.class));
        } else if (info.getModel().getType() == 1) {
            FlurryUtil.event("APP_wallpaper");
            appItemView.getContext().startActivity(new Intent(appItemView.getContext(), MyWallpaperActivity.class));
        } else if (info.getModel().getType() == 9) {//系统文件
            FlurryUtil.event("APP_SystemFile");
            if (selectAppDialog == null) {
                selectAppDialog = new SelectSystemAppDialog(appItemView.getContext(), this);
            }
            selectAppDialog.show();
        } else if (info.getModel().getType() == 3) {//推荐下载
            FlurryUtil.event("APP_download");
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                    .param("source", "7")
                    .param("packagename", info.getModel().getPackageName())
                    .param("app_name", info.getModel().getAppname())
                    .param("is_install", String.valueOf(0))
                    .setTopic("app_open")
                    .setAction("open")
            );
            // FLAG_ACTIVITY_NEW_TASK is added because the intent is built on the application
            // context; pk and appid identify the app to download.
            Intent intent = new Intent(ASApplication.instance, DownloadDialogShowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pk", info.getModel().getPackageName());
            intent.putExtra("appid", info.getModel().getAppid());
            appItemView.getContext().startActivity(intent);


        } else if (info.getModel().getType() == 4) {//我们通过设置实现
            // Types 4 to 8 each open a device setting through getFavoriteOperate().
            BllApplication.getInstance().getFavoriteOperate().openFocusSetting(ASApplication.instance);
        } else if (info.getModel().getType() == 5) {//我们通过设置实现
            BllApplication.getInstance().getFavoriteOperate().openCorrectionSetting(ASApplication.instance);
        } else if (info.getModel().getType() == 6) {//我们通过设置实现
            BllApplication.getInstance().getFavoriteOperate().openCorrectionScreenSetting(ASApplication.instance);
        } else if (info.getModel().getType() == 7) {//我们通过设置实现
            BllApplication.getInstance().getFavoriteOperate().openAutomaticSetting(ASApplication.instance);
        } else if (info.getModel().getType() == 8) {//我们通过设置实现
            BllApplication.getInstance().getFavoriteOperate().openAutomaticCorrectionSetting(ASApplication.instance);
            // For type 8, a toast is posted on the clicked view 1200 ms after the setting is
            // opened.
            if (null != view) {
                view.postDelayed(() -> {
                    Toast.makeText(ASApplication.getInstance(), "Keystone correction completed", Toast.LENGTH_LONG).show();

                }, 1200);

            }
        }

    }

    @Override
    public void onItemFocus(View view, AppInfoVm info) {
        AppItemView appItemView = (AppItemView) view;

        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("content_select").select();
        saveSpider(spiderBuild, info, appItemView.getPosition());

    }

    /**
     * Adds tracking params and queues the event, doing nothing when info or its model is null; x
     * is the 0-based column.
     */
    private void saveSpider(SpiderBuild spiderBuild, AppInfoVm info, int x) {
        if (info == null) {
            return;
        }
        if (info.getModel() == null) {
            return;
        }
        spiderBuild.param("page_type", String.valueOf(7));
        // Built-in types get a fixed content name and no content_id; every other type sends the
        // package name as content_id along with the app name.
        if (info.getModel().getType() == 2) {
            spiderBuild.param("content_name", "关于我们");
        } else if (info.getModel().getType() == 1) {
            spiderBuild.param("content_name", "壁纸");
        } else if (info.getModel().getType() == 9) {
            spiderBuild.param("content_name", "系统");
        } else if (info.getModel().getType() == 4) {//对焦
            spiderBuild.param("content_name", "对焦");
        } else if (info.getModel().getType() == 5) {//梯形矫正
            spiderBuild.param("content_name", "梯形矫正");
        } else if (info.getModel().getType() == 6) {//对齐幕布
            spiderBuild.param("content_name", "对齐幕布");
        } else if (info.getModel().getType() == 7) {//自动避障
            spiderBuild.param("content_name", "自动避障");
        } else if (info.getModel().getType() == 8) {//自动矫正
            spiderBuild.param("content_name", "自动梯形校正");
        } else {
            spiderBuild.param("content_id", info.getModel().getPackageName());
            spiderBuild.param("content_name", info.getModel().getAppname());
        }
        // Both positions are sent 1-based; e.g. the third tile of the first row gives row 1,
        // column 3.
        spiderBuild.param("row_position", String.valueOf(position + 1))
                .param("column_position", String.valueOf(x + 1));
        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
    }

    @Override
    public void onItemMenu(View view, AppInfoVm info) {
        // The menu is offered only for installed apps (type 0).
        if (info.getModel().getType() != 0) {
            return;
        }
        XLog.i("devlog", "onItemMenu 点击 ");
        position = getSeizePosition().getPosition();
        // The last flag is false whenever there is a single row; otherwise it is true only on the
        // final row, e.g. position 2 of 3 rows.
        AppActionDialog appActionDialog = new AppActionDialog(view.getContext(), this, info, seizeAdapter.getList().size() == 1 ? false : position == seizeAdapter.getList().size() - 1);
        appActionDialog.show(view);
    }

    @Override
    public void onUpdate(AppInfoVm info) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context; isUpdate marks the download dialog as an update.
        Intent intent = new Intent(ASApplication.instance, DownloadDialogShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isUpdate", true);//是否是更新
        intent.putExtra("pk", info.getModel().getPackageName());
        ASApplication.instance.startActivity(intent);
    }

    @Override
    public void onOpen(AppInfoVm info) {
        // Only installed apps are launched; other types are ignored.
        if (info.getModel().getType() == 0) {
            FlurryUtil.event("APP_open");
            AppInfoUtil.launcherApp(info.getModel().getPackageName(), itemView.getContext());
        }
    }

    @Override
    public void onUninstall(AppInfoVm info) {
        FlurryUtil.event("APP_uninstall");
        AppUtils.uninstallApp(info.getModel().getPackageName());
    }

    @Override
    public void onSystemAppClick(AppInfoVm info, int index) {
        // Any exception thrown while launching a system app is swallowed, so a failed launch gives
        // no feedback.
        try {
            FlurryUtil.event("APP_open");
            AppInfoUtil.launcherApp(info.getModel().getPackageName(), ASApplication.getInstance().getApplicationContext());
        } catch (Exception ignore) {
        }

    }
}
