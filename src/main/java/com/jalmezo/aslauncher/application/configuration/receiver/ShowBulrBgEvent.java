package com.jalmezo.aslauncher.application.configuration.receiver;

/**
 * Asks the screen under a dialog to show (or drop) its blurred background.
 */
public class ShowBulrBgEvent {
    public static final int DELETE_PICTURE_SHOW = 1;

    private final int type;
    private final boolean show;

    public ShowBulrBgEvent(int type, boolean show) {
        this.type = type;
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
