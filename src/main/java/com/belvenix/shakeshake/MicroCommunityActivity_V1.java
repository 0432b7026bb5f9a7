package com.belvenix.shakeshake;

import android.app.Activity;

import com.belvenix.response.MicroCommunityData_V1;

import java.util.ArrayList;
import java.util.List;

/**
 * 微社区首页（按栏目分组）；栏目的点击由 CommunityProgramClickListener 处理。
 */
public class MicroCommunityActivity_V1 extends Activity {
	/** 标题栏右侧按钮的点击回调，由宿主界面实现 */
	public interface IShakeSense {
		void onClickImageButton();
	}

	MicroCommunityActivity_V1 context = this;
	List<MicroCommunityData_V1> groups = new ArrayList<MicroCommunityData_V1>();
}
