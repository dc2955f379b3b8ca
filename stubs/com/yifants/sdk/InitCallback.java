// Stand-in for the ad SDK's init callback (the real SDK is not served by any registry).
package com.yifants.sdk;

public interface InitCallback {
    void onStart();

    void onEnd();
}
