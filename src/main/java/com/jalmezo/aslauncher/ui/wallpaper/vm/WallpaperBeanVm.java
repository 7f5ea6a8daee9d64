package com.jalmezo.aslauncher.ui.wallpaper.vm;

import com.jalmezo.bll.vm.VM;
import com.jalmezo.dal.entity.WallpaperBean;

/**
 * View model of one wallpaper picture.
 */
public class WallpaperBeanVm extends VM<WallpaperBean> {

    public WallpaperBeanVm(WallpaperBean model) {
        super(model);
    }
}
