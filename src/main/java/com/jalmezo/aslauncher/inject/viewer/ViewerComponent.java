package com.jalmezo.aslauncher.inject.viewer;

import com.jalmezo.aslauncher.inject.scope.Scope_Viewer;
import com.jalmezo.aslauncher.inject.user.UserComponent;
import com.jalmezo.aslauncher.ui.about.AboutActivity;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivity;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.SelectAppDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaFragment;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailActivity;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverActivity;
import com.jalmezo.aslauncher.ui.screensaver.WpAndScreenSettingActivity;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetActivity;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotFragment;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperActivity;

import dagger.Component;

@Scope_Viewer
@Component(
        dependencies = UserComponent.class,
        modules = { ViewerModule.class })
public interface ViewerComponent {

    void inject(AboutActivity target);

    void inject(DownloadDialogShowActivity target);

    void inject(FileFastTransmissionActivity target);

    void inject(MainActivity target);

    void inject(AppFragment target);

    void inject(MainFragment target);

    void inject(SelectAppDialog target);

    void inject(MediaFragment target);

    void inject(WeatherDetailActivity target);

    void inject(ScreenSaverActivity target);

    void inject(WpAndScreenSettingActivity target);

    void inject(UTransmissionSetActivity target);

    void inject(MyWallpaperActivity target);

    void inject(MyLocalSingleWallpaperActivity target);

    void inject(MultiWallpaperActivity target);

    void inject(SnapshotFragment target);

    void inject(NetSingleWallpaperActivity target);

    void inject(VideoWallpaperActivity target);

    void inject(Video2WallpaperActivity target);

    void inject(PrivacyDetailActivity target);

}
