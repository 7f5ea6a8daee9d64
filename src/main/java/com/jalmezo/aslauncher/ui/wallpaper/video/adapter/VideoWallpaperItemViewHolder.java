/*
 * Renders one video wallpaper cell in a seize-style recycler list and opens a preview screen when
 * the cell is tapped. Binding looks up the entity in the shared adapter by sub-source position,
 * then pushes the poster thumbnail and count into the item view; the lazy bind step does nothing.
 * A tap enters onClick, which wraps the call in a join point and passes it to the advice method.
 * That method checks network connectivity and shows a toast when offline. Otherwise it runs the
 * body, which builds a GlobalWallpaperEntity and starts PreViewActivity.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.aop.annotation.PointCut_onClick;
import com.jalmezo.aslauncher.application.aop.aspect.ViewOnClickAspectJ;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video.view.VideoWallpaperItemView;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class VideoWallpaperItemViewHolder extends BaseLazyViewHolder implements View.OnClickListener {

    /**
     * Shared with the owner that creates this holder. Binding and clicks both look items up here
     * by sub-source position, so it must hold the same list the recycler shows.
     */
    CommonMultiSeizeAdapter<MultiWallpaperEntity> seizeAdapter;

    public VideoWallpaperItemViewHolder(View parent, CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter) {
        // The item view is created here rather than taken from parent, so itemView is always a
        // VideoWallpaperItemView and the casts below hold.
        super(new VideoWallpaperItemView(parent.getContext()));
        this.seizeAdapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        // When getItemSafe returns null nothing is rendered, and the view keeps whatever it showed
        // before.
        MultiWallpaperEntity item = seizeAdapter.getItemSafe(position.getSubSourcePosition());
        if (item != null) {
            ((VideoWallpaperItemView) itemView).renderImg(item.getPosterThumbUrl());
            ((VideoWallpaperItemView) itemView).renderCount(item.getCount());
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {

    }


    @Override
    @PointCut_onClick
    public void onClick(View v) {
        // The join point carries this holder and the clicked view; ajc$tjp_0 is filled by the
        // static initializer before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, ViewOnClickAspectJ.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Assigned once, in the static block below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoWallpaperItemViewHolder.java", VideoWallpaperItemViewHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalmezo.aslauncher.ui.wallpaper.video.adapter.VideoWallpaperItemViewHolder", "android.view.View", "v", "", "void"), 46);
    }

    static {
        ajc$preClinit();
    }

    private static final Object onClick_aroundBody1$advice(VideoWallpaperItemViewHolder holder, View v,
            JoinPoint joinPoint, ViewOnClickAspectJ aspect, ProceedingJoinPoint proceedingJoinPoint) {
        PointCut_onClick annotation = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod()
                .getAnnotation(PointCut_onClick.class);
        // When the method behind the signature lacks @PointCut_onClick, the click runs directly
        // with no network check.
        if (annotation == null) {
            onClick_aroundBody0(holder, v, proceedingJoinPoint);
            return null;
        }
        // Without a network connection the click only shows a hint
        try {
            // An exception thrown by the connectivity check is caught and ignored, and the click
            // then proceeds as if online.
            if (!NetUtil.isConnected(ASApplication.getInstance().getApplicationContext())) {
                Toast toast = Toast.makeText(ASApplication.getInstance().getApplicationContext(),
                        ResUtil.getString(R.string.activity_file_fast_check_net_error), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 20);
                toast.show();
                return null;
            }
        } catch (Exception e) {
        }
        onClick_aroundBody0(holder, v, proceedingJoinPoint);
        return null;
    }

    private static final void onClick_aroundBody0(VideoWallpaperItemViewHolder videoWallpaperItemViewHolder, View v, JoinPoint joinPoint) {
        // The position is read at click time through getSeizePosition, so it reflects the holder's
        // current binding rather than its binding at creation.
        MultiWallpaperEntity item = videoWallpaperItemViewHolder.seizeAdapter.getItemSafe(videoWallpaperItemViewHolder.getSeizePosition().getSubSourcePosition());
        if (item != null) {
            Context context;
            if (v == null) {
                context = null;
            } else {
                context = v.getContext();
            }
            if (context != null) {
                // Category id 999 picks both the analytics event and the preview type. For
                // example, cateid 999 gives "WP_Combination_choice" and type 3, while cateid 12
                // gives "WP_Realtime_choice" and type 4.
                FlurryUtil.event(item.getCateid() == 999 ? "WP_Combination_choice" : "WP_Realtime_choice");
                Intent intent = new Intent(context, PreViewActivity.class);
                GlobalWallpaperEntity entity = new GlobalWallpaperEntity();
                entity.setType(item.getCateid() == 999 ? 3 : 4);
                entity.setImageList(item.getImgList());
                // The entity travels under the key preview_entity, which the receiving screen must
                // use to read it back.
                intent.putExtra("preview_entity", entity);
                context.startActivity(intent);
            }
        }
    }
}
