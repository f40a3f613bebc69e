/*
 * Pairs a view with a presenter whose getWelcomeData feeds a list of strings to the view's
 * showContent; the view also exposes jumpToMain for leaving the screen.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;

import java.util.List;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface WelcomeContract {

    //View 需要覆写的方法
    interface View extends BaseView {

        void jumpToMain();
        void showContent(List<String> welcomeData);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getWelcomeData();

    }

}
