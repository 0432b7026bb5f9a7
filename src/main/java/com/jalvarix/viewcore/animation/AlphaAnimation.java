/*
 * Fades opacity by adding each frame's share of the start-to-end difference to a running alpha,
 * which is written into the animation state.
 */
package com.jalvarix.viewcore.animation;

public class AlphaAnimation extends Animation2 {
    private float startAlpha;
    private float endAlpha;
    private float currentAlpha;
    private boolean started;

    @Override
    protected void applyProgress(float progress, AnimationState animationState) {
        // The first call seeds the running value from startAlpha, so endAlpha is reached once the
        // progress values sum to 1.
        if (!started) {
            currentAlpha = startAlpha;
            started = true;
        }
        currentAlpha += (endAlpha - startAlpha) * progress;
        animationState.setAlpha(currentAlpha);
    }
}
