/*
 * Feeds a grid of bitmaps paired by index with file names, and captions each cell with the name
 * minus its .png or .jpg extension, in a font loaded once per adapter.
 */
package com.velmetro.gunmod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewAdapter extends BaseAdapter {

    Context mContext;
    Bitmap[] imageArr;
    String[] nameArr;
    Typeface font;

    /**
     * Both arrays are kept by reference. nameArr needs at least as many entries as _image, because
     * getCount uses the image length and getView indexes both arrays.
     */
    public GridViewAdapter(Context c, Bitmap[] _image, String[] _nameArr) {
        mContext = c;
        imageArr = _image;
        nameArr = _nameArr;
        font = Typeface.createFromAsset(mContext.getAssets(), "8-BIT WONDER.TTF");
    }

    @Override
    public int getCount() {
        return imageArr.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id and getItem returns null, so click handlers identify
        // items by position alone.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;

        // Recycled cells skip inflation but are still refilled below.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.gridview_item, parent, false);
        }

        TextView name = (TextView) gridView.findViewById(R.id.textView);
        name.setTypeface(font);
        ImageView image = (ImageView) gridView.findViewById(R.id.imageView);
        image.setImageBitmap(imageArr[position]);

        name.setText(nameArr[position].replace(".png", "").replace(".jpg", ""));

        return gridView;
    }

}
