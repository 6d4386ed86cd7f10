/*
 * Opens a MaterialListPreferenceDialogFragment for a ListPreference. The preference key is passed
 * as the "key" argument, and the calling preference fragment becomes the dialog's target.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.util.NullChecks;

public final class MaterialListPreferenceDialogFragmentKt {
    public static final void showListPreferenceDialog(PreferenceFragmentCompat preferenceFragment, ListPreference listPreference) {
        // A null argument fails here, before any dialog is created.
        NullChecks.checkParameter(preferenceFragment, "<this>");
        NullChecks.checkParameter(listPreference, "preference");
        MaterialListPreferenceDialogFragment materialListPreferenceDialogFragment = new MaterialListPreferenceDialogFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("key", listPreference.getKey());
        materialListPreferenceDialogFragment.setArguments(bundle);
        materialListPreferenceDialogFragment.setTargetFragment(preferenceFragment, 0);
        // The dialog goes to the parent fragment manager under a fixed tag string, so it can be
        // found again by that tag.
        materialListPreferenceDialogFragment.show(preferenceFragment.getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
    }
}
