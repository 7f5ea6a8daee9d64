/*
 * Binds one app tile on the main screen's row and handles what the user does with it. Binding
 * records the item's index, renders the tile and logs a show event. Focus, click and menu actions
 * log analytics through saveSpider, and clicks dispatch on the model's type to launch an app, open
 * the add dialog or open a device setting. Adding an app from the dialog edits the shared adapter
 * list in place. The index stored at bind time feeds both the analytics column and the menu event.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.view.AppItemView;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.ItemDelDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.SelectAppDialog;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.AppItemAlphaViewEvent;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

public class MainFragmentItemViewHolder extends BaseLazyViewHolder implements AppItemView.OnAppItemViewListener, SelectAppDialog.OnSelectAppDialogListener {
    public MainFragmentItemAdapter seizeAdapter;
    public AppItemView appItemView;
    public  ZuiHorizontalRecyclerView zuiHorizontalRecyclerView;
    public  ZuiVerticalRecyclerView zuiVerticalRecyclerView;
    ItemDelDialog itemDelDialog;
    SelectAppDialog selectAppDialog;
    /**
     * Item index within the adapter's list, taken from the sub-source position at bind time;
     * saveSpider turns it into a 1-based column, and onItemMenu sends it with the alpha event.
     */
    int position;
    public MainFragmentItemViewHolder(ViewGroup parent, MainFragmentItemAdapter seizeAdapter, MainFragmentItemAdapter.OnMainFragmentItemAdapterListener onMainFragmentItemAdapterListener) {
        super(new AppItemView(parent.getContext()));
        this.seizeAdapter = seizeAdapter;
        // itemView is the AppItemView just passed to super, so this cast always succeeds.
        appItemView = (AppItemView) this.itemView;
        appItemView.setOnAppItemViewListener(this);
        appItemView.setOnMainFragmentItemAdapterListener(onMainFragmentItemAdapterListener);
        // At most one of the two recycler references is set, depending on the parent's type; for
        // any other parent both stay null.
        if(parent instanceof ZuiHorizontalRecyclerView){
            zuiHorizontalRecyclerView = (ZuiHorizontalRecyclerView) parent;
        }else if(parent instanceof ZuiVerticalRecyclerView){
            zuiVerticalRecyclerView = (ZuiVerticalRecyclerView) parent;
        }
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        XLog.i("MainFragmentItemViewHolder","onInstantBindViewHolder");
        this.position = position.getSubSourcePosition();
        appItemView.setPosition(position.getSubSourcePosition());
        AppInfoVm appInfoVm = this.seizeAdapter.getItem(position.getSubSourcePosition());
        appItemView.renderShadow(this.position);
        appItemView.setData(appInfoVm);
        // The tile is rendered even for a null item, but the show event is logged only for a real
        // one; saveSpider then adds page and content params to the same build and queues it.
        if (appInfoVm != null) {
            SpiderBuild build = SpiderBuild.builder();
            build.setTopic("content_show");
            build.show().sendDb();
            saveSpider(build, appInfoVm);
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        XLog.i("MainFragmentItemViewHolder","onLazyBindViewHolder");
    }

    @Override
    public void onItemClick(View view, AppInfoVm appInfoVm) {
        XLog.i("zxh","onItemClick :"+appInfoVm);
        if (appInfoVm == null) {
            return;
        }
        //数据采集
        SpiderBuild build = new SpiderBuild();
        build.setTopic("content_click").click();
        saveSpider(build, appInfoVm);
        // Type 0 is an installed app: it is launched by package name, and a separate app_open
        // record with source 8 and is_install 1 is queued next to the content_click record.
        if (appInfoVm.getModel().getType() == 0) {
            FlurryUtil.event( "MyAPP_open");
            AppInfoUtil.launcherApp(appInfoVm.getModel().getPackageName(), view.getContext());
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                    .param("source", "8")
                    .param("packagename", appInfoVm.getModel().getPackageName())
                    .param("app_name", appInfoVm.getModel().getAppname())
                    .param("is_install", String.valueOf(1))
                    .setTopic("app_open").setAction("open"));
        } else if (appInfoVm.getModel().getType() == 100) {
            // Type 100 is the add entry. The picker dialog is built once and reused, and it gets
            // this holder as its listener, which is where onAdd comes from.
            FlurryUtil.event( "MyAPP_add");
            if(selectAppDialog==null){
                selectAppDialog =new SelectAppDialog(appItemView.getContext(),this);
            }
            selectAppDialog.show();
        } else if (appInfoVm.getModel().getType() == 4 ){
            // Types 4 to 8 each open a device setting through the favorite operations object,
            // passing the application context rather than the view's.
            BllApplication.getInstance().getFavoriteOperate().openFocusSetting(ASApplication.getInstance());

        }else if (appInfoVm.getModel().getType() == 5 ){
            BllApplication.getInstance().getFavoriteOperate().openCorrectionSetting(ASApplication.getInstance());
        }else if (appInfoVm.getModel().getType() == 4 || appInfoVm.getModel().getType() == 5 ){
            Intent intent = new Intent(appInfoVm.getModel().getLauncherAction());
            ASApplication.getInstance().startActivity(intent);
        }else if (appInfoVm.getModel().getType() == 6 ){
            BllApplication.getInstance().getFavoriteOperate().openCorrectionScreenSetting(ASApplication.getInstance());
        }else if (appInfoVm.getModel().getType() == 7){
            BllApplication.getInstance().getFavoriteOperate().openAutomaticSetting(ASApplication.getInstance());
        }else if(appInfoVm.getModel().getType() == 8){
            BllApplication.getInstance().getFavoriteOperate().openAutomaticCorrectionSetting(ASApplication.getInstance());
            // The toast is posted on the clicked view 1200 ms later and is skipped when no view
            // was passed.
            if (view != null) {
                view.postDelayed(()-> Toast.makeText(ASApplication.getInstance(), "Keystone correction completed", Toast.LENGTH_LONG).show(),1200);
            }
        }
    }

    @Override
    public void onItemFocus(View view, AppInfoVm appInfoVm) {
        if (appInfoVm == null) {
            return;
        }
        //数据采集
        SpiderBuild build = new SpiderBuild();
        build.setTopic("content_select").select();
        saveSpider(build, appInfoVm);
    }

    private void saveSpider(SpiderBuild build, AppInfoVm appInfoVm) {
        // Returns without queuing anything when the item or its model is null, so the caller's
        // build is dropped.
        if (appInfoVm == null || appInfoVm.getModel() == null) return;
        // Every record gets page type 8 and the fixed page name. Built-in entries get a fixed
        // label as content_name, and any other type is logged with its package name as content_id
        // and its app name.
        build.param("page_type", String.valueOf(8))
                .param("page_name", "常用应用");
        if (appInfoVm.getModel().getType() == 2) {// 关于我们
            build.param("content_name", "关于我们");
        } else if (appInfoVm.getModel().getType() == 8) {// 自动梯形校正
            build.param("content_name", "自动梯形校正");
        } else if (appInfoVm.getModel().getType() == 9) {// 系统设置
            build.param("content_name", "系统");
        } else if (appInfoVm.getModel().getType() == 1) {// 壁纸
            build.param("content_name", "壁纸");
        } else if (appInfoVm.getModel().getType() == 4) {// 对焦
            build.param("content_name", "对焦");
        } else if (appInfoVm.getModel().getType() == 5) {// 梯形矫正
            build.param("content_name", "梯形矫正");
        } else if (appInfoVm.getModel().getType() == 6) {// 对齐幕布
            build.param("content_name", "对齐幕布");
        } else if (appInfoVm.getModel().getType() == 7) {// 自动避障
            build.param("content_name", "自动避障");
        } else if (appInfoVm.getModel().getType() == 100) {// 添加
            build.param("content_name", "添加");
        } else {
            build.param("content_id", appInfoVm.getModel().getPackageName());
            build.param("content_name", appInfoVm.getModel().getAppname());
        }
        // Row is always 1 and the column is 1-based, so the item at index 0 is logged as column 1
        // and index 4 as column 5.
        build.param("row_position", String.valueOf(1));
        build.param("column_position", String.valueOf(position + 1));
        SpiderManager.getInstance().putSpiderBuild(build);
    }

    @Override
    public void onItemMenu(View view, AppInfoVm appInfoVm) {
        // Only items with a non-empty package name open the delete dialog. The tag records when
        // the menu opened, and the alpha event carries this holder's index.
        if (!TextUtils.isEmpty(appInfoVm.getModel().getPackageName())) {
            FlurryUtil.event("MyAPP_edit");
            itemView.setTag(System.currentTimeMillis());
            RxBus2.get().post(new AppItemAlphaViewEvent(true,position));
            // The delete dialog is built once with the view's context and reused, and showView
            // receives this holder.
            if(itemDelDialog==null){
                itemDelDialog=new ItemDelDialog(view.getContext());
            }
            itemDelDialog.showView(this);
        }
    }

    @Override
    public void onAdd(AppInfoVm appInfoVm) {
        // A full list (100 items) replaces the trailing add entry instead of inserting before it
        if (this.seizeAdapter.getList().size() == 100) {
            // Clearing the flag records that the last slot now holds an app rather than the add
            // entry; with 100 items, index 99 is replaced and reported as changed, and addApp gets
            // 99.
            this.seizeAdapter.setContainAddView(false);
             this.seizeAdapter.getList().set(this.seizeAdapter.getList().size() - 1, appInfoVm);
            this.seizeAdapter.notifyItemChanged(this.seizeAdapter.getList().size() - 1);
            AppInfoUtil.addApp(appInfoVm.getModel(),this.seizeAdapter.getList().size() - 1);
        } else {
            // Otherwise the new item goes at index size minus one, just before the trailing entry:
            // with 5 items it lands at index 4, and the old last entry moves to index 5.
            this.seizeAdapter.notifyInsert(this.seizeAdapter.getList().size() - 1);
            this.seizeAdapter.getList().add(this.seizeAdapter.getList().size() - 1, appInfoVm);
            AppInfoUtil.addApp(appInfoVm.getModel(),this.seizeAdapter.getList().size() - 1);
        }
        RxBus2.get().post(new AppItemAlphaViewEvent(true));
    }

    @Override
    public void onReplace(AppInfoVm appInfoVm, int position) {

    }
}
