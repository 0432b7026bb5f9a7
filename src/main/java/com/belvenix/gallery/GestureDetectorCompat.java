/*
 * Turns raw touch events into scroll, fling and pinch-scale callbacks on an OnGestureListener,
 * choosing one of three layered implementations by API level in create. The base class follows a
 * single pointer: a drag past touch slop becomes onScroll calls, and the release velocity becomes
 * onFling. The Eclair layer keeps following a chosen pointer id when fingers lift. The scale layer
 * feeds each event to a ScaleGestureDetector before the drag logic runs. Instances must come from
 * create, since it is the only place the shared listener field is set, and every touch event must
 * then be passed to onTouchEvent.
 */
package com.belvenix.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Like {@link android.view.GestureDetector}, but supports more features,
 * including multitouch.
 */
public abstract class GestureDetectorCompat {

    /**
     * Callback target for recognised gestures. onScroll gets the movement since the last reported
     * position, onFling gets the release point and the negated velocity, and onScale gets the
     * factor and focal point from ScaleGestureDetector.
     */
    public static interface OnGestureListener {
        public void onFling(float startX, float startY, float velocityX,
                            float velocityY);

        public void onScale(float scaleFactor, float focusX, float focusY);

        public void onScroll(float dx, float dy);
    }

    private static class GestureDetectorCompatImplBase extends
            GestureDetectorCompat {
        /**
         * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null
         * between gestures; each use checks for null.
         */
        private VelocityTracker mVelocityTracker;
        /**
         * Stays false until the pointer has moved at least mTouchSlop from the last reported
         * point; once true it stays true until the next ACTION_DOWN.
         */
        private boolean mIsDragging;

        /**
         * Last reported position. onScroll deltas are measured from here, and it only advances
         * when a scroll is reported, so small movements below the slop add up instead of being
         * lost.
         */
        float mLastTouchX;
        float mLastTouchY;
        final float mTouchSlop;
        final float mMinimumVelocity;

        /**
         * Reads the density-scaled fling and slop thresholds once, so they match the device's own
         * view behaviour.
         */
        public GestureDetectorCompatImplBase(Context context) {
            final ViewConfiguration configuration = ViewConfiguration
                    .get(context);
            mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
            mTouchSlop = configuration.getScaledTouchSlop();
        }

        /**
         * Hook that the Eclair layer overrides to read the active pointer instead of the first
         * one.
         */
        float getActiveX(MotionEvent ev) {
            return ev.getX();
        }

        float getActiveY(MotionEvent ev) {
            return ev.getY();
        }

        @Override
        public boolean isScaling() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Switches on the unmasked action, so multi-pointer actions match no case here; the
            // subclass handles those itself.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);

                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    mIsDragging = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final float x = getActiveX(ev);
                    final float y = getActiveY(ev);
                    // Example with slop 8 and a down at (100,100): a move to (105,104) is about
                    // 6.4 away, so no drag starts; a move to (106,106) is about 8.5 away, so
                    // dragging starts and onScroll(6,6) is reported.
                    final float dx = x - mLastTouchX, dy = y - mLastTouchY;

                    if (!mIsDragging) {
                        // Use Pythagoras to see if drag length is larger than
                        // touch slop
                        mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
                    }

                    // Movements reach the velocity tracker only while dragging, so the fling
                    // velocity reflects drag motion alone.
                    if (mIsDragging) {
                        listener.onScroll(dx, dy);

                        mLastTouchX = x;
                        mLastTouchY = y;

                        if (null != mVelocityTracker) {
                            mVelocityTracker.addMovement(ev);
                        }
                    }
                    break;
                }

                // Cancel discards the tracker without a fling; mIsDragging is left as is and reset
                // on the next down.
                case MotionEvent.ACTION_CANCEL: {
                    // Recycle Velocity Tracker
                    if (null != mVelocityTracker) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    if (mIsDragging) {
                        if (null != mVelocityTracker) {
                            mLastTouchX = getActiveX(ev);
                            mLastTouchY = getActiveY(ev);

                            // Compute velocity in pixels per second
                            mVelocityTracker.addMovement(ev);
                            // The value 1000 makes the tracker report pixels per second, the unit
                            // that mMinimumVelocity uses.
                            mVelocityTracker.computeCurrentVelocity(1000);

                            final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker
                                    .getYVelocity();

                            // If the velocity is at least minVelocity,
                            // perform a fling
                            if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                                // A fling fires only when the faster axis reaches the system
                                // minimum, and the velocities are passed negated. Example with a
                                // minimum of 50, vX -1200 and vY 40: the larger magnitude, 1200,
                                // is at least 50, so onFling(x, y, 1200, -40) is called.
                                listener.onFling(mLastTouchX, mLastTouchY, -vX,
                                        -vY);
                            }
                        }
                    }

                    // Recycle Velocity Tracker
                    if (null != mVelocityTracker) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                }
            }

            // Always consumes the event so the rest of the gesture keeps arriving.
            return true;
        }
    }

    @TargetApi(5)
    private static class GestureDetectorCompatImplEclair extends
            GestureDetectorCompatImplBase {
        private static final int INVALID_POINTER_ID = -1;

        /**
         * Id of the pointer being followed; INVALID_POINTER_ID between gestures.
         */
        private int mActivePointerId = INVALID_POINTER_ID;
        /**
         * Index of the active pointer within the current event, recomputed before each event is
         * handed to the base class.
         */
        private int mActivePointerIndex = 0;

        public GestureDetectorCompatImplEclair(Context context) {
            super(context);
        }

        @Override
        float getActiveX(MotionEvent ev) {
            // If reading the stored index throws, it falls back to the first pointer's
            // coordinates.
            try {
                return ev.getX(mActivePointerIndex);
            } catch (Exception e) {
                return ev.getX();
            }
        }

        @Override
        float getActiveY(MotionEvent ev) {
            try {
                return ev.getY(mActivePointerIndex);
            } catch (Exception e) {
                return ev.getY();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = ev.getPointerId(0);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Pulls the index of the lifted pointer out of the high bits of the action.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // Hands tracking to pointer 0, or to pointer 1 when pointer 0 lifted, and
                        // resets the last position to that pointer so the next move does not
                        // report a jump.
                        mActivePointerId = ev.getPointerId(newPointerIndex);
                        mLastTouchX = ev.getX(newPointerIndex);
                        mLastTouchY = ev.getY(newPointerIndex);
                    }
                    break;
            }

            // Runs after the switch so the index matches this event and any newly chosen id; when
            // no pointer is active, pointer id 0 is looked up.
            mActivePointerIndex = ev
                    .findPointerIndex(mActivePointerId != INVALID_POINTER_ID ? mActivePointerId
                            : 0);
            return super.onTouchEvent(ev);
        }

    }

    @TargetApi(8)
    private static class GestureDetectorCompatImplScale extends
            GestureDetectorCompatImplEclair {
        private final ScaleGestureDetector mScaleDetector;
        /**
         * Forwards each scale step to the shared listener. Returning true marks the step as
         * consumed, so the next factor is measured from this one.
         */
        private final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                listener.onScale(detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                return true;
            }
        };

        public GestureDetectorCompatImplScale(Context context) {
            super(context);
            mScaleDetector = new ScaleGestureDetector(context, mScaleListener);
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees every event first, and then the drag logic handles the same
            // event, so a pinch can also produce scroll callbacks.
            mScaleDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }

    }

    public static GestureDetectorCompat create(Context context,
                                               OnGestureListener listener) {
        GestureDetectorCompat result;
        // The thresholds follow the API levels at which multi-pointer MotionEvent methods (5) and
        // ScaleGestureDetector (8) became available.
        if (android.os.Build.VERSION.SDK_INT < 5) {
            result = new GestureDetectorCompatImplBase(context);
        } else if (android.os.Build.VERSION.SDK_INT < 8) {
            result = new GestureDetectorCompatImplEclair(context);
        } else {
            result = new GestureDetectorCompatImplScale(context);
        }
        // Set after construction; a subclass instance built any other way would have a null
        // listener.
        result.listener = listener;
        return result;
    }

    /**
     * Shared by all implementation layers and read whenever a callback fires.
     */
    OnGestureListener listener;

    public abstract boolean isScaling();

    public abstract boolean onTouchEvent(MotionEvent ev);
}
