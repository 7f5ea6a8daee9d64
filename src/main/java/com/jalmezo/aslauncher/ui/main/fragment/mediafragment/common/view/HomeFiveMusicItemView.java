/*
 * A BaseItemView cell whose image is 300 by 300 design pixels; nothing else differs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;

public class HomeFiveMusicItemView extends BaseItemView {
    public HomeFiveMusicItemView(Context context) {
        super(context, 300, 300);
    }
}
