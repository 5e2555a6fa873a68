// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served on Maven Central): sharing is a service that
// can't be had here; show() only logs what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "sharing is not available in this build: " + title + " " + text + " " + url
                + " (" + titleUrl + ", " + imageUrl + ")");
    }
}
