/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): RefreshLayout under the shrunk name callers write. */
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** RefreshLayout as the shrunk listeners (f.b_2, f.d_2) receive it. */
public interface j_2 extends RefreshLayout {
}
