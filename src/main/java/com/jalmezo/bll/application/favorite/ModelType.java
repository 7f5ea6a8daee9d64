/*
 * Holds the exact Build.MODEL strings that BllApplication.initFavorite switches on to pick a
 * model's IFavorite implementation.
 */
package com.jalmezo.bll.application.favorite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModelType {
    String CHANNEL_C2 = "DBC2";
    String CHANNEL_X3 = "DBX3";
    String CHANNEL_Z1PRO = "DBZ1 Pro";
    String CHANNEL_EMOTN_TOPTECH_H1 = "H1";
    String CHANNEL_EMOTN_TOPTECH_M1 = "M1";
}
