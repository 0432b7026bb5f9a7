// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): a swipe from a tracked edge closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private int edgeFlags = EDGE_LEFT;
    private Activity activity;
    private float downX = -1;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    /** Watches a touch stream of the window; a drag from the left edge past a third of the width finishes the activity. */
    public boolean trackEdgeSwipe(MotionEvent ev, int width) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (edgeFlags & EDGE_LEFT) != 0 && ev.getX() <= edge ? ev.getX() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0) {
            boolean swiped = ev.getX() - downX > width / 3f;
            downX = -1;
            if (swiped && activity != null) {
                activity.finish();
                return true;
            }
        }
        return false;
    }
}
