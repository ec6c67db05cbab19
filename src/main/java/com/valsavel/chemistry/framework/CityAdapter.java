/*
 * Shows CityVo entries by name, one row per city, in the row layout shared with the province and
 * region adapters. The caller supplies the data through setCities, which swaps the list and
 * invalidates the view.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.CityVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地址数据类适配器
 */
public class CityAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount and getView work before any data is set.
     */
    private List<CityVo> cities = new ArrayList<CityVo>();
    private LayoutInflater inflater;
    private Context context;

    public CityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<CityVo> getCities() {
        return cities;
    }

    /**
     * A null list is ignored and the previous cities stay on screen. A new list invalidates the
     * data set, so the attached view rebuilds its rows.
     */
    public void setCities(List<CityVo> cities) {
        if (cities != null) {
            this.cities = cities;
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates a row only when there is no view to reuse. The holder kept as the view's tag
        // saves the findViewById lookup on recycled rows.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_address_layout, null);
            holder.nameText = (TextView) view.findViewById(R.id.tv_item_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The row index maps directly to the list index; there is no wrapping or filtering.
        holder.nameText.setText(cities.get(i).getName());
        return view;
    }

    class ViewHolder {
        TextView nameText;
    }
}
