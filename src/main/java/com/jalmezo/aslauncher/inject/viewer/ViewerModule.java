package com.jalmezo.aslauncher.inject.viewer;

import android.content.Context;

import com.jalmezo.aslauncher.inject.scope.Scope_Viewer;
import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

@Scope_Viewer
@Module
public class ViewerModule {

    private WeakReference<Viewer> viewerRef;

    public ViewerModule(Viewer viewer){
        viewerRef = new WeakReference<Viewer>(viewer);
    }

    @Provides
    public Viewer providerViewer(){
        return viewerRef == null ? null : viewerRef.get();
    }

    @Provides
    public Context providerContext(){
        if(viewerRef != null){
            Viewer viewer = viewerRef.get();
            if(viewer != null) {
                return viewer.context();
            }
        }
        return null;
    }

}
