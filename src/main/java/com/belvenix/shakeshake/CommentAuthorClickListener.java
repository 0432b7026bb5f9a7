/*
 * Click handler on a sub-comment row's author that opens the personal data screen for that author.
 * It takes the author id from the comment it was built with and starts the screen through the
 * holder's activity.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.belvenix.response.MBDF_SubComment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentAuthorClickListener implements View.OnClickListener {

	 final MicroBarCommentDetailActivity.SubCommentViewHolder holder;
	 final MBDF_SubComment comment;
	 CommentAuthorClickListener (MicroBarCommentDetailActivity.SubCommentViewHolder holder , MBDF_SubComment comment){
		 this.holder = holder;
		 this.comment = comment;
	 }
	 @Override
	 public void onClick(View v) {
	    	NBSEventTraceEngine.onClickEventEnter(v, this);
	    	
	    	String UId = comment.authorid;
	    	
	    	Intent intent = new  Intent(holder.activity, MicroBarPersonalDataActivity.class);
	    	
	    	// The target screen gets the id under the key "uid", and a null authorid is passed
	    	// along as a null extra.
	    	intent.putExtra("uid", UId);
	    	
	    	holder.activity.startActivity(intent);
	    	NBSEventTraceEngine.onClickEventExit();

		}

}
