/*
 * Shows RegionVo entries by name, one row per region, in the row layout shared with the city and
 * province adapters. setRegions swaps the list and invalidates the view.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.RegionVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地址数据类适配器
 */
public class RegionAdapter extends BaseAdapter {

    /**
     * An empty list by default, so binding works before setRegions is called.
     */
    private List<RegionVo> regions = new ArrayList<RegionVo>();
    private LayoutInflater inflater;
    private Context context;

    public RegionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<RegionVo> getRegions() {
        return regions;
    }

    /**
     * A null argument is ignored and the old regions remain. Any other list replaces them and
     * invalidates the data set, which forces the rows to rebuild.
     */
    public void setRegions(List<RegionVo> regions) {
        if (regions != null) {
            this.regions = regions;
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int i) {
        return regions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates only when the list passes no view to recycle. The holder tag keeps the TextView
        // reference, so rebinding skips the lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_address_layout, null);
            holder.nameText = (TextView) view.findViewById(R.id.tv_item_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Binds the region name at the same index; positions are not remapped.
        holder.nameText.setText(regions.get(i).getName());
        return view;
    }

    class ViewHolder {
        TextView nameText;
    }
}
