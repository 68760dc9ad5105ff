// Stand-in for the Lebo cast SDK's IBrowseListener: the receivers found by a search.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {

    int BROWSE_SUCCESS = 1;

    void onBrowse(int action, List<LelinkServiceInfo> list);
}
