/*
 * Settings screen that lets the user turn three main-screen cards (weather, clean, ad) on or off,
 * storing each card's state as an int in SpUtils, where 1 means open and a missing key also means
 * open. A switch on a ConfigItemView calls back into onConfigItemViewSwitch, which passes the view
 * to updateConfig. updateConfig flips the stored value, refreshes every subtitle, sends a
 * SpiderManager click event when a card was closed, and posts a MainScreenCardEvent on RxBus2 with
 * the card name and its new state. Leaving with back logs a FlurryUtil event for each card that is
 * off.
 */
package com.jalmezo.aslauncher.ui.config;

import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.application.configuration.receiver.MainScreenCardEvent;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.config.view.ConfigItemView;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;

/**
 * The activity registers itself as the switch listener of all three item views, so one callback
 * handles every card.
 */
public class CardConfigActivity extends BaseActivity implements ConfigItemView.OnConfigItemViewSwitchListener {
    ConfigItemView cardWeatherRl;
    ConfigItemView cardCleanRl;
    ConfigItemView cardAdRl;

    @Override
    protected void onShowRetry(String s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_card);
        cardWeatherRl = findViewById(R.id.activity_config_card_weather);
        cardCleanRl = findViewById(R.id.activity_config_card_clean);
        cardAdRl = findViewById(R.id.activity_config_card_ad);

        cardWeatherRl.setOnConfigItemViewSwitchListener(this);
        cardCleanRl.setOnConfigItemViewSwitchListener(this);
        cardAdRl.setOnConfigItemViewSwitchListener(this);

        binderData2UI();
    }

    private void binderData2UI() {

        // The default of 1 shows a card as open until it is first toggled; any stored value other
        // than 1 shows as closed.
        int card_wether_state = SpUtils.getInstance().getInt("config_card_weather", 1);
        cardWeatherRl.setTitle(ResUtil.getString(R.string.config_card_weather));
        cardWeatherRl.setSubTitle(card_wether_state == 1 ? ResUtil.getString(R.string.config_card_open) : ResUtil.getString(R.string.config_card_closed));

        int cleanState = SpUtils.getInstance().getInt("config_card_clean", 1);
        cardCleanRl.setTitle(ResUtil.getString(R.string.config_card_clean));
        cardCleanRl.setSubTitle(cleanState == 1 ? ResUtil.getString(R.string.config_card_open) : ResUtil.getString(R.string.config_card_closed));

        int adState = SpUtils.getInstance().getInt("config_card_ad", 1);
        cardAdRl.setTitle(ResUtil.getString(R.string.config_card_ad));
        cardAdRl.setSubTitle(adState == 1 ? ResUtil.getString(R.string.config_card_open) : ResUtil.getString(R.string.config_card_closed));
    }


    /**
     * The clicked item is found by reference comparison, and a view that matches none of the three
     * is ignored. In each branch the flip must come before isOpen, so the spider event and the
     * posted event both use the new state.
     */
    private void updateConfig(View view) {
        if (view == cardAdRl) {
            updateData("config_card_ad");
            binderData2UI();
            boolean open = isOpen("config_card_ad");
            // Only turning a card off is recorded; turning it back on sends no spider event.
            if(!open) {
                SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_recommend")
                        .setTopic("special_func").click());
            }
            // The event carries the card name and its new open flag for RxBus2 subscribers.
            RxBus2.get().post(new MainScreenCardEvent("ad", open));
        } else if (view == cardCleanRl) {
            updateData("config_card_clean");
            binderData2UI();
            boolean open = isOpen("config_card_clean");
            if(!open) {
                SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_memory")
                        .setTopic("special_func").click());
            }
            RxBus2.get().post(new MainScreenCardEvent("clean", open));
        } else if (view == cardWeatherRl) {
            updateData("config_card_weather");
            binderData2UI();
            boolean open = isOpen("config_card_weather");
            if(!open) {
                SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hide_weather")
                        .setTopic("special_func").click());
            }
            RxBus2.get().post(new MainScreenCardEvent("weather", open));
        }
    }

    // Toggles the stored state between 1 (open) and 0 (closed)
    private void updateData(String key) {
        int card_wether_state = SpUtils.getInstance().getInt(key, 1);

        // With a missing key the value is 1 and becomes (1+1)%2 = 0. A stored 0 becomes 1, and an
        // out-of-range 2 becomes 1.
        int newCardWetherState = (card_wether_state + 1) % 2;

        SpUtils.getInstance().putInt(key, newCardWetherState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These reads run after super.onBackPressed, using the stored prefs. An event fires for
        // every card that is currently off on each exit, even if nothing changed during this
        // visit.
        boolean adOpen = isOpen("config_card_ad");
        boolean weatherOpen = isOpen("config_card_weather");
        boolean cleanOpen = isOpen("config_card_clean");

        if(!adOpen){
            FlurryUtil.event("Card_AD_Off");
        }
        if(!weatherOpen){
            FlurryUtil.event("Card_Weather_Off");
        }
        if(!cleanOpen){
            FlurryUtil.event("Card_Cache_Off");
        }
    }

    private boolean isOpen(String key){
        // Only an exact stored 1 counts as open, and an absent key reads as open.
        return SpUtils.getInstance().getInt(key, 1) == 1;
    }

    @Override
    public void onConfigItemViewSwitch(View view) {
        updateConfig(view);
    }
}
