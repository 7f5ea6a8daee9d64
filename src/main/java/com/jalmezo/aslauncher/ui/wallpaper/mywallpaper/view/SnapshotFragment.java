/*
 * Mini home preview shown inside the wallpaper home: a weather line and the names of the
 * recommended apps. Views are found in onCreateView, while injection, bind and both requests wait
 * for onActivityCreated. The presenter answers through onRequestWeatherInfo and onRequestAppInfo.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.WeatherResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Mini home preview: the weather and the recommended apps.
 */
public class SnapshotFragment extends BaseFragment implements SnapshotContact.IMainViewer {
    @Inject
    SnapshotPresenter presenter;
    ZuiTextView weatherTv;
    ZuiTextView appsTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snapshot, container, false);
        weatherTv = view.findViewById(R.id.snapshot_weather_tv);
        appsTv = view.findViewById(R.id.snapshot_apps_tv);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestWeatherInfo();
        presenter.requestRecommendAppInfo();
    }

    @Override
    public void onRequestWeatherInfo(WeatherResponse response) {
        WeatherResponse.DataBean data = response.getData();
        // Without data or current weather the text is left unchanged.
        if (data != null && data.getCurrent() != null) {
            // Without city info the city part is empty; otherwise the English city name and a
            // space lead. A temperature of 21.6 is rounded, so the line ends in "22°".
            String city = data.getCityinfo() == null ? "" : data.getCityinfo().getCity_en() + " ";
            weatherTv.setText(city + Math.round(data.getCurrent().getTemp()) + "°");
        }
    }

    @Override
    public void onRequestAppInfo(List<AppInfoVm> list) {
        StringBuilder names = new StringBuilder();
        for (AppInfoVm vm : list) {
            // Entries of TYPE_ADD_VIEW are skipped, and the rest are joined with two spaces and
            // none before the first, as in "A  B".
            if (vm.getModel().getType() == AppInfo.TYPE_ADD_VIEW) {
                continue;
            }
            names.append(names.length() == 0 ? "" : "  ").append(vm.getModel().getAppname());
        }
        appsTv.setText(names);
    }

    @Override
    public void findLastFocusView(boolean focused) {
    }
}
