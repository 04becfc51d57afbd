/* Stand-in for the Matisse library: the image engine a caller hands to the picker. */
package com.zhihu.matisse.engine;

/**
 * The stand-in picks through the system picker, which draws its own thumbnails, so it asks
 * nothing of the engine.
 */
public interface ImageEngine {
}
