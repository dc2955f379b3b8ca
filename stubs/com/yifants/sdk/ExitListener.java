// Stand-in for the ad SDK's exit dialog listener (the real SDK is not served by any registry).
package com.yifants.sdk;

public interface ExitListener {
    void onExit();

    void onNo();
}
