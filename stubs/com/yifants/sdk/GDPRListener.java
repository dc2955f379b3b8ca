// Stand-in for the ad SDK's GDPR consent listener (the real SDK is not served by any registry).
package com.yifants.sdk;

public interface GDPRListener {
    void agree();

    void disagree();
}
