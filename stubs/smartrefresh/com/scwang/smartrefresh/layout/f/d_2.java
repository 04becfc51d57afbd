/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): OnRefreshListener under the shrunk name callers write. */
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.j_2;

/** Refresh listener; {@code a} is onRefresh. */
public interface d_2 {
    void a(j_2 refreshLayout);
}
