/*
 * Touch listener that lets clickable spans in a sub-comment text view respond to taps. It maps the
 * touch point to a character offset and looks up a ClickableSpan there. On release it calls that
 * span's onClick.
 */
package com.belvenix.shakeshake;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class SpanTouchListener implements View.OnTouchListener {

	final MicroBarCommentDetailActivity.SubCommentViewHolder holder ;
	SpanTouchListener(MicroBarCommentDetailActivity.SubCommentViewHolder holder){
		this.holder = holder;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        CharSequence text = ((TextView)v).getText();
        // The text is wrapped in a new Spannable so that getSpans can be called whatever type
        // getText returned.
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        TextView widget = (TextView)v;
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();

            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates. For example, a touch at x 50 with left padding 10 and no scroll lands
            // at layout x 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[ ] link = stext.getSpans(off, off, ClickableSpan.class);

            // Returning true on both down and up over a span consumes the gesture. Anywhere else,
            // false lets the view handle the touch.
            if (link.length != 0) {
            	 // onClick fires only on up, so a single tap clicks the span once.
            	 if (action == MotionEvent.ACTION_UP)
                   link[0].onClick(widget);
            	 
                return true;
            }

        }

        return false;
    }
}
