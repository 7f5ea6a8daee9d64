/*
 * Groups the presenter and viewer interfaces of the app page. The presenter takes AppInfo lists or
 * view models. The viewer gets its answers through onRequestAppInfo as view models and through
 * OnRequestAppUpdate as package names.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class AppContact {
  interface IAppPresenter extends Presenter {
    void requestAppInfo(List<AppInfo> list,boolean isInit);
    void requestAppInfo(List<AppInfo> list);
    void requestAppUpdate(List<AppInfoVm> modelList);
  }

  interface IAppViewer extends Viewer {
    void onRequestAppInfo(List<AppInfoVm> infoVmList);
    void OnRequestAppUpdate(List<String> data);
  }
}
