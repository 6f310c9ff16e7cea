// Stand-in for the listener of Xiaomi's GetApps install referrer (com.miui.referrer:homereferrer,
// not served here). AppsFlyer's init refers to it; with no GetApps store on this host, AppsFlyer
// finds no GetAppsReferrerClient and never connects, so nothing calls these.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
