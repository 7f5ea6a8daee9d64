/*
 * Base for one guide step. It pairs a view model, whose shown flag the detail presenter toggles,
 * with a factory method that builds the step's view.
 */
package com.jalmezo.aslauncher.ui.privacy.base;

import android.content.Context;

import com.jalmezo.aslauncher.ui.privacy.vm.BaseGuideVM;

public abstract class BaseGuiderCreator {

    protected BaseGuideVM baseGuideVM;

    public BaseGuiderCreator(BaseGuideVM baseGuideVM) {
        this.baseGuideVM = baseGuideVM;
    }

    public abstract BaseGuideView createGuideView(Context context);

    public BaseGuideVM getBaseGuideVM() {
        return baseGuideVM;
    }

}
