/*
 * Shows a menu dialog placed beside an anchor view, with a pointer between the anchor and the menu
 * content. show(View) copies the anchor's screen position and size, corrected for press scaling,
 * into imageViewFl and draws a snapshot of the anchor into it. It then stores that geometry in
 * anchorsViewWidth, anchorsViewHeight and anchorsLocation, picks a side and calls
 * updateOptionItemViewsLoc, which positions pointViewFl and contentView through their margins.
 * onCreate must have run first, because it builds all three containers, and subclasses supply the
 * content layout, an optional pointer layout, the content size and a hook after inflation.
 */
package com.jalmezo.aslauncher.control.view.option;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiFrameLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.util.BitmapUtil;
import com.jalmezo.aslauncher.util.ResUtil;

/**
 * 生成一个跟随View(我们称为锚点View)的菜单dialog<br>
 * 菜单可以出现在锚点View的上下左右位置<br>
 */
public abstract class BaseAutoLocationOptionDialog extends BaseAlphaDialog {
    /**
     * Holds the anchor snapshot; show(View) sizes it and moves it to the anchor's screen position.
     */
    protected ZuiFrameLayout imageViewFl;
    protected ZuiImageView imageViewIcon;
    /**
     * Container for the pointer; placement moves this container through its margins, while the
     * pointer's own margins only act as offsets in the calculation.
     */
    private ZuiFrameLayout pointViewFl;
    /**
     * Created lazily on the first updateOptionItemViewsLoc call and reused on every later call.
     */
    protected View pointView;
    protected View contentView;//显示内容view
    /**
     * Null means unset; only the bottom placement with center alignment reads it, after px2GonX
     * conversion.
     */
    private Integer itemMenuWidth;//各个item的宽度
    /**
     * Gap in design pixels between the anchor and the pointer, converted with ResUtil before use.
     */
    public static final int POINT_SPACE = 10;
    private boolean showCenterToCenter;//上下显示的时候，是否需要和item中心对齐
    /**
     * Pointer offset in design pixels from the anchor's left edge for up placement and for bottom
     * placement without center alignment.
     */
    public static final int POINT_START = 36;
    private int anchorsViewWidth;//锚点view大小
    private int anchorsViewHeight;
    private boolean isImageRound = false;
    /**
     * Index 0 is the snapshot's left margin and index 1 its top margin, written by
     * storeAnchorsViewInfo.
     */
    private int[] anchorsLocation = new int[2];//锚点view的位置

    public EmAutoLocationOptionDialogShowType getEmShowType() {
        return emShowType;
    }

    //菜单显示的大概地方
    private EmAutoLocationOptionDialogShowType emShowType;

    /**
     * Automatic selection only chooses LEFT, RIGHT, BOTTOM or UP, so RIGHT_CENTER is used only
     * when passed to updateOptionItemViewsLoc.
     */
    public enum EmAutoLocationOptionDialogShowType {
        SHOW_TYPE_LEFT,
        SHOW_TYPE_RIGHT,
        SHOW_TYPE_BOTTOM,
        SHOW_TYPE_UP,
        SHOW_TYPE_RIGHT_CENTER,
    }

    /**
     * Space kept from the window's right edge and bottom edge when checking whether the content
     * fits.
     */
    private final int CONTENT_MARGIN_LEFT = ResUtil.px2GonX(50);//水平方向必须的边界距离
    private final int CONTENT_MARGIN_BOTTOM = ResUtil.px2GonY(50);//距离底部必须的边界距离

    /**
     * Returns {width, height} of the content; null makes both placement methods use contentView's
     * layout params width and height.
     */
    protected abstract int[] getContentSize();

    public BaseAutoLocationOptionDialog(Context context) {
        super(context);
    }

    /**
     * Added to the base scale only for the zero check in show(View).
     */
    private float scaleFixValue = 0.0025f;//缩放修正值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlurBgDisable(true);//不模糊背景
        imageViewFl = new ZuiFrameLayout(getContext());
        imageViewFl.setClipChildren(false);
        imageViewIcon = new ZuiImageView(getContext());
        imageViewFl.addView(imageViewIcon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(imageViewFl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pointViewFl = new ZuiFrameLayout(getContext());
        pointViewFl.setClipChildren(true);
        pointViewFl.setClipToPadding(true);
        rootView.addView(pointViewFl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflating against rootView without attaching gives contentView layout params created by
        // rootView, which later code casts to MarginLayoutParams.
        contentView = LayoutInflater.from(getContext()).inflate(onCreateLayoutResource(), rootView, false);
        setContentView(contentView);
        setAnimationView(rootView);
        onContentViewCreated(contentView);
    }

    /**
     * 设置每一个菜单item的宽度
     */
    public void setItemMenuWidth(int itemMenuWidth) {
        // Read only by bottom placement.
        this.itemMenuWidth = itemMenuWidth;
    }

    /**
     * 用于上下显示的时候，是否和每个item的中心对齐
     *
     */
    public void setShowCenterToCenter(boolean showCenterToCenter) {
        this.showCenterToCenter = showCenterToCenter;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Calls super.show() first so that the first show runs onCreate and the views exist before
     * their layout params are changed.
     */
    public void show(View anchorsView) {
        super.show();

        int[] location = new int[2];
        anchorsView.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) imageViewFl.getLayoutParams();
        float scaleX = anchorsView.getScaleX();
        float scaleY = anchorsView.getScaleY();
        float baseScaleX = scaleX;
        float baseScaleY = scaleY;
        // These tags can hold the unpressed base scale; without them the current scale is used for
        // both, and the press correction below comes to zero.
        if(anchorsView.getTag(R.id.user_center_film_option_base_scaleX) != null){
            baseScaleX = (Float) anchorsView.getTag(R.id.user_center_film_option_base_scaleX);
        }
        if(anchorsView.getTag(R.id.user_center_film_option_base_scaleY) != null){
            baseScaleY = (Float) anchorsView.getTag(R.id.user_center_film_option_base_scaleY);
        }
        // Example: measured width 200 and base scale 1.1 give (int) 220.0 + 1 = 221; base scale is
        // replaced by 1 only when it plus 0.0025 is exactly zero.
        imageLayoutParams.width = (int) (anchorsView.getMeasuredWidth() * ((baseScaleX + scaleFixValue) != 0? baseScaleX:1)) + 1;
        imageLayoutParams.height = (int) (anchorsView.getMeasuredHeight() * ((baseScaleY + scaleFixValue) != 0? baseScaleY:1)) + 1;
        imageLayoutParams.leftMargin = location[0];
        imageLayoutParams.topMargin = location[1];

        //使用了按下缩放时，根据基准缩放值与当前缩放值的差修正位置
        if(anchorsView.getTag(R.id.user_center_film_option_is_press) != null && (boolean)anchorsView.getTag(R.id.user_center_film_option_is_press)){
            imageLayoutParams.leftMargin -= (int) (imageLayoutParams.width * ((baseScaleX - scaleX)/2));
            imageLayoutParams.topMargin -= (int) (imageLayoutParams.height * ((baseScaleY - scaleY)/2));
        }

        imageViewFl.setLayoutParams(imageLayoutParams);
        if(anchorsView.getTag(R.id.user_center_film_option_bg_color) != null){
            String colorSrt = (String) anchorsView.getTag(R.id.user_center_film_option_bg_color);
            // Color.parseColor throws IllegalArgumentException when the tag string is not a color
            // it recognizes.
            imageViewIcon.setBackgroundColor(Color.parseColor(colorSrt));
        }
        imageViewIcon.setImageDrawable(BitmapUtil.createViewDrawable(anchorsView));

        //存储锚点view信息
        storeAnchorsViewInfo(imageLayoutParams.width, imageLayoutParams.height,
                imageLayoutParams.leftMargin, imageLayoutParams.topMargin);

        //根据锚点view，自动调整菜单items的位置
        antoAdapterOptionItemViewsLoc();
    }

    public void setImageRound(boolean imageRound) {
        isImageRound = imageRound;
    }

    private void storeAnchorsViewInfo(int anchorsViewWidth, int anchorsViewHeight, int left, int top) {
        this.anchorsViewWidth = anchorsViewWidth;
        this.anchorsViewHeight = anchorsViewHeight;
        this.anchorsLocation[0] = left;
        this.anchorsLocation[1] = top;
    }

    /**
     * 根据锚点view自动适应菜单items的位置
     */
    private void antoAdapterOptionItemViewsLoc() {
        // Without layout params no placement happens, and the pointer and content stay where they
        // were.
        if (contentView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.MarginLayoutParams contentViewLp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        int[] contentSize = getContentSize();
        int contentWidth = contentSize == null ? contentViewLp.width : contentSize[0];
        int contentHeight = contentSize == null ? contentViewLp.height : contentSize[1];

        //Y方向放得下吗
        boolean isYEnough = anchorsViewHeight + anchorsLocation[1] + contentHeight
                > (ResUtil.getWindowHeight() - CONTENT_MARGIN_BOTTOM);
        //右边方向放得下吗
        boolean isRightXEnough = anchorsViewWidth + anchorsLocation[0] + contentWidth
                > (ResUtil.getWindowWidth() - CONTENT_MARGIN_LEFT);
        //左边方向放得下吗
        boolean isLeftXEnough = anchorsLocation[0] - contentWidth < 0;

        EmAutoLocationOptionDialogShowType showType;

        // Up is chosen only when all three sides overflow; otherwise bottom wins if it fits, then
        // right, and the last branch is reached only when the left side fits.
        if (isYEnough && isRightXEnough && isLeftXEnough) {
            showType = EmAutoLocationOptionDialogShowType.SHOW_TYPE_UP;
        } else if (!isYEnough) {
            showType = EmAutoLocationOptionDialogShowType.SHOW_TYPE_BOTTOM;
        } else if (!isRightXEnough) {
            showType = EmAutoLocationOptionDialogShowType.SHOW_TYPE_RIGHT;
        } else {
            showType = EmAutoLocationOptionDialogShowType.SHOW_TYPE_LEFT;
        }

        //手动设置菜单items的位置
        updateOptionItemViewsLoc(showType);
    }

    /**
     * 手动设置菜单items的位置
     */
    public void updateOptionItemViewsLoc(EmAutoLocationOptionDialogShowType manualShowType) {
        // A null type falls back to BOTTOM for both the stored and the local value.
        emShowType = manualShowType == null ? EmAutoLocationOptionDialogShowType.SHOW_TYPE_BOTTOM : manualShowType;
        EmAutoLocationOptionDialogShowType showType = manualShowType == null ? EmAutoLocationOptionDialogShowType.SHOW_TYPE_BOTTOM : manualShowType;
        //自适应调整菜单items的位置
        int anchorsViewX = anchorsLocation[0];
        int anchorsViewY = anchorsLocation[1];
        // Removing first lets the reused pointView be added again without it still having a
        // parent.
        pointViewFl.removeAllViews();
        if (pointView == null) {
            // A resource id of 0 means no custom pointer layout, so a plain View is used.
            if (onCreatePointLayoutResource() == 0) {
                pointView = new View(context());
            } else {
                pointView = LayoutInflater.from(getContext()).inflate(onCreatePointLayoutResource(), pointViewFl, false);
            }
        }

        pointViewFl.addView(pointView);
        ViewGroup.MarginLayoutParams pointViewLp = (ViewGroup.MarginLayoutParams) pointView.getLayoutParams();
        ViewGroup.MarginLayoutParams pointViewFlLp = (ViewGroup.MarginLayoutParams) pointViewFl.getLayoutParams();
        int pointViewWidth = pointViewLp.width;
        int pointViewHeight = pointViewLp.height;
        int pointViewMarginLeft = pointViewLp.leftMargin;
        // The pointer's own margins are used only as extra offsets in the cases below.
        int pointViewMarginTop = pointViewLp.topMargin;

        ViewGroup.MarginLayoutParams contentViewLp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        int[] contentSize = getContentSize();
        int contentX;
        int contentY;
        int contentWidth = contentSize == null ? contentViewLp.width : contentSize[0];
        int contentHeight = contentSize == null ? contentViewLp.height : contentSize[1];

        switch (showType) {
            case SHOW_TYPE_UP:
                // Example: anchor top 500, pointer height 20 and pointer top margin 5 put the
                // pointer at 475; a content height of 300 then gives contentY 177, which overlaps
                // the pointer by 2 pixels.
                contentX = anchorsViewX;//第一个item的x坐标
                pointViewMarginLeft = ResUtil.px2GonX(POINT_START) + anchorsViewX;
                pointViewMarginTop = anchorsViewY - pointViewHeight - pointViewMarginTop;
                contentY = pointViewMarginTop - contentHeight + 2;
                pointView.setRotation(180);
                break;
            case SHOW_TYPE_BOTTOM:
                // The pointer's own top margin is kept and added to the anchor's bottom edge plus
                // the converted gap.
                pointViewMarginTop += anchorsViewY + anchorsViewHeight + ResUtil.px2GonY(POINT_SPACE);
                if (showCenterToCenter && itemMenuWidth != null && itemMenuWidth > 0) {
                    // Example: anchor x 100, anchor width 221 and pointer width 30 put the pointer
                    // at 195; the content shifts left by half of how much the converted item width
                    // exceeds 221.
                    pointViewMarginLeft = anchorsViewX + (anchorsViewWidth - pointViewWidth) / 2;
                    contentX = anchorsViewX - (ResUtil.px2GonX(itemMenuWidth) - anchorsViewWidth) / 2;
                } else {
                    pointViewMarginLeft = ResUtil.px2GonX(POINT_START) + anchorsViewX;
                    contentX = anchorsViewX;//第一个item的x坐标
                }
                // The content starts 2 pixels above the pointer's bottom edge, so the two overlap.
                contentY = pointViewMarginTop + pointViewHeight - 2;
                pointView.setRotation(0);
                break;
            case SHOW_TYPE_RIGHT:
                // Rotation -90 turns the pointer toward the anchor on its left side, and the
                // content starts just right of the pointer.
                pointViewMarginLeft = pointViewMarginLeft + anchorsViewX + anchorsViewWidth;
                pointViewMarginTop = anchorsViewY + ResUtil.px2GonY(POINT_SPACE);
                contentX = pointViewWidth + pointViewMarginLeft - ResUtil.px2GonY(POINT_SPACE);//第一个item的x坐标
                contentY = anchorsViewY;
                pointView.setRotation(-90);
                break;
            case SHOW_TYPE_LEFT:
                // Mirror of the right case: the pointer sits left of the anchor and the content
                // ends near the pointer.
                pointViewMarginLeft = anchorsViewX - pointViewWidth - pointViewMarginLeft;
                pointViewMarginTop = anchorsViewY + ResUtil.px2GonY(POINT_SPACE);
                contentX = pointViewMarginLeft - contentWidth + ResUtil.px2GonY(POINT_SPACE);//第一个item的x坐标
                contentY = anchorsViewY;
                pointView.setRotation(90);
                break;
            case SHOW_TYPE_RIGHT_CENTER: // 指向中心
                pointViewMarginLeft = pointViewMarginLeft + anchorsViewX + anchorsViewWidth;
                // Also shifts the pointer down to the anchor's vertical middle, and the content is
                // centered on the anchor's height.
                pointViewMarginTop = anchorsViewY + ResUtil.px2GonY(POINT_SPACE) + (anchorsViewHeight - pointViewWidth) / 2;
                contentX = pointViewWidth + pointViewMarginLeft - ResUtil.px2GonY(POINT_SPACE);//第一个item的x坐标
                contentY = anchorsViewY + (anchorsViewHeight - contentHeight) / 2;
                pointView.setRotation(-90);
                break;
            default:
                contentX = 0;
                contentY = 0;
                break;
        }

        //更新内容view的位置
        contentViewLp.leftMargin = contentX;
        contentViewLp.topMargin = contentY;
        contentView.setLayoutParams(contentViewLp);

        //更新标志view的位置
        pointViewFlLp.leftMargin = pointViewMarginLeft;
        pointViewFlLp.topMargin = pointViewMarginTop;
        pointViewFl.setLayoutParams(pointViewFlLp);
    }

    protected abstract int onCreateLayoutResource();

    /**
     * 自定义标志view的id
     */
    protected abstract int onCreatePointLayoutResource();

    /**
     * Called once from onCreate after setContentView, with the inflated content view.
     */
    protected abstract void onContentViewCreated(View pContentView);
}
