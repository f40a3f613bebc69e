/*
 * Pairs a view that shows a VideoType list with a presenter that can load a numbered page, the
 * record list or the collection list, delete all data, and report its type as an int.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.VideoType;

import java.util.List;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface CollectionContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoType> samples);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getData(int page);

        void getRecordData();

        void getCollectData();

        void delAllDatas();

        int getType();

    }

}
