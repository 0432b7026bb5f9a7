/*
 * Runnable that ends the chat list's refresh state by calling onRefreshComplete when it runs.
 */
package com.belvenix.shakeshake;

class ChatRefreshRunnable implements Runnable {
    final ChatActivity chatActivity;

    ChatRefreshRunnable(ChatActivity ChatActivity) {
        this.chatActivity = ChatActivity;
    }

    @Override
    public void run() {
        chatActivity.chatListView.onRefreshComplete();
    }
}
