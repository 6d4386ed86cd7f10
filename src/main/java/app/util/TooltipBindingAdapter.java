package app.util;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Sets the tooltips the bindings give their image buttons.
 */
public final class TooltipBindingAdapter {
    private TooltipBindingAdapter() {
    }

    /**
     * Shows the string stringRes, read through source's context, as view's tooltip.
     */
    public static void setTooltip(View view, int stringRes, View source) {
        TooltipCompat.setTooltipText(view, source.getContext().getString(stringRes));
    }
}
