/*
 * Renders one input source on a card. renderUI stores the input's id and source type and shows its
 * name and whether a signal is connected. openInputSource passes the stored id to the favourite
 * operator to open that input.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.view.CardText;
import com.jalmezo.bll.application.BllApplication;

/**
 * The input-source card: the input's name (HDMI, HDMI 2, AV, VGA) and its signal; OK opens it.
 */
public class InputSourceWidget extends LinearLayout implements ICardWidget {
    TextView nameTv, stateTv;
    String inputId;
    @InputSourceType
    int sourceId = InputSourceType.UNKNOWN;

    public InputSourceWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.home_card_input_bg);
        nameTv = CardText.add(this, 32);
        stateTv = CardText.add(this, 18);
    }

    public void renderUI(boolean isConnect, String inputId, String inputName, int sourceId) {
        // Stored for openInputSource, which uses the id from the most recent renderUI call.
        this.inputId = inputId;
        this.sourceId = sourceId;
        nameTv.setText(inputName);
        stateTv.setText(isConnect ? R.string.home_card_input_connected : R.string.home_card_input_disconnected);
    }

    public void openInputSource() {
        BllApplication.getInstance().getFavoriteOperate().openInputSource(getContext(), inputId);
    }

    @Override
    public int priority() {
        return 40;
    }
}
