// Stand-in for AnyThink (com.anythink.core.api.AdError): a failed load or play.
package com.anythink.core.api;

public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }
}
