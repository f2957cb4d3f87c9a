package com.ixdevex.uplive.model.json;

/**
 * A banner: a title that opens a web page.
 */
public class BannerModel {

    private final String title;
    private final String url;

    public BannerModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The title, as lists show it. */
    @Override
    public String toString() {
        return title;
    }
}
