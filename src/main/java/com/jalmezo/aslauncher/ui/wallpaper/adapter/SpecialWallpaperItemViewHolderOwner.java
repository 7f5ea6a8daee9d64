/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

public class SpecialWallpaperItemViewHolderOwner {
}
