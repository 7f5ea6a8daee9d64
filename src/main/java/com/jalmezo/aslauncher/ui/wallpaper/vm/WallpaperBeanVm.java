package com.jalmezo.aslauncher.ui.wallpaper.vm;

import com.jalmezo.bll.vm.VM;
import com.jalmezo.dal.entity.WallpaperBean;

/**
 * View model of one wallpaper picture, with the picked state of a selectable grid.
 */
public class WallpaperBeanVm extends VM<WallpaperBean> {

    private boolean select;

    public WallpaperBeanVm(WallpaperBean model) {
        super(model);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void switchSelect() {
        select = !select;
    }
}
