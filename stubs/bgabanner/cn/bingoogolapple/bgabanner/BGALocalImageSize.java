/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner): the size bounds for decoding a local page image. */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth, maxHeight;
    final float minWidth, minHeight;

    /** An image is scaled down to fit max, but never below min (all in pixels). */
    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
