/*
 * Renders a flat list of headers and rows, with the layout set chosen by the constructor. Mode 0,
 * for WatchListF, shows LeagueItem headers and StreamItem titles. Mode 1, for a MatchListOwner,
 * shows LeagueItem headers and MatchItem rows with the two teams on separate lines plus the time.
 * Each method switches on mode, and the view-type numbers are reversed between modes, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must change together.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MatchListOwner;
import adapters.MatchViewHolder;
import entries.LeagueItem;
import entries.ListItem;
import entries.MatchItem;
import entries.StreamItem;
import util.Texts;

import com.zalnevan.WatchListF;

import sure.bet.predictions.taibet.R;

import java.util.ArrayList;
import java.util.List;

public final class MatchAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, so its owner changes it in place and then calls
     * notifyDataSetChanged.
     */
    public final List items;

    /**
     * A WatchListF in mode 0 or a MatchListOwner in mode 1; it is typed as Object so one field
     * serves both.
     */
    public final Object owner;

    public final int mode;

    public MatchAdapter(WatchListF fragment, ArrayList items) {
        mode = 0;
        owner = fragment;
        this.items = items;
    }

    public MatchAdapter(ArrayList items, MatchListOwner owner) {
        mode = 1;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public int getItemViewType(int position) {

        switch (mode) {

            case 0:

                // Mode 0 returns 0 for LeagueItem and its subclasses and 1 for everything else.
                return !(items.get(position) instanceof LeagueItem) ? 1 : 0;

            default:

                List items = this.items;

                // Mode 1 compares exact classes and returns 1 only for LeagueItem itself, so a
                // subclass would render as a match row. Every item must be a ListItem, or the cast
                // fails.
                return ((ListItem) ((ArrayList) items).get(position)).getClass() == (LeagueItem.class) ? 1 : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (mode) {

            case 0:

                if (viewType == 1) {
                    // In mode 0, view type 1 is a clickable stream row.
                    return new ItemClickViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.programmes, parent, false));

                } else {
                    return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_epl_title, parent, false));
                }

            default:

                // In mode 1, view type 1 is the header, the reverse of mode 0.
                if (viewType == 1)
                    return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_epl_title, parent, false));

                else
                    return new MatchViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_match, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (mode) {

            case 0:

                String title1;
                List items = this.items;

                if (holder instanceof TitleViewHolder) {
                    TitleViewHolder menuItemHolder = (TitleViewHolder) holder;
                    // A header position must hold a LeagueItem and every other position a
                    // StreamItem, or these casts throw ClassCastException.
                    title1 = ((LeagueItem) items.get(position)).title;
                    menuItemHolder.title.setText(title1);
                }
                else {
                    ItemClickViewHolder menuItemHolder = (ItemClickViewHolder) holder;
                    title1 = ((StreamItem) items.get(position)).title;
                    menuItemHolder.title.setText(title1);
                }

                break;

            default:

                List items2 = this.items;

                // This branch checks the holder's view type, while mode 0 checks the holder's
                // class.
                if (holder.getItemViewType() == 1) {
                    TitleViewHolder itemHolder = (TitleViewHolder) holder;
                    String title = ((LeagueItem) ((ArrayList) items2).get(position)).title;
                    itemHolder.title.setText(title);
                }

                else {

                    MatchViewHolder menuItemHolder = (MatchViewHolder) holder;

                    MatchItem item = (MatchItem) items2.get(position);

                    // The title must contain a hyphen; with none, teams[1] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] teams = item.title.split("-");

                    // Example: "Home - Away" splits into "Home " and " Away", which are trimmed
                    // and shown as "Home", a blank line, then "Away".
                    String title2 = Texts.concat(teams[0].trim(), "\n\n", teams[1].trim());

                    menuItemHolder.teamsView.setText(title2);

                    String title3 = item.time;
                    menuItemHolder.timeView.setText(title3);
                }

                break;
        }
    }

    @Override
    public final int getItemCount() {

        switch (mode) {

            case 0:

                return items.size();

            default:

                // Both branches return the size of the same list.
                return ((ArrayList) items).size();
        }
    }
}
