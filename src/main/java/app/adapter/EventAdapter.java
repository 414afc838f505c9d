package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Event;

import h.j_2;
import h.n.b.l;
import h.n.c.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

/**
 * Binds events to item_event rows: title, the day, month and hour of the start, and the photo.
 * Date views are cleared and the photo hidden when those values are missing.
 */
public final class EventAdapter extends RecyclerView.Adapter {
    public List<Event> events;
    public final l<Event, j_2> onClick;
    public final SimpleDateFormat dateTimeFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthFormat;
    public final SimpleDateFormat hourFormat;
    public final f.b.a.q.k.a requestOptions;

    @Override
    public int getItemCount() {
        List<Event> events = this.events;
        return events != null ? events.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            EventViewHolder holder = (EventViewHolder) viewHolder;
            List<Event> events = this.events;
            Event item = events != null ? h.k.c.a(events, position) : null;
            // itemView is always the view passed to the constructor, so unlike the other fields it
            // needs no null check.
            holder.itemView.setTag(item);
            TextView titleView = holder.titleView;
            if (titleView != null) {
                String title;
                if (item != null) {
                    title = item.getTitle();
                } else {
                    title = null;
                }

                titleView.setText(title);
            }

            String startAt = item != null ? item.getStartAt() : null;
            // A missing or empty start clears all three date views explicitly; otherwise a
            // recycled row would keep the previous event's date.
            if (startAt == null || startAt.length() == 0) {
                TextView dayView = holder.dayView;
                if (dayView != null) {
                    dayView.setText((CharSequence) null);
                }

                TextView monthView = holder.monthView;
                if (monthView != null) {
                    monthView.setText((CharSequence) null);
                }

                TextView hourView = holder.hourView;
                if (hourView != null) {
                    hourView.setText((CharSequence) null);
                }
            } else {
                String fallback;
                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                Date date = holder.outer().dateTimeFormat.parse(fallback);
                TextView dayView = holder.dayView;
                if (dayView != null) {
                    f.a.a.a.a.i(date != null ? date.getTime() : System.currentTimeMillis(), holder.outer().dayFormat, dayView);
                }

                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                date = holder.outer().dateTimeFormat.parse(fallback);
                TextView monthView = holder.monthView;
                if (monthView != null) {
                    f.a.a.a.a.i(date != null ? date.getTime() : System.currentTimeMillis(), holder.outer().monthFormat, monthView);
                }

                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                date = holder.outer().dateTimeFormat.parse(fallback);
                TextView hourView = holder.hourView;
                if (hourView != null) {
                    f.a.a.a.a.i(date != null ? date.getTime() : System.currentTimeMillis(), holder.outer().hourFormat, hourView);
                }
            }

            ImageView imageView = holder.imageView;
            h_2.c(imageView);
            f.b.a.h_2<Drawable> request = f.b.a.b_2.f(imageView).m(item != null ? item.getPhotoUrl() : null).y(f.b.a.m.u.e.c.b(holder.outer().requestOptions));
            ImageView target = holder.imageView;
            h_2.c(target);
            request.v(target);
            String photoUrl = item != null ? item.getPhotoUrl() : null;
            // Visibility is set both ways on every bind, so a row hidden for a missing photo is
            // shown again when reused for an event with one.
            if (photoUrl == null || photoUrl.length() == 0) {
                ImageView hiddenView = holder.imageView;
                if (hiddenView != null) {
                    // 8 is View.GONE, so the row takes no space for the image.
                    hiddenView.setVisibility(8);
                }
            } else {
                ImageView shownView = holder.imageView;
                if (shownView != null) {
                    // 0 is View.VISIBLE.
                    shownView.setVisibility(0);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as ParseException from parse are rethrown unchanged, since
            // onBindViewHolder cannot declare them.
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new EventAdapter.EventViewHolder(view);
    }

    public EventAdapter(List<Event> events, l<? super Event, j_2> onClick) {
        super();
        this.events = events;
        this.onClick = (l<Event, j_2>) onClick;
        // dateTimeFormat reads values like "07-03-2020 18:30"; from that, dayFormat gives "7",
        // hourFormat "18:30" and monthFormat a short month name in the default locale.
        this.dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        this.hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.requestOptions = new f.b.a.q.k.a(300, true);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView dayView;
        public TextView monthView;
        public TextView hourView;
        public ImageView imageView;

        final EventAdapter outer() {
            return EventAdapter.this;
        }

        public EventViewHolder(View v) {
            super(v);
            this.itemView = v;
            this.titleView = (TextView) v.findViewById(R.id.textViewTitle);
            this.dayView = (TextView) v.findViewById(R.id.textViewDay);
            this.monthView = (TextView) v.findViewById(R.id.textViewMonth);
            this.hourView = (TextView) v.findViewById(R.id.textViewHour);
            this.imageView = (ImageView) v.findViewById(R.id.imageViewAlbum);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventAdapter adapter = outer();
                    l<Event, j_2> callback = adapter.onClick;
                    // Read at click time so the event matches the row's current position, not the
                    // one it was bound at.
                    int adapterPosition = getAdapterPosition();
                    List<Event> events = adapter.events;
                    // With a null events list the callback receives null, so onClick must accept a
                    // null event.
                    callback.a(events != null ? h.k.c.a(events, adapterPosition) : null);
                }
            });
        }
    }
}
