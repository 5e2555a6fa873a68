// Stand-in for ShareSDK (cn.sharesdk, not served on Maven Central): hands out the never-authorized Platform.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
