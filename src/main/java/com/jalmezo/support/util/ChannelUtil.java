/*
 * Returns the distribution channel that Walle's reader finds in the running application's
 * installed package, or defaultChannel when no channel is found there.
 */
package com.jalmezo.support.util;

import com.meituan.android.walle.WalleChannelReader;
import com.jalmezo.support.application.ApplicationConfiguration;

public final class ChannelUtil {
    public static final String TAG = "ChannelUtil";

    private ChannelUtil() {

    }

    /**
     * 获取渠道标识
     *
     * @param defaultChannel: 如果没有找到渠道，则返回defaultChannel
     */
    public static String getChannel(String defaultChannel) {
        return WalleChannelReader.getChannel(ApplicationConfiguration.getApplication(), defaultChannel);
    }
}
