/*
 * Supplies a pager with one banner page per Content item, each showing that item's image loaded
 * through Picasso. The pager calls instantiateItem to build and attach a page and destroyItem to
 * detach it. The page view itself is the key object, so isViewFromObject is an identity check.
 * Taps on a page go to the optional BannerListener with that page's Content.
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
import it.gallafen.android.models.Content;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Package-visible and may be null; the click handler checks it at tap time, so it can be set
     * or cleared after pages exist.
     */
    BannerListener listener;
    private final LayoutInflater inflater;
    private final Picasso picasso;
    private List<Content> contents;

    public BannerPagerAdapter(Context context, BannerListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        picasso = Picasso.get();
        contents = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself, so getCount and instantiateItem read it directly; passing
     * null makes getCount throw.
     */
    public void setContents(List<Content> contents){
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the addView below is the only attach; destroyItem
        // undoes it with removeView.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.banner_view, container, false);

        final Content content = contents.get(position);
        present(content, view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBannerClickListener(content);
                }
            }
        });

        container.addView(view);
        return view;
    }

    private void present(Content content, ViewGroup view) {
        ImageView image = view.findViewById(R.id.image);
        picasso.load(content.imageUrl).noPlaceholder().noFade().fit().into(image);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface BannerListener {
        void onBannerClickListener(Content content);
    }
}
