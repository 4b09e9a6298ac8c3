/*
 * Feeds a list with one text row per string, drawn in the same font asset the grid adapter uses.
 */
package com.velmetro.gunmod;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListViewAdapter extends BaseAdapter {

    Context mContext;
    String[] contentArr;
    Typeface font;

    /**
     * The font is created once here rather than for each row. The array is held by reference, so
     * its length sets getCount.
     */
    public ListViewAdapter(Context c, String[] strArr) {
        mContext = c;
        contentArr = strArr;
        font = Typeface.createFromAsset(mContext.getAssets(), "8-BIT WONDER.TTF");
    }

    @Override
    public int getCount() {
        return contentArr.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, and the MainActivity click switch relies on these positions matching
        // the order of its menu array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.listview_item, parent, false);
        }

        TextView name = (TextView) gridView.findViewById(R.id.textView);
        name.setTypeface(font);

        name.setText(contentArr[position]);

        return gridView;
    }

}
