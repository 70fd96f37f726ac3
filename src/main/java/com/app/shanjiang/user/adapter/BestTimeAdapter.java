/*
 * Shows an array of strings in an AdapterView. Each row inflates date_view and puts the string at
 * its position into date_text. The count and items come straight from the array, and each item id
 * equals its position.
 */
package com.app.shanjiang.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;

public class BestTimeAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;

    public String[] itemData;

    public BestTimeAdapter(Context context,String[] data){
        layoutInflater = LayoutInflater.from(context);
        itemData = data;
    }


    @Override
    public int getCount(){
        // An empty array yields an empty list. The array is read on every call, so changes to its
        // elements show on the next redraw.
        return itemData.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View termsView = layoutInflater.inflate(R.layout.date_view, null);
        TextView termsText = (TextView) termsView.findViewById(R.id.date_text);
        termsText.setText(itemData[position]);

        return termsView;
    }

    @Override
    public String getItem(int position){
        return itemData[position];
    }

    @Override
    public long getItemId(int position){
        // Ids are indexes, so they stay tied to a row only while the array order is unchanged.
        return position;
    }


}
