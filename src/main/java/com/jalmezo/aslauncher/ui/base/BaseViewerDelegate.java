/*
 * Shows and hides one loading dialog for a viewer. Both actions do nothing when checkViewer()
 * reports the viewer unusable.
 */
package com.jalmezo.aslauncher.ui.base;

import android.content.Context;

import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.mvp.viewer.ViewerDelegateDefault;

public class BaseViewerDelegate extends ViewerDelegateDefault {
    public BaseViewerDelegate(Context ctx) {
        super(ctx);
    }

    /**
     * Built on the first show from the context reference and reused after that, so repeated shows
     * never stack dialogs. It stays null until then, which is why cancel checks it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void showLoadingDialog(int res) {
        showLoadingDialog(ResUtil.getString(res));
    }

    @Override
    public void showLoadingDialog(String content) {
        if (!checkViewer()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContextRef.get());
        }
        loadingDialog.show();
    }

    @Override
    public void cancelLoadingDialog() {
        if (!checkViewer()) {
            return;
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
