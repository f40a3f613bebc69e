package com.dorletec.nasa.model.bean;

/**
 * A picture of the pictures list.
 */
public class GankItemBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
