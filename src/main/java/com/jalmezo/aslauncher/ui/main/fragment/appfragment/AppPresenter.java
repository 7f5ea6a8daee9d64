/*
 * Loads the launcher's app list and checks installed apps for updates, handing the results to a
 * weakly held view. requestAppInfo passes the interactor's app list through a chain of steps. It
 * sets display names for built-in entry types, sorts, then assigns or restores update times in the
 * database. It filters out blacklisted apps and, optionally, system apps, wraps the rest in view
 * models, and sorts again. On the main thread it appends three fixed entries. requestAppUpdate
 * builds a request string from view models and forwards the response list, or an empty one on
 * error.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.LocalAppUpdateResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.util.TextUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AppPresenter extends BasePresenter implements AppContact.IAppPresenter {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor and is only usable from the request methods.
     */
    @Inject
    MainInteractor mainInteractor;
    /**
     * Held weakly so the presenter does not keep the view alive; every callback dereferences it
     * with get().
     */
    private WeakReference<AppContact.IAppViewer> viewer;


    @Inject
    public AppPresenter(Viewer viewer) {
        super();
        // The injected Viewer must also implement AppContact.IAppViewer, otherwise this cast
        // throws ClassCastException.
        this.viewer = new WeakReference<>((AppContact.IAppViewer) viewer);
    }

    @Override
    public void requestAppInfo(List<AppInfo> lists, boolean isStatistics) {
        // The interactor is always called with true here; isStatistics only affects the later
        // system-app filter.
        mainInteractor.requestInitAllApp(lists, true)
                .map((Function<List<AppInfo>, List<AppInfo>>) appInfos -> {
                    for (int i = 0; appInfos.size() > i; i++) {
                        AppInfo appInfo = appInfos.get(i);
                        // Network entries are forced to type 3, which the row holder treats as a
                        // recommended download; no name branch below matches type 3, so such
                        // entries keep their own name.
                        if (appInfos.get(i).isFromNet()) {
                            appInfo.setType(3);
                        }
                        // Built-in entry types get a localized name from string resources; types 0
                        // and 3 keep the name they came with.
                        if (appInfo.getType() == 5) {//梯形矫正
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.keystone_correction));
                        } else if (appInfo.getType() == 8) {//自动梯形矫正
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.auto_keystone_correction));
                        } else if (appInfo.getType() == 4) {//对焦
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.focus_label));
                        } else if (appInfo.getType() == 2) {//关于
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.activity_about_title_label));
                        } else if (appInfo.getType() == 9) {//系统文件
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.activity_system_title_label));
                        } else if (appInfo.getType() == 1) {//壁纸
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.wallpaper_screensaver));
                        } else if (appInfo.getType() == 6) {//对齐幕布
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.align_curtain_label));
                        } else if (appInfo.getType() == 7) {//自动避障
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.avoid_label));
                        }
                    }
                    return appInfos;
                })
                .doOnNext(Collections::sort)
                .map(new Function<List<AppInfo>, List<AppInfo>>() {// 数据库更新时间
                    @Override
                    public List<AppInfo> apply(List<AppInfo> appInfos) throws Exception {
                        for (int i = 0; appInfos.size() > i; i++) {//新应用按列表顺序写入更新时间，已存在的沿用数据库中的更新时间
                            // Only apps not yet stored are inserted; a new app gets size - i - 1
                            // from its sorted index, so in a list of 4 the first gets 3 and the
                            // last 0.
                            if (!AppInfoUtil.isExitAppInfo(appInfos.get(i))) {
                                appInfos.get(i).setUpdateTime(appInfos.size() - i - 1);
                                AppInfoUtil.insertOrUpdate(appInfos.get(i));
                            } else {
                                // Stored apps take the update time from the database; if the
                                // lookup returns null, the entry keeps its own value.
                                AppInfo findApp = AppInfoUtil.queryAppById(appInfos.get(i).getPackageName());
                                if (findApp != null)
                                    appInfos.get(i).setUpdateTime(findApp.getUpdateTime());
                            }
                        }
                        return appInfos;
                    }
                })
                .map((Function<List<AppInfo>, List<AppInfoVm>>) appInfos -> {
                    List<AppInfoVm> list = new ArrayList<>();
                    for (int i = 0; appInfos.size() > i; i++) {
                        AppInfo appInfo = appInfos.get(i);
                        // An app is kept when its package name is empty, the blacklist is empty,
                        // or the blacklist does not contain it; the blacklist is fetched again for
                        // each check.
                        if (TextUtil.isEmpty(appInfo.getPackageName()) || CollectionUtil.isEmpty(BllApplication.getInstance().getFavoriteOperate().blackListInMyAppList()) || !BllApplication.getInstance().getFavoriteOperate().blackListInMyAppList().contains(appInfo.getPackageName())) {

                            if (!isStatistics || !appInfo.isSystem()) {//需要过滤时跳过系统应用
                                list.add(new AppInfoVm(appInfo));
                            }

                        }
                    }
                    return list;
                })
                .doOnNext(Collections::sort)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfoVm>>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AppInfoVm> appInfoVms) {
                        // The three fixed entries (types 1, 9 and 2) are appended after the sort,
                        // so they sit at the end of the list in this order.
                        appInfoVms.add(new AppInfoVm(new AppInfo().setType(1)));
                        appInfoVms.add(new AppInfoVm(new AppInfo().setType(9)));
                        appInfoVms.add(new AppInfoVm(new AppInfo().setType(2)));
                        viewer.get().onRequestAppInfo(appInfoVms);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                        // On failure the view only gets a toast with the exception message; no
                        // list is delivered.
                        viewer.get().showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void requestAppInfo(List<AppInfo> lists) {
        // Defaults to filtering out system apps.
        requestAppInfo(lists, true);
    }

    @Override
    public void requestAppUpdate(List<AppInfoVm> appInfoVms) {
        // Each view model with a model contributes "packageName|versionCode|packageName", and
        // entries are joined by commas; e.g. two apps give "a|3|a,b|7|b".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; appInfoVms.size() > i; i++) {
            if (appInfoVms.get(i).getModel() != null) {
                stringBuffer.append(appInfoVms.get(i).getModel().getPackageName());
                stringBuffer.append("|");
                stringBuffer.append(appInfoVms.get(i).getModel().getVersionCode());
                stringBuffer.append("|");
                stringBuffer.append(appInfoVms.get(i).getModel().getPackageName());
                stringBuffer.append(",");
            }
        }
        // Removes the trailing comma; with no models the string stays empty and is still sent.
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);

        mainInteractor.requestLocalAppUpdate(stringBuffer.toString().trim())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<LocalAppUpdateResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(LocalAppUpdateResponse localAppUpdateResponse) {
                        viewer.get().OnRequestAppUpdate(localAppUpdateResponse.getData().getList());
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                        // On failure the view still gets a callback, with an empty list.
                        viewer.get().OnRequestAppUpdate(new ArrayList<>());
                    }
                });
    }
}
