/*
 * Adapter over ScreenSaverItemVM items, adding nothing to what MultiSeizeAdapter already provides.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;

public class ScreenSaverAdapter extends MultiSeizeAdapter<ScreenSaverItemVM> {


}
