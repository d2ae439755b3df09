/*
 * Lists the offers held in BillingAdsFragment's static pendingQueue. getItemCount and each bind
 * read that shared queue directly. It must therefore be filled before the list shows, and the
 * adapter must be notified whenever the queue changes. Each bound row gets its own ClickHandler of
 * kind 3 carrying that row's OfferSelection.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.snackbar.ClickHandler;
import data.OfferSelection;
import sure.bet.predictions.taibet.R;

/**
 * The offers screen's list: one row a subscription offer of the shared
 * {@link BillingAdsFragment#pendingQueue}; choosing a row starts its purchase flow.
 */
public final class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferHolder> {

    public final MatchesFragment fragment;

    public OffersAdapter(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(OfferHolder holder, int position) {
        // The cast needs every queued entry to be an OfferSelection.
        OfferSelection offer = (OfferSelection) BillingAdsFragment.pendingQueue.get(position);
        holder.title.setText(offer.productDetails.getTitle());
        holder.price.setText(fragment.getString(R.string.offer_price, offer.price, offer.period));
        // An introductory phase is shown under the recurring price.
        if (offer.firstPeriod.equals(offer.period)) {
            // Hiding the line is needed because rows are recycled: a row that showed an intro for
            // one offer must drop it for the next.
            holder.intro.setVisibility(View.GONE);
        } else {
            holder.intro.setVisibility(View.VISIBLE);
            holder.intro.setText(fragment.getString(R.string.offer_intro, offer.firstPrice, offer.firstPeriod));
        }
        // The listener is replaced on each bind, so a recycled row always buys the offer it shows
        // now.
        holder.itemView.setOnClickListener(new ClickHandler(3, fragment, offer));
    }

    @Override
    public final int getItemCount() {
        return BillingAdsFragment.pendingQueue.size();
    }

    /**
     * Looks up the three text views once per row view, not on every bind.
     */
    public static final class OfferHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final TextView intro;

        public OfferHolder(View view) {
            super(view);
            title = view.findViewById(R.id.offer_title);
            price = view.findViewById(R.id.offer_price);
            intro = view.findViewById(R.id.offer_intro);
        }
    }
}
