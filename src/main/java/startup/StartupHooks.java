package startup;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Startup flags the app component answers.
 */
public final class StartupHooks {
    private StartupHooks() {
    }

    /**
     * Asked by Hilt whether the fragment getContext fix is disabled.
     */
    public interface Access extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }
}
