package it.gallafen.android.widgets.maps;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import it.gallafen.android.R;

/**
 * Info window contents for a store marker: its title, with the snippet on a second line when it
 * says something else. The map keeps drawing its own window frame around them.
 */
public class StoreInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    @BindView(R.id.shop_info_window_textview)
    TextView textview;

    private final Context context;

    public StoreInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_info_map_window, null, false);
        ButterKnife.bind(this, view);
        String text = marker.getTitle();
        String snippet = marker.getSnippet();
        if (!TextUtils.isEmpty(snippet) && !TextUtils.equals(snippet, text)) {
            text = text + "\n" + snippet;
        }
        textview.setText(text);
        return view;
    }
}
