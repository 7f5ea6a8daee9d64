package com.jalmezo.bll.interactor.base;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.inject.application.ProviderApplicationComponent;
import com.jalmezo.bll.inject.interactor.ProviderUserInteractorComponent;
import com.jalmezo.dal.http.response.BaseHttpResponse;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.ObservableTransformer;

/**
 * Base of the interactors: the components of the current user and of the application.
 */
public abstract class BaseInteractor {
    private static final String TAG = "BaseInteractor";

    public ProviderUserInteractorComponent getProviderUserInteractorComponent() {
        return BllApplication.getInstance().providerUserInteractorComponent;
    }

    public ProviderApplicationComponent getProviderApplicationComponent() {
        return BllApplication.getInstance().providerApplicationComponent;
    }

    /**
     * Passes every response on; a response whose code is not 0 is logged, the callers read the code.
     */
    public static <T> ObservableTransformer<T, T> checkResponseDefault() {
        return upstream -> upstream.doOnNext(response -> {
            if (response instanceof BaseHttpResponse && ((BaseHttpResponse) response).getCode() != 0) {
                XLog.e(TAG, "response code " + ((BaseHttpResponse) response).getCode() + ": " + ((BaseHttpResponse) response).getMessage());
            }
        });
    }
}
