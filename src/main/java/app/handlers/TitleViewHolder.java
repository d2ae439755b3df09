/*
 * Holds the title TextView of a section header row, looked up once by id when the holder is
 * created.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(2131362481);
    }
}
