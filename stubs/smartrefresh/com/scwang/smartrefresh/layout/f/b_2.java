/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): OnLoadMoreListener under the shrunk name callers write. */
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.j_2;

/** Load-more listener; {@code b} is onLoadMore. */
public interface b_2 {
    void b(j_2 refreshLayout);
}
