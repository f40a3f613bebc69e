/*
 * Custom drop-down view: the constructor builds a name label and an arrow, and a tap opens a popup
 * list. setData supplies the items and shows the first one's name. Picking an item updates the
 * label and reports its index to the optional listener.
 */
package com.dorletec.nasa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dorletec.nasa.model.bean.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen item's name; a tap pops the list of names, and picking one shows it and
 * tells the listener its index.
 */
public class DropdownButton extends LinearLayout {

    private TextView mTvName;
    private List<DropBean> mData;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lays the name and the arrow side by side and centres them.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTvName = new TextView(context);
        mTvName.setSingleLine(true);
        addView(mTvName);
        TextView arrow = new TextView(context);
        arrow.setText(" ▾");
        addView(arrow);
        // The whole view, arrow included, opens the list.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /**
     * With null or empty data the label keeps its old text and taps do nothing.
     */
    public void setData(List<DropBean> data) {
        mData = data;
        if (data != null && !data.isEmpty()) {
            mTvName.setText(data.get(0).getName());
        }
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        mListener = listener;
    }

    /**
     * Names are rebuilt on every tap, so data changed through setData shows at once.
     */
    private void showList() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (DropBean bean : mData) {
            names.add(bean.getName());
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData directly because names were built in the same order.
                mTvName.setText(mData.get(position).getName());
                popup.dismiss();
                if (mListener != null) {
                    mListener.onDropItemSelect(position);
                }
            }
        });
        popup.show();
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int index);
    }
}
