/*
 * Digital-clock screensaver item; it adds nothing, so its image source is null.
 */
package com.jalmezo.dal.entity.screensaver;

public class ScreenSaverDigitalClock extends ScreenSaverFeedItem {
}
