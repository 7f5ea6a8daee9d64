/*
 * Base class for an object that creates view holders for a parent adapter view and is told when
 * that parent view is attached to or detached from a window. Subclasses must implement
 * createViewHolder and can read the stored context while building holders. Both window hooks are
 * empty by default.
 */
package com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;

/**
 * 针对一个AdapterView的附属加入类
 * 以达到一些通信来对adapterView进行附属类扩展
 */
public abstract class ViewHolderOwner {

    private static final String TAG = "ViewHolderOwner";

    /**
     * 针对viewHolder建立的时候需要作出一些上下文，可以尝试获取
     */
    protected Context context;

    public ViewHolderOwner(Context context) {
        this.context = context;
    }

    /**
     * 负责生成ViewHolder
     * @param parent 父容器
     * @return 新建的ViewHolder
     */
    public abstract BaseViewHolder createViewHolder(ViewGroup parent);

    /**
     * 父节点的View附加到窗口时回调
     */
    public void onParentViewAttachedToWindow() {

    }

    /**
     * Empty by default, like the attach hook; a subclass overrides it only when detaching needs
     * handling.
     */
    public void onParentViewDetachedFromWindow() {

    }
}
