/*
 * Binds a list of albums into RecyclerView rows that show a title, the day and short month of the
 * album date, and a cover image that Glide loads with a 300 ms cross-fade. The list lives in a
 * mutable field that getItemCount, onBindViewHolder and the row click listener all read, so
 * replacing it needs an adapter notification before the next layout. Each view holder reaches the
 * adapter's shared date formats and fade factory through outer(). A row click looks up the album
 * at the holder's current adapter position and passes it to the onClick callback.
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

import app.model.Album;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Nullable list, counted as empty when null. Bind and click both index into it at the moment
     * they run, so they see its current contents.
     */
    public List<Album> albums;
    public final Function1<Album, Unit> onClick;
    /**
     * Parses the stored album date text, which must be year-month-day with hyphens.
     * SimpleDateFormat keeps mutable state and all holders of this adapter share these instances,
     * so they must stay on the thread that binds rows.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Pattern "d" prints the day of month without padding, so a stored day field of 07 shows as
     * "7".
     */
    public final SimpleDateFormat dayFormat;
    /**
     * Pattern "MMM" gives the short month name in the default locale, so the text changes with the
     * device language.
     */
    public final SimpleDateFormat monthFormat;
    public final DrawableCrossFadeFactory requestOptions;

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no rows are bound against it.
        List<Album> albums = this.albums;
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates AlbumViewHolder.
            AlbumAdapter.AlbumViewHolder holder = (AlbumAdapter.AlbumViewHolder) viewHolder;
            List<Album> albums = this.albums;
            // getOrNull yields null for an index outside the list instead of throwing, and every
            // later step then falls back to empty text or default values.
            Album item = albums != null ? CollectionsKt.getOrNull(albums, position) : null;
            View itemView = holder.itemView;
            if (itemView != null) {
                // Keeps the bound album, or null, as the row view's tag so it can be read back
                // from the view.
                itemView.setTag(item);
            }
            TextView titleView = holder.titleView;
            if (titleView != null) {
                titleView.setText(item != null ? item.getName() : null);
            }

            String dayText;
            // A missing item or date falls back to "1970-01-01", which parses to that day in the
            // default time zone, so the row shows day 1 and the January abbreviation.
            if (item == null || (dayText = item.getDate()) == null) {
                dayText = "1970-01-01";
            }
            // Text that does not match yyyy-MM-dd makes parse throw ParseException, which the
            // catch below rethrows unchecked out of bind.
            Date date = holder.outer().dateFormat.parse(dayText);
            TextView dayView = holder.dayView;
            if (dayView != null) {
                dayView.setText(holder.outer().dayFormat.format(date != null ? date.getTime() : System.currentTimeMillis()));
            }

            String monthText;
            // Uses the same fallback as the day view; the date text is read and parsed a second
            // time for the month.
            if (item == null || (monthText = item.getDate()) == null) {
                monthText = "1970-01-01";
            }
            Date date2 = holder.outer().dateFormat.parse(monthText);
            TextView monthView = holder.monthView;
            if (monthView != null) {
                monthView.setText(holder.outer().monthFormat.format(date2 != null ? date2.getTime() : System.currentTimeMillis()));
            }

            ImageView imageView = holder.imageView;
            // Throws NullPointerException if the inflated layout has no imageViewAlbum, so that
            // view id is required.
            Intrinsics.checkNotNull(imageView);
            // A null photo URL goes straight to Glide, and the cross-fade uses the factory the
            // adapter built once.
            RequestBuilder<Drawable> request = Glide.with(imageView).load(item != null ? item.getPhotoUrl() : null).transition(DrawableTransitionOptions.withCrossFade(holder.outer().requestOptions));
            ImageView target = holder.imageView;
            Intrinsics.checkNotNull(target);
            request.into(target);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself while layout
        // params still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumAdapter.AlbumViewHolder(view);
    }

    public AlbumAdapter(List<Album> albums, Function1<? super Album, Unit> onClick) {
        super();
        this.albums = albums;
        // The unchecked cast only narrows the wildcard type, and the callback is only invoked with
        // an Album or null.
        this.onClick = (Function1<Album, Unit>) onClick;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        this.requestOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original Throwable is thrown unchanged; callers write throw
        // rethrow(...) only so the compiler sees that the statement ends.
        throw (T) thrown;
    }

    /**
     * Looks up the row's subviews once per holder and wires the click listener. It is an inner
     * class, so the listener can reach the adapter's current list and callback through outer().
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView dayView;
        public TextView monthView;
        public ImageView imageView;

        final AlbumAdapter outer() {
            return AlbumAdapter.this;
        }

        public AlbumViewHolder(View v) {
            super(v);
            // Declares its own itemView field, which hides ViewHolder's field of the same name,
            // and sets it to the same view.
            this.itemView = v;
            this.titleView = (TextView) v.findViewById(R.id.textViewTitle);
            View root = this.itemView;
            this.dayView = root != null ? (TextView) root.findViewById(R.id.textViewDay) : null;
            this.monthView = root != null ? (TextView) root.findViewById(R.id.textViewMonth) : null;
            this.imageView = root != null ? (ImageView) root.findViewById(R.id.imageViewAlbum) : null;
            if (root != null) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AlbumAdapter adapter = outer();
                        Function1<Album, Unit> callback = adapter.onClick;
                        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the
                        // holder is unbound or being removed. getOrNull then gives null, so the
                        // callback must accept null.
                        int adapterPosition = getAdapterPosition();
                        List<Album> albums = adapter.albums;
                        callback.invoke(albums != null ? CollectionsKt.getOrNull(albums, adapterPosition) : null);
                    }
                });
            }
        }
    }
}
