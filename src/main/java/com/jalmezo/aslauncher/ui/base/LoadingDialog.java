/*
 * A see-through, unblurred dialog that plays a looping Lottie loading animation while shown, then
 * hides and pauses it when dismissed. The animation view is only set in onCreate, so show() must
 * let the platform create the dialog before it touches the view. The back key closes the dialog;
 * taps outside it do not.
 */
package com.jalmezo.aslauncher.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmezo.aslauncher.R;

public class LoadingDialog extends BaseDialog {

    private LottieAnimationView animationView;

    public LoadingDialog(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlurBgDisable(true);
        // Back-key cancelling is allowed but outside taps are ignored, so the back key is the only
        // user path that closes it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_base_viewer_loading);
        initView();
    }

    private void initView() {
        animationView = findViewById(R.id.dialog_loading_anima);
        animationView.loop(true);
        animationView.setAnimation("loading.json");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the dialog before normal key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void show() {
        // On the first show, Dialog.show() runs onCreate, which assigns animationView, so this
        // call must come before the view is used below.
        super.show();
        if (animationView.getVisibility() != View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
        }
        // Checked so a second show while the animation is already playing does not restart it from
        // its first frame.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hidden as well as paused, so the next show finds it gone and makes it visible again
        // before playing.
        if (animationView.getVisibility() == View.VISIBLE) {
            animationView.setVisibility(View.GONE);
        }
        animationView.pauseAnimation();
    }
}
