// Stand-in for the Banner library: a tap on a page, numbered from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
