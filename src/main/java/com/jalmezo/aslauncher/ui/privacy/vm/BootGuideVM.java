/*
 * Adds no fields or behaviour and only forwards the String payload upward.
 */
package com.jalmezo.aslauncher.ui.privacy.vm;

public class BootGuideVM extends BaseGuideVM {

    public BootGuideVM(String data) {
        super(data);
    }

}
