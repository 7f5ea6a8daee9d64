/*
 * Hosts preference pages in two child containers, settings_two_panel_main and
 * settings_two_panel_preview. Pages open through startPreferenceFragment, either from the
 * subclass's first screen or from onPreferenceStartFragment when a page's preference names a
 * fragment. A global focus listener on the frame tracks which preference row has focus and swaps
 * the preview pane to match; opening a page clears the preview.
 */
package com.cynomex.tv.twopanelsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.cynomex.tv.settings.R;

/**
 * Settings frame with two panes: the current preference page on the left and, on the right, a
 * preview of the focused preference. A preference naming a fragment opens it in the left pane with
 * the preference's extras as arguments; Back returns to the previous page.
 */
public abstract class TwoPanelSettingsFragment extends Fragment implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * Held in a field so the same listener instance can be removed in onDestroyView.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = (oldFocus, newFocus) -> onFocusChanged(newFocus);

    /**
     * Shows the first page with startPreferenceFragment.
     */
    public abstract void onPreferenceStartInitialScreen();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_two_panel_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the whole frame's tree, so it fires for focus moves in either pane;
        // onFocusChanged filters them.
        view.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        // Only on a fresh start; after recreation the child fragment manager restores the shown
        // pages and back stack.
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        }
        super.onDestroyView();
    }

    /**
     * Shows the fragment in the left pane; pages after the first go on the back stack.
     */
    public void startPreferenceFragment(@NonNull Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_two_panel_main, fragment);
        Fragment preview = getChildFragmentManager().findFragmentById(R.id.settings_two_panel_preview);
        if (preview != null) {
            // The old preview belongs to the page being replaced, so it is dropped in the same
            // transaction.
            transaction.remove(preview);
        }
        // Checked before commit, so it sees the page being replaced: the first page is not put on
        // the back stack, and later ones are.
        if (getChildFragmentManager().findFragmentById(R.id.settings_two_panel_main) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.settings_two_panel_main);
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Fragment fragment = createFragment(pref);
        if (fragment == null) {
            // Returning false leaves the preference to PreferenceFragmentCompat's other handling.
            return false;
        }
        startPreferenceFragment(fragment);
        return true;
    }

    @Override
    public boolean onPreferenceStartScreen(@NonNull PreferenceFragmentCompat caller, @NonNull PreferenceScreen pref) {
        // Nested preference screens are not opened here.
        return false;
    }

    /**
     * The fragment shown on the right while the preference has focus; by default the page the
     * preference opens, or none.
     */
    public Fragment onCreatePreviewFragment(Fragment currentChildFragment, Preference preference) {
        return createFragment(preference);
    }

    private Fragment createFragment(Preference pref) {
        if (pref == null || pref.getFragment() == null) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), pref.getFragment());
        // The extras are copied into a new Bundle, so the page replacing entries in its arguments
        // does not change the preference's extras.
        fragment.setArguments(new Bundle(pref.getExtras()));
        return fragment;
    }

    private void onFocusChanged(View focus) {
        Fragment current = getCurrentFragment();
        // Focus changes are ignored while this fragment is not resumed or the left pane is not a
        // preference page.
        if (focus == null || !(current instanceof PreferenceFragmentCompat) || !isResumed()) {
            return;
        }
        RecyclerView list = ((PreferenceFragmentCompat) current).getListView();
        // Only a row that is a direct child of the page's list counts; focus inside a row or
        // outside the list is ignored.
        if (list == null || focus.getParent() != list || !(list.getAdapter() instanceof PreferenceGroupAdapter)) {
            return;
        }
        int position = list.getChildAdapterPosition(focus);
        // NO_POSITION covers a row that has no adapter position, such as one being removed.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Preference preference = ((PreferenceGroupAdapter) list.getAdapter()).getItem(position);
        // A new preview fragment is built on every qualifying focus move, even when the same row
        // regains focus.
        Fragment preview = onCreatePreviewFragment(current, preference);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (preview != null) {
            transaction.replace(R.id.settings_two_panel_preview, preview);
        } else {
            Fragment old = getChildFragmentManager().findFragmentById(R.id.settings_two_panel_preview);
            if (old == null) {
                // With no preview to show and none shown, no transaction is committed.
                return;
            }
            transaction.remove(old);
        }
        transaction.commit();
    }
}
