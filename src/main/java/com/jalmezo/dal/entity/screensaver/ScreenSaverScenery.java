/*
 * Gives the screen saver its picture as the raw img string from the feed.
 */
package com.jalmezo.dal.entity.screensaver;

/**
 * A screen saver picture.
 */
public class ScreenSaverScenery extends ScreenSaverFeedItem {
    private String img;

    @Override
    public Object getScreenSaverImageUrl() {
        return img;
    }
}
