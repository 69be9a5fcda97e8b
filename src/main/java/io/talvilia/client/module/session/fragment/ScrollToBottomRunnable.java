/*
 * Smoothly scrolls the message list to its last row, taking the index as the adapter's count minus
 * one. An empty list yields -1.
 */
package io.talvilia.client.module.session.fragment;

class ScrollToBottomRunnable implements Runnable {

    final SessionFragment22.MessageAdapter adapter;

    ScrollToBottomRunnable(SessionFragment22.MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.fragment.session_message.smoothScrollToPosition(adapter.fragment.messageAdapter.getCount() - 1);
    }
}
