/*
 * Callback reporting focus and click on an item, passing that item's ContentInfo.
 */
package com.jalmezo.aslauncher.ui.main.interfaces;

import com.jalmezo.dal.entity.ContentInfo;

public interface OnMediaItemViewListener  {

    void onItemFocus(ContentInfo difinitionInfo);

    void onItemClick(ContentInfo difinitionInfo);

}
