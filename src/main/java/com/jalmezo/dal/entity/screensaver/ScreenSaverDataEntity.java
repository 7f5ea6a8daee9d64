/*
 * Wraps the screensaver feed list mapped to the JSON key "items"; the getter and setter pass the
 * list through without copying.
 */
package com.jalmezo.dal.entity.screensaver;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.support.gson.configuration.GsonExclude;

import java.io.Serializable;
import java.util.List;

public class ScreenSaverDataEntity implements Serializable {

    @SerializedName("items")
    @GsonExclude(deserialize = false)
    private List<ScreenSaverFeedItem> items;

    public List<ScreenSaverFeedItem> getItems() {
        return items;
    }

    public void setItems(List<ScreenSaverFeedItem> items) {
        this.items = items;
    }

}
