package com.dorletec.nasa.utils;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    /**
     * The color the context's theme gives the attribute (e.g. R.attr.colorPrimary).
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
