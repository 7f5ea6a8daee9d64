package com.jalmezo.support.rxbus;

import com.jalmezo.support.xlog.XLog;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * One registration on RxBus2; its processor carries the posted events to the subscriber.
 */
public class RxBusSubscription<T> {
    private final FlowableProcessor<T> processor = PublishProcessor.<T>create().toSerialized();

    public FlowableProcessor<T> getProcessor() {
        return processor;
    }

    /**
     * Requests every event and keeps the bus alive: an exception in onNextCompat is logged, not
     * passed on, so one failing event does not end the subscription.
     */
    public abstract class RestrictedSubscriber<E> implements Subscriber<E> {
        @Override
        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(E e) {
            try {
                onNextCompat(e);
            } catch (Throwable t) {
                XLog.e("RxBus2", t);
            }
        }

        public abstract void onNextCompat(E e);

        @Override
        public void onError(Throwable t) {
            XLog.e("RxBus2", t);
        }

        @Override
        public void onComplete() {
        }
    }
}
