package com.belvenix.mywidgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 刮刮卡：文字上盖一层灰色涂层，手指划过处擦除；擦开约一半时回调完成
 */
public class ScratchTextView extends TextView {
	public interface OnScratchListener {
		void onScratchStarted();

		void onScratchFinished();
	}

	private OnScratchListener listener;
	private Bitmap cover;
	private Canvas coverCanvas;
	private final Paint eraser = new Paint();
	private int touched;
	private boolean started, finished;

	public ScratchTextView(Context context) {
		this(context, null);
	}

	public ScratchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		eraser.setAntiAlias(true);
	}

	public void setOnScratchListener(OnScratchListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			coverCanvas = new Canvas(cover);
			coverCanvas.drawColor(Color.GRAY);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cover != null) {
			canvas.drawBitmap(cover, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (coverCanvas == null || finished) {
			return true;
		}
		if (!started) {
			started = true;
			if (listener != null) listener.onScratchStarted();
		}
		float radius = Math.max(getHeight() / 4f, 20);
		coverCanvas.drawCircle(event.getX(), event.getY(), radius, eraser);
		touched += (int) (Math.PI * radius * radius);
		invalidate();
		if (touched > getWidth() * getHeight() / 2) {
			finished = true;
			coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			if (listener != null) listener.onScratchFinished();
		}
		return true;
	}
}
