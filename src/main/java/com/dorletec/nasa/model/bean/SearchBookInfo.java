package com.dorletec.nasa.model.bean;

/**
 * The result type ZuoyeContract names; it carries nothing.
 */
public class SearchBookInfo {
}
