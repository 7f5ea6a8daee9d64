/*
 * Drives the launcher screensaver from user idle time. The single aspect instance is built in the
 * static initializer, and its constructor starts a repeating timer. Each tick compares the time
 * since the last recorded user operation with a configured number of seconds from preferences.
 * Once that limit has passed while the app is in the foreground, the tick either posts a
 * ScreenSaverEvent or starts ScreenSaverActivity. The around advice on PointCut_KeyEVent methods
 * records a new operation time whenever the method returns non-null, which is what holds the
 * screensaver off.
 */
package com.jalmezo.aslauncher.application.aop.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.GlobalLifeCycle;
import com.jalmezo.aslauncher.application.aop.annotation.PointCut_KeyEVent;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.screensaver.ScreenSaverActivity;
import com.jalmezo.aslauncher.ui.screensaver.event.ScreenSaverEvent;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewVideoActivity;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class KeyEventAspectJ {

    private static final String TAG = KeyEventAspectJ.class.getSimpleName();

    /**
     * Volatile because the advice writes it on the calling thread and the timer reads it on the
     * scheduler thread.
     */
    private volatile long userLastOperateTime = 0;
    /**
     * Handle to the running timer; an old one is disposed before a new one starts, so one instance
     * runs only one timer.
     */
    private Disposable freshTimeDisposable;
    private AudioManager audioManager;

    public KeyEventAspectJ() {
        userLastOperateTime = System.currentTimeMillis();
        //开启屏保倒计时
        startScreenSaverTimer();
    }

    private void startScreenSaverTimer() {

        if ((freshTimeDisposable != null) && !freshTimeDisposable.isDisposed()) {
            freshTimeDisposable.dispose();
        }
        // Ticks every 1200 microseconds on RxJava's computation scheduler, and the check runs on
        // the ProviderSchedulers.db() scheduler.
        freshTimeDisposable = Observable.interval(1200L, TimeUnit.MICROSECONDS)
                .observeOn(ProviderSchedulers.db())
                .subscribe(timerCount -> {
                    long diffTime = System.currentTimeMillis() - userLastOperateTime;
                    // The preference is in seconds: the default 600 gives 600000 ms, which is ten
                    // minutes idle. Zero or a negative value turns the screensaver off. Values
                    // above 2147483 overflow int and may come out negative.
                    int currentStartUpTime = SpUtils.getInstance().getInt("current_start_up_time", 600) * 1000;
                    if (currentStartUpTime <= 0) {
                        return;
                    }
                    // Example: 600500 ms idle against a 600000 ms limit gives 500 >= 0, so the
                    // screensaver triggers if the app is in the foreground.
                    if (diffTime - currentStartUpTime >= 0 && ASApplication.isForeground) {
                        // Reset before launching, so the next trigger needs another full idle
                        // period even if the launch below fails.
                        userLastOperateTime = System.currentTimeMillis();
                        try {
                            Activity activity = GlobalLifeCycle.getInstance().getCurActivity();
                            if (activity != null && activity instanceof MainActivity) {
                                GlobalWallpaperEntity screenSaverEntity = ASApplication.getInstance().getScreenSaverEntity();
                                GlobalWallpaperEntity wallpaperEntity = ASApplication.getInstance().getWallpaperEntity();
                                if (screenSaverEntity != null) {
                                    try {
                                        // When the screensaver and the wallpaper are both videos
                                        // with the same first video URL, an event is posted for
                                        // MainActivity instead of starting a new activity. Any
                                        // other case, or an exception during the comparison such
                                        // as a null URL, falls through to the launch.
                                        if (screenSaverEntity.getType() == GlobalWallpaperEntity.TYPE_VIDEO && (wallpaperEntity != null && wallpaperEntity.getType() == GlobalWallpaperEntity.TYPE_VIDEO)) {
                                            if (!CollectionUtil.isEmpty(screenSaverEntity.getImageList()) && !CollectionUtil.isEmpty(wallpaperEntity.getImageList())) {
                                                if (screenSaverEntity.getImageList().get(0) != null && wallpaperEntity.getImageList().get(0) != null) {
                                                    if (screenSaverEntity.getImageList().get(0).getVideoUrl().equals(wallpaperEntity.getImageList().get(0).getVideoUrl())) {
                                                        RxBus2.get().post(new ScreenSaverEvent());
                                                        return;
                                                    }
                                                }
                                            }

                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (activity instanceof PreViewVideoActivity){
                                // No screensaver while a video preview is showing.
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(ASApplication.getInstance().getApplicationContext(), ScreenSaverActivity.class);
                            // Needed because the activity is started from the application context
                            // rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ASApplication.getInstance().startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Set by the static initializer; stays null if construction threw, and aspectOf then reports
     * the stored cause.
     */
    private static KeyEventAspectJ perSingletonInstance = null;

    public static KeyEventAspectJ aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com.jalmezo.aslauncher.application.aop.aspect.KeyEventAspectJ", initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    private static Throwable initFailureCause;


    static {
        // Construction failures, including from starting the timer, are caught so that class
        // loading still succeeds.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    private static void postClinit() {
        perSingletonInstance = new com.jalmezo.aslauncher.application.aop.aspect.KeyEventAspectJ();
    }


    @Pointcut("execution(@com.jalmezo.aslauncher.application.aop.annotation.PointCut_KeyEVent * *(..))")  //方法切入点
    public void point_cut() {
    }

    @Before("point_cut()")
    public void handler_before(JoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        //获取被注解的方法
        Method method = signature.getMethod();

        PointCut_KeyEVent annotation = method.getAnnotation(PointCut_KeyEVent.class);
    }


    @Around("point_cut()")
    public Object handler_around(ProceedingJoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        PointCut_KeyEVent annotation = signature.getMethod().getAnnotation(PointCut_KeyEVent.class);
        if (annotation == null) {
            return joinPoint.proceed();
        }
        // Only non-null results count as user activity; proceed returns null for void methods, so
        // those never reset the idle time.
        Object o = joinPoint.proceed();
        if (o != null) {
            //如果满足条件，才修改最新操作时间
            userLastOperateTime = System.currentTimeMillis();
        }
        return o;
    }

    private boolean checkIsVideoPlayer() {
        return isPlay();
    }

    /**
     * Caches the AudioManager on first use and reports whether music is active; any exception
     * yields false.
     */
    private boolean isPlay() {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) ASApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            return audioManager.isMusicActive();
        } catch (Exception e) {
            return false;
        }
    }
}
