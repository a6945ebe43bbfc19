package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalsatro.bangbangche.R;

/**
 * A map page (extra "url", given the place as lng/lat from the extras "lo" and "la") under its
 * title (extra "title"), with the address (extra "address") shown above it.
 */
public class MapUrlActivity extends UrlActivity {

    @Override
    protected void setContentView() {
        // The "url" extra must be present, or the contains check below throws.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // For example, "map.html" with lo 116.4 and la 39.9 becomes "map.html?lng=116.4&lat=39.9".
        // An existing query gets "&" instead. Missing coordinates are sent as 0.
        intent.putExtra("url", url + (url.contains("?") ? "&" : "?") + "lng=" + intent.getDoubleExtra("lo", 0)
                + "&lat=" + intent.getDoubleExtra("la", 0));
        // The amended URL is written back into the same extra for whatever reads it later.
        setContentView(R.layout.aty_map_url);
        showTitleBack();
        setTitleText(intent.getStringExtra("title"));
        ((TextView) getID(R.id.tv_address)).setText(intent.getStringExtra("address"));
    }
}
