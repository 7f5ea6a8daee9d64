/*
 * Keeps the card views in a list sorted by ICardWidget.priority, highest first, and shows them as
 * pages of an inner ViewPager whose adapter returns the views themselves. Every list change goes
 * through updateCards, which refreshes the adapter, focusability and dots and, when the shown card
 * changed, has selectPage tell the page listeners and record lastView. The pager itself holds
 * focus and handles keys after offering each to the OnCardViewPagerListener. Weather, ad and clean
 * cards are added only inside CardAspectJ's around advice via woven.
 */
package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmezo.aslauncher.application.aop.annotation.PointCut_card;
import com.jalmezo.aslauncher.application.aop.aspect.CardAspectJ;
import com.jalmezo.aslauncher.ui.base.view.WeatherCardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.AdCardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.CleanWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.ICardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.InputSourceWidget;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.xlog.XLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's card pager: one page per card (input source, ad, weather, clean, by
 * ICardWidget.priority), dots for the pages, Left/Right to turn, OK to open the card, Menu on the
 * ad card for its hide tip. The card switches in prefs gate the set*Widget methods through
 * CardAspectJ (woven form).
 */
public class CardViewPager extends FrameLayout {
    private static final String TAG = "CardViewPager";

    /**
     * onPageSelected gets the shown card (null when there are none), the card shown before it and
     * the page index.
     */
    public interface OnCurrentPageListener {
        void onPageSelected(View view, View lastAb, int position);

        void onClickPage(View view);
    }

    public interface OnCardViewPagerListener {
        /**
         * Sees every key, down and up, before the pager does; true consumes it.
         */
        boolean onKey(View v, int keyCode, KeyEvent event);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Sorted by priority, highest first, each view at most once; the adapter's pages are exactly
     * this list.
     */
    private final List<View> cards = new ArrayList<>();
    private final List<OnCurrentPageListener> pageListeners = new ArrayList<>();
    private OnCardViewPagerListener onCardViewPagerListener;
    private int checkedRes, uncheckedRes;
    /**
     * The card last reported to page listeners, handed to them as the previous card and compared
     * in updateCards.
     */
    private View lastView;
    /**
     * Created on first need and kept, so a removed card comes back as the same view.
     */
    WeatherCardWidget weatherCardWidget;
    AdCardWidget adCardWidget;
    CleanWidget cleanWidget;
    InputSourceWidget inputSourceWidget;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View card = cards.get(position);
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = cards.indexOf(object);
            // Known cards keep their page across notifyDataSetChanged, at their new index;
            // POSITION_NONE makes the ViewPager destroy a removed card's page.
            return index < 0 ? POSITION_NONE : index;
        }
    };

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cards never take focus, so keys come to this view's dispatchKeyEvent.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        viewPager = new ViewPager(context);
        // Up to four pages each side stay attached; with at most four cards, every card stays in
        // the pager.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // The frame's own click; listeners are walked over a copy so one may add another while
        // called.
        super.setOnClickListener(v -> {
            for (OnCurrentPageListener listener : new ArrayList<>(pageListeners)) {
                listener.onClickPage(getCurrentCard());
            }
        });
        // With no cards yet this leaves the view unfocusable and without dots, and reports no
        // selection since both cards are null.
        updateCards();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public View getCurrentCard() {
        int item = viewPager.getCurrentItem();
        // The ViewPager reports item 0 even with no pages; the bound check then gives null.
        return item < cards.size() ? cards.get(item) : null;
    }

    public boolean isCardEmpty() {
        return cards.isEmpty();
    }

    public void addCardViewPagerListener(OnCurrentPageListener listener) {
        pageListeners.add(listener);
    }

    public void setOnCardViewPagerListener(OnCardViewPagerListener listener) {
        onCardViewPagerListener = listener;
    }

    public void setIndicatorDrawableChecked(int res) {
        checkedRes = res;
        updateIndicator();
    }

    public void setIndicatorDrawableUnchecked(int res) {
        uncheckedRes = res;
        updateIndicator();
    }

    public void setIndicatorGravity(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicator.requestLayout();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onCardViewPagerListener != null && onCardViewPagerListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int item = viewPager.getCurrentItem();
            // Left on the first page or Right on the last falls to super, so focus may leave the
            // pager.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && item > 0) {
                viewPager.setCurrentItem(item - 1);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && item < cards.size() - 1) {
                viewPager.setCurrentItem(item + 1);
                return true;
            }
            // Menu toggles the tip only on the ad card; on other cards it goes to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && getCurrentCard() instanceof AdCardWidget) {
                AdCardWidget ad = (AdCardWidget) getCurrentCard();
                ad.showAdTip(!ad.isAdTipViewShow());
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void addCard(View card) {
        if (cards.contains(card)) {
            return;
        }
        int index = 0;
        // Walks past every card whose priority is at least the new one's, so equal priorities keep
        // insertion order: with 3 and 1 shown, a new 2 goes to index 1, giving 3, 2, 1.
        while (index < cards.size() && ((ICardWidget) cards.get(index)).priority() >= ((ICardWidget) card).priority()) {
            index++;
        }
        cards.add(index, card);
        updateCards();
        // A card put in front becomes the shown page at once, with no scroll animation.
        if (index == 0) {
            viewPager.setCurrentItem(0, false);
        }
    }

    private void removeCard(View card) {
        // A null widget that was never made, or a card not in the list, changes nothing.
        if (card != null && cards.remove(card)) {
            updateCards();
        }
    }

    private void updateCards() {
        adapter.notifyDataSetChanged();
        setFocusable(!cards.isEmpty());
        updateIndicator();
        // Reports a selection only when the view under the current item differs from the one last
        // reported.
        if (getCurrentCard() != lastView) {
            selectPage(viewPager.getCurrentItem());
        }
    }

    private void selectPage(int position) {
        View view = getCurrentCard();
        for (OnCurrentPageListener listener : new ArrayList<>(pageListeners)) {
            listener.onPageSelected(view, lastView, position);
        }
        // Set after the listeners run, so they receive the previous card as lastAb.
        lastView = view;
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (cards.size() < 2) {
            return;
        }
        // Dot side comes from screen density: at 320 dpi it is 20 px, with a 10 px margin on each
        // side.
        int size = getResources().getDisplayMetrics().densityDpi / 16;
        for (int i = 0; i < cards.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int res = i == viewPager.getCurrentItem() ? checkedRes : uncheckedRes;
            if (res != 0) {
                dot.setImageResource(res);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            indicator.addView(dot, lp);
        }
    }

    @PointCut_card(type = "weather")
    public void setHomeCardItemView() {
        // The body runs only if CardAspectJ's advice proceeds; otherwise no weather card is made
        // or added.
        woven(ajc$tjp_0, () -> {
            if (weatherCardWidget == null) {
                weatherCardWidget = new WeatherCardWidget(getContext());
            }
            addCard(weatherCardWidget);
        });
    }

    public void renderHomeCardItemView(WeatherResponse.DataBean data) {
        if (weatherCardWidget != null) {
            weatherCardWidget.renderUI(data);
        }
    }

    public void removeWeatherCardWidget() {
        removeCard(weatherCardWidget);
    }

    @PointCut_card(type = "ad")
    public void setAdCardWidget() {
        woven(ajc$tjp_1, () -> {
            if (adCardWidget == null) {
                adCardWidget = new AdCardWidget(getContext());
            }
            addCard(adCardWidget);
        });
    }

    /**
     * Only a shown ad card takes the ad: with its switch off the card stays away.
     */
    public void renderAdCardWidgetData(AdInfoBean adInfoBean) {
        if (adCardWidget != null && cards.contains(adCardWidget)) {
            adCardWidget.renderUI(adInfoBean);
        }
    }

    public void removeAdCardWidget() {
        removeCard(adCardWidget);
    }

    @PointCut_card(type = "clean")
    public void setCleanWidget() {
        woven(ajc$tjp_2, () -> {
            if (cleanWidget == null) {
                cleanWidget = new CleanWidget(getContext());
            }
            addCard(cleanWidget);
        });
    }

    public void removeCleanCardWidget() {
        removeCard(cleanWidget);
    }

    /**
     * A connected input shows its card; a disconnected one takes it away.
     */
    public void updateInoutSourceCard(boolean isConnect, String inputId, String inputName, int sourceId) {
        // Not gated by the aspect: the widget is made and rendered on every call, then shown or
        // taken away by isConnect.
        if (inputSourceWidget == null) {
            inputSourceWidget = new InputSourceWidget(getContext());
        }
        inputSourceWidget.renderUI(isConnect, inputId, inputName, sourceId);
        if (isConnect) {
            addCard(inputSourceWidget);
        } else {
            removeCard(inputSourceWidget);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2;

    static {
        Factory factory = new Factory("CardViewPager.java", CardViewPager.class);
        String type = "com.jalmezo.aslauncher.control.view.CardViewPager";
        // Each describes the execution of a public ("1") no-argument void method of this class, by
        // name.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHomeCardItemView", type, "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdCardWidget", type, "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCleanWidget", type, "", "", "", "void"), 0);
    }

    /**
     * The around advice of CardAspectJ runs the body only when the card's switch is on.
     */
    private void woven(JoinPoint.StaticPart part, Runnable body) {
        // This view is both the this and the target of the join point handed to the advice.
        JoinPoint joinPoint = Factory.makeJP(part, this, this);
        try {
            CardAspectJ.aspectOf().handler_around(new AroundClosure(new Object[]{this, joinPoint}) {
                @Override
                public Object run(Object[] state) {
                    body.run();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Any Throwable from the advice or the body is logged, not rethrown, so the calling
            // set method returns normally.
            XLog.e(TAG, e);
        }
    }
}
