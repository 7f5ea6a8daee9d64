/*
 * Bundles the screen on/off handler and the home key handler into one receiver through addHandler.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

/**
 * 管理不需要设置Scheme的广播
 */
public class UnionNoSchemeReceiver extends BaseBroadcastReceiver {

    public UnionNoSchemeReceiver() {
        addHandler(new ScreenMirrorHandler());
        addHandler(new HomeKeyReceiverHandler());
    }
}
