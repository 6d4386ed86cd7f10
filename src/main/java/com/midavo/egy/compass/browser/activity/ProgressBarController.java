/*
 * Drives a page-load progress line drawn into an ImageView. The constructor builds two drawables
 * from one Material linear-indicator spec: an animated one for unknown progress and a plain one
 * for the loaded fraction. A load should call show first, then setProgress as values arrive, then
 * hide. setProgress swaps the plain drawable in on the first positive value, and hide hides
 * whichever drawable is set at the time.
 */
package com.midavo.egy.compass.browser.activity;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import indicator.IndicatorAnimatorDelegate;

import progress.AnimatedProgressDrawable;
import progress.DeterminateDrawingDelegate;
import progress.IndeterminateDrawingDelegate;
import progress.LegacyIndeterminateDelegate;

/**
 * The page-load line under the toolbar: moving segments while no progress is known, then the
 * loaded fraction; it hides when the page has finished.
 */
public final class ProgressBarController {
    public final ImageView view;
    public final AnimatedProgressDrawable determinate;
    public final AnimatedProgressDrawable indeterminate;

    public ProgressBarController(ImageView view) {
        this.view = view;
        LinearProgressIndicatorSpec spec = new LinearProgressIndicatorSpec(view.getContext(), null);
        // The contiguous animation type gets IndeterminateDrawingDelegate; any other type gets the
        // legacy delegate, which also needs the context.
        IndicatorAnimatorDelegate animator = spec.indeterminateAnimationType == LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS
                ? new IndeterminateDrawingDelegate(spec) : new LegacyIndeterminateDelegate(view.getContext(), spec);
        this.determinate = new AnimatedProgressDrawable(new DeterminateDrawingDelegate(spec), null);
        // Only this drawable gets an animator; the determinate one is built with null and so only
        // draws its level.
        this.indeterminate = new AnimatedProgressDrawable(new DeterminateDrawingDelegate(spec), animator);
        // INVISIBLE rather than GONE keeps the line's layout space, so the toolbar does not shift
        // when it appears.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * A page started loading: nothing is known yet.
     */
    public void show() {
        view.setImageDrawable(indeterminate);
        // The restart flag is true, so each new load starts the animation from the beginning.
        indeterminate.setVisible(true, true);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * percent of the page has loaded (0..100).
     */
    public void setProgress(int percent) {
        // Zero or negative values are ignored, so the moving segments stay until some real
        // progress is reported.
        if (percent <= 0) {
            return;
        }
        // Compares by identity, so the swap happens once per load; later calls only change the
        // level.
        if (view.getDrawable() != determinate) {
            indeterminate.setVisible(false, false);
            view.setImageDrawable(determinate);
            determinate.setVisible(true, false);
        }
        // Maps 0..100 onto the drawable level range 0..10000; for example, 42 becomes level 4200.
        determinate.setLevel(percent * 100);
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Before the first show no drawable is set, so there is nothing to hide.
        if (view.getDrawable() != null) {
            view.getDrawable().setVisible(false, false);
        }
        view.setVisibility(View.INVISIBLE);
    }
}
