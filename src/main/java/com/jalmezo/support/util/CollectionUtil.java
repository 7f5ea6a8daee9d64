/*
 * Null-tolerant checks and iteration over collections. isEmpty treats null as empty, and _forEach
 * builds on it.
 */
package com.jalmezo.support.util;

import com.jalmezo.support.usage.XFunc1;

import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidatePosition(List<?> list, int position) {
        // Valid positions run from 0 to size minus 1. For example, size 3 accepts 0, 1 and 2, and
        // a null list accepts none.
        return list != null && position >= 0 && position < list.size();
    }

    /**
     * Calls func for each element; a null or empty collection calls nothing.
     */
    public static <T> void _forEach(Collection<T> collection, XFunc1<T> func) {
        // A null func also makes this a no-op.
        if (isEmpty(collection) || func == null) {
            return;
        }
        for (T t : collection) {
            func.call(t);
        }
    }
}
