/*
 * Pages through tutorial cards and builds one card view per page, showing the card's description
 * and, when one is set, an image loaded by Picasso. The page object returned to the pager is the
 * inflated view itself. It is added to the container on creation and removed on destruction, which
 * is why isViewFromObject compares by identity.
 */
package it.gallafen.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import it.gallafen.android.R;
import it.gallafen.android.models.Tutorial;

import java.util.List;

public class TutorialCardsPagerAdapter extends PagerAdapter {

    private List<Tutorial.TutorialCard> tutorialCards;
    private LayoutInflater inflater;
    private Picasso picasso;

    public TutorialCardsPagerAdapter(List<Tutorial.TutorialCard> data) {
        this.tutorialCards = data;
    }

    /**
     * Only the reference is swapped; the pager picks up the new count after notifyDataSetChanged
     * is called on this adapter.
     */
    public void setContents(List<Tutorial.TutorialCard> data) {
        this.tutorialCards = data;
    }

    @Override
    public int getCount() {
        // size is called directly on the list, so the list must not be null.
        return tutorialCards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = LayoutInflater.from(container.getContext());
        picasso = Picasso.get();

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.tutorial_pager_card, container, false);

        Tutorial.TutorialCard tutorialCard = tutorialCards.get(position);

        ((TextView)view.findViewById(R.id.tutorial_card_summary)).setText(tutorialCard.getDescription());

        ImageView image = (ImageView)view.findViewById(R.id.tutorial_card_image);
        // A card whose image is null or empty leaves the image view as the layout defines it.
        if(tutorialCard.getImage() != null && !tutorialCard.getImage().isEmpty()) {
            picasso.load(tutorialCard.getImage()).centerInside().fit().into(image);
        }

        // The pager does not attach the returned object itself, so the view must be added to the
        // container here.
        container.addView(view);

        return view;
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
