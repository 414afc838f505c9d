/*
 * Fills RecyclerView rows from a mutable Article list. The holder finds each row's views once, and
 * onBindViewHolder writes the title, day, month and thumbnail for a position. addItems appends to
 * the same list that both binding and taps read.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Article;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

class NewsAdapter(
    var items: MutableList<Article>?,
    private val onClick: (Article?) -> Unit
) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("d", Locale.getDefault())
    private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    private val imageOptions = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(viewHolder: NewsViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null Article; the title then becomes
        // null and the date takes its fallback below.
        with (items?.getOrNull(position)) {
            viewHolder?.itemView?.tag = this
            viewHolder?.titleView?.text = this?.getTitle()
            // A null publish date parses the epoch-start fallback, so the row shows day 1 and
            // January's short name. Otherwise the dashed day-month-year text is reprinted as the
            // day number and the locale's short month name. Text whose start does not match the
            // pattern makes parse throw.
            val date = dateFormat.parse(this?.getPublishAt() ?: "01-01-1970")
            viewHolder?.dayView?.text = dayFormat.format(date?.time ?: System.currentTimeMillis())
            viewHolder?.monthView?.text = monthFormat.format(date?.time ?: System.currentTimeMillis())
            Glide.with(viewHolder?.imageView!!)
                .load(this?.getListPhotoUrl())
                .transition(DrawableTransitionOptions.withCrossFade(imageOptions))
                .into(viewHolder.imageView!!)
            // Hide the image when there is no URL and show it otherwise, because a recycled holder
            // keeps the visibility set for its previous row.
            if (this?.getListPhotoUrl().isNullOrEmpty()) {
                viewHolder.imageView?.visibility = View.GONE
            } else {
                viewHolder.imageView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))
    }

    fun addItems(newItems: MutableList<Article>?) {
        // The start index is taken before appending: with 10 rows and 5 new ones, rows 10 to 14
        // are reported as inserted. A null argument changes nothing.
        val position = items?.size ?: 0
        newItems?.let {
            if (items == null) items = mutableListOf()
            items?.addAll(it)
            notifyItemRangeInserted(position, it.size)
        }
    }

    inner class NewsViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var itemView: View? = null
        var titleView: TextView? = null
        var dayView: TextView? = null
        var monthView: TextView? = null
        var imageView: ImageView? = null

        init {
            itemView = v
            titleView = v.findViewById(R.id.textViewTitle)
            dayView = v.findViewById(R.id.textViewDay)
            monthView = v.findViewById(R.id.textViewMonth)
            imageView = v.findViewById(R.id.imageViewAlbum)
            v.setOnClickListener {
                // The position is read at tap time, so a row that moved since binding still maps
                // to its Article. A holder with no position (-1) passes null to onClick.
                onClick(items?.getOrNull(bindingAdapterPosition))
            }
        }
    }
}
