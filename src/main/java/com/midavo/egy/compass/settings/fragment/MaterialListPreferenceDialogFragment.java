package com.midavo.egy.compass.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.preference.DialogPreference;
import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The list preference's single-choice dialog, built with the Material dialog builder. Choosing an
 * entry sets the preference and closes the dialog, as in the default dialog.
 */
public final class MaterialListPreferenceDialogFragment extends ListPreferenceDialogFragmentCompat {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogPreference preference = this.getPreference();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(preference.getDialogTitle());
        builder.setIcon(preference.getDialogIcon());
        builder.setNegativeButton(preference.getNegativeButtonText(), this);
        // Adds the entries with the current one checked, and drops the positive button.
        this.onPrepareDialogBuilder(builder);
        return builder.create();
    }
}
