/*
 * Feeds a ViewPager with one image page per string in services, passing each string to Picasso as
 * the image to load into the banner layout. Pages are their own keys, added on instantiate and
 * removed on destroy. There is no click handling, and with no fit or centerInside Picasso does no
 * resizing to the view.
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

import java.util.ArrayList;
import java.util.List;

public class StoreServicesPagerAdapter extends PagerAdapter {

	private final LayoutInflater inflater;
	private final Picasso picasso;

	private List<String> services;

	public StoreServicesPagerAdapter(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		picasso = Picasso.get();

		services = new ArrayList<>();
	}

	/**
	 * Swaps in the list without notifying, so the caller has to call notifyDataSetChanged; a null
	 * list would fail in getCount.
	 */
	public void setContents(List<String> services) {
		this.services = services;
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.banner_view, container, false);

		String serviceMedia = services.get(position);
		present(serviceMedia, itemView);

		container.addView(itemView);
		return itemView;
	}

	private void present(String service, ViewGroup container) {
		ImageView imageView = (ImageView) container.findViewById(R.id.image);
		picasso.load(service)
				.placeholder(R.drawable.ic_gallafen_generic)
				.into(imageView);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
