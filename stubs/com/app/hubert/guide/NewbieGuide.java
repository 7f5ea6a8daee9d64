package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Stands for NewbieGuide (com.app.hubert.guide), the first-run guide library that no registry serves:
 * only the calls the launcher makes. with(activity) starts a Builder; its Controller lays the guide
 * pages over the activity's content.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
