/*
 * When run, smoothly scrolls the session list to the adapter's last item, the index one below its
 * item count.
 */
package io.talvilia.client.module.session.fragment;

class ScrollToBottomRunnable2 implements Runnable {
  final SessionFragment.MessageAdapter owner;

  ScrollToBottomRunnable2(SessionFragment.MessageAdapter adapter) {
    owner = adapter;
  }

  @Override
  public void run() {
    owner.fragment.session_message.smoothScrollToPosition(owner.fragment.messageAdapter.getCount() - 1);
  }
}
