package app.injection;

import com.midavo.egy.compass.IncognitoActivity;

/**
 * Assigns the injected fields of an IncognitoActivity from the component.
 */
public interface IncognitoActivityInjector {
    void injectIncognitoActivity(IncognitoActivity incognitoActivity);
}
