/* Stand-in for youth Banner (com.youth.banner): the banner click listener under the shrunk name callers write. */
package com.youth.banner.a;

/** Banner click listener; {@code po} receives the clicked item's index. */
public interface b_2 {
    void po(int position);
}
