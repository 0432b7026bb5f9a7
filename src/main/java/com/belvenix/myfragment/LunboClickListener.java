/*
 * Handles taps on the NewsFragment's carousel banners, using the view id as an index into
 * lunboInfos. Ordinary banners open WebViewActivity with the built link. VR banners of type "13"
 * or "12" open VRVideoPlayActivity with the first matching stream URL. Nothing happens when
 * lunboInfos is null or empty.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belvenix.response.NewsLunboInfo_YSZ;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.vr.VRVideoPlayActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LunboClickListener implements View.OnClickListener {

    final NewsFragment owner;

    LunboClickListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if ((owner.lunboInfos != null) && (owner.lunboInfos.size() != 0)) {
            // A banner counts as plain web content when vr_type is empty, vr_url is null or empty,
            // or vr_type is neither "13" nor "12"; only the remaining case takes the VR branch.
            if (TextUtils.isEmpty(owner.lunboInfos.get(id).vr_type) || (owner.lunboInfos.get(id).vr_url == null)
                    || (owner.lunboInfos.get(id).vr_url.length == 0)
                    || (!owner.lunboInfos.get(id).vr_type.equals("13") && !owner.lunboInfos.get(id).vr_type.equals("12"))) {// 不是vr

                Intent i = new Intent(owner.context, WebViewActivity.class);
                // The link passes through the fragment's buildUrl, and the extras isAd=false and
                // islunbo=true go along with the title, image and tid.
                i.putExtra("url", owner.buildUrl(owner.lunboInfos.get(id).link_content));
                i.putExtra("title", owner.lunboInfos.get(id).title);
                i.putExtra("imgUrl", owner.lunboInfos.get(id).img);
                i.putExtra("newid", owner.lunboInfos.get(id).tid);
                i.putExtra("isAd", false);
                i.putExtra("islunbo", true);
                owner.startActivity(i);
            } else {// 是vr
                Log.e("NewsFragment", "---new：" + owner.lunboInfos.get(id).vr_url + "--type:" + owner.lunboInfos.get(id).vr_type);
                // Stays empty when no entry matches; the check below turns that case into a toast
                // and an early return.
                String vrurl = ""; // vr 播放地址

                // 按 vr_type 取对应类型的第一个播放地址
                for (NewsLunboInfo_YSZ.VrUrlBean vr : owner.lunboInfos.get(id).vr_url) {
                    // Type "13" takes the first entry whose type is "ANDROID", and type "12" takes
                    // the first whose type is "tsAddress"; either way the url of that entry's
                    // first format is used.
                    if (owner.lunboInfos.get(id).vr_type.equals("13") && vr.type.equals("ANDROID")) {
                        vrurl = vr.formats[0].url;
                        break;
                    } else if (owner.lunboInfos.get(id).vr_type.equals("12") && vr.type.equals("tsAddress")) {
                        vrurl = vr.formats[0].url;
                        break;
                    }
                }

                if (TextUtils.isEmpty(vrurl)) {
                    Toast.makeText(owner.context, "未获取VR视频地址获取", Toast.LENGTH_LONG).show();
                    Log.e("NewsFragment", "---lunbo vr play url：" + vrurl);
                    // Each return path calls the trace exit, so it stays paired with the enter
                    // call at the top.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // VR playback is limited to API 17 and above; older devices get a toast instead.
                if (Build.VERSION.SDK_INT >= 17) {
                    Intent intent = new Intent(owner.context, VRVideoPlayActivity.class);
                    intent.putExtra("name", owner.lunboInfos.get(id).title);
                    intent.putExtra("url", vrurl);
                    owner.startActivity(intent);
                } else {
                    Toast.makeText(owner.context, "您的手机系统版本过低暂时无法播放VR视频", Toast.LENGTH_LONG).show();
                }

                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
