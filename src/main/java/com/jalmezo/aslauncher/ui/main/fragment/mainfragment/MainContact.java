/*
 * Declares the contract between the main screen's view and presenter: the presenter side has three
 * request methods for ads, weather and recommended apps, and the viewer side has three callbacks
 * taking a weather response, an ad list and an app view-model list.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment;

import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class MainContact {

    public interface IMainViewer extends Viewer {
        void onRequestWeatherInfo(WeatherResponse weatherResponse);
        void onRequestAdInfoList(List<AdInfoBean> list);
        void onRequestAppInfo(List<AppInfoVm> appInfoVmList);
    }

    interface IMainPresenter extends Presenter {
        void requestAdList();
        void requestWeatherInfo();
        void requestRecommendAppInfo();
    }
}
