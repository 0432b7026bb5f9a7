/*
 * List adapter for a comment feed: row 0 is a header whose title depends on the mHot flag, and
 * each later row shows one CommentsBean with its replies. getView inflates each comment row once
 * and caches a ViewHolder for it. On every bind it writes the row's position into the praise and
 * input button tags, then fills the row from the bean at position minus one. The click listeners
 * read that tag back, so one listener serves whichever comment a recycled row currently shows.
 * Clicks go to the CommentCallback, and ReplayAdapter builds the reply rows using the shared
 * CustomTagHandler.
 */
package com.belvenix.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.comment.Content.CommentContent;
import com.belvenix.comment.activity.CommentManager;
import com.belvenix.comment.callback.CommentCallback;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ImageLoadUtil2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType; they must stay 0 and 1 because getViewTypeCount
     * returns 2 and ListView expects ids from 0 up to that count minus one.
     */
    public static final int VIEW_HEADER = 0;
    public static final int VIEW_MOMENT = 1;
    private List<CommentContent.CommentsBean> mList;
    private Context mContext;
    private Activity mActivity;
    private CommentCallback mInterface;
    private boolean mHot;
    private CustomTagHandler mTagHandler;

    public CommentAdapter(Context context, Activity activity, List<CommentContent.CommentsBean> list, CommentCallback listener, CustomTagHandler tagHandler, boolean hot) {
        mHot = hot;
        mList = list;
        mContext = context;
        mActivity = activity;
        mTagHandler = tagHandler;
        mInterface = listener;
    }

    @Override
    public int getCount() {
        // One extra row for the header: a list of 3 comments gives a count of 4, and an empty list
        // still shows the header.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so header views are recycled only into position 0 and
        // comment views only into the other positions.
        switch (position) {
            case 0:
                return VIEW_HEADER;
            default:
                return VIEW_MOMENT;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // Inflation is chosen by position in the same way as getItemViewType, so a convertView
            // handed back is always the right kind for the later cast of its tag to ViewHolder.
            switch (position) {
                case 0:
                    view = View.inflate(mContext, R.layout.comment_item_header, null);
                    TextView title = (TextView) view.findViewById(R.id.list_title);
                    // The title is set only at inflation, from mHot, which is fixed by the
                    // constructor.
                    title.setText(mHot ? "最热评论" : "最新评论");
                    break;
                default:
                    view = View.inflate(mContext, R.layout.comment_item_moment, null);
                    holder = new ViewHolder();
                    holder.mCommentList = (LinearLayout) view.findViewById(R.id.comment_list_layout);
                    holder.mBtnInput = view.findViewById(R.id.btn_input_comment);
                    holder.mContent = (TextView) view.findViewById(R.id.content);
                    holder.author_icon = (ImageView) view.findViewById(R.id.author_icon);
                    holder.author_name = (TextView) view.findViewById(R.id.name);
                    holder.author_time = (TextView) view.findViewById(R.id.time);
                    holder.author_device = (TextView) view.findViewById(R.id.device);
                    holder.praiseCount = (TextView) view.findViewById(R.id.praiseCount);
                    holder.praise = (ImageButton) view.findViewById(R.id.praise);
                    holder.praise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The tag holds the adapter position, which is offset by one for the
                            // header: position 2 maps to mList index 1.
                            mInterface.onPraiseClick(v, mList.get((Integer) v.getTag() - 1));
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.input_comment = (TextView) view.findViewById(R.id.btn_input_comment);
                    holder.input_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Builds a ReplaysBean from the cached login info, aimed at the
                            // comment in this row, and hands it to the callback's onInputClick.
                            CommentContent.ReplaysBean replay = new CommentContent.ReplaysBean(CommentManager.getInstance().getCacheLoginInfo(mContext), mList.get((Integer) v.getTag() - 1));
                            mInterface.onInputClick(v, replay);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    view.setTag(holder);
                    break;
            }
        }
        ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        switch (position) {
            case 0:

                break;
            default:
                holder = (ViewHolder) view.getTag();
                // The tags are rewritten on every bind because a recycled view keeps the listeners
                // made when it was inflated, and those listeners find their comment only through
                // the tag.
                holder.praise.setTag(position);
                holder.input_comment.setTag(position);
                holder.mContent.setText(mList.get(position - 1).content);
                holder.author_name.setText(mList.get(position - 1).nickName);
                holder.author_time.setText(mList.get(position - 1).addTime);
                holder.author_device.setText(mList.get(position - 1).devices);
                holder.praiseCount.setText(mList.get(position - 1).praiseCount + "");
                holder.praise.setEnabled(mList.get(position - 1).praiseInfo == null || !"1".equals(mList.get(position - 1).praiseInfo.flag));
                ImageLoadUtil2.loadImageWithHolder(mActivity, mList.get(position - 1).avatar, holder.author_icon, R.drawable.ic_head);
                // Passes a fixed 3 as the second argument, where the reply screen passes its
                // loaded count for both counts. The comment's own replayCount and replays list are
                // passed along with it.
                ReplayAdapter.parseCommentList(mContext, 3, mList.get(position - 1).replayCount, mList.get(position - 1), mList.get(position - 1).replays,
                        holder.mCommentList, holder.mBtnInput, mTagHandler);
                break;
        }
        return view;
    }

    private static class ViewHolder {
        LinearLayout mCommentList;
        View mBtnInput;
        TextView mContent;
        ImageView author_icon;
        TextView author_name;
        TextView author_time;
        TextView author_device;
        TextView praiseCount;
        ImageButton praise;
        TextView input_comment;
    }
}
