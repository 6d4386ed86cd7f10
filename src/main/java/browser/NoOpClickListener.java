/*
 * Stateless dialog click listener that ignores the click; the single INSTANCE serves every caller
 * that needs a button with no action.
 */
package browser;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
