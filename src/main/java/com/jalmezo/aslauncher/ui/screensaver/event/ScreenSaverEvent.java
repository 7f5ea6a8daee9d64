package com.jalmezo.aslauncher.ui.screensaver.event;

import java.io.Serializable;

/**
 * Posted when the screen saver is due while MainActivity shows the same video as wallpaper: the
 * home screen then hides its pages over the playing wallpaper instead of starting the saver.
 */
public class ScreenSaverEvent implements Serializable {
}
