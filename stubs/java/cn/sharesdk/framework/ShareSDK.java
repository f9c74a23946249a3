// Stand-in for ShareSDK (cn.sharesdk, a sign-in and share service that is not rebuilt here): hands
// out the local Platform stand-in.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
