package com.belvenix.mywidgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 刮刮卡：文字上盖一层涂层，手指刮开；刮开的格子够多时整层揭开
 */
public class ScratchTextView extends TextView {
	public interface OnScratchListener {
		void onScratchStarted();

		void onScratchFinished();
	}

	private static final int GRID = 10;
	private OnScratchListener listener;
	private Bitmap cover;
	private Canvas coverCanvas;
	private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private int coverColor;
	private boolean[] scratched;
	private int scratchedCount;
	private float finishPercent;
	private boolean started;
	private boolean finished = true;

	public ScratchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnScratchListener(OnScratchListener listener) {
		this.listener = listener;
	}

	/** 盖上涂层；刮开 finishPercent (0-1) 的面积后视为刮完 */
	public void initScratchCard(int coverColor, int strokeWidth, float finishPercent) {
		this.coverColor = coverColor;
		this.finishPercent = finishPercent;
		erasePaint.setStrokeWidth(strokeWidth);
		scratched = new boolean[GRID * GRID];
		scratchedCount = 0;
		started = false;
		finished = false;
		path.reset();
		cover = null;
		invalidate();
	}

	public boolean isFinished() {
		return finished;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (finished || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		if (cover == null) {
			cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			coverCanvas = new Canvas(cover);
			coverCanvas.drawColor(coverColor);
		}
		coverCanvas.drawPath(path, erasePaint);
		canvas.drawBitmap(cover, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (finished || getWidth() == 0 || getHeight() == 0) {
			return super.onTouchEvent(event);
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(x, y);
			if (!started) {
				started = true;
				if (listener != null) {
					listener.onScratchStarted();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(x, y);
			break;
		default:
			break;
		}
		markScratched(x, y);
		invalidate();
		return true;
	}

	private void markScratched(float x, float y) {
		int half = (int) (erasePaint.getStrokeWidth() / 2);
		for (int px = (int) x - half; px <= x + half; px += Math.max(1, half)) {
			for (int py = (int) y - half; py <= y + half; py += Math.max(1, half)) {
				int col = px * GRID / getWidth();
				int row = py * GRID / getHeight();
				if (col >= 0 && col < GRID && row >= 0 && row < GRID && !scratched[row * GRID + col]) {
					scratched[row * GRID + col] = true;
					scratchedCount++;
				}
			}
		}
		if (!finished && scratchedCount >= finishPercent * GRID * GRID) {
			finished = true;
			path.reset();
			if (listener != null) {
				listener.onScratchFinished();
			}
		}
	}
}
