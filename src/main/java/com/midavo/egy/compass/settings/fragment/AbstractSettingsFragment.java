package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

/**
 * A settings screen built from the XML that providePreferencesXmlResource names. List
 * preferences open the Material list dialog. The helpers below tie a preference (declared with
 * android:persistent="false") to a getter's value and a setter.
 */
public abstract class AbstractSettingsFragment extends PreferenceFragmentCompat {
    private static final String DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG";

    public abstract int providePreferencesXmlResource();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        this.addPreferencesFromResource(this.providePreferencesXmlResource());
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (!(preference instanceof ListPreference)) {
            super.onDisplayPreferenceDialog(preference);
        } else if (this.getParentFragmentManager().findFragmentByTag(DIALOG_FRAGMENT_TAG) == null) {
            // One dialog at a time, as for the default dialogs.
            MaterialListPreferenceDialogFragmentKt.showListPreferenceDialog(this, (ListPreference) preference);
        }
    }

    /**
     * Shows checked and passes each change to onChange.
     */
    protected final void switchPreference(int keyRes, boolean checked, Consumer<Boolean> onChange) {
        TwoStatePreference preference = this.findPreference(this.getString(keyRes));
        preference.setChecked(checked);
        preference.setOnPreferenceChangeListener((changed, value) -> {
            onChange.accept((Boolean) value);
            return true;
        });
    }

    /**
     * Offers entries (values are their indexes), with selected chosen, and passes the index of
     * each new choice to onChange. The summary shows the chosen entry.
     */
    protected final void listPreference(int keyRes, CharSequence[] entries, int selected, Consumer<Integer> onChange) {
        ListPreference preference = this.findPreference(this.getString(keyRes));
        CharSequence[] values = new CharSequence[entries.length];
        for (int i = 0; i < entries.length; i++) {
            values[i] = Integer.toString(i);
        }
        preference.setEntries(entries);
        preference.setEntryValues(values);
        preference.setValueIndex(selected);
        SummaryUpdater summaryUpdater = new SummaryUpdater(preference);
        summaryUpdater.updateSummary(entries[selected].toString());
        preference.setOnPreferenceChangeListener((changed, value) -> {
            int index = Integer.parseInt((String) value);
            onChange.accept(index);
            summaryUpdater.updateSummary(entries[index].toString());
            return true;
        });
    }

    /**
     * Shows text for editing and passes each new text to onChange. The summary shows the text.
     */
    protected final void textPreference(int keyRes, String text, Consumer<String> onChange) {
        EditTextPreference preference = this.findPreference(this.getString(keyRes));
        preference.setText(text);
        SummaryUpdater summaryUpdater = new SummaryUpdater(preference);
        summaryUpdater.updateSummary(text);
        preference.setOnPreferenceChangeListener((changed, value) -> {
            onChange.accept((String) value);
            summaryUpdater.updateSummary((String) value);
            return true;
        });
    }

    /**
     * Runs action when the preference is tapped; returns the preference.
     */
    protected final Preference actionPreference(int keyRes, Runnable action) {
        Preference preference = this.findPreference(this.getString(keyRes));
        preference.setOnPreferenceClickListener(clicked -> {
            action.run();
            return true;
        });
        return preference;
    }

    /**
     * Shows a short message; uses the application context, so it also works after detaching.
     */
    protected final void showMessage(CharSequence message) {
        Toast.makeText(this.requireActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
