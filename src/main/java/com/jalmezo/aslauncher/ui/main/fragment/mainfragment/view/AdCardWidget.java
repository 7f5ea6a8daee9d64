/*
 * Builds the ad card in code: a picture filling the space above a title line and a hidden tip
 * line. renderUI keeps the shown AdInfoBean so callers can ask which ad is on screen. Callers read
 * the tip's visibility through isAdTipViewShow.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.view.CardText;
import com.jalmezo.dal.entity.AdInfoBean;

/**
 * The ad card: the ad's picture and title. Menu shows the tip, and OK then hides the ad instead of
 * opening it.
 */
public class AdCardWidget extends LinearLayout implements ICardWidget {
    ImageView adIv;
    TextView titleTv, tipTv;
    AdInfoBean adInfoBean;

    public AdCardWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.home_card_ad_bg);
        adIv = new ImageView(context);
        adIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A height of 0 with weight 1 lets the picture take all the height left after the two text
        // lines.
        addView(adIv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        titleTv = CardText.add(this, 18);
        tipTv = CardText.add(this, 14);
        tipTv.setText(R.string.home_card_ad_tip);
        tipTv.setVisibility(GONE);
    }

    public void renderUI(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
        titleTv.setText(adInfoBean.getTitle());
        // Each new ad starts with the tip hidden, so a tip shown for the previous ad does not
        // carry over.
        showAdTip(false);
        Glide.with(getContext()).load(adInfoBean.getMaterial_link()).into(adIv);
    }

    public void showAdTip(boolean show) {
        tipTv.setVisibility(show ? VISIBLE : GONE);
    }

    public AdInfoBean getCurrentAdInfoBean() {
        return adInfoBean;
    }

    public boolean isAdTipViewShow() {
        return tipTv.getVisibility() == View.VISIBLE;
    }

    @Override
    public int priority() {
        return 30;
    }
}
