/*
 * A BaseFragment whose findLastFocusView hook does nothing.
 */
package com.jalmezo.aslauncher.ui.main.fragment;

import com.jalmezo.aslauncher.ui.base.BaseFragment;

public class SimpleFragment extends BaseFragment {

  @Override public void findLastFocusView(boolean isLeftOrRight) {

  }
}
