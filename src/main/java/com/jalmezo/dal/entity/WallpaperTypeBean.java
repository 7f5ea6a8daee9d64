package com.jalmezo.dal.entity;

import java.io.Serializable;

/**
 * An entry of the deprecated WallpaperTypeListResponse; nothing reads its fields.
 */
public class WallpaperTypeBean implements Serializable {
}
