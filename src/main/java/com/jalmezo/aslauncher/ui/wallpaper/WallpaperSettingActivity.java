/*
 * Runs the wallpaper settings screen: a left list of categories and a right list of wallpaper
 * groups, driven by an injected presenter that is attached to this view in onCreate. The category
 * list starts with one local entry, id -1, and showCategories swaps in any later list. Choosing a
 * category switches the header, grid and loading bar, then asks the presenter for that category's
 * wallpapers; showWallpapers binds whatever groups it is given. Seven bus subscriptions, each
 * feeding one listener class that calls back into the presenter or clearWallpapers, open in
 * subscribeEvents and close in onDestroy.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import core.lib.data.entity.WallpaperCategory;
import core.lib.launcher.control.dialog.event.DialogEvent;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import core.lib.launcher.ui.base.adapter.AdapterWrapper;
import core.lib.launcher.ui.wallpaper.WallpaperSettingContract;
import core.lib.launcher.ui.wallpaper.WallpaperSettingPresenter;
import core.lib.launcher.ui.wallpaper.adapter.WallpaperCategoryAdapter;
import core.lib.launcher.ui.wallpaper.adapter.WallpaperGroupAdapter;
import core.lib.launcher.ui.wallpaper.adapter.WallpaperItemAdapter;
import core.lib.launcher.ui.wallpaper.model.TagItem;
import core.lib.launcher.ui.wallpaper.model.WallpaperItem;
import com.jalmezo.aslauncher.util.ResUtil;
import core.lib.launcher.widget.recycler.support.LineItemDecoration;
import core.lib.service.event.ApplyWallpaperEvent;
import core.lib.service.event.DeleteWallpaperEvent;
import core.lib.service.event.FileAddedEvent;
import core.lib.service.event.ScreenStateEvent;
import core.lib.service.event.SelectionEvent;
import core.lib.service.event.WallpaperChangedEvent;
import core.lib.support.rxbus.RxBus;
import core.lib.support.rxbus.RxBusSubscription;
import core.lib.support.screen.ScreenAdapter;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiProgressBar;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.view.AutoVerticalScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract and the item callback of WallpaperItemAdapter.
 */
public class WallpaperSettingActivity extends BaseActivity implements WallpaperSettingContract.IView, WallpaperItemAdapter.OnItemListener {
    /**
     * The activity component fills this in onCreate, so it is null until inject runs; the listener
     * classes reach it directly.
     */
    @Inject
    public WallpaperSettingPresenter presenter;

    /**
     * Ignores which item was clicked and reloads category -1 with an empty name.
     */
    @Override
    public void onItemClick(WallpaperItem item) {
        presenter.loadWallpapers(-1, "");
    }

    /**
     * As an int field this starts at 0, so the first selection of a category with id 0 returns
     * early in onCategorySelected.
     */
    public int currentCategoryId;
    /**
     * Each showWallpapers call replaces this with a new instance; it stays null until the first
     * call, which clearWallpapers checks for.
     */
    public WallpaperGroupAdapter wallpaperAdapter;
    public WallpaperCategoryAdapter leftAdapter;
    public ZuiImageView blurBackground;
    public ZuiVerticalRecyclerView recyclerView;
    public ZuiTextView titleView;
    public AutoVerticalScrollView tagScrollView;
    public ZuiVerticalRecyclerView leftRecyclerView;
    public ZuiProgressBar loadingBar;
    /**
     * Taken from the monotonic elapsed-realtime clock at the end of onCreate, so wall-clock
     * changes do not move it.
     */
    public long startTime;

    @Override
    public void showWallpapers(List<List<WallpaperItem>> wallpapers) {
        // Shows the grid and hides the loading bar, undoing the loading state that
        // onCategorySelected sets for categories other than -1.
        recyclerView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        // A new adapter on each call, so the previous adapter and any list emptied by
        // clearWallpapers are dropped.
        wallpaperAdapter = new WallpaperGroupAdapter();
        wallpaperAdapter.setList(wallpapers);
        recyclerView.setAdapter(AdapterWrapper.wrap(wallpaperAdapter));
        // A null animator turns off item change animations when the list is rebound.
        recyclerView.setItemAnimator(null);
        // The 40 goes through ScreenAdapter's vertical scaling before it is used as the grid's
        // vertical margin.
        recyclerView.setVerticalMargin(ScreenAdapter.getInstance().scaleY(40));
        wallpaperAdapter.refresh();
    }

    @Override
    public void onReload() {
        presenter.loadWallpapers(-1, "");
    }

    @Override
    public void clearWallpapers() {
        // Empties the current adapter's list in place without calling refresh; before the first
        // showWallpapers there is nothing to clear.
        if (wallpaperAdapter != null) {
            wallpaperAdapter.getList().clear();
        }
    }

    /**
     * The bus handles are kept as fields so onDestroy can unregister the same subscriptions that
     * subscribeEvents registered.
     */
    private RxBusSubscription<ScreenStateEvent> screenBus;

    private RxBusSubscription<FileAddedEvent> fileAddedBus;

    private RxBusSubscription<WallpaperChangedEvent> wallpaperBus;

    private RxBusSubscription<SelectionEvent> selectBus;
    public RxBusSubscription<ApplyWallpaperEvent> applyBus;

    public RxBusSubscription<DeleteWallpaperEvent> deleteBus;

    /**
     * subscribeEvents registers this only while it is null, so repeat calls do not stack blur
     * listeners.
     */
    public RxBusSubscription<DialogEvent> blurBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpager_setting);
        // Injection has to come before attachView, because attachView is called on the injected
        // presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The views are looked up before loadCategories, which uses leftRecyclerView and
        // recyclerView.
        initViews();

        loadCategories();
        subscribeEvents();
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroy() {
        // Each unregister pairs an event class with the handle that its register call returned in
        // subscribeEvents.
        super.onDestroy();
        RxBus.getInstance().unregister(DialogEvent.class, blurBus);
        RxBus.getInstance().unregister(ApplyWallpaperEvent.class, applyBus);
        RxBus.getInstance().unregister(WallpaperChangedEvent.class, wallpaperBus);
        RxBus.getInstance().unregister(FileAddedEvent.class, fileAddedBus);
        RxBus.getInstance().unregister(ScreenStateEvent.class, screenBus);
        RxBus.getInstance().unregister(SelectionEvent.class, selectBus);
        RxBus.getInstance().unregister(DeleteWallpaperEvent.class, deleteBus);
        if (tagScrollView != null) {
            tagScrollView.release();
        }
    }

    private void subscribeEvents() {
        // last seen state: 1 = on, -1 = off, 0 = none yet; only changes are passed on
        final int[] lastState = {0};
        screenBus = RxBus.getInstance().register(ScreenStateEvent.class);
        // The filter passes an event only when its on or off state differs from the last one
        // passed, and the map then records it. Example: on, on, off maps to 1, 1, -1 against last
        // values 0, 1, 1, so only the first on and the off reach ScreenStateListener.
        screenBus.observe().e1(400, TimeUnit.MILLISECONDS).filter(new Predicate<ScreenStateEvent>() {
            @Override
            public boolean test(ScreenStateEvent event) throws Exception {
                if ((event.isOn() ? 1 : -1) != lastState[0]) {
                    return true;
                } else {
                    return false;
                }
            }
        }).map(new Function<ScreenStateEvent, ScreenStateEvent>() {
            @Override
            public ScreenStateEvent apply(ScreenStateEvent event) {
                // Updated in map, after the filter, so only events that passed the test change the
                // recorded state.
                lastState[0] = event.isOn() ? 1 : -1;
                return event;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScreenStateListener(this, screenBus));
        fileAddedBus = RxBus.getInstance().register(FileAddedEvent.class);
        fileAddedBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new FileAddedListener(this, fileAddedBus));
        wallpaperBus = RxBus.getInstance().register(WallpaperChangedEvent.class);
        wallpaperBus.observe().subscribe(new WallpaperChangedListener(this, wallpaperBus));
        selectBus = RxBus.getInstance().register(SelectionEvent.class);
        selectBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectionListener(this, selectBus));

        applyBus = RxBus.getInstance().register(ApplyWallpaperEvent.class);
        applyBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApplyListener(this, applyBus));

        deleteBus = RxBus.getInstance().register(DeleteWallpaperEvent.class);
        deleteBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteListener(this, deleteBus));

        // Guarded by a null check, so a second call to subscribeEvents would not add another blur
        // listener.
        if (blurBus == null) {
            blurBus = RxBus.getInstance().register(DialogEvent.class);
            blurBus.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new BlurListener(this, blurBus));
        }

    }


    private void initViews() {

        // These ids have to exist in activity_wallpager_setting; each cast throws
        // ClassCastException if the view there is of another type.
        blurBackground = (ZuiImageView) findViewById(R.id.activity_wallpaper_bulr_bg);
        recyclerView = (ZuiVerticalRecyclerView) findViewById(R.id.rv);
        titleView = (ZuiTextView) findViewById(R.id.title_tv);
        tagScrollView = (AutoVerticalScrollView) findViewById(R.id.title_tag_tv);
        leftRecyclerView = (ZuiVerticalRecyclerView) findViewById(R.id.left_rv);
        loadingBar = (ZuiProgressBar) findViewById(R.id.loading);
        // Two fixed hint entries for the header scroller: the delete label with the menu icon, and
        // the preview label with the ok icon.
        ArrayList<TagItem> list = new ArrayList<>();
        list.add(new TagItem(ResUtil.getString(R.string.activity_wallpaper_menu_del_label), R.drawable.icon_menu));
        list.add(new TagItem(ResUtil.getString(R.string.activity_wallpaper_preview), R.drawable.icon_ok));
        tagScrollView.setItems(list);
    }

    private void focusLeftList() {
        leftRecyclerView.requestFocus();
        leftRecyclerView.setSelectedPosition(0);
    }

    /**
     * Shows a one-entry local list at once, id -1 with the custom label, then asks the presenter
     * for categories, which showCategories may replace later.
     */
    private void loadCategories() {
        List<WallpaperCategory> categories = new ArrayList<>();
        categories.add(new WallpaperCategory(-1, getString(R.string.custom)));
        showCategories(categories);
        presenter.requestCategories();
    }

    @Override
    public void showCategories(List<WallpaperCategory> categories) {
        int s = categories.size();
        // The first call builds the adapter, divider and delayed focus; later calls only swap the
        // list in, so the divider is added once.
        if (leftAdapter == null) {
            // The category adapter is given recyclerView, the right-hand wallpaper list, as well
            // as this activity.
            leftAdapter = new WallpaperCategoryAdapter(this, recyclerView);
            leftRecyclerView.setAdapter(AdapterWrapper.wrap(leftAdapter));
            leftRecyclerView.setItemAnimator(null);
            leftRecyclerView.addDecoration(new LineItemDecoration(this, 0, ScreenAdapter.getInstance().scaleX(84), ScreenAdapter.getInstance().scaleY(2),
                    ResUtil.getColor(R.color.translucent_white_30)));
            // Posted 100 ms later through the view's message queue, so focusing runs after this
            // method has attached the adapter and set its list.
            leftRecyclerView.postDelayed(() -> focusLeftList(), 100);
            leftAdapter.setList(categories);
            leftAdapter.refresh();
        } else {
            leftAdapter.updateList(categories);
            leftAdapter.refresh();
        }
    }

    @Override
    public void onCategorySelected(int index, WallpaperCategory category) {
        // Returns early when the id matches currentCategoryId, so choosing the current category
        // again triggers no reload.
        if (currentCategoryId == category.getId()) {
            return;
        }
        // For id -1 the header, tags and grid show at once. Any other id hides them and shows the
        // loading bar until showWallpapers makes the grid visible again.
        if (category.getId() == -1) {
            titleView.setVisibility(View.VISIBLE);
            tagScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.GONE);
            tagScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }
        // Stored before the load call, so a repeat selection of this category is ignored even
        // while its load is still running.
        currentCategoryId = category.getId();

        presenter.loadWallpapers(category.getId(), category.getName());
    }

}
