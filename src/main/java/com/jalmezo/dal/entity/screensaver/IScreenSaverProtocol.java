/*
 * Contract for screensaver items: an image source, typed Object, and a jump configuration.
 */
package com.jalmezo.dal.entity.screensaver;

import com.jalmezo.dal.support.jump.entity.JumpConfig;

public interface IScreenSaverProtocol {

    Object getScreenSaverImageUrl();

    JumpConfig getScreenSaverJumpConfig();
}
