/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout handed to the listeners. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout that fired a listener; callers only pass it on. */
public interface RefreshLayout {
}
