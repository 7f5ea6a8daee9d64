/*
 * A guided-step screen with a single button: the second action's hooks return null or do nothing,
 * and only the action with id 1 is added, so clicks reach only onAction1Click.
 */
package com.cynomex.tv.settings.guider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

public abstract class BaseSingleGuiderFragment extends BaseGuiderFragment {
    @Override
    public String action2Title() {
        return null;
    }

    @Override
    public Drawable action2Icon() {
        return null;
    }

    @Override
    public void onAction2Click() {
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        actions.add(new GuidedAction.Builder(getActivity())
                .id(ACTION_ID_ACTION1)
                .title(action1Title())
                .icon(action1Icon())
                .build());
    }
}
