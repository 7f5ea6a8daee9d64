/*
 * Builds, once per instance, a Dagger object graph that supplies presenters to the launcher's
 * activities and fragments, then fills their injectable fields on request. A Builder collects a
 * ViewerModule and a UserComponent, both required, and build() passes itself to the private
 * constructor, which runs initialize. Three small adapter classes turn UserComponent methods into
 * Providers of interactors. Each presenter members injector is created over those interactor
 * providers, each presenter factory pairs that injector with the shared Viewer provider, and each
 * screen's members injector holds the presenter factory. Every inject method hands its argument to
 * the matching screen injector built during initialize.
 */
package com.jalmezo.aslauncher.inject.viewer;

import static dagger.internal.Preconditions.checkNotNull;

import com.jalmezo.aslauncher.inject.user.UserComponent;
import com.jalmezo.aslauncher.ui.about.AboutActivity;
import com.jalmezo.aslauncher.ui.about.AboutActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.about.AboutPresenter;
import com.jalmezo.aslauncher.ui.about.AboutPresenter_Factory;
import com.jalmezo.aslauncher.ui.about.AboutPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.download.DownloadPresenter;
import com.jalmezo.aslauncher.ui.download.DownloadPresenter_Factory;
import com.jalmezo.aslauncher.ui.download.DownloadPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivity;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionPresenter;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionPresenter_Factory;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.main.MainActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.main.MainPresenter;
import com.jalmezo.aslauncher.ui.main.MainPresenter_Factory;
import com.jalmezo.aslauncher.ui.main.MainPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppFragment;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppFragment_MembersInjector;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppPresenter;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppPresenter_Factory;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainFragment_MembersInjector;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.SelectAppDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaFragment_MembersInjector;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaPresenter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaPresenter_Factory;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.main.weather.WeatherPresenter;
import com.jalmezo.aslauncher.ui.main.weather.WeatherPresenter_Factory;
import com.jalmezo.aslauncher.ui.main.weather.WeatherPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailActivity;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailPresenter;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailPresenter_Factory;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverActivity;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverPresenter;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverPresenter_Factory;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.screensaver.SettingPresenter;
import com.jalmezo.aslauncher.ui.screensaver.SettingPresenter_Factory;
import com.jalmezo.aslauncher.ui.screensaver.SettingPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.screensaver.WpAndScreenSettingActivity;
import com.jalmezo.aslauncher.ui.screensaver.WpAndScreenSettingActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetActivity;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetPresenter;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetPresenter_Factory;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.MyWallpaperPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotFragment;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotFragment_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.video.VideoWallpaperPresenter_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperActivity_MembersInjector;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperPresenter;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperPresenter_Factory;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperPresenter_MembersInjector;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements ViewerComponent by keeping one field per Provider or MembersInjector in the graph.
 * Only initialize assigns these fields, and it runs only from the constructor, so every inject
 * call reuses the objects built at construction instead of rebuilding the graph.
 */
public final class DaggerViewerComponent implements ViewerComponent {
  /**
   * Reads the wallpaper-setting interactor from the UserComponent. Ten presenter injectors share
   * this one instance: screen saver, setting, my-wallpaper, main, net single, U-transmission,
   * local single, multi, video and video2.
   */
  private Provider<WallpaperSettingInteractor> providerWallpaperSettingInteractorProvider;

  private MembersInjector<ScreenSaverPresenter> screenSaverPresenterMembersInjector;

  private Provider<ScreenSaverPresenter> screenSaverPresenterProvider;

  /**
   * Built from the ViewerModule and passed as the second argument to all nineteen presenter
   * factories, so every presenter in this component gets its Viewer from the same module.
   */
  private Provider<Viewer> providerViewerProvider;

  private MembersInjector<ScreenSaverActivity> screenSaverActivityMembersInjector;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<WpAndScreenSettingActivity>
      wpAndScreenSettingActivityMembersInjector;

  private MembersInjector<MyWallpaperPresenter> myWallpaperPresenterMembersInjector;

  private Provider<MyWallpaperPresenter> myWallpaperPresenterProvider;

  private MembersInjector<MyWallpaperActivity> myWallpaperActivityMembersInjector;

  /**
   * Despite its name, this field yields a MainInteractor. It feeds eight presenter injectors:
   * main, main-fragment, app, media, download, weather, about and snapshot.
   */
  private Provider<MainInteractor> providerPreviewVideoInteractorProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Holds the fragment package's MainPresenter, written with its full name so it does not clash
   * with the imported ui.main.MainPresenter used by mainPresenterMembersInjector.
   */
  private MembersInjector<com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainPresenter>
      mainFragmentPresenterMembersInjector;

  private Provider<com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainPresenter>
      mainFragmentPresenterProvider;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private MembersInjector<AppPresenter> appPresenterMembersInjector;

  private Provider<AppPresenter> appPresenterProvider;

  private MembersInjector<AppFragment> appFragmentMembersInjector;

  private MembersInjector<MediaPresenter> mediaPresenterMembersInjector;

  private Provider<MediaPresenter> mediaPresenterProvider;

  private MembersInjector<MediaFragment> mediaFragmentMembersInjector;

  private MembersInjector<DownloadPresenter> downloadPresenterMembersInjector;

  private Provider<DownloadPresenter> downloadPresenterProvider;

  private MembersInjector<DownloadDialogShowActivity>
      downloadDialogShowActivityMembersInjector;

  private MembersInjector<NetSingleWallpaperPresenter>
      netSingleWallpaperPresenterMembersInjector;

  private Provider<NetSingleWallpaperPresenter> netSingleWallpaperPresenterProvider;

  private MembersInjector<NetSingleWallpaperActivity>
      netSingleWallpaperActivityMembersInjector;

  /**
   * Only the file-fast-transmission and local single wallpaper presenter injectors use this
   * provider.
   */
  private Provider<FastUploadFileInteractor> providerFastUploadFileInteractorProvider;

  private MembersInjector<FileFastTransmissionPresenter>
      fileFastTransmissionPresenterMembersInjector;

  private Provider<FileFastTransmissionPresenter> fileFastTransmissionPresenterProvider;

  private MembersInjector<FileFastTransmissionActivity>
      fileFastTransmissionActivityMembersInjector;

  private MembersInjector<UTransmissionSetPresenter>
      uTransmissionSetPresenterMembersInjector;

  private Provider<UTransmissionSetPresenter> uTransmissionSetPresenterProvider;

  private MembersInjector<UTransmissionSetActivity>
      uTransmissionSetActivityMembersInjector;

  private MembersInjector<WeatherPresenter> weatherPresenterMembersInjector;

  private Provider<WeatherPresenter> weatherPresenterProvider;

  private MembersInjector<WeatherDetailActivity> weatherDetailActivityMembersInjector;

  private MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private MembersInjector<MyLocalSingleWallpaperPresenter>
      myLocalSingleWallpaperPresenterMembersInjector;

  private Provider<MyLocalSingleWallpaperPresenter>
      myLocalSingleWallpaperPresenterProvider;

  private MembersInjector<MyLocalSingleWallpaperActivity>
      myLocalSingleWallpaperActivityMembersInjector;

  private MembersInjector<MultiWallpaperPresenter>
      multiWallpaperPresenterMembersInjector;

  private Provider<MultiWallpaperPresenter> multiWallpaperPresenterProvider;

  private MembersInjector<MultiWallpaperActivity>
      multiWallpaperActivityMembersInjector;

  private MembersInjector<SnapshotPresenter> snapshotPresenterMembersInjector;

  private Provider<SnapshotPresenter> snapshotPresenterProvider;

  private MembersInjector<SnapshotFragment> snapshotFragmentMembersInjector;

  private MembersInjector<VideoWallpaperPresenter>
      videoWallpaperPresenterMembersInjector;

  private Provider<VideoWallpaperPresenter> videoWallpaperPresenterProvider;

  private MembersInjector<VideoWallpaperActivity>
      videoWallpaperActivityMembersInjector;

  private MembersInjector<Video2WallpaperPresenter>
      video2WallpaperPresenterMembersInjector;

  private Provider<Video2WallpaperPresenter> video2WallpaperPresenterProvider;

  private MembersInjector<Video2WallpaperActivity>
      video2WallpaperActivityMembersInjector;

  /**
   * No members injector field exists for this presenter, because initialize gives its factory a
   * no-op injector. The presenter receives only the Viewer.
   */
  private Provider<PrivacyDetailPresenter> privacyDetailPresenterProvider;

  private MembersInjector<PrivacyDetailActivity> privacyDetailActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build. That method has already checked that
   * both dependencies are set, so initialize never reads a null userComponent or viewerModule from
   * the builder.
   */
  private DaggerViewerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a fresh Builder with neither dependency set. Both setters must be called before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create call takes the current value of a field. A provider
   * must be assigned before any injector or factory that uses it, or that consumer would be handed
   * null. For example, the FastUploadFileInteractor provider is set before the
   * file-fast-transmission and local single wallpaper injectors that consume it.
   */
  private void initialize(final Builder builder) {
    this.providerWallpaperSettingInteractorProvider =
        new UserComponentWallpaperSettingInteractorProvider(builder.userComponent);
    this.screenSaverPresenterMembersInjector =
        ScreenSaverPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    // Assigned before the first presenter factory below. Moving it later would leave
    // screenSaverPresenterProvider built over a null Viewer provider.
    this.providerViewerProvider =
        ViewerModule_ProviderViewerFactory.create(builder.viewerModule);
    // Chain shape repeated for every screen: the presenter members injector sets interactor
    // fields, the factory adds the Viewer and applies that injector, and the screen's members
    // injector receives this factory as its presenter source.
    this.screenSaverPresenterProvider =
        ScreenSaverPresenter_Factory.create(
            screenSaverPresenterMembersInjector, providerViewerProvider);
    // Holds the presenter factory rather than a presenter, so injecting a ScreenSaverActivity asks
    // the factory for its presenter at that moment.
    this.screenSaverActivityMembersInjector =
        ScreenSaverActivity_MembersInjector.create(screenSaverPresenterProvider);
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(providerWallpaperSettingInteractorProvider);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(settingPresenterMembersInjector, providerViewerProvider);
    this.wpAndScreenSettingActivityMembersInjector =
        WpAndScreenSettingActivity_MembersInjector.create(settingPresenterProvider);
    this.myWallpaperPresenterMembersInjector =
        MyWallpaperPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.myWallpaperPresenterProvider =
        MyWallpaperPresenter_Factory.create(
            myWallpaperPresenterMembersInjector, providerViewerProvider);
    this.myWallpaperActivityMembersInjector =
        MyWallpaperActivity_MembersInjector.create(myWallpaperPresenterProvider);
    // First use of builder.userComponent for the MainInteractor. It must come before
    // mainPresenterMembersInjector, which is the first consumer of this provider.
    this.providerPreviewVideoInteractorProvider =
        new UserComponentPreviewVideoInteractorProvider(builder.userComponent);
    // The activity-level main presenter is the only presenter injector here built from both the
    // MainInteractor and the wallpaper-setting providers. The fragment-level main presenter below
    // takes only the MainInteractor.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector
            .create(
                providerPreviewVideoInteractorProvider,
                providerWallpaperSettingInteractorProvider);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(mainPresenterMembersInjector, providerViewerProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
    // Fully qualified because the fragment package declares its own MainPresenter and injector,
    // separate from the activity-level ones wired just above.
    this.mainFragmentPresenterMembersInjector =
        com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.mainFragmentPresenterProvider =
        com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainPresenter_Factory.create(
            mainFragmentPresenterMembersInjector, providerViewerProvider);
    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(mainFragmentPresenterProvider);
    this.appPresenterMembersInjector =
        AppPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.appPresenterProvider =
        AppPresenter_Factory.create(appPresenterMembersInjector, providerViewerProvider);
    this.appFragmentMembersInjector =
        AppFragment_MembersInjector.create(appPresenterProvider);
    this.mediaPresenterMembersInjector =
        MediaPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.mediaPresenterProvider =
        MediaPresenter_Factory.create(mediaPresenterMembersInjector, providerViewerProvider);
    this.mediaFragmentMembersInjector =
        MediaFragment_MembersInjector.create(mediaPresenterProvider);
    this.downloadPresenterMembersInjector =
        DownloadPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.downloadPresenterProvider =
        DownloadPresenter_Factory.create(
            downloadPresenterMembersInjector, providerViewerProvider);
    this.downloadDialogShowActivityMembersInjector =
        DownloadDialogShowActivity_MembersInjector.create(downloadPresenterProvider);
    this.netSingleWallpaperPresenterMembersInjector =
        NetSingleWallpaperPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.netSingleWallpaperPresenterProvider =
        NetSingleWallpaperPresenter_Factory.create(
            netSingleWallpaperPresenterMembersInjector, providerViewerProvider);
    this.netSingleWallpaperActivityMembersInjector =
        NetSingleWallpaperActivity_MembersInjector
            .create(netSingleWallpaperPresenterProvider);
    this.providerFastUploadFileInteractorProvider =
        new UserComponentFastUploadFileInteractorProvider(builder.userComponent);
    this.fileFastTransmissionPresenterMembersInjector =
        FileFastTransmissionPresenter_MembersInjector
            .create(providerFastUploadFileInteractorProvider);
    this.fileFastTransmissionPresenterProvider =
        FileFastTransmissionPresenter_Factory.create(
            fileFastTransmissionPresenterMembersInjector, providerViewerProvider);
    this.fileFastTransmissionActivityMembersInjector =
        FileFastTransmissionActivity_MembersInjector
            .create(fileFastTransmissionPresenterProvider);
    this.uTransmissionSetPresenterMembersInjector =
        UTransmissionSetPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.uTransmissionSetPresenterProvider =
        UTransmissionSetPresenter_Factory.create(
            uTransmissionSetPresenterMembersInjector, providerViewerProvider);
    this.uTransmissionSetActivityMembersInjector =
        UTransmissionSetActivity_MembersInjector
            .create(uTransmissionSetPresenterProvider);
    this.weatherPresenterMembersInjector =
        WeatherPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.weatherPresenterProvider =
        WeatherPresenter_Factory.create(
            weatherPresenterMembersInjector, providerViewerProvider);
    this.weatherDetailActivityMembersInjector =
        WeatherDetailActivity_MembersInjector.create(weatherPresenterProvider);
    this.aboutPresenterMembersInjector =
        AboutPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            aboutPresenterMembersInjector, providerViewerProvider);
    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(aboutPresenterProvider);
    // The only presenter injector built from the wallpaper-setting and fast-upload providers
    // together. It relies on both adapters being assigned earlier in this method.
    this.myLocalSingleWallpaperPresenterMembersInjector =
        MyLocalSingleWallpaperPresenter_MembersInjector
            .create(
                providerWallpaperSettingInteractorProvider,
                providerFastUploadFileInteractorProvider);
    this.myLocalSingleWallpaperPresenterProvider =
        MyLocalSingleWallpaperPresenter_Factory.create(
            myLocalSingleWallpaperPresenterMembersInjector, providerViewerProvider);
    this.myLocalSingleWallpaperActivityMembersInjector =
        MyLocalSingleWallpaperActivity_MembersInjector
            .create(myLocalSingleWallpaperPresenterProvider);
    this.multiWallpaperPresenterMembersInjector =
        MultiWallpaperPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.multiWallpaperPresenterProvider =
        MultiWallpaperPresenter_Factory.create(
            multiWallpaperPresenterMembersInjector, providerViewerProvider);
    this.multiWallpaperActivityMembersInjector =
        MultiWallpaperActivity_MembersInjector.create(multiWallpaperPresenterProvider);
    this.snapshotPresenterMembersInjector =
        SnapshotPresenter_MembersInjector
            .create(providerPreviewVideoInteractorProvider);
    this.snapshotPresenterProvider =
        SnapshotPresenter_Factory.create(
            snapshotPresenterMembersInjector, providerViewerProvider);
    this.snapshotFragmentMembersInjector =
        SnapshotFragment_MembersInjector.create(snapshotPresenterProvider);
    this.videoWallpaperPresenterMembersInjector =
        VideoWallpaperPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.videoWallpaperPresenterProvider =
        VideoWallpaperPresenter_Factory.create(
            videoWallpaperPresenterMembersInjector, providerViewerProvider);
    this.videoWallpaperActivityMembersInjector =
        VideoWallpaperActivity_MembersInjector.create(videoWallpaperPresenterProvider);
    this.video2WallpaperPresenterMembersInjector =
        Video2WallpaperPresenter_MembersInjector
            .create(providerWallpaperSettingInteractorProvider);
    this.video2WallpaperPresenterProvider =
        Video2WallpaperPresenter_Factory.create(
            video2WallpaperPresenterMembersInjector, providerViewerProvider);
    this.video2WallpaperActivityMembersInjector =
        Video2WallpaperActivity_MembersInjector
            .create(video2WallpaperPresenterProvider);
    // The no-op members injector leaves the presenter's fields untouched, so the factory supplies
    // only the Viewer and no interactor is requested for this screen.
    this.privacyDetailPresenterProvider =
        PrivacyDetailPresenter_Factory.create(
            MembersInjectors.<PrivacyDetailPresenter>noOp(), providerViewerProvider);
    this.privacyDetailActivityMembersInjector =
        PrivacyDetailActivity_MembersInjector.create(privacyDetailPresenterProvider);
  }

  /**
   * Delegates to the screen-saver injector. That injector obtains a presenter from the chain of
   * the wallpaper-setting interactor plus the Viewer, and sets it on the activity.
   */
  @Override
  public void inject(ScreenSaverActivity activityViewZone) {
    screenSaverActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(WpAndScreenSettingActivity activityViewZone) {
    wpAndScreenSettingActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(MyWallpaperActivity activityViewZone) {
    myWallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  /**
   * The injected presenter comes from mainPresenterProvider, so it receives both the
   * MainInteractor and the wallpaper-setting interactor.
   */
  @Override
  public void inject(MainActivity activityViewZone) {
    mainActivityMembersInjector.injectMembers(activityViewZone);
  }

  /**
   * Receives the fragment package's MainPresenter, wired with only the MainInteractor, not the
   * activity-level presenter used by MainActivity.
   */
  @Override
  public void inject(MainFragment fragmentViewZone) {
    mainFragmentMembersInjector.injectMembers(fragmentViewZone);
  }

  @Override
  public void inject(AppFragment fragmentViewZone) {
    appFragmentMembersInjector.injectMembers(fragmentViewZone);
  }

  /**
   * Nothing is injected into the dialog. The no-op injector leaves every field as it was, so this
   * method exists only to satisfy the component interface.
   */
  @Override
  public void inject(SelectAppDialog dialogViewZone) {
    MembersInjectors.<SelectAppDialog>noOp().injectMembers(dialogViewZone);
  }

  @Override
  public void inject(MediaFragment fragmentViewZone) {
    mediaFragmentMembersInjector.injectMembers(fragmentViewZone);
  }

  @Override
  public void inject(DownloadDialogShowActivity activityViewZone) {
    downloadDialogShowActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(NetSingleWallpaperActivity activityViewZone) {
    netSingleWallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(FileFastTransmissionActivity activityViewZone) {
    fileFastTransmissionActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(UTransmissionSetActivity activityViewZone) {
    uTransmissionSetActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(WeatherDetailActivity activityViewZone) {
    weatherDetailActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(AboutActivity activityViewZone) {
    aboutActivityMembersInjector.injectMembers(activityViewZone);
  }

  /**
   * This screen's presenter depends on two interactors, wallpaper setting and fast upload, both
   * taken from the same UserComponent.
   */
  @Override
  public void inject(MyLocalSingleWallpaperActivity activityViewZone) {
    myLocalSingleWallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(MultiWallpaperActivity activityViewZone) {
    multiWallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(SnapshotFragment fragmentViewZone) {
    snapshotFragmentMembersInjector.injectMembers(fragmentViewZone);
  }

  @Override
  public void inject(VideoWallpaperActivity activityViewZone) {
    videoWallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  @Override
  public void inject(Video2WallpaperActivity activityViewZone) {
    video2WallpaperActivityMembersInjector.injectMembers(activityViewZone);
  }

  /**
   * The presenter injected here has only its Viewer supplied, because its factory was built with a
   * no-op members injector.
   */
  @Override
  public void inject(PrivacyDetailActivity activityViewZone) {
    privacyDetailActivityMembersInjector.injectMembers(activityViewZone);
  }

  /**
   * Collects the two required dependencies. A setter may be called more than once; the last
   * non-null value wins, since each setter just overwrites its field.
   */
  public static final class Builder {
    private UserComponent userComponent;

    private ViewerModule viewerModule;

    private Builder() {
    }

    /**
     * Fails fast instead of building a partial graph. If viewerModule was never set, the message
     * reads "com.jalmezo.aslauncher.inject.viewer.ViewerModule must be set". If both are missing,
     * the ViewerModule check reports first.
     */
    public ViewerComponent build() {
      // Checked before userComponent, so a builder with neither set reports the ViewerModule.
      if (viewerModule == null) {
        throw new IllegalStateException(ViewerModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewerComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null. The later IllegalStateException in
     * build therefore only fires when the setter was never called.
     */
    public Builder viewerModule(ViewerModule viewerModule) {
      this.viewerModule = checkNotNull(viewerModule);
      return this;
    }

    /**
     * Same null rule as viewerModule. The stored UserComponent is shared by all three adapter
     * providers built in initialize.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts one UserComponent method to the Provider interface, so presenter injectors can depend
   * on the interactor like any other binding. The constructor accepts the component without a null
   * check, relying on the Builder's checks.
   */
  private static class UserComponentWallpaperSettingInteractorProvider
      implements Provider<WallpaperSettingInteractor> {
    private final UserComponent userComponent;

    UserComponentWallpaperSettingInteractorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Calls the UserComponent every time get runs; nothing is cached here. A null result throws
     * NullPointerException with the given message instead of being injected.
     */
    @Override
    public WallpaperSettingInteractor get() {
      return checkNotNull(userComponent.providerWallpaperSettingInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserComponentPreviewVideoInteractorProvider
      implements Provider<MainInteractor> {
    private final UserComponent userComponent;

    UserComponentPreviewVideoInteractorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Same rule as the wallpaper adapter: each call goes back to providerPreviewVideoInteractor,
     * and null is rejected rather than passed to a presenter.
     */
    @Override
    public MainInteractor get() {
      return checkNotNull(userComponent.providerPreviewVideoInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserComponentFastUploadFileInteractorProvider
      implements Provider<FastUploadFileInteractor> {
    private final UserComponent userComponent;

    UserComponentFastUploadFileInteractorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Consulted only by the file-fast-transmission and local single wallpaper presenter chains. A
     * null from the UserComponent fails here with the message shown.
     */
    @Override
    public FastUploadFileInteractor get() {
      return checkNotNull(userComponent.providerFastUploadFileInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
