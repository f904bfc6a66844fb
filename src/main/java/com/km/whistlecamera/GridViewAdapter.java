/*
 * Binds ImageItem objects to gallery cells. Each cell is inflated from the layout id given to the
 * constructor, or a recycled view is reused, and then its text view gets the item's title and its
 * image view gets the item's bitmap.
 */
package com.km.whistlecamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills each gallery cell from the given layout with an item's photo and label.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {

	private int layoutResourceId;

	public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row still holds the previous item's title and bitmap, so both views must be
		// set on every call.
		if (row == null) {
			// Passing false for attach leaves adding the row to the parent to the AdapterView.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		ImageItem item = getItem(position);
		((TextView) row.findViewById(R.id.text)).setText(item.getTitle());
		((ImageView) row.findViewById(R.id.image)).setImageBitmap(item.getImage());
		return row;
	}
}
