// Stand-in for ShareSDK's PlatformDb (cn.sharesdk, not served on Maven Central): the authorized account,
// which is always empty here because third-party login can't be had.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserId() {
        return "";
    }
}
