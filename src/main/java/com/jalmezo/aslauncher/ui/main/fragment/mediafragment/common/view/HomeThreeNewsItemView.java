/*
 * A BaseItemView cell whose image is 540 by 304 design pixels; nothing else differs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;

public class HomeThreeNewsItemView extends BaseItemView {
    public HomeThreeNewsItemView(Context context) {
        super(context, 540, 304);
    }
}
