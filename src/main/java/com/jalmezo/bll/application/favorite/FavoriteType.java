/*
 * Groups channel name constants in a source-only annotation; DefaultFavorite and the model classes
 * return one of them from defaultChannelWhenGetGail. The C2, X3 and Z1 Pro values equal
 * ModelType's constants, while the H1 and M1 values differ.
 */
package com.jalmezo.bll.application.favorite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FavoriteType {
    /**
     * 默认渠道
     */
    String CHANNEL_DEFAULT = "google_play";

    String CHANNEL_GOOGLE = "google";
    String CHANNEL_TOPTECH = "toptech";
    String CHANNEL_ANDROID = "android";

    /**
     * 渠道-内部测试
     */
    String CHANNEL_TEST = "test";

    /**
     * 渠道-C2
     */
    String CHANNEL_C2 = "DBC2";

    /**
     * 渠道-X3
     */
    String CHANNEL_X3 = "DBX3";

    /**
     * 渠道-Z1Pro
     */
    String CHANNEL_Z1PRO = "DBZ1 Pro";

    /**
     * 渠道-H1
     */
    String CHANNEL_TOPTECH_H1 = "EMOTN_H1";

    /**
     * 渠道-M1
     */
    String CHANNEL_TOPTECH_M1 = "EMOTN_M1";
}
