/*
 * Groups the empty viewer and presenter interfaces that SelectAppDialog and
 * SelectAppDialogPresenter implement.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog;

import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class SelectAppDialogContact {
    interface ISelectViewer extends Viewer {}
    interface ISelectPresenter extends Presenter{}
}
