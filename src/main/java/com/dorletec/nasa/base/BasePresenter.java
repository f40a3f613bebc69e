/*
 * Contract for presenters, which attach a view of type T and later detach it.
 */
package com.dorletec.nasa.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
