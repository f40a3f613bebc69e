/*
 * Views implement showError to display an error message passed as a string.
 */
package com.dorletec.nasa.base;

public interface BaseView {

    void showError(String msg);

}
