/*
 * Polls HoverScrollView's scroll position. While scrollY differs from the last stored value, it
 * stores the new value and posts another message 5 ms later, stopping once two reads match; the
 * listener hears every read, including the final one.
 */
package io.talvilia.client.view;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final HoverScrollView scrollView;

    ScrollHandler(HoverScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message message) {
        int scrollY = this.scrollView.getScrollY();
        // 滚动未停止时继续轮询
        if (this.scrollView.scrollY != scrollY) {
            this.scrollView.scrollY = scrollY;
            this.scrollView.handler.sendMessageDelayed(this.scrollView.handler.obtainMessage(), 5L);
        }

        if (this.scrollView.scrollListener != null) {
            this.scrollView.scrollListener.onScrolled(scrollY);
        }

    }
}
