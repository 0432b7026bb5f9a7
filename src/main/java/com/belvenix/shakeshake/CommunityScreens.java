package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MicroCommunityData_V1;
import com.belvenix.response.MicroCommunityDetailComment;
import com.belvenix.response.MicroCommunityDetailPost;
import com.belvenix.util.ImageLoaders;

import java.util.Arrays;
import java.util.List;

/**
 * 微社区、节目与主持人各页共用的部分：标题栏与列表、分页结果的填充、帖子头部与回复行
 */
final class CommunityScreens {
	interface Label<T> {
		String of(T item);
	}

	private CommunityScreens() {
	}

	/** 标题栏（左侧返回）与列表 */
	static ListView open(final Activity activity, CharSequence title) {
		activity.setContentView(R.layout.activity_community);
		((TextView) activity.findViewById(R.id.textviewtitle)).setText(title);
		View back = activity.findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(v -> activity.finish());
		return (ListView) activity.findViewById(R.id.community_list);
	}

	static View footer(Context context) {
		TextView footer = new TextView(context);
		footer.setText(R.string.shake_loading);
		return footer;
	}

	/** 去掉“加载中”页脚，把一页结果接到列表后面（append 为 false 时先清空）；结果有误时返回 false */
	static <T, A> boolean fill(ListView list, View footer, T[] data, List<T> items, ArrayAdapter<A> adapter,
			boolean append, Label<T> label) {
		if (list.getFooterViewsCount() > 0) {
			list.removeFooterView(footer);
		}
		if (data == null) {
			return false;
		}
		if (!append) {
			items.clear();
			adapter.clear();
		}
		items.addAll(Arrays.asList(data));
		for (T item : data) {
			adapter.add(label == null ? (A) item : (A) label.of(item));
		}
		return true;
	}

	static ArrayAdapter<String> titles(Context context) {
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
	}

	/** 一组栏目：组名，和各栏目（tag 为“组序号#栏目序号”） */
	static View groupRow(Context context, MicroCommunityData_V1 group, int index, View.OnClickListener listener) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setText(group.title);
		row.addView(title);
		for (int i = 0; group.program != null && i < group.program.length; i++) {
			TextView program = new TextView(context);
			program.setText(group.program[i].title);
			program.setTag(index + "#" + i);
			program.setOnClickListener(listener);
			row.addView(program);
		}
		return row;
	}

	/** 帖子头部：标题、作者（点开作者资料）、正文和图片（图片 id 为其序号） */
	static View postHeader(Activity activity, MicroCommunityDetailPost post, View.OnClickListener author,
			View.OnClickListener picture) {
		View header = LayoutInflater.from(activity).inflate(R.layout.community_post_header, null);
		((TextView) header.findViewById(R.id.tv_title)).setText(post.title);
		TextView name = (TextView) header.findViewById(R.id.tv_name);
		name.setText(post.nickname != null ? post.nickname : post.username);
		name.setOnClickListener(author);
		((TextView) header.findViewById(R.id.tv_content)).setText(post.content);
		ViewGroup pictures = (ViewGroup) header.findViewById(R.id.community_pictures);
		for (int i = 0; post.imgs != null && i < post.imgs.length; i++) {
			ImageView image = new ImageView(activity);
			image.setId(i);
			image.setOnClickListener(picture);
			pictures.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
			ImageLoaders.display2(post.imgs[i].thumb, image);
		}
		return header;
	}

	static String[] pictures(MicroCommunityDetailPost post) {
		String[] pics = new String[post.imgs == null ? 0 : post.imgs.length];
		for (int i = 0; i < pics.length; i++) {
			pics[i] = post.imgs[i].orig;
		}
		return pics;
	}

	/** 回复行：作者名（tag 为作者 uid）与内容 */
	static ArrayAdapter<MicroCommunityDetailComment> comments(final Activity activity) {
		return new ArrayAdapter<MicroCommunityDetailComment>(activity, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.community_comment_item, parent, false);
				}
				MicroCommunityDetailComment comment = getItem(position);
				TextView name = (TextView) convertView.findViewById(R.id.textViewName);
				name.setText(comment.nickname != null ? comment.nickname : comment.username);
				name.setTag(comment.authorid);
				((TextView) convertView.findViewById(R.id.tv_content)).setText(comment.content);
				return convertView;
			}
		};
	}

	/** 标题栏右侧的“回复”按钮 */
	static void replyButton(Activity activity, View.OnClickListener listener) {
		TextView reply = (TextView) activity.findViewById(R.id.buttonright);
		reply.setText(R.string.community_reply);
		reply.setVisibility(View.VISIBLE);
		reply.setOnClickListener(listener);
	}
}
