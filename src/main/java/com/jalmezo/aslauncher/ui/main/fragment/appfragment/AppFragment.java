/*
 * Shows the installed apps as a vertical list of rows and keeps it in step with package and update
 * events. onCreate injects and binds the presenter. The first onCreateView inflates the layout,
 * subscribes to PackageChangeEvent and UpdateEvent on RxBus2, and asks the presenter for view
 * models built from the host MainActivity's appInfoList. Each answer in onRequestAppInfo builds a
 * new AppListAdapter; the first answer also triggers an update check, whose package names
 * OnRequestAppUpdate marks. Visibility callbacks time each stay and report it on leaving, and
 * onDestroy unregisters both subscriptions.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.adapter.AppListAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.PackageChangeEvent;
import com.jalmezo.bll.rxevents.UpdateEvent;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AppFragment extends BaseFragment implements AppContact.IAppViewer {

  /**
   * Filled by the Dagger injection in onCreate, which runs before presenter.bind.
   */
  @Inject
  AppPresenter presenter;
  ZuiVerticalRecyclerView recyclerView;
  AppListAdapter appListAdapter;
  private View view;
  /**
   * Both subscriptions are kept so onDestroy can unregister them.
   */
  RxBusSubscription<PackageChangeEvent> packageChangeEventRxBusSubscription;
  RxBusSubscription<UpdateEvent> updateEventRxBusSubscription;
  private View maskView;
  /**
   * elapsedRealtime at the last time the page became visible; onUserInvisible subtracts it to get
   * the stay time.
   */
  long startTime;
  /**
   * Set on the first visible callback. After that, a fresh list may take focus in
   * onRequestAppInfo.
   */
  boolean isOnFirstUserVisible;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getViewerComponent().inject(this);
    presenter.bind(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The view is built once and reused on later onCreateView calls. Because of this, the bus
    // subscriptions and the first data request happen only once per fragment instance.
    if (view == null) {
      view = inflater.inflate(R.layout.fragmnet_app, container, false);
      initView();
      fillData();
    }
    return view;
  }

  @Override
  public void findLastFocusView(boolean isLeftOrRight) {
    // Before the view exists there is nothing to focus. Otherwise focus always goes to position 0,
    // whichever direction is passed in.
    if (recyclerView== null) {
      return;
    }
    recyclerView.setSelectedPosition(0);
    recyclerView.requestFocus();
  }

  @Override
  public void onFirstUserVisible() {
    super.onFirstUserVisible();
    isOnFirstUserVisible = true;
    startTime = SystemClock.elapsedRealtime();
  }

  @Override public void onUserVisible() {
    super.onUserVisible();
    startTime = SystemClock.elapsedRealtime();
    // The update check runs only once an adapter with a list exists. Before the first answer, the
    // check is left to onRequestAppInfo.
    if (appListAdapter!= null &&  appListAdapter.getList() != null) {
      presenter.requestAppUpdate(appListAdapter.getInfoVmList());
    }

  }

  public void fillData() {
    // The host must be a MainActivity, or this cast throws.
    presenter.requestAppInfo(((MainActivity) getActivity()).appInfoList);
  }

  /**
   * Keeps onRequestAppInfo from starting the update check again on later reloads.
   */
  boolean isInitUpdate;

  private void initView() {
    recyclerView = view.findViewById(R.id.rv);
    maskView = view.findViewById(R.id.mask_view);
    packageChangeEventRxBusSubscription = RxBus2.get().register(PackageChangeEvent.class);
    // Events are handled on the main thread because the handlers change the adapter and notify the
    // views.
    packageChangeEventRxBusSubscription.getProcessor()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Objects.requireNonNull(packageChangeEventRxBusSubscription).new RestrictedSubscriber<PackageChangeEvent>() {
          @Override
          public void onNextCompat(PackageChangeEvent packageChangeEvent) {
            XLog.i("zxh", "PackageChangeEvent11111:" + packageChangeEvent.getPackageName()
                + ",,action:" + packageChangeEvent.getAction());
            // Package events that arrive before the first list are dropped.
            if (appListAdapter == null) {
              return;
            }
            if (packageChangeEvent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
              List<AppInfoVm> infoVmList = appListAdapter.getInfoVmList();
              for (int i = 0; infoVmList.size() > i; i++
                  ) {
                // Entries with no model are skipped when matching a removed package.
                if (infoVmList.get(i).getModel() == null) {
                  continue;
                }
                if (packageChangeEvent.getPackageName()
                    .equals(infoVmList.get(i).getModel().getPackageName())) {
                  // Only the first matching entry is removed. setList rebuilds the rows from the
                  // flat list before the views are notified.
                  appListAdapter.getInfoVmList().remove(i);
                  appListAdapter.setList(appListAdapter.getInfoVmLists());
                  appListAdapter.notifyDataSetChanged();
                  return;
                }
              }
            } else if (packageChangeEvent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
              List<AppInfoVm> infoVmList = appListAdapter.getInfoVmList();
              XLog.i("zxh", "PackageChangeEvent ACTION_PACKAGE_ADDED:" + packageChangeEvent.getPackageName());
              // An existing entry for the same package is dropped first, so a reinstall or update
              // of a shown app is not listed twice.
              for (int i = 0; infoVmList.size() > i; i++) {
                if (packageChangeEvent.getPackageName().equals(infoVmList.get(i).getModel().getPackageName())) {
                  infoVmList.remove(i);
                  break;
                }
              }
              // The new entry takes its label from the package. It uses the package's banner as
              // its icon when one exists, falls back to the app icon otherwise, and gets the
              // current time as its update time.
              PackageManager packageManager = ASApplication.instance.getPackageManager();
              PackageInfo packageInfo = AppInfoUtil.getPackageInfo(packageChangeEvent.getPackageName());
              AppInfo appInfo = new AppInfo();
              appInfo.setAppname(AppInfoUtil.loadLabel(BllApplication.getInstance().getApplication(), packageManager, packageInfo, packageInfo
                  .packageName));
              appInfo.setPackageName(packageInfo.packageName);
              Drawable banner = AppInfoUtil.loadBanner(packageManager,packageInfo.packageName);
              appInfo.setHasBanner(banner != null );
              appInfo.setIcon(banner == null ? AppInfoUtil.loadIcon(packageManager,packageInfo.packageName) : banner );
              appInfo.setUpdateTime(System.currentTimeMillis());
              AppInfoVm appInfoVm = new AppInfoVm(appInfo);
              AppInfoUtil.insertOrUpdate(appInfo);
              // With three or more entries, the last three are removed. After sorting, entries of
              // type 1, 9 and 2 are appended, so three typed entries stay at the end. For example,
              // 13 entries become 10, then 11 with the new app, then 14. With two or fewer entries
              // nothing is removed.
              if (infoVmList.size() > 2) {
                infoVmList.remove(infoVmList.size() - 1);
                infoVmList.remove(infoVmList.size() - 1);
                infoVmList.remove(infoVmList.size() - 1);
              }
              infoVmList.add(appInfoVm);
              // Sorting uses AppInfoVm's natural order, and it runs before the typed entries are
              // appended so they are not sorted in with the apps.
              Collections.sort(infoVmList);
              infoVmList.add(new AppInfoVm(new AppInfo().setType(1)));
              infoVmList.add(new AppInfoVm(new AppInfo().setType(9)));
              infoVmList.add(new AppInfoVm(new AppInfo().setType(2)));
              appListAdapter.setList(appListAdapter.getInfoVmLists());
              appListAdapter.notifyDataSetChanged();
            }
          }
        });

    updateEventRxBusSubscription = RxBus2.get().register(UpdateEvent.class);
    updateEventRxBusSubscription.getProcessor()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Objects.requireNonNull(updateEventRxBusSubscription).new RestrictedSubscriber<UpdateEvent>() {
          @Override
          public void onNextCompat(UpdateEvent event) {
            // A recommendation update reloads even before the first list is shown, or it is lost.
            if (appListAdapter == null && !event.isRecommandAppUpdate) {
              return;
            }
            if (event.isRecommandAppUpdate || event == null) {
              //刷新所有数据
            } else {
              // For an ordinary update, the first entry with the same package name takes the
              // event's update time. After that, both branches reload the whole list through the
              // presenter.
              AppInfo appInfo = event.getAppInfo();
              //更新 updateTime
              for (int i = 0; appListAdapter.getInfoVmList().size() > i; i++) {
                XLog.i("zxh", "UpdateEvent getAppInfo:" + event.getAppInfo());
                if (appInfo.getPackageName()
                    .equals(appListAdapter.getInfoVmList().get(i).getModel().getPackageName()
                    )) {
                  appListAdapter.getInfoVmList()
                      .get(i)
                      .getModel()
                      .setUpdateTime(appInfo.getUpdateTime());
                  break;
                }
              }
            }
            //对所有数据更新
            presenter.requestAppInfo(((MainActivity) getActivity()).appInfoList);
          }
        });
  }

  @Override
  public void onRequestAppInfo(List<AppInfoVm> infoVmList) {
    // Each answer replaces the adapter. setInfoVmList must run before setList, because
    // getInfoVmLists derives the rows from that flat list.
    appListAdapter = new AppListAdapter();
    appListAdapter.setInfoVmList(infoVmList);
    recyclerView.setAdapter(CommonRecyclerAdapter.single(appListAdapter));
    // Clearing the item animator means notify calls redraw without change animations.
    recyclerView.setItemAnimator(null);
    appListAdapter.setList(appListAdapter.getInfoVmLists());
    recyclerView.setVerticalMargin(GonScreenAdapter.getInstance().scaleY(95));
    appListAdapter.notifyDataSetChanged();
    // Focus is taken only when the fragment is resumed and has already been shown once.
    if (isResumed() && isOnFirstUserVisible) {
      recyclerView.requestFocus();
    }
    if (!isInitUpdate) {
      presenter.requestAppUpdate(infoVmList);
      isInitUpdate = true;
    }
  }

  @Override
  public void OnRequestAppUpdate(List<String> data) {
    // A null or empty answer changes nothing.
    if (data == null || data.size() == 0) {
      return;
    }
    XLog.i("zxh", "need update:" + data.toString());
    List<AppInfoVm> infoVmList = appListAdapter.getInfoVmList();
    for (int i = 0; infoVmList.size() > i; i++
        ) {
      // An app is flagged when its package name is in the list. The adapter's items are rows of
      // five apps, so only the row that holds a flagged app is notified.
      if (data.contains(infoVmList.get(i).getModel().getPackageName())) {
        infoVmList.get(i).setHasUpdate(true);
        // Rows hold five apps, so the flat index 7 maps to row 7 / 5 = 1. Several flagged apps in
        // the same row notify that row more than once.
        appListAdapter.notifyItemChanged(i / 5);
      }
    }
  }



  @Override
  public void refreshData() {
    super.refreshData();
    // Fades the mask view from transparent to opaque over 5000 ms, after the base refresh.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0.0f, 1f)
        .setDuration(5000);
    objectAnimator.start();
  }

  @Override
  public void onUserInvisible() {
    super.onUserInvisible();
    // The stay time is the milliseconds since the page last became visible. It is sent as a
    // page_view "out" event with page type 7 and a fixed page name.
    long stayTime = SystemClock.elapsedRealtime() - startTime;
    SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
        .param("page_type", String.valueOf(7))
        .param("page_name", "\u6211\u7684\u5e94\u7528")
        .param("stay_time", String.valueOf(stayTime))
        .setTopic("page_view")
        .setAction("out"));
  }

  @Override
  public void onDestroy() {

    // Each subscription is unregistered only if initView created it, and both are unregistered
    // before the base onDestroy runs.
    if (packageChangeEventRxBusSubscription != null) {
      RxBus2.get()
          .unregister(PackageChangeEvent.class, packageChangeEventRxBusSubscription);
    }
    if (updateEventRxBusSubscription != null) {
      RxBus2.get().unregister(UpdateEvent.class, updateEventRxBusSubscription);
    }
    super.onDestroy();
  }
}
