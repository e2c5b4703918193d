/*
 * Feeds a ViewPager with one page per leaflet, each inflated from the banner layout with its cover
 * image loaded by Picasso and scaled to fit. Each page view is added to the container and returned
 * as its own key; isViewFromObject compares that key by identity and destroyItem removes the view.
 * Taps on a page go to the optional listener.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import it.gallafen.android.R;
import it.gallafen.android.models.Leaflet;

import java.util.ArrayList;
import java.util.List;

public class StoreLeafletsPagerAdapter extends PagerAdapter {

	private final LayoutInflater inflater;
	private final Picasso picasso;

	private List<Leaflet> leaflets;
	private LeafletItemListener listener;

	public StoreLeafletsPagerAdapter(Context context, LeafletItemListener listener) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Uses the shared Picasso instance from Picasso.get().
		picasso = Picasso.get();

		leaflets = new ArrayList<>();
		this.listener = listener;
	}

	/**
	 * Replaces the list by reference without notifying, so the caller must call
	 * notifyDataSetChanged. The list must not be null, since getCount reads its size.
	 */
	public void setContents(List<Leaflet> leaflets) {
		this.leaflets = leaflets;
	}

	@Override
	public int getCount() {
		return leaflets.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.banner_view, container, false);
		final Leaflet leaflet = leaflets.get(position);

		present(leaflet, itemView);

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener set, taps are ignored.
				if (listener != null) {
					listener.onLeafletClicked(leaflet);
				}
			}
		});

		container.addView(itemView);
		return itemView;
	}

	private void present(Leaflet leaflet, ViewGroup container) {
		ImageView imageView = (ImageView) container.findViewById(R.id.image);
		picasso.load(leaflet.coverImage)
				.placeholder(R.drawable.ic_gallafen_generic)
				.centerInside()
				.fit()
				.into(imageView);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key.
		return view == object;
	}

	public interface LeafletItemListener {
		void onLeafletClicked(Leaflet leaflet);
	}

}
