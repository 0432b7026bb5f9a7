/*
 * Offers one fling-animation API backed by OverScroller from API 9 and by plain Scroller below
 * that. A caller creates an instance and calls fling. It then polls computeScrollOffset and reads
 * getCurrX and getCurrY while the poll returns true. forceFinished stops the animation early.
 */
package com.belvenix.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Compatibility version of {@link android.widget.Scroller} which uses
 * {@link android.widget.OverScroller} where possible.
 */
public abstract class ScrollerCompat {
    private static class ScrollerCompatImplBase extends ScrollerCompat {
        private Scroller scroller;

        public ScrollerCompatImplBase(Context context) {
            this.scroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY,
                          int minX, int maxX, int minY, int maxY, int opX, int opY) {
            // Scroller has no overscroll support, so opX and opY are dropped on this path.
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }

    @TargetApi(9)
    private static class ScrollerCompatImplGingerbread extends ScrollerCompat {
        private OverScroller scroller;

        public ScrollerCompatImplGingerbread(Context context) {
            this.scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY,
                          int minX, int maxX, int minY, int maxY, int opX, int opY) {
            // opX and opY are passed on as OverScroller's overscroll range, letting the fling run
            // past the min and max bounds by that many pixels.
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, opX, opY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }

    /**
     * Advances the animation to the current time. It returns true while the scroll is still
     * running, which is the signal to keep redrawing and reading positions.
     */
    public abstract boolean computeScrollOffset();

    public static ScrollerCompat create(Context context) {
        // OverScroller was added in API 9, so earlier platforms get the Scroller-backed version.
        if (android.os.Build.VERSION.SDK_INT < 9) {
            return new ScrollerCompatImplBase(context);
        } else {
            return new ScrollerCompatImplGingerbread(context);
        }
    }

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int opX, int opY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();
}
