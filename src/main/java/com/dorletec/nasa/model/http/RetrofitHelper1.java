package com.dorletec.nasa.model.http;

/**
 * The app-wide HTTP helper AppComponent hands out; the screens make their requests directly.
 */
public class RetrofitHelper1 {

    public RetrofitHelper1() {
    }
}
