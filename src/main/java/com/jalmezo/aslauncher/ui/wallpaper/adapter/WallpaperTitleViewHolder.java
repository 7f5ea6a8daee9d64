/*
 * Binds the header row of the wallpaper list, which holds two rounded tiles. One tile opens the
 * LAN file-transfer screen. The other opens the USB transfer screen only after a check finds a
 * removable disk, and shows a toast otherwise. Both tiles share one focus handler that enlarges
 * the focused tile and swaps its icon, and the USB tile also runs its label marquee while focused.
 * Each bind shows or hides the second title from the adapter's item count.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivity;
import com.jalmezo.aslauncher.ui.udisk.UTransmissionSetActivity;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.SdcardUtils;
import com.jalmezo.aslauncher.util.UsbNameUtil;
import com.jalmezo.aslauncher.util.UsbUtil;
import com.jalmezo.aslauncher.util.ViewUtil;
import com.jalmezo.support.xlog.XLog;

import java.util.List;
import java.util.Set;

public class WallpaperTitleViewHolder extends BaseLazyViewHolder implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    ZuiRelativeLayout lanRl;
    ZuiRelativeLayout usbRl;
    ZuiTextView title2Tv;
    ZuiTextView zuiTextView;
    public WallpaperListAdapter seizeAdapter;
    int position;
    boolean isShowTitle2;
    /**
     * Every listener is this holder itself, so onClick and onFocusChange tell the two tiles apart
     * by comparing the view argument with lanRl and usbRl; only lanRl gets the key listener.
     */
    public WallpaperTitleViewHolder(ViewGroup parent, WallpaperListAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wallpager_setting_header, parent, false));
        lanRl = itemView.findViewById(R.id.lan_rl);
        zuiTextView = itemView.findViewById(R.id.usb_tv);
        usbRl = itemView.findViewById(R.id.usb_rl);
        title2Tv = itemView.findViewById(R.id.view_wallpaper_settings_header_title2);
        lanRl.roundCorner();
        lanRl.setOnKeyListener(this);
        lanRl.setOnClickListener(this);
        lanRl.setOnFocusChangeListener(this);
        usbRl.roundCorner();
        usbRl.setOnClickListener(this);
        usbRl.setOnFocusChangeListener(this);
        this.seizeAdapter = adapter;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // Stores the position within the header's own sub-source, not the overall adapter
        // position.
        this.position = seizePosition.getSubSourcePosition();
        // The second title is shown only when the adapter reports more than one item; for example,
        // a count of 1 hides title2Tv and a count of 3 shows it.
        if (seizeAdapter.getItemCount() > 1) {
            ViewUtil.showView(title2Tv);
        } else {
            ViewUtil.hideView(title2Tv);
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
    }

    @Override
    public void onClick(View view) {
        if (view == lanRl) {
            XLog.e("zxh_lanRl","lanRl");
            FlurryUtil.event("WP_Upload_LAN");
            view.getContext().startActivity(new Intent(view.getContext(), FileFastTransmissionActivity.class));
        } else if(view == usbRl) {
            FlurryUtil.event("WP_Upload_USB");
            // When no disk is found, the USB screen is not opened and a short toast is shown
            // instead.
            if(whetherToMountTheUDisk()){
                UTransmissionSetActivity.startActivity(view.getContext());
            }else{
                Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.no_u_disk),Toast.LENGTH_SHORT).show();
                XLog.i("zxh","插入U盘");
            }

        }
    }

    @Override
    public void onFocusChange(View view, boolean findFocus) {
        // Gaining focus animates the scale from 1.0 to 1.1875 and losing focus reverses it, so a
        // 160 px tile grows to 190 px.
        AnimationUtil.scale(view, findFocus ? 1.0f : 1.1875f, findFocus ? 1.1875f : 1.0f);
        if (view == lanRl) {
            // Assumes the tile's first child is a ZuiImageView; any other first child would throw
            // ClassCastException at this cast.
            ZuiImageView imageView = (ZuiImageView) lanRl.getChildAt(0);
            imageView.setBackgroundResource(findFocus ? R.drawable.icon_web_foc : R.drawable.icon_web_nor);
        }else if (view == usbRl) {
            ZuiImageView imageView = (ZuiImageView) usbRl.getChildAt(0);
            imageView.setBackgroundResource(findFocus ? R.drawable.icon_storage_foc : R.drawable.icon_storage_nor);
            // The marquee on the USB label runs only while the USB tile holds focus.
            if (findFocus){
                zuiTextView.startMarquee();
            }else {
                zuiTextView.stopMarquee();
            }
        }
    }
    /**
     * 是否挂载U盘
     */
    private boolean  whetherToMountTheUDisk(){
        // Returns true only when at least one reported path remains after the built-in SD card
        // path is removed; a null or empty set returns false at once.
        Set<String> list = UsbNameUtil.getUsbName(ASApplication.instance);
        if (list != null && list.size() != 0) {
            XLog.d("UsbDisk", "当前获取到的移动外挂有" + list.size());
            for (String path : list) {
                Log.d("UsbDisk", "当前获取到的 getAllSDPath---" + path);
            }
            String localPath = SdcardUtils.getLocalSDCardPath();
            Log.d("UsbDisk", "当前获取到的getLocalSDCardPath" + localPath);
            // Drops the built-in card so it doesn't count as a USB disk; for example, a set
            // holding the local path and one mounted disk keeps one entry and passes the size
            // check.
            list.remove(localPath);
            List<String> deviceSdcardPath = UsbUtil.getTheFinalPathOfTheUDisk(ASApplication.instance);
            for (String path : deviceSdcardPath) {
                Log.d("UsbDisk", "当前获取到的getTheFinalPathOfTheUDisk" + path);
            }
            // On Android 8.0 and later the remaining set alone decides the result; on earlier
            // versions the list from getTheFinalPathOfTheUDisk must also be non-empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (list.size()>0) {
                    return true;
                }else{
                    return false;
                }
            } else {
                if (list.size() > 0 && deviceSdcardPath.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            XLog.d("UsbDisk", "当前获取到111的移动外挂有0");
            return false;
        }
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so the default focus and click
        // handling still runs on lanRl.
        return false;
    }
}
