/*
 * Subclasses the support library FileProvider without adding any behavior of its own.
 */
package com.dorletec.nasa.app;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
