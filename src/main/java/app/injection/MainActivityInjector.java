/*
 * Declares the injection method a component implements for MainActivity.
 */
package app.injection;

import com.midavo.egy.compass.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
