/*
 * Plays the current screen saver and closes on any key. onCreate asks the presenter for the local
 * saver, and onRequestScreenSaver picks the play mode by type. The modes are a slide show that
 * advances every ten seconds, a real-time mode that picks the image by hour and rechecks each
 * minute, a video over its thumbnail, or one fixed image. Both timed modes repost themselves on
 * imageView and share curIndex and imageList with the callback. onDestroy removes them.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseSystemPlayActivity;
import com.jalmezo.aslauncher.ui.screensaver.view.PicturePlayerAnimatorMaker;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.util.CollectionUtil;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 屏保：按当前屏保的类型播放——单张图片（本地或服务器）、组合轮播、实时（按当天时刻选图）、默认图、视频；
 * 任意按键退出
 */
public class ScreenSaverActivity extends BaseSystemPlayActivity implements ScreenSaverContract.IScreenSaverViewer {

    private static final long SLIDE_DURATION = 10 * 1000L;
    private static final long REAL_TIME_CHECK = 60 * 1000L;

    @Inject
    ScreenSaverPresenter presenter;

    private ImageView imageView;
    private FrameLayout videoFl;
    private List<GlobalWallpaperItemEntity> imageList;
    private int curIndex;
    private PicturePlayerAnimatorMaker animatorMaker = new PicturePlayerAnimatorMaker();

    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start: with 3 images the index goes 1, 2, 0 and so on.
            curIndex = (curIndex + 1) % imageList.size();
            showImage(imageList.get(curIndex).getImageUri());
            animatorMaker.animator(imageView);
            imageView.postDelayed(this, SLIDE_DURATION);
        }
    };

    private Runnable realTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Spreads the day's 24 hours over the list: with 4 images, hour 13 gives 13*4/24 = 2,
            // so each image covers six hours.
            int index = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * imageList.size() / 24;
            // The image is reloaded only when the hour moves into another image's span.
            if (index != curIndex) {
                curIndex = index;
                showImage(imageList.get(curIndex).getImageUri());
                animatorMaker.animator(imageView);
            }
            imageView.postDelayed(this, REAL_TIME_CHECK);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_saver);
        imageView = findViewById(R.id.screen_saver_iv);
        videoFl = findViewById(R.id.screen_saver_video_fl);
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestScreenSaverLocal();
    }

    @Override
    public void onRequestScreenSaver(GlobalWallpaperEntity entity) {
        imageList = entity.getImageList();
        // An empty list leaves the screen blank and starts no timer.
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }
        curIndex = 0;
        switch (entity.getType()) {
            case GlobalWallpaperEntity.TYPE_SERVER_COMBINE:
                showImage(imageList.get(0).getImageUri());
                // The first image is shown now; the runnable takes over after ten seconds.
                imageView.postDelayed(slideRunnable, SLIDE_DURATION);
                break;
            case GlobalWallpaperEntity.TYPE_SERVER_REAL_TIME:
                // -1 never equals a computed index, so the first run always shows an image.
                curIndex = -1;
                // Runs at once on this thread, then reposts itself every minute.
                realTimeRunnable.run();
                break;
            case GlobalWallpaperEntity.TYPE_VIDEO:
                // The thumbnail fills the screen while the video is set up in videoFl and started.
                showImage(imageList.get(0).getThumbnailUri());
                initPlayerView(videoFl);
                startPlayer(imageList.get(0).getVideoUrl());
                break;
            // Other types show the first image with no timer.
            default:
                showImage(imageList.get(0).getImageUri());
                break;
        }
    }

    private void showImage(Object uri) {
        GlideUtils.loadImageViewDefaultWithAppContext(uri, imageView);
    }

    /**
     * 任意按键退出屏保；按键仍先经过父类，由其重置空闲计时
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP) {
            finish();
        }
        // Every key event is consumed, so none reaches the screens below; the saver closes when a
        // key is released.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both runnables are posted on imageView, so they are removed there; otherwise they would
        // keep reposting after the activity is gone.
        imageView.removeCallbacks(slideRunnable);
        imageView.removeCallbacks(realTimeRunnable);
        super.onDestroy();
    }
}
