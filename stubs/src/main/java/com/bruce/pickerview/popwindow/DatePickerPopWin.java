/*
 * Stand-in for com.bruce.pickerview.popwindow.DatePickerPopWin (library not served): a popup at the
 * bottom of the screen with a DatePicker and cancel/confirm buttons; confirm answers the picked
 * date. The picker's own text size (viewTextSize) is kept in the chain only.
 */
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * This stub uses the platform DatePicker, unlike the library, which draws its own scrolling
 * wheels. The platform picker clamps the start date to the min and max dates set before
 * updateDate. For example, a dateChose of 1850-05-01 with the default minYear of 1900 opens on
 * 1900-01-01.
 */
public class DatePickerPopWin extends PopupWindow {
    private DatePicker mDatePicker;
    private OnDatePickedListener mListener;

    public interface OnDatePickedListener {
        /**
         * @param month    1-based
         * @param dateDesc the date as yyyy-MM-dd
         */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public static class Builder {
        private Context mContext;
        private OnDatePickedListener mListener;
        private String mTextConfirm = "Confirm";
        private String mTextCancel = "Cancel";
        private int mBtnTextSize = 16;
        private int mColorCancel = Color.parseColor("#999999");
        private int mColorConfirm = Color.parseColor("#303F9F");
        private int mMinYear = 1900;
        private int mMaxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String mDateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            mTextConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            mTextCancel = textCancel;
            return this;
        }

        public Builder btnTextSize(int textSize) {
            mBtnTextSize = textSize;
            return this;
        }

        public Builder viewTextSize(int textSize) {
            return this;
        }

        public Builder colorCancel(int color) {
            mColorCancel = color;
            return this;
        }

        public Builder colorConfirm(int color) {
            mColorConfirm = color;
            return this;
        }

        public Builder minYear(int minYear) {
            mMinYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            mMaxYear = maxYear;
            return this;
        }

        /**
         * @param dateChose yyyy-MM-dd; today when it does not parse
         */
        public Builder dateChose(String dateChose) {
            mDateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    private DatePickerPopWin(Builder builder) {
        super(builder.mContext);
        Context context = builder.mContext;
        mListener = builder.mListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = button(context, builder.mTextCancel, builder.mColorCancel, builder.mBtnTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = button(context, builder.mTextConfirm, builder.mColorConfirm, builder.mBtnTextSize);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = mDatePicker.getYear();
                int month = mDatePicker.getMonth() + 1;
                int day = mDatePicker.getDayOfMonth();
                mListener.onDatePickCompleted(year, month, day,
                        String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        // The plain style gives the spinner (wheel) form.
        mDatePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        Calendar calendar = Calendar.getInstance();
        calendar.set(builder.mMinYear, Calendar.JANUARY, 1, 0, 0, 0);
        mDatePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(builder.mMaxYear, Calendar.DECEMBER, 31, 23, 59, 59);
        mDatePicker.setMaxDate(calendar.getTimeInMillis());
        Calendar chosen = Calendar.getInstance();
        try {
            chosen.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(builder.mDateChose));
        } catch (ParseException | NullPointerException e) {
            // Stays today.
        }
        mDatePicker.updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(mDatePicker, params);

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static Button button(Context context, String text, int color, int textSize) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /**
     * The library also slides the picker up with an animation when it is shown; this stub only
     * places it at the bottom without one.
     */
    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
