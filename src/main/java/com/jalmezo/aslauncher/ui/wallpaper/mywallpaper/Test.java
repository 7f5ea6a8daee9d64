/*
 * Declares an empty class with no fields or methods.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper;

public class Test {
}
