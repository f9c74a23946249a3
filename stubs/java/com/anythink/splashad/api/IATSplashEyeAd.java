// Stand-in for AnyThink (com.anythink.splashad.api.IATSplashEyeAd): the "splash eye" small window
// after a splash; the stand-in has none.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
