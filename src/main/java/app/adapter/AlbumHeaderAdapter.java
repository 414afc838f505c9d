/*
 * Renders albums as header rows that show the name, description, day and short month, parsed from
 * the yyyy-MM-dd date text. Binding indexes the list directly, so a null list or an out-of-range
 * position throws rather than leaving a blank row. Holders reach the adapter's shared date formats
 * through outer(), and every position reports one fixed view type. The rows have no click
 * handling.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ExtensionsKt;
import app.model.Album;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

public final class AlbumHeaderAdapter extends RecyclerView.Adapter {
    public List<Album> albums;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthFormat;

    @Override
    public int getItemCount() {
        List<Album> albums = this.albums;
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            AlbumHeaderAdapter.AlbumHeaderViewHolder holder = (AlbumHeaderViewHolder) viewHolder;
            List<Album> albums = this.albums;
            // The list must be non-null here; a null list throws NullPointerException before any
            // view is touched.
            Intrinsics.checkNotNull(albums);
            Album item = albums.get(position);
            TextView titleView = holder.titleView;
            // titleView and descView are used without null checks, so the layout must contain
            // textViewTitle and textViewDesc.
            titleView.setText(item.getName());
            TextView descView = holder.descView;
            String description = item.getDescription();
            // A null description sets null text so a recycled header is cleared; otherwise the
            // text goes through toSpannable first.
            descView.setText(description != null ? ExtensionsKt.toSpannable(description, null, null) : null);

            String dayText = item.getDate();
            // A null date falls back to "1970-01-01", which shows as day 1 and January. Text that
            // does not match yyyy-MM-dd throws ParseException, and the catch rethrows it
            // unchecked.
            Date date = holder.outer().dateFormat.parse(dayText == null ? "1970-01-01" : dayText);
            TextView dayView = holder.dayView;
            if (dayView != null) {
                dayView.setText(holder.outer().dayFormat.format(date != null ? date.getTime() : System.currentTimeMillis()));
            }

            String monthText = item.getDate();
            // The same date text is parsed again, this time for the month view.
            Date date2 = holder.outer().dateFormat.parse(monthText != null ? monthText : "1970-01-01");
            TextView monthView = holder.monthView;
            if (monthView != null) {
                monthView.setText(holder.outer().monthFormat.format(date2 != null ? date2.getTime() : System.currentTimeMillis()));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_header, parent, false);
        return new AlbumHeaderAdapter.AlbumHeaderViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant for every position, so RecyclerView treats all header rows as
        // one view type and can recycle any of them for any other.
        return -2;
    }

    public AlbumHeaderAdapter(List<Album> albums) {
        // The list is stored as given, so later changes to albums need an adapter notification.
        this.albums = albums;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up its four text views once at creation; the adapter null-checks only the day and
     * month views when binding.
     */
    public final class AlbumHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final TextView dayView;
        public final TextView monthView;

        final AlbumHeaderAdapter outer() {
            return AlbumHeaderAdapter.this;
        }

        public AlbumHeaderViewHolder(View v) {
            super(v);
            this.titleView = (TextView) v.findViewById(R.id.textViewTitle);
            this.descView = (TextView) v.findViewById(R.id.textViewDesc);
            this.dayView = (TextView) v.findViewById(R.id.textViewDay);
            this.monthView = (TextView) v.findViewById(R.id.textViewMonth);
        }
    }
}
