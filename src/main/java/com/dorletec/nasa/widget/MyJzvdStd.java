package com.dorletec.nasa.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the media interface that setMediaInterface chose; Jzvd's own setUp would put its
     * default one back.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        setUp(jzDataSource, screen, mediaInterfaceClass != null ? mediaInterfaceClass : JZMediaSystem.class);
    }
}
