/*
 * Builds a two-button leanback guided-step screen from abstract hooks. onCreateGuidance reads the
 * title and description, onCreateActions turns the action1 and action2 hooks into actions with ids
 * 1 and 2, and onGuidedActionClicked routes clicks back to the matching hook by id. After each
 * resume the first action gets focus. Subclasses can overlay a progress panel and a loading panel,
 * each inflated lazily into the current view and cached in a field that onDestroyView clears, and
 * can replace the whole screen with switchFragment.
 */
package com.cynomex.tv.settings.guider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import com.cynomex.tv.settings.R;
import com.cynomex.tv.twopanelsettings.AndroidSdkCompat;

import java.util.List;

public abstract class BaseGuiderFragment extends GuidedStepSupportFragment {
    /**
     * Ids given to the two built actions; onGuidedActionClicked matches the clicked action's id
     * against these same values.
     */
    protected final int ACTION_ID_ACTION1 = 1;
    protected final int ACTION_ID_ACTION2 = 2;
    /**
     * Progress panel root: null until first shown, and null again once the view is destroyed.
     */
    private View progressView;
    /**
     * Loading panel root, with the same lifetime as progressView.
     */
    private View loadingView;

    public abstract String title ();

    public abstract String description ();

    public abstract String action1Title ();

    public abstract Drawable action1Icon ();

    public abstract String action2Title ();

    public abstract Drawable action2Icon ();

    public abstract void onAction1Click ();

    public abstract void onAction2Click ();

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // The two nulls leave the breadcrumb and the icon unset.
        return new GuidanceStylist.Guidance(title(), description(), null, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // Both actions are added even when a hook returns a null title or icon; subclasses that
        // want fewer actions override this method.
        actions.add(new GuidedAction.Builder(getActivity())
                .id(ACTION_ID_ACTION1)
                .title(action1Title())
                .icon(action1Icon())
                .build());

        actions.add(new GuidedAction.Builder(getActivity())
                .id(ACTION_ID_ACTION2)
                .title(action2Title())
                .icon(action2Icon())
                .build());
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Ids other than 1 and 2 fall to the default branch and are ignored.
        int id = (int) action.getId();
        switch (id) {
            default:
                break;
            case ACTION_ID_ACTION1:
                onAction1Click();
                break;
            case ACTION_ID_ACTION2:
                onAction2Click();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action list may not be laid out yet when onResume runs, so selection and focus wait
        // 350 ms. Any exception raised in that window, for example after the fragment has changed,
        // is dropped.
        View view = getView();
        if (view != null ) {
            // focus the first action once the layout has settled
            view.postDelayed(() -> {
                try {
                    List<GuidedAction> actions = getActions();
                    if (actions != null && actions.size() > 0 ) {
                        setSelectedActionPosition(0);
                        View actionItem = getActionItemView(0);
                        if (actionItem != null) {
                            actionItem.requestFocus();
                        }
                    }
                } catch (Exception ignored) { }
            }, 350L);
        }
    }

    public void showExpandProgressView () {
        // Inflation happens once; later calls only make the existing panel visible again.
        if ( progressView == null ) {
            View parent = getView();
            if ( parent != null ) {
                ViewGroup contentFragment = parent.findViewById(R.id.content_fragment);
                if ( contentFragment != null ) {
                    ViewGroup container = contentFragment.findViewById(R.id.guidance_container);
                    if ( container != null ) {
                        int[] posXY = new int[2];
                        View guidanceDescription = container.findViewById(R.id.guidance_description);
                        if ( guidanceDescription != null ) {
                            // The description's window position feeds the top margin. A
                            // description at y 200 with height 120 gives a margin of 200 + 120 +
                            // 30 = 350 px.
                            guidanceDescription.getLocationInWindow(posXY);
                            // With attachToRoot set to true the panel is added to the guidance
                            // container, so its root has to be looked up by id afterwards.
                            LayoutInflater.from(getActivity()).inflate(R.layout.settings_layout_guider_progress, container, true);
                            progressView = container.findViewById(R.id.settings_layout_guider_progress_root);
                            RelativeLayout.LayoutParams rootViewLayout = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                            // place the progress panel below the guidance description
                            rootViewLayout.topMargin = posXY[1] + guidanceDescription.getHeight() + 30;
                            container.updateViewLayout(progressView, rootViewLayout);
                        }
                    }
                }
            }
        }
        // If any view lookup failed, progressView is still null and nothing is shown.
        if ( progressView != null ) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates and shows the panel if it does not exist yet, but a panel that exists and was hidden
     * stays hidden. percent goes straight to the ProgressBar.
     */
    public void updateProgressView (int percent) {
        if ( progressView == null ) {
            showExpandProgressView();
        }
        if ( progressView == null ) {
            return;
        }
        ProgressBar progressBar = progressView.findViewById(R.id.settings_layout_guider_progress_pb);
        if ( progressBar != null ) {
            progressBar.setProgress(percent);
        }
    }

    public void updateProgressView (String step, String currStep) {
        if ( progressView == null ) {
            showExpandProgressView();
        }
        if ( progressView == null ) {
            return;
        }
        TextView progressText = progressView.findViewById(R.id.settings_layout_guider_progress_tv);
        if ( progressText != null ) {
            // A step of "2" and a currStep of "5" give "2 / 5".
            progressText.setText( String.format("%s / %s", step, currStep));
        }
    }

    /**
     * Writes free text into the same TextView the step counter uses, so it replaces any "x / y"
     * text.
     */
    public void updateProgressView (String text) {
        if ( progressView == null ) {
            showExpandProgressView();
        }
        if ( progressView == null ) {
            return;
        }
        TextView progressText = progressView.findViewById(R.id.settings_layout_guider_progress_tv);
        if ( progressText != null ) {
            progressText.setText( text );
        }
    }

    public void hideExpandProgressView () {
        if ( progressView == null ) {
            return;
        }
        progressView.setVisibility(View.GONE);
    }

    public void showLoadingPanel (String text) {
        if (loadingView == null) {
            View root = getView();
            if (root != null) {
                ViewGroup guidanceContainer = root.findViewById(R.id.content_fragment);
                if (guidanceContainer != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    ViewGroup guidanceContainerParent = (ViewGroup) guidanceContainer.getParent();
                    // The panel is inflated into the parent of the content fragment so it sits
                    // beside it. inflate returns that parent, which is why the panel root is
                    // looked up by id.
                    View guidedActionsContainer = inflater.inflate(R.layout.settings_layout_guider_loading, guidanceContainerParent, true);
                    loadingView = guidedActionsContainer.findViewById(R.id.settings_layout_guider_loading_root);
                }
            }
        }
        if ( loadingView == null ) {
            return;
        }
        TextView textView = loadingView.findViewById(R.id.settings_layout_guider_loading_tv);
        // A null text keeps whatever the label already shows.
        if ( textView != null && text != null ) {
            textView.setText( text );
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingPanel () {
        if ( loadingView == null ) {
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached panels makes the next view inflate fresh ones instead of touching
        // views from the destroyed layout.
        progressView = null;
        loadingView = null;
    }

    public void switchFragment (Fragment fragment) {
        // Any exception from the transaction is dropped, and the current fragment stays in place.
        try {
            // On API 24 and later the replacement runs at once with commitNow; on earlier levels
            // it is only scheduled with commit.
            if ( AndroidSdkCompat.is24Later() ) {
                getParentFragmentManager()
                        .beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .commitNow();
            } else {
                getParentFragmentManager()
                        .beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .commit();
            }
        } catch (Exception ignored) {}
    }
}
