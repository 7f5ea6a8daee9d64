package com.jalmezo.support.util;

import java.util.List;

public final class CollectionPicker {
    private CollectionPicker() {
    }

    public interface PickerController<E, T> {
        boolean isPicked(E pickerParam, T t);
    }

    /**
     * The first element, from the start of the list, that the controller picks; null when none is
     * picked or when pickerParam or the list is null or empty.
     */
    public static <E, T> T _pickFirst(E pickerParam, List<T> list, PickerController<E, T> controller) {
        if (pickerParam == null || CollectionUtil.isEmpty(list)) {
            return null;
        }
        for (T t : list) {
            if (controller.isPicked(pickerParam, t)) {
                return t;
            }
        }
        return null;
    }
}
