/*
 * Html.TagHandler that turns four custom tags in comment markup into styled, clickable text. Html
 * calls handleTag for tags it does not recognise. An opening tag records the current output length
 * for that tag kind in mMaps. The matching closing tag applies a TextAppearanceSpan with
 * R.style.Comment, plus that kind's ClickableSpan, over the text in between. When tapped, a span
 * reads a bean from the tapped view's tag and passes it to the OnCommentClickListener given to the
 * constructor; the four spans are created once and reused for every tag of their kind.
 */
package com.belvenix.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.belvenix.comment.Content.CommentContent;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {
    /**
     * Tag names are compared after lowercasing, so markup may use any letter case.
     */
    public static final String TAG_REPLAY_A = "tag_replay_a";
    public static final String TAG_REPLAY_B = "tag_replay_b";
    public static final String TAG_REPLAY_C = "tag_replay_c";
    public static final String TAG_REPLAY_M = "tag_replay_m";
    /**
     * Resource ids used here only as keys into mMaps, one per tag kind.
     */
    public static final int KEY_REPLAY_A_START = R.id.key_replay_a;
    public static final int KEY_REPLAY_B_START = R.id.key_replay_b;
    public static final int KEY_REPLAY_C_START = R.id.key_replay_c;
    public static final int KEY_REPLAY_M_START = R.id.key_replay_m;
    private ClickableSpan replay_aClickableSpan;
    private ClickableSpan replay_bClickableSpan;
    private ClickableSpan replay_cClickableSpan;
    private ClickableSpan replay_mClickableSpan;

    /**
     * Start index of the most recent opening tag of each kind; a second opening of the same kind
     * before its closing tag overwrites the first start.
     */
    private HashMap<Integer, Integer> mMaps = new HashMap<Integer, Integer>();
    private Context mContext;

    public CustomTagHandler(Context context, final OnCommentClickListener listener) {
        mContext = context;
        // A tap hands the listener the bean stored on the widget under R.id.tag_replay_a; if no
        // such tag is set, getTag returns null and null is passed on. With a null listener, taps
        // do nothing.
        replay_aClickableSpan = new BaseClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                if (listener != null) {
                    CommentContent.ReplaysBean replay = (CommentContent.ReplaysBean) widget.getTag(R.id.tag_replay_a);
                    listener.onReplay_A(widget, replay);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        replay_bClickableSpan = new BaseClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                if (listener != null) {
                    CommentContent.ReplaysBean replay = (CommentContent.ReplaysBean) widget.getTag(R.id.tag_replay_b);
                    listener.onReplay_B(widget, replay);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        replay_cClickableSpan = new BaseClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                if (listener != null) {
                    CommentContent.ReplaysBean replay = (CommentContent.ReplaysBean) widget.getTag(R.id.tag_replay_c);
                    listener.onReplay_C(widget, replay);
                }
                NBSEventTraceEngine.onClickEventExit();
            }

            // Spans c and m draw in plain black, while spans a and b keep the paint's link colour
            // from BaseClickableSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        };
        replay_mClickableSpan = new BaseClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                if (listener != null) {
                    CommentContent.CommentsBean replay = (CommentContent.CommentsBean) widget.getTag(R.id.tag_replay_m);
                    listener.onReplay_M(widget, replay);
                }
                NBSEventTraceEngine.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        };
    }

    @Override
    public void handleTag(final boolean opening, final String tag,
                          Editable output, final XMLReader xmlReader) {
        // Any other tag is ignored entirely.
        if (tag.toLowerCase().equals(TAG_REPLAY_A)
                || (tag.toLowerCase().equals(TAG_REPLAY_B))
                || (tag.toLowerCase().equals(TAG_REPLAY_C))
                || (tag.toLowerCase().equals(TAG_REPLAY_M))) {
            if (opening) {
                // The output length at the opening tag is where the tagged text will start,
                // because the parser appends content to output in document order.
                int index = output.length();
                if (tag.toLowerCase().equals(TAG_REPLAY_A))
                    mMaps.put(KEY_REPLAY_A_START, index);
                else if (tag.toLowerCase().equals(TAG_REPLAY_B))
                    mMaps.put(KEY_REPLAY_B_START, index);
                else if (tag.toLowerCase().equals(TAG_REPLAY_C))
                    mMaps.put(KEY_REPLAY_C_START, index);
                else if (tag.toLowerCase().equals(TAG_REPLAY_M))
                    mMaps.put(KEY_REPLAY_M_START, index);
            } else {
                // Worked case: for "<tag_replay_a>Tom</tag_replay_a>: hi" the opening tag records
                // 0 and the closing tag sees length 3, so both spans cover "Tom" at [0, 3).
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                int end = output.length();
                if (tag.toLowerCase().equals(TAG_REPLAY_A)) {
                    // 获取开始位置
                    int start = mMaps.get(KEY_REPLAY_A_START);
                    output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    output.setSpan(replay_aClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tag.toLowerCase().equals(TAG_REPLAY_B)) {
                    // 获取开始位置
                    int start = mMaps.get(KEY_REPLAY_B_START);
                    output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    output.setSpan(replay_bClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tag.toLowerCase().equals(TAG_REPLAY_C)) {
                    // 获取开始位置
                    int start = mMaps.get(KEY_REPLAY_C_START);
                    output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    output.setSpan(replay_cClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tag.toLowerCase().equals(TAG_REPLAY_M)) {
                    // 获取开始位置
                    int start = mMaps.get(KEY_REPLAY_M_START);
                    output.setSpan(new TextAppearanceSpan(mContext, R.style.Comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    output.setSpan(replay_mClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Default look for the spans: the paint's link colour with no underline. Spans c and m
     * override this to draw black.
     */
    abstract class BaseClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);//去除超链接的下划线
        }
    }

    /**
     * Implemented by whatever screen renders the text; a, b and c pass a ReplaysBean, and m passes
     * the CommentsBean.
     */
    public interface OnCommentClickListener {
        public void onReplay_A(View widget, CommentContent.ReplaysBean replay);

        public void onReplay_B(View widget, CommentContent.ReplaysBean replay);

        public void onReplay_C(View widget, CommentContent.ReplaysBean replay);

        public void onReplay_M(View widget, CommentContent.CommentsBean comment);
    }
}
