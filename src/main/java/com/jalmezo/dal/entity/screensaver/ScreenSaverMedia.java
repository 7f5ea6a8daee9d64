package com.jalmezo.dal.entity.screensaver;

/**
 * A screen saver item showing media, an app or news: a picture with a title.
 */
public class ScreenSaverMedia extends ScreenSaverFeedItem {
    private String title;
    private String img;

    public String getTitle() {
        return title;
    }

    @Override
    public Object getScreenSaverImageUrl() {
        return img;
    }
}
