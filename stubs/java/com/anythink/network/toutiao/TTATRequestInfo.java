// Stand-in for AnyThink's Pangle (Toutiao) adapter (com.anythink.network.toutiao): the fallback
// splash request; the stand-in splash never falls back, so it holds nothing.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {

    public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
    }
}
