/*
 * Receives the host view when a press is released, before its click fires.
 */
package com.jalmezo.aslauncher.control.view.fuctionclick;

import android.view.View;

public interface OnUpClickListener {
    void onUpClickListener(View view);
}
