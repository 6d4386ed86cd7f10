package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class GetContextFix {
    private GetContextFix() {
    }

    /**
     * True when a detached Hilt fragment still reports its wrapped context.
     */
    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
