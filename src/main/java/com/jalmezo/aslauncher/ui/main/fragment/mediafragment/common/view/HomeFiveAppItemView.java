/*
 * A BaseItemView cell whose image is 304 by 256 design pixels; nothing else differs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;

public class HomeFiveAppItemView extends BaseItemView {
    public HomeFiveAppItemView(Context context) {
        super(context, 304, 256);
    }
}
