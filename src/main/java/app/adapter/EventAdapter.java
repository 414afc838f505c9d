/*
 * Binds events into rows that show a title, the start day, the short month, the start time and an
 * optional photo. The start text is parsed with the dd-MM-yyyy HH:mm pattern three times, once for
 * each date view, and an empty or missing start leaves all three views blank. The photo is always
 * requested through Glide with a 300 ms cross-fade. After that the image view is hidden when the
 * URL is null or empty and shown otherwise, so a recycled row does not keep an old visibility. A
 * click looks up the event at the current adapter position and passes it, or null, to onClick.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import kotlin.collections.CollectionsKt;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

public final class EventAdapter extends RecyclerView.Adapter {
    /**
     * Nullable list; null counts as zero rows.
     */
    public List<Event> events;
    public final Function1<Event, Unit> onClick;
    /**
     * Expects the day, month and four-digit year, then a 24-hour time. For example, a start text
     * ending in " 18:30" gives an hour view of "18:30".
     */
    public final SimpleDateFormat dateTimeFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthFormat;
    /**
     * Uses the same zero-padded 24-hour pattern as the parse format, so the hour view repeats the
     * stored time.
     */
    public final SimpleDateFormat hourFormat;
    /**
     * Built once and reused for every photo load, with a 300 ms fade.
     */
    public final DrawableCrossFadeFactory requestOptions;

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
            // getOrNull returns null for an out-of-range position, and that row takes the
            // blank-date branch below.
            Event item = events != null ? CollectionsKt.getOrNull(events, position) : null;
            // Keeps the bound event, or null, as the row view's tag.
            holder.itemView.setTag(item);
            TextView titleView = holder.titleView;
            if (titleView != null) {
                titleView.setText(item != null ? item.getTitle() : null);
            }

            String startAt = item != null ? item.getStartAt() : null;
            // An empty or missing start text clears all three views, so a recycled row does not
            // keep the previous event's date.
            if (startAt == null || startAt.length() == 0) {
                TextView dayView = holder.dayView;
                if (dayView != null) {
                    dayView.setText(null);
                }

                TextView monthView = holder.monthView;
                if (monthView != null) {
                    monthView.setText(null);
                }

                TextView hourView = holder.hourView;
                if (hourView != null) {
                    hourView.setText(null);
                }
            } else {
                String fallback;
                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                // Start text that lacks the time part or uses another order makes parse throw
                // ParseException, which the catch rethrows unchecked.
                Date date = holder.outer().dateTimeFormat.parse(fallback);
                TextView dayView = holder.dayView;
                if (dayView != null) {
                    // Pattern "d" prints the day without padding, so a stored 07 shows as "7".
                    dayView.setText(holder.outer().dayFormat.format(date != null ? date.getTime() : System.currentTimeMillis()));
                }

                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                // The start text is parsed again here for the month and again below for the hour,
                // each time with the same shared format.
                date = holder.outer().dateTimeFormat.parse(fallback);
                TextView monthView = holder.monthView;
                if (monthView != null) {
                    monthView.setText(holder.outer().monthFormat.format(date != null ? date.getTime() : System.currentTimeMillis()));
                }

                if (item == null || (fallback = item.getStartAt()) == null) {
                    fallback = "01-01-1970";
                }
                date = holder.outer().dateTimeFormat.parse(fallback);
                TextView hourView = holder.hourView;
                if (hourView != null) {
                    hourView.setText(holder.outer().hourFormat.format(date != null ? date.getTime() : System.currentTimeMillis()));
                }
            }

            ImageView imageView = holder.imageView;
            // Throws NullPointerException if the layout lacks imageViewAlbum.
            Intrinsics.checkNotNull(imageView);
            // The load is issued even for a null or empty URL; visibility is decided separately
            // just below.
            RequestBuilder<Drawable> request = Glide.with(imageView).load(item != null ? item.getPhotoUrl() : null).transition(DrawableTransitionOptions.withCrossFade(holder.outer().requestOptions));
            ImageView target = holder.imageView;
            Intrinsics.checkNotNull(target);
            request.into(target);
            String photoUrl = item != null ? item.getPhotoUrl() : null;
            // Runs after the request, so rows without a photo hide the view, and a recycled row
            // that gets a photo becomes visible again.
            if (photoUrl == null || photoUrl.length() == 0) {
                ImageView hiddenView = holder.imageView;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
            } else {
                ImageView shownView = holder.imageView;
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the checked ParseException, or anything else, unchanged and without
            // declaring it.
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new EventAdapter.EventViewHolder(view);
    }

    public EventAdapter(List<Event> events, Function1<? super Event, Unit> onClick) {
        super();
        this.events = events;
        this.onClick = (Function1<Event, Unit>) onClick;
        // Pattern and locale are fixed at construction, so the MMM month name follows the default
        // locale of that moment.
        this.dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        this.hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.requestOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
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
            // The event photo uses the imageViewAlbum id inside the item_event layout.
            this.imageView = (ImageView) v.findViewById(R.id.imageViewAlbum);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventAdapter adapter = outer();
                    Function1<Event, Unit> callback = adapter.onClick;
                    // Is -1 while the holder is unbound or being removed; getOrNull then passes
                    // null to the callback.
                    int adapterPosition = getAdapterPosition();
                    List<Event> events = adapter.events;
                    callback.invoke(events != null ? CollectionsKt.getOrNull(events, adapterPosition) : null);
                }
            });
        }
    }
}
