/*
 * A BaseItemView cell whose image is 300 by 450 design pixels; nothing else differs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;

public class HomeFiveMovieItemView extends BaseItemView {
    public HomeFiveMovieItemView(Context context) {
        super(context, 300, 450);
    }
}
