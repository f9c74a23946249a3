// Stand-in for AnyThink (com.anythink.core.api, an ad service that is not rebuilt here): what a
// shown ad reports; the ids come from the placement id, a rewarded scenario gives 1.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return placementId;
    }

    public String getShowId() {
        return "show_" + placementId;
    }

    public String getRewardUserCustomData() {
        return "";
    }

    public int getScenarioRewardNumber() {
        return 1;
    }

    public String getScenarioId() {
        return placementId;
    }
}
