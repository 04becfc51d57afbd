/* Stand-in for youth Banner (com.youth.banner): the banner click listener. */
package com.youth.banner.listener;

/** Banner click listener; {@code OnBannerClick} receives the clicked item's index. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
