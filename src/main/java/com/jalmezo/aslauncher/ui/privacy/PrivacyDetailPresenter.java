/*
 * Chooses which guide screen to show next or to go back to, and reports the chosen creator to the
 * viewer. The choice runs on the provider thread, and the result is delivered on the main thread.
 * The only state between calls is the shown flag on each creator's view model, which lives in the
 * caller's list. List order is screen order: going forward marks a not-yet-shown entry as shown,
 * and going back clears the last shown entry and then returns the new last shown one.
 */
package com.jalmezo.aslauncher.ui.privacy;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.RxBasePresenter;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuiderCreator;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.util.CollectionPicker;
import com.jalmezo.support.util.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class PrivacyDetailPresenter extends RxBasePresenter implements PrivacyDetailContract.IBootGuideContractPresenter {

    public static final String TAG = "PrivacyDetailPresenter";

    /**
     * Held weakly so the presenter does not keep the viewer alive; get() returns null once the
     * viewer has been collected.
     */
    private WeakReference<PrivacyDetailContract.IBootGuideContractViewer> viewer;

    @Inject
    public PrivacyDetailPresenter(Viewer viewer) {
        // The injected Viewer must also implement the guide viewer interface, or this cast throws
        // ClassCastException.
        this.viewer = new WeakReference<>((PrivacyDetailContract.IBootGuideContractViewer) viewer);

    }

    @Override
    public void requestNextGuideView(List<BaseGuiderCreator> guiders, boolean next) {
        // The map step mutates the flags on the provider thread, so the caller's list must not be
        // changed elsewhere while a request is in flight.
        Observable.just(guiders)
                .subscribeOn(ProviderSchedulers.thread())
                .map(list -> {
                    if (next) {
                        // Forward takes a creator whose shown flag is false and marks it shown
                        // before returning it. If nothing is picked, the null return makes RxJava
                        // 2's map signal an error, which ends in onErrorCompat.
                        BaseGuiderCreator guider = CollectionPicker._pickFirst(false, list, (pickerParam, baseGuiderCreator) -> !baseGuiderCreator.getBaseGuideVM().isHasShowed());
                        if (guider != null) {
                            guider.getBaseGuideVM().setHasShowed(true);
                        }
                        return guider;
                    } else {
                        // Going back first clears the flag on the last shown creator, which is the
                        // current screen. For example, flags [true,true,false] clear index 1 and
                        // become [true,false,false].
                        BaseGuiderCreator current = pickFirstReverse(true, list, (pickerParam, baseGuiderCreator) -> baseGuiderCreator.getBaseGuideVM().isHasShowed());
                        if (current != null) {
                            current.getBaseGuideVM().setHasShowed(false);
                        }
                        // Searching again after the clear returns the previous screen, so the
                        // example above returns index 0. When only one screen had been shown,
                        // nothing matches, null is returned, and map turns that into an error.
                        return pickFirstReverse(true, list, (pickerParam, baseGuiderCreator) -> baseGuiderCreator.getBaseGuideVM().isHasShowed());
                    }

                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<BaseGuiderCreator>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(BaseGuiderCreator baseGuideVM) {
                        // The direction is echoed back so the viewer knows which request this
                        // result answers.
                        PrivacyDetailPresenter.this.viewer.get().onRequestNextGuideView(baseGuideVM, next);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                        // Errors, including a null pick from the map step, reach the viewer as a
                        // null creator with the same direction flag.
                        PrivacyDetailPresenter.this.viewer.get().onRequestNextGuideView(null, next);
                    }
                });
    }


    /**
     * 从列表末尾往前找第一个符合条件的元素
     *
     * @param pickerParam 传给 controller 的参数，为空时直接返回 null
     */
    public static <E, T> T pickFirstReverse(E pickerParam, List<T> list, CollectionPicker.PickerController<E, T> controller) {
        T t = null;
        // A null pickerParam, or a list that CollectionUtil reports as empty, skips the scan and
        // returns null. For this reason the callers above pass true as the parameter.
        if (pickerParam != null && !CollectionUtil.isEmpty(list)) {
            int index = list.size() - 1;
            // The scan runs from the last index down to 0 and stops at the first match. For
            // [a,b,c] where b and c both match, c is returned.
            for (; index >= 0; index--) {
                T cur = list.get(index);
                if (controller.isPicked(pickerParam, cur)) {
                    t = cur;
                    break;
                }
            }
        }
        return t;
    }
}
