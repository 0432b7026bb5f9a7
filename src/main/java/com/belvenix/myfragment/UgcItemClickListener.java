/*
 * Opens a tapped UGC post in WebViewActivity5, passing its post_id, the source "ugc" and the
 * fragment's type.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.shakeshake.WebViewActivity5;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcItemClickListener implements AdapterView.OnItemClickListener {

    final UgcFragment owner;

    UgcItemClickListener(UgcFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {// 点击条目
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent i = new Intent(owner.context, WebViewActivity5.class);
        // The position is used directly as the index into items, with no offset, unlike the news
        // list, which subtracts two.
        i.putExtra("post_id", owner.items.get(position).post_id);
        i.putExtra("source", "ugc");
        i.putExtra("type", owner.type);
        owner.startActivity(i);
        NBSEventTraceEngine.onItemClickExit();
    }
}
