/*
 * Screensaver item whose image source is an Integer resource ID rather than a URL; the ID is
 * returned as is.
 */
package com.jalmezo.dal.entity.screensaver;

public class ScreenSaverLocal extends ScreenSaverFeedItem {


    private Integer resourceID;

    public Integer getResourceID() {
        return resourceID;
    }

    public void setResourceID(Integer resourceID) {
        this.resourceID = resourceID;
    }

    /**
     * Returns the boxed resource ID, which is null when it was never set.
     */
    @Override
    public Object getScreenSaverImageUrl() {
        return getResourceID();
    }
}
