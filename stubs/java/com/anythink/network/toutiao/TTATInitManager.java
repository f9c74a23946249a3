// Stand-in for AnyThink's Pangle (Toutiao) adapter (com.anythink.network.toutiao): holds the
// direct-download switch; the stand-in ads download nothing.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private boolean openDirectDownload;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
        this.openDirectDownload = openDirectDownload;
    }
}
