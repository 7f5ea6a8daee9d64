/*
 * Subscribes to String events on the RxBus2 singleton, then posts a String, an Integer and, after
 * unregistering, another String. Only the first String may arrive, so delivery goes by the posted
 * type and stops at unregister.
 */
package com.jalmezo.support.rxbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBus2Test {

    @Test
    public void deliversToRegisteredSubscribersOnlyUntilUnregistered() {
        List<Object> got = new ArrayList<>();
        RxBusSubscription<String> strings = RxBus2.get().register(String.class);
        strings.getProcessor().subscribe(strings.new RestrictedSubscriber<String>() {
            @Override
            public void onNextCompat(String s) {
                got.add(s);
            }
        });
        RxBus2.get().post("first");
        RxBus2.get().post(1);
        RxBus2.get().unregister(String.class, strings);
        RxBus2.get().post("second");
        assertEquals(List.of("first"), got);
    }
}
