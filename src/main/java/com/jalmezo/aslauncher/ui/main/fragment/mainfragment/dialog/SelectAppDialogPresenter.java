/*
 * Presenter that keeps its viewer only through a weak reference and creates a MainInteractorImpl
 * when constructed. The constructor casts the given Viewer to ISelectViewer, so passing any other
 * Viewer throws ClassCastException.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog;

import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.lang.ref.WeakReference;

public class SelectAppDialogPresenter extends BasePresenter implements  SelectAppDialogContact.ISelectPresenter {
    private WeakReference<SelectAppDialogContact.ISelectViewer> viewer;
    MainInteractor mainInteractor;
    public SelectAppDialogPresenter(Viewer viewer) {
        super();
        this.viewer = new WeakReference<>((SelectAppDialogContact.ISelectViewer)viewer);
        mainInteractor = new MainInteractorImpl();
    }
}
