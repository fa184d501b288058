/*
 * List adapter for topics. ArrayAdapter inflates or reuses the row layout, and getView then writes
 * the topic's title into that row's tvbaslik view, so the row layout must contain a TextView with
 * that id.
 */
package com.pelnetra.kpsstarih.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnetra.kpsstarih.Model.Icerikler;
import com.pelnetra.kpsstarih.R;

import java.util.List;

/** Shows each topic's title in the given row layout. */
public class AdapterIcerik extends ArrayAdapter<Icerikler> {

    public AdapterIcerik(Context context, List<Icerikler> iceriklerList, int satir) {
        // ArrayAdapter first fills tvbaslik with the item's toString(). getView then replaces that
        // text with the title.
        super(context, satir, R.id.tvbaslik, iceriklerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent reuses convertView when one is given, so a recycled row still gets its title
        // reset below.
        View satirView = super.getView(position, convertView, parent);
        TextView tvbaslik = satirView.findViewById(R.id.tvbaslik);
        tvbaslik.setText(getItem(position).getBaslik());
        return satirView;
    }
}
