package com.jalmezo.bll.vm;

import java.io.Serializable;

/**
 * View model base: wraps the model an item view shows.
 */
public class VM<T> implements Serializable {

    private T model;

    public VM(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    public int getViewType() {
        return 0;
    }
}
