/*
 * Wraps reading and converting one local JSON file in a cold Observable that either emits a single
 * converted value and completes, or signals an error. The reader and converter are taken from the
 * XJsonFileCC first and from XJsonFileManager otherwise.
 */
package com.jalmezo.aslauncher.application.configuration.network.json;

import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonConverter;
import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonFileReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;

public class XJsonFileObservable {

    private static final String TAG = "XJsonFileObservable";

    public <T> Observable<T> create(final XJsonFileCC XJsonFileCC, final Type type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    XJsonFileReader reader = XJsonFileCC.getReader();
                    // A per-file reader takes precedence, and the manager default is used only
                    // when none is set.
                    if (reader == null) {
                        reader = XJsonFileManager.getInstance().getxJsonFileReader();
                    }
                    if (reader == null) {
                        // Thrown inside the try block, so it reaches the subscriber as onError
                        // instead of escaping subscribe.
                        throw new RuntimeException("No available reader!");
                    }
                    byte[] bytes = reader.readJsonFile(XJsonFileCC.getFilePath());

                    XJsonConverter jsonConverter = XJsonFileCC.getXJsonConverter();
                    if (jsonConverter == null) {
                        jsonConverter = XJsonFileManager.getInstance().getXJsonConverter();
                    }
                    if (jsonConverter == null) {
                        throw new RuntimeException("No available converter!");
                    }
                    // The cast is unchecked, so a converter that returns the wrong type fails only
                    // where the value is used downstream.
                    T result = (T) jsonConverter.convert(bytes, type);
                    // A subscriber that disposed during the read or conversion receives nothing.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                } catch (Throwable throwable) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }
            }
        });


    }
}
