/*
 * Wraps a screen-saver feed item and reports its view type from the item's type code.
 */
package com.jalmezo.aslauncher.ui.screensaver.vm;

import com.jalmezo.bll.vm.VM;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItem;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItemType;

public class ScreenSaverItemVM extends VM<ScreenSaverFeedItem> {

    public int getRealType() {
        return realType;
    }

    public void setRealType(int realType) {
        this.realType = realType;
    }

    /**
     * Separate from getViewType, which reads the model; this value is set and read only through
     * its accessors.
     */
    private int realType;

    public ScreenSaverItemVM(ScreenSaverFeedItem model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Falls back to TYPE_UNKNOWN's code when the model or its type is null.
        if (getModel() != null && getModel().getType() != null) {
            return getModel().getType();
        }
        return ScreenSaverFeedItemType.TYPE_UNKNOWN.getCode();
    }
}
