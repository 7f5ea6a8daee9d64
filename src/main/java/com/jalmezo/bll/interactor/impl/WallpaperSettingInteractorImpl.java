/*
 * Serves wallpaper and screensaver settings: the current selections come from JSON strings in
 * shared preferences, the restore methods blank those strings, and the list queries fetch from the
 * web API. Each good remote list response is written back to preferences under a key built from
 * its category, page and, for most, the language code, and a later failed response for the same
 * key is replaced by that saved copy. Whenever a stored selection is missing or unreadable, a
 * one-image default entity is emitted instead. The injected fields are filled in the constructor.
 */
package com.jalmezo.bll.interactor.impl;

import android.text.TextUtils;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.entity.wallpaper.IWallpaper;
import com.jalmezo.dal.file.FileAccessor;
import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.dal.http.XRequestCreator;
import com.jalmezo.dal.http.response.MultiWallpaperResponse;
import com.jalmezo.dal.http.response.WallpaperCategoryResponse;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WallpaperSettingInteractorImpl extends BaseInteractor implements WallpaperSettingInteractor {

    /**
     * Package-visible rather than private because the members injector in this package assigns
     * these fields directly.
     */
    @Inject
    XRequestCreator xRequestCreator;

    @Inject
    FileAccessor fileAccessor;

    @Inject
    WallpaperOperationBeanDao mWallpaperOperationBeanDao;

    @Inject
    WallpaperBeanDao mWallpaperBeanDao;

    /**
     * Injection runs here through the component obtained from BaseInteractor, so the request
     * creator and file accessor are set before any method below can use them.
     */
    public WallpaperSettingInteractorImpl() {
        getProviderUserInteractorComponent()
                .inject(this);
    }


    @Override
    public void saveWallpaperItemByList(List<WallpaperBean> list) {
    }


    @Override
    public File getWallpaperUsbFile() {
        // Returns the directory FileAccessor gives for the USB-drive wallpaper entry of
        // FileStructure; getWallpaperFastFile does the same for the file-drive entry.
        return fileAccessor.getDir(FileStructure.PICTURE_USB_DRIVE_WALLPAPER);
    }

    @Override
    public File getWallpaperFastFile() {
        return fileAccessor.getDir(FileStructure.PICTURE_FILE_DRIVE_WALLPAPER);
    }

    @Override
    public Observable<GlobalWallpaperEntity> getCurrentWallpaper() {
        // The stored selection is read when subscribed, not when this is called. An empty string,
        // a parse failure or a null parse result all yield the default entity, and one item is
        // emitted before completion.
        return Observable.create(subscriber -> {
            //静态壁纸数据
            String wallpaperData = SpUtils.getInstance().getString("wallpaper_data");
            if (TextUtils.isEmpty(wallpaperData)) {
                subscriber.onNext(fetchDefaultWallpaperData());
            } else {
                try {
                    GlobalWallpaperEntity wallpaperList = DalGsonHelper.getGson().fromJson(wallpaperData, GlobalWallpaperEntity.class);
                    subscriber.onNext(wallpaperList == null ? fetchDefaultWallpaperData() : wallpaperList);
                } catch (Exception e) {
                    subscriber.onNext(fetchDefaultWallpaperData());
                }
            }
            subscriber.onComplete();
        });

    }


    /**
     * 获取当前正在使用的屏保壁纸
     */
    @Override
    public Observable<GlobalWallpaperEntity> getCurrentScreenSaver() {
        // Same fallback rules as getCurrentWallpaper, but reads the screensaver key, so the two
        // selections are stored and restored separately.
        return Observable.create(subscriber -> {
            //屏保数据
            String wallpaperData = SpUtils.getInstance().getString("screensaver_data");
            if (TextUtils.isEmpty(wallpaperData)) {
                subscriber.onNext(fetchDefaultWallpaperData());
            } else {
                try {
                    GlobalWallpaperEntity wallpaperList = DalGsonHelper.getGson().fromJson(wallpaperData, GlobalWallpaperEntity.class);
                    subscriber.onNext(wallpaperList == null ? fetchDefaultWallpaperData() : wallpaperList);
                } catch (Exception e) {
                    subscriber.onNext(fetchDefaultWallpaperData());
                }
            }
            subscriber.onComplete();
        });
    }

    /**
     * Builds a TYPE_DEFAULT entity with a single anonymous item whose image is the default
     * background resource id from the favorite operator and which has no thumbnail; a new instance
     * is built on each call.
     */
    private GlobalWallpaperEntity fetchDefaultWallpaperData() {
        GlobalWallpaperEntity defaultWallpaperEntity = new GlobalWallpaperEntity();
        defaultWallpaperEntity.setType(GlobalWallpaperEntity.TYPE_DEFAULT);
        List<GlobalWallpaperItemEntity> wallpaperList = new ArrayList<>();
        wallpaperList.add(new GlobalWallpaperItemEntity() {
            @Override
            public Object getImageUri() {
                return BllApplication.getInstance().getFavoriteOperate().defaultBackgroundResID();
            }

            @Override
            public Object getThumbnailUri() {
                return null;
            }
        });
        defaultWallpaperEntity.setImageList(wallpaperList);
        return defaultWallpaperEntity;
    }


    @Override
    public Observable<WallpaperCategoryResponse> getWallpaperCategoryList() {
        // Fetches the categories on the network scheduler and, after the default response check,
        // hands those with code 0 to storeWallcategory, which returns the same object.
        return xRequestCreator.createRequest(WebApi.createUrl("/v2/wall/init/"))
                .get()
                .observable(WallpaperCategoryResponse.class)
                .subscribeOn(ProviderSchedulers.net())
                .compose(checkResponseDefault())
                .map(cate -> {
                    // Only a response with code 0 is saved under a per-language key for
                    // getWallpaperCategoryFromLocal.
                    if (cate != null && cate.getCode() == 0) {
                        return storeWallcategory(cate);
                    }
                    return cate;
                });

    }

    @Override
    public Observable<WallpaperCategoryResponse> getWallpaperCategoryFromLocal() {
        // The constant string only starts the chain; the preference read happens in map on the
        // subscribing thread, since no scheduler is set here.
        return Observable.just("readLocalWallpaperCategory")
                .map(str -> {
                    return loadWallCategoryrFromLocal();
                });
    }

    @Override
    public Observable<GlobalWallpaperEntity> restoreWallpaper() {
        return Observable.create(subscriber -> {
            // Blanking the key makes the next getCurrentWallpaper read fall back to the default
            // entity.
            SpUtils.getInstance().putString("wallpaper_data", "");
            subscriber.onNext(fetchDefaultWallpaperData());
            subscriber.onComplete();
        });
    }

    @Override
    public Observable<GlobalWallpaperEntity> restoreWallpaperScreenSaver() {
        return Observable.create(subscriber -> {
            // Clears both selections and also writes 600 to current_start_up_time, resetting that
            // value along with them.
            SpUtils.getInstance().putString("wallpaper_data", "");
            SpUtils.getInstance().putString("screensaver_data", "");
            SpUtils.getInstance().putInt("current_start_up_time",600);
            subscriber.onNext(fetchDefaultWallpaperData());
            subscriber.onComplete();
        });
    }

    @Override
    public Observable<GlobalWallpaperEntity> restoreScreenSaver() {
        return Observable.create(subscriber -> {
            // Only the screensaver key is cleared; the wallpaper selection is kept.
            SpUtils.getInstance().putString("screensaver_data", "");
            subscriber.onNext(fetchDefaultWallpaperData());
            subscriber.onComplete();
        });
    }

    @Override
    public Observable<WallpaperListResponse> getWallpaperList(int page, int catId) {
        // The request layer also caches responses, with a cache time of 12*60 = 720. The first map
        // saves each response with code 0 and non-null data. The second replaces any non-zero-code
        // response with the saved copy and keeps the live one when no copy exists. For catId 5 and
        // page 2, the key is data_wallpaper_single_server?cateid=5&page=2&lang= followed by the
        // language code, so saved pages are kept apart per language.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/wall/wallcate/"))
                .get()
                .addParameter("catid", catId)
                .addParameter("page", page)
                .setEnableCache(true).setCacheTimeSec(12 * 60)
                .observable(WallpaperListResponse.class)
                .subscribeOn(ProviderSchedulers.net())
                .compose(checkResponseDefault()).map(data -> {
                    if (data != null && data.getCode() == 0 && data.getData() != null) {
                        try {
                            // Failures while serialising or writing are swallowed here, so a
                            // storage problem does not turn a good response into an error.
                            SpUtils.getInstance().putString("data_wallpaper_single_server" + "?cateid=" + catId + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication().getApplicationContext()), DalGsonHelper.getGson().toJson(data));
                        } catch (Exception e) {

                        }
                    }
                    return data;

                }).map(wallpaperListRes -> {
                    // A response with code 0 passes through unchanged, whether it was just saved
                    // or had null data.
                    if (wallpaperListRes != null && wallpaperListRes.getCode() != 0) {
                        try {
                            String singleCacheStr = SpUtils.getInstance().getString("data_wallpaper_single_server" + "?cateid=" + catId + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication().getApplicationContext()));
                            if (!TextUtil.isEmpty(singleCacheStr)) {
                                wallpaperListRes = DalGsonHelper.getGson().fromJson(singleCacheStr, WallpaperListResponse.class);
                            }
                        } catch (Exception e) {

                        }
                    }
                    return wallpaperListRes;
                });
    }


    @Override
    public Observable<WallpaperListResponse> getVideoWallpaperList(int page, int catId) {
        // Same save-and-fallback flow as getWallpaperList against the video endpoint, with its own
        // data_video_wallpaper_single_server key prefix so image and video pages stay apart.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/wall/video"))
                .get()
                .addParameter("catid", catId)
                .addParameter("page", page)
                .setEnableCache(true).setCacheTimeSec(12 * 60)
                .observable(WallpaperListResponse.class)
                .subscribeOn(ProviderSchedulers.net())
                .compose(checkResponseDefault()).map(data -> {
                    if (data != null && data.getCode() == 0 && data.getData() != null) {
                        try {
                            SpUtils.getInstance().putString("data_video_wallpaper_single_server" + "?cateid=" + catId + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication().getApplicationContext()), DalGsonHelper.getGson().toJson(data));
                        } catch (Exception e) {

                        }
                    }
                    return data;

                }).map(wallpaperListRes -> {
                    if (wallpaperListRes != null && wallpaperListRes.getCode() != 0) {
                        try {
                            String singleCacheStr = SpUtils.getInstance().getString("data_video_wallpaper_single_server" + "?cateid=" + catId + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication().getApplicationContext()));
                            if (!TextUtil.isEmpty(singleCacheStr)) {
                                wallpaperListRes = DalGsonHelper.getGson().fromJson(singleCacheStr, WallpaperListResponse.class);
                            }
                        } catch (Exception e) {

                        }
                    }
                    return wallpaperListRes;
                });
    }


    @Override
    public Observable<MultiWallpaperResponse> getMultiWallpaperData(long page, int catId) {

        // Same save-and-fallback flow for combined wallpapers, but the key
        // data_multi_wallpaper?cateid=..&page=.. carries no language code, so one saved page
        // serves every language.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/wall/combination/"))
                .get()
                .addParameter("catid", catId)
                .addParameter("page", page)
                .setEnableCache(true).setCacheTimeSec(12 * 60)
                .observable(MultiWallpaperResponse.class)
                .subscribeOn(ProviderSchedulers.net())
                .compose(checkResponseDefault()).map(data -> {
                    if (data != null && data.getCode() == 0 && data.getData() != null) {
                        try {
                            SpUtils.getInstance().putString("data_multi_wallpaper" + "?cateid=" + catId + "&page=" + page, DalGsonHelper.getGson().toJson(data));
                        } catch (Exception e) {

                        }
                    }
                    return data;

                }).map(data -> {
                    XLog.d("MultiWallpaper", "ddddd code = " + data.getCode());
                    if (data != null && data.getCode() != 0) {
                        try {
                            String singleCacheStr = SpUtils.getInstance().getString("data_multi_wallpaper" + "?cateid=" + catId + "&page=" + page);
                            if (!TextUtil.isEmpty(singleCacheStr)) {
                                data = DalGsonHelper.getGson().fromJson(singleCacheStr, MultiWallpaperResponse.class);
                            }
                        } catch (Exception e) {

                        }
                    }
                    return data;
                });

    }


    /**
     * 存储壁纸分类
     */
    private WallpaperCategoryResponse storeWallcategory(WallpaperCategoryResponse data) {
        try {
            // The key is data_wallpaper_category?lang= plus the language code, the same key
            // loadWallCategoryrFromLocal reads. The response is returned unchanged whether or not
            // the write succeeds.
            SpUtils.getInstance().putString("data_wallpaper_category" + "?lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication()), DalGsonHelper.getGson().toJson(data));
        } catch (Exception e) {

        }
        return data;
    }

    /**
     * Reads the saved combined-wallpaper page from the key getMultiWallpaperData writes. With no
     * entry, or one that fails to parse, it returns code -1, message default and an empty Data
     * object.
     */
    private MultiWallpaperResponse loadMultiWallpaperDataFromLocal(long page, int catId) {
        try {
            String multiWallpaperStr = SpUtils.getInstance().getString("data_multi_wallpaper" + "?cateid=" + catId + "&page=" + page, "");
            XLog.d("loadMultiWallpaperDataFromLocal", multiWallpaperStr);
            if (!TextUtil.isEmpty(multiWallpaperStr)) {
                MultiWallpaperResponse multiWallpaperResponse = DalGsonHelper.getGson().fromJson(multiWallpaperStr, MultiWallpaperResponse.class);
                return multiWallpaperResponse;
            }

        } catch (Exception e) {

        }
        MultiWallpaperResponse data = new MultiWallpaperResponse();
        data.setData(new MultiWallpaperResponse.Data());
        data.setMessage("default");
        data.setCode(-1);
        return data;
    }


    /**
     * 从本地读取壁纸分类，没有缓存时返回默认的空分类
     */
    private WallpaperCategoryResponse loadWallCategoryrFromLocal() {
        try {
            String wallpaperCateStr = SpUtils.getInstance().getString("data_wallpaper_category" + "?lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(BllApplication.getInstance().getApplication()), "");
            XLog.e("wallpaperCateStr", wallpaperCateStr);
            // A parse failure is caught below and also ends in the code -1 default, so callers can
            // tell saved data from the default by the code.
            if (!TextUtil.isEmpty(wallpaperCateStr)) {
                WallpaperCategoryResponse wallpaperCategoryResponse = DalGsonHelper.getGson().fromJson(wallpaperCateStr, WallpaperCategoryResponse.class);
                return wallpaperCategoryResponse;
            }
        } catch (Exception e) {

        }
        WallpaperCategoryResponse data = new WallpaperCategoryResponse();
        data.setData(new ArrayList<>());
        data.setMessage("default");
        data.setCode(-1);
        return data;
    }

}
