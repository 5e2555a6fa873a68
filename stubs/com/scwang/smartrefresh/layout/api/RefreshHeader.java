// Stand-in for SmartRefreshLayout's api.RefreshHeader (not served for android.support): a header shown above the
// content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
