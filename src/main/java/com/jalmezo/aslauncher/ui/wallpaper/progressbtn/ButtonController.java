/*
 * Declares the color transforms and the press and gradient switches that an implementer supplies.
 */
package com.jalmezo.aslauncher.ui.wallpaper.progressbtn;

public interface ButtonController {

    int getPressedColor(int color);

    int getLighterColor(int color);

    int getDarkerColor(int color);

    boolean enablePress();

    boolean enableGradient();
}
