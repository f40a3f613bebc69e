/*
 * Pairs a view that shows one SearchBookInfo or refresh error text with a presenter whose two
 * refresh methods both take a category, a query string and a page number.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.SearchBookInfo;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface ZuoyeContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(SearchBookInfo samples);

        void refreshFaild(String exception);


    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void onSearchRefresh(int category,String query,int page);

        void onRefresh(int category,String query,int page);
    }

}
