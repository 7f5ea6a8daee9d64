/*
 * A BaseItemView cell whose image is 540 by 304 design pixels; nothing else differs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;

public class HomeThreeLiveItemView extends BaseItemView {
    public HomeThreeLiveItemView(Context context) {
        super(context, 540, 304);
    }
}
