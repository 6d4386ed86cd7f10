/*
 * A settings screen whose preferences come from the preference_portrait_landscape XML resource.
 * All its other behaviour is inherited.
 */
package com.midavo.egy.compass.settings.fragment;

import com.midavo.egy.compass.R;

public final class PortraitLandscapeSettingsFragment
extends AbstractSettingsFragment {
    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_portrait_landscape;
    }
}
