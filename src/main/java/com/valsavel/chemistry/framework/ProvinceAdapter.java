/*
 * Shows ProvinceVo entries by name, one row per province, in the row layout shared with the city
 * and region adapters. setProvinces supplies the data, swaps the list and invalidates the view.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.ProvinceVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地址数据类适配器
 */
public class ProvinceAdapter extends BaseAdapter {

    /**
     * Empty at first, so the adapter reports zero rows until data arrives.
     */
    private List<ProvinceVo> provinces = new ArrayList<ProvinceVo>();
    private LayoutInflater inflater;
    private Context context;

    public ProvinceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<ProvinceVo> getProvinces() {
        return provinces;
    }

    /**
     * Passing null keeps the current provinces. A non-null list replaces them and invalidates the
     * data set, so the list view rebuilds every row.
     */
    public void setProvinces(List<ProvinceVo> provinces) {
        if (provinces != null) {
            this.provinces = provinces;
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int i) {
        return provinces.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. Its TextView is cached in a
        // holder tag, so later binds skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_address_layout, null);
            holder.nameText = (TextView) view.findViewById(R.id.tv_item_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Row i shows the name of the i-th province in the current list.
        holder.nameText.setText(provinces.get(i).getName());
        return view;
    }

    class ViewHolder {
        TextView nameText;
    }
}
