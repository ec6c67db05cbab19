/*
 * Opens the article link of a tapped banner advert in the in-app web screen. The tap position is
 * reduced modulo the advert count, because the gallery's positions run far past the list size.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valsavel.chemistry.activity.WebActivity;
import com.valsavel.chemistry.entry.AdvertVo;

class AdvertItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	AdvertItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.adverts.isEmpty()) {
			return;
		}
		// Example: with 3 adverts, position 3001 maps to index 1.
		int index = position % fragment.adverts.size();
		if (index < fragment.adverts.size()) {
			AdvertVo advert = fragment.adverts.get(index);
			// An advert with a blank link ignores the tap.
			if (StringUtils.isBlank(advert.getArticleLink())) {
				return;
			}
			Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("title", "新闻资讯");
			intent.putExtra("url", advert.getArticleLink());
			fragment.startActivity(intent);
		}
	}
}
