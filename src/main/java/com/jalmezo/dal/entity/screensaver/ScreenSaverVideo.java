package com.jalmezo.dal.entity.screensaver;

/**
 * A screen saver video, shown by its poster picture.
 */
public class ScreenSaverVideo extends ScreenSaverFeedItem {
    private String img;

    @Override
    public Object getScreenSaverImageUrl() {
        return img;
    }
}
