/*
 * Builds its layout in code: a FrameLayout holds a ListView of screen names. Tapping a name
 * replaces the container's fragment with that screen and adds the change to the back stack. A
 * back-stack listener hides the list while any screen is on the stack, so back brings the list
 * again. The list order in R.array.settings_screens must match the positions in createScreen.
 */
package com.midavo.egy.compass.settings.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.settings.fragment.AdBlockSettingsFragment;
import com.midavo.egy.compass.settings.fragment.AppsSettingsFragment;
import com.midavo.egy.compass.settings.fragment.DisplaySettingsFragment;
import com.midavo.egy.compass.settings.fragment.GeneralSettingsFragment;
import com.midavo.egy.compass.settings.fragment.ImportExportSettingsFragment;
import com.midavo.egy.compass.settings.fragment.PortraitLandscapeSettingsFragment;
import com.midavo.egy.compass.settings.fragment.PrivacySettingsFragment;
import com.midavo.egy.compass.settings.fragment.TabsSettingsFragment;

/**
 * Lists the settings screens; choosing one shows its fragment over the list, and back returns to
 * the list.
 */
public final class SettingsActivity extends Hilt_SettingsActivity {
    /**
     * Stays a child of the container the whole time; only its visibility changes.
     */
    private ListView screenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets fragment transactions target this container and lets restored fragments
        // reattach to it.
        container.setId(R.id.settings_container);
        this.screenList = new ListView(this);
        // The entries come from the string array, so item position is also the index passed to
        // createScreen.
        this.screenList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.getResources().getStringArray(R.array.settings_screens)));
        this.screenList.setOnItemClickListener((parent, view, position, id) -> this.showScreen(position));
        container.addView(this.screenList);
        this.setContentView(container);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Fires on every push and pop, so the list's visibility follows the stack depth.
        fragmentManager.addOnBackStackChangedListener(this::updateListVisibility);
        // A restored screen is still on the back stack.
        this.updateListVisibility();
    }

    private void updateListVisibility() {
        // One or more entries means a screen is showing; zero means the list is showing.
        boolean showingScreen = this.getSupportFragmentManager().getBackStackEntryCount() > 0;
        // GONE gives the hidden list no layout space.
        this.screenList.setVisibility(showingScreen ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the screen at position in R.array.settings_screens.
     */
    void showScreen(int position) {
        // replace swaps out only the fragment in the container; the ListView stays and is hidden
        // by the back-stack listener.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, createScreen(position))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Positions 0 to 7 follow the order of R.array.settings_screens; for example, position 3 gives
     * the privacy screen.
     */
    static Fragment createScreen(int position) {
        switch (position) {
            case 0:
                return new GeneralSettingsFragment();
            case 1:
                return new DisplaySettingsFragment();
            case 2:
                return new TabsSettingsFragment();
            case 3:
                return new PrivacySettingsFragment();
            case 4:
                return new ImportExportSettingsFragment();
            case 5:
                return new AdBlockSettingsFragment();
            case 6:
                return new AppsSettingsFragment();
            case 7:
                return new PortraitLandscapeSettingsFragment();
            // A position outside 0..7 means the array and this switch disagree, and it throws.
            default:
                throw new IllegalArgumentException("No settings screen " + position);
        }
    }
}
