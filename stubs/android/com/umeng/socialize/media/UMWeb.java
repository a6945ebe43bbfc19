/*
 * Plain stand-in for the Umeng share SDK's web link (com.umeng.socialize, a share service). The
 * system's share intent carries text, so the thumb is not sent.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
