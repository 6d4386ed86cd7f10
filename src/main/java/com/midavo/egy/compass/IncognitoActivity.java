package com.midavo.egy.compass;

/**
 * The private browser screen: the browser code checks isIncognito to keep nothing of it.
 */
public final class IncognitoActivity extends Hilt_IncognitoActivity {
    @Override
    public boolean isIncognito() {
        return true;
    }
}
