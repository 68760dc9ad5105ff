// Stand-in for the Lebo cast SDK's ILelinkServiceManager: searches for cast receivers.
package com.hpplay.sdk.source.browse.api;

public interface ILelinkServiceManager {

    void setOnBrowseListener(IBrowseListener listener);

    void browse(int type);

    void stopBrowse();
}
