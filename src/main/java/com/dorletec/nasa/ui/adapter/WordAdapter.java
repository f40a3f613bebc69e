/*
 * Feeds an IndexableAdapter with two kinds of rows: title rows that show an index letter, and
 * content rows that show a Word's word and meanings. Each kind has its own view holder. The bind
 * methods cast the holder back to the kind their matching create method made, so a title holder is
 * only bound as a title.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.Word;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Saved words under their index letters: a letter row, then each word with its meanings.
 */
public class WordAdapter extends IndexableAdapter<Word> {
    private LayoutInflater mInflater;

    public WordAdapter(Context context) {
        // One inflater serves every row; inflating with attachToRoot false leaves it to the
        // RecyclerView to add each row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(mInflater.inflate(R.layout.item_index_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(mInflater.inflate(R.layout.item_index_word, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv_index.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Word entity) {
        // Holders from onCreateContentViewHolder are always ContentVH, so this cast holds as long
        // as the library pairs create and bind by row kind.
        ContentVH vh = (ContentVH) holder;
        vh.tv_word.setText(entity.getWord());
        vh.tv_means.setText(entity.getMeans());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv_index;

        public IndexVH(View itemView) {
            super(itemView);
            tv_index = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_word;
        TextView tv_means;

        public ContentVH(View itemView) {
            super(itemView);
            tv_word = (TextView) itemView.findViewById(R.id.tv_word);
            tv_means = (TextView) itemView.findViewById(R.id.tv_means);
        }
    }
}
