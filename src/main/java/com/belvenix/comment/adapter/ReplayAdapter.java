/*
 * Builds the reply rows under a comment and the dialog for entering a comment. parseCommentList
 * turns each reply into HTML with custom tags, renders it through the caller's tag handler and
 * tags each row with its bean. inputComment picks a hint and records the button's screen position,
 * then opens the dialog through showInputComment. The dialog reports publish taps, and 300 ms
 * after showing it reports the input box position; inputComment uses these to scroll the page and
 * to pass non-blank text to an InputCommentListener.
 */
package com.belvenix.comment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvenix.comment.Content.CommentContent;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ReplayAdapter {
    /**
     * Set to the application context, never an activity, each time parseCommentList runs.
     */
    private static Context mContext = null;

    public static void inputComment(final Activity activity, final ScrollView scroll, final View btnComment, final CommentContent.ReplaysBean replayRequst, final InputCommentListener listener) {
        String hint = "我也说一句";
        if (replayRequst != null) {
            // The default hint stays when a reply targets its own author; otherwise the hint names
            // the replied-to user. A null beReplyUid throws here.
            if (replayRequst.beReplyUid.equals(replayRequst.uid)) {
            } else {
                hint = "回复 " + replayRequst.beReplyNickName;
            }
        } else {
            hint = "我也说一句";
        }
        final int[] src = new int[2];
        if (scroll != null && btnComment != null) {
            btnComment.getLocationOnScreen(src);
        }
        showInputComment(activity, hint, new CommentDialogListener() {
            @Override
            public void onClickPublish(Dialog dialog, EditText edit, TextView btn) {
                String content = edit.getText().toString();
                // Blank or whitespace-only text shows a toast and leaves the dialog open.
                if (content.trim().equals("")) {
                    Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Accepted text disables the button, and the dialog closes even when no
                    // listener is set.
                    btn.setClickable(false);
                    if (listener != null) {
                        // A null request reaches the listener as null, so the text is only in the
                        // second argument.
                        if(replayRequst!=null)
                            replayRequst.content=content;
                        listener.onCommitComment(replayRequst, content);
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onShow(int[] dst) {
                if (scroll != null && btnComment != null) {
                    int offset = 0;
                    // The dedicated input button adds no offset; any other trigger adds its own
                    // height, so its bottom edge is what gets aligned.
                    if (btnComment.getId() != R.id.btn_input_comment) {
                        offset = btnComment.getHeight();
                    }
                    // Moves the recorded button position onto the input box: with src[1] 900,
                    // dst[1] 600 and a 48 px button, the page scrolls down 348 px.
                    scroll.smoothScrollBy(src[0], offset + src[1] - dst[1]);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows at most maxShow replies, then a "view all" row when maxCount exceeds maxShow.
     * Visibility depends only on list size, so with an empty list even that extra row stays
     * hidden.
     */
    public static void parseCommentList(Context context, int maxShow, int maxCount,
                                        final CommentContent.CommentsBean comment, List<CommentContent.ReplaysBean> list,
                                        LinearLayout linear, View click, Html.TagHandler replayTagHandler) {
        mContext = context.getApplicationContext();
        linear.removeAllViews();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The bound is min(list size, maxShow): 5 replies with maxShow 3 give 3 rows, and a zero
        // or negative maxShow gives none.
        for (int i = 0; i < (list.size() >= maxShow ? maxShow : list.size()); i++) {
            CommentContent.ReplaysBean replay = list.get(i);
            String text = "";
            // Without a replied-to name, a row reads "name: content"; with one, the target name
            // sits between them. Html does not know the custom tags and hands them to
            // replayTagHandler.
            if (replay.beReplyNickName == null) {
                text = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>",
                        "tag_replay_a", escape(replay.nickName), "tag_replay_a",
                        "tag_replay_c", escape(replay.content), "tag_replay_c");
            } else {
                text = String.format("<html><%s>%s</%s> 回复 <%s>%s</%s>: <%s>%s</%s><html>",
                        "tag_replay_a", escape(replay.nickName), "tag_replay_a",
                        "tag_replay_b", escape(replay.beReplyNickName), "tag_replay_b",
                        "tag_replay_c", escape(replay.content), "tag_replay_c");
            }
            TextView txt = (TextView) View.inflate(context, R.layout.comment_item_replay, null);
            txt.setVisibility(View.VISIBLE);
            txt.setText(Html.fromHtml(text, null, replayTagHandler));
            txt.setClickable(true);
            txt.setMovementMethod(LinkMovementMethod.getInstance());
            // The same reply bean goes under all three tag ids, so a lookup by any of them on this
            // row finds it.
            txt.setTag(R.id.tag_replay_a, replay);
            txt.setTag(R.id.tag_replay_b, replay);
            txt.setTag(R.id.tag_replay_c, replay);
            linear.addView(txt);
        }
        if (maxCount > maxShow) {
            String text = String.format("<html><%s>查看全部%s条回复 ></%s><html>",
                    "tag_replay_m", maxCount, "tag_replay_m");
            TextView txt = (TextView) View.inflate(context, R.layout.comment_item_replay, null);
            txt.setVisibility(View.VISIBLE);
            txt.setText(Html.fromHtml(text, null, replayTagHandler));
            txt.setClickable(true);
            txt.setMovementMethod(LinkMovementMethod.getInstance());
            // This row carries the whole comment, not a reply, under its own tag id.
            txt.setTag(R.id.tag_replay_m, comment);
            linear.addView(txt);
        }

        if (list.size() > 0) {
            linear.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }
    }

    /**
     * HTML-encodes user text so characters such as < or & stay literal and cannot break the custom
     * tags. Null stays null, and String.format prints it as "null".
     */
    private static String escape(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Tapping the outer container dismisses the dialog and calls onDismiss. The back key, allowed
     * by setCancelable, closes it without that call. Handler() binds to the calling thread's
     * Looper.
     */
    private static Dialog showInputComment(Activity activity, final CharSequence hint, final CommentDialogListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.comment_input_view);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Waits 300 ms so the dialog is laid out before the input box position is read; an earlier
        // read can return zeros.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] dst = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(dst);
                    listener.onShow(dst);
                }
            }
        }, 300);
        return dialog;
    }

    public interface CommentDialogListener {
        public void onClickPublish(Dialog dialog, EditText edit, TextView btn);

        public void onShow(int[] dst);

        public void onDismiss();
    }

    public static class InputCommentListener {
        public void onCommitComment(CommentContent.ReplaysBean replay, String content) {
        }
    }
}
