/*
 * Base list adapter for any Group of AutoType items. Subclasses supply getView and use the shared
 * inflater. This class answers count, item, id and emptiness from the items field, which setItems
 * replaces before notifying the list.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

public abstract class AutoTypeAdapter<T extends AutoType> extends BaseAdapter {

    protected LayoutInflater inflater;
    /**
     * Null until setItems runs; in that state getCount returns 0 and isEmpty returns true.
     */
    public Group<T> items = null;

    public AutoTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public boolean isEmpty() {
        return items == null ? true : items.isEmpty();
    }

    public void setItems(Group<T> items) {
        // A null argument becomes an empty Group, so items is non-null after any call here.
        if (items == null) {
            this.items = new Group<T>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }



}
