package com.jalmezo.dal.http.webapi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestExtraParamsInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestHeaderInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestSignAndEncryptInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.OriginResponseEmptyCheckInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.ResponseTokenExpiresInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.json.impl.DefaultJsonConverter;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.application.ApplicationConfiguration;
import com.jalmezo.support.request.XHttpManager;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The interactors' calls over HTTP, through XRequest and the program's interceptors, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ASApplication.class)
public class BackendCallsTest {
    private static BackendServer backend;
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
        base = "http://127.0.0.1:" + backend.getPort();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void start() {
        for (String key : new String[]{WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY}) {
            System.setProperty(key, base);
        }
        Application app = RuntimeEnvironment.getApplication();
        XHttpManager.getInstance().setApplication(app)
                .setRequestInterceptors(new RequestHeaderInterceptor(), new RequestExtraParamsInterceptor(), new RequestSignAndEncryptInterceptor())
                .setOriginResponseInterceptor(new OriginResponseEmptyCheckInterceptor())
                .setResponseInterceptors(new ResponseTokenExpiresInterceptor())
                .setResponseConverter(DefaultJsonConverter.create());
        BllApplication.getInstance().setApplicationConfiguration(new ApplicationConfiguration(app, true)).onSwitchUser("user");
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void weatherIsForTheCountryAndLanguageTheRequestCarries() {
        WeatherResponse weather = new MainInteractorImpl().requestWeatherInfo().blockingFirst();
        assertEquals("Madrid", weather.getData().getCityinfo().getCity_en());
        assertEquals(24, weather.getData().getHourly().size());
    }

    @Test
    public void appInfoIsThePackageAsked() {
        AppDownloadResponse.DataBean app = new MainInteractorImpl().requestAppInfo("com.example.music").blockingFirst().getData();
        assertEquals(102, app.getAppid());
        assertEquals(base + "/files/com.example.music-140.apk", app.getDownurl());
    }

    @Test
    public void selfUpdateComparesTheInstalledVersion() {
        SelfUpdateResponse update = new MainInteractorImpl().requestUpdate().blockingFirst();
        assertEquals(41, update.getData().getVcode());
        assertEquals("1", update.getData().getUpdate_mdl());
    }

    @Test
    public void wallpaperPageIsTheCategoryAndPageAsked() {
        WallpaperListResponse page = new WallpaperSettingInteractorImpl().getWallpaperList(3, 1).blockingFirst();
        assertEquals(3, page.getPage());
        assertEquals(30 - 2 * 12, page.getDataList().size());
        assertEquals(1, page.getData().getCurCateID());
    }
}
