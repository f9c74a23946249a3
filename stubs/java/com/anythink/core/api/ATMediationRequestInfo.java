// Stand-in for AnyThink (com.anythink.core.api.ATMediationRequestInfo): a network's fallback splash
// request; the stand-in splash never falls back to it.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
    private String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
