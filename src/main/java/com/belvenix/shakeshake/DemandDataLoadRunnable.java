/*
 * Fills DemandActivity with a fixed list of five channels. It closes the task's progress dialog
 * and shows a notice toast. It then replaces channelList with five Channel objects named in order
 * and calls the task's init(). Finally it makes the first channel current and binds a fresh
 * ChannelAdapter to the channel list view.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.ToastUtil;

import java.util.ArrayList;

class DemandDataLoadRunnable implements Runnable {

    final DemandActivity.LoadDataTask loadTask;

    DemandDataLoadRunnable(DemandActivity.LoadDataTask ldt) {
        loadTask = ldt;
    }

    @Override
    public void run() {
    	
    	loadTask.progressDialog.dismiss();
    	ToastUtil.showToast(loadTask.activity, "功能完善中,敬请期待！");
        // A new list is created on each run, so earlier channels are dropped rather than appended
        // to.
        loadTask.activity.channelList = new ArrayList<DemandActivity.Channel>();
        DemandActivity.Channel m;
        
		for (int i = 0; i < 5; i++)
        {
            m = loadTask.activity.new Channel();
            if(i==0)m.name = "第一现场";
            else if(i==1)m.name = "第二现场";
            else if(i==2)m.name = "第三现场";
            else if(i==3)m.name = "第四现场";
            else if(i==4)m.name = "第五现场";
            

            loadTask.activity.channelList.add(m);
        }

        loadTask.init();
        
        // get(0) always succeeds here, because the loop above adds five entries.
        loadTask.activity.currentChannel = loadTask.activity.channelList.get(0);

        loadTask.activity.channelAdapter = loadTask.activity.new ChannelAdapter();
        loadTask.activity.channelListView.setAdapter(loadTask.activity.channelAdapter);

    }

}
