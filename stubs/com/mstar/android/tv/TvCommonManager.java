/*
 * Stand-in for the MStar TV SDK's com.mstar.android.tv.TvCommonManager, a device SDK that exists only
 * on the TV's system image. This host has no TV inputs, so every input source reports no signal.
 */
package com.mstar.android.tv;

public class TvCommonManager {

    /** One entry per input source index the launcher may read (it reads 23, HDMI1). */
    private static final int INPUT_SOURCE_NUM = 64;

    private static TvCommonManager instance;

    public static synchronized TvCommonManager getInstance() {
        if (instance == null) {
            instance = new TvCommonManager();
        }
        return instance;
    }

    public boolean[] GetInputSourceStatus() {
        return new boolean[INPUT_SOURCE_NUM];
    }
}
