package com.dorletec.nasa.model.bean;

/**
 * A picture of the pictures list.
 */
public class GankItemBean {

    private String url;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
