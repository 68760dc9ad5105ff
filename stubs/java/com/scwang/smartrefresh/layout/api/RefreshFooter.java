// Stand-in for SmartRefreshLayout's RefreshFooter: a footer view that shows the load-more state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** loading: a load is running; noMoreData: setLoadmoreFinished(true) was called. */
    void onStateChanged(boolean loading, boolean noMoreData);
}
