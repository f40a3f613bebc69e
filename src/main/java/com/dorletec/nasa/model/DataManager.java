package com.dorletec.nasa.model;

/**
 * The app-wide data entry AppComponent hands out; the screens reach their data directly.
 */
public class DataManager {

    public DataManager() {
    }
}
