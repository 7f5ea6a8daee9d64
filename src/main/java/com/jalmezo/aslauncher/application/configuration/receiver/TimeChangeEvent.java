/*
 * Bus event holding a single flag for whether the time changed, which can be reset after
 * construction.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

public class TimeChangeEvent {

    private boolean isChange;

    public TimeChangeEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
