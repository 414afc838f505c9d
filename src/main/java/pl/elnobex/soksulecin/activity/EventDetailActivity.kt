/*
 * Shows an Event passed as the serializable extra "event" and picks the action button's role from
 * its flags. The booking path starts EventFormActivity for a result with request code 1 and hands
 * the same event on. The selling path hands saleLink to whatever app handles ACTION_VIEW.
 */
package pl.elnobex.soksulecin.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.toSpannable
import app.binding.DetailBinding
import app.model.Event
import com.bumptech.glide.Glide
import pl.elnobex.soksulecin.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One event: title, date, time, photo and description. The action button books it when it
 * canBeBooked, or opens its saleLink when it canBeSold.
 */
class EventDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)
        val binding = DetailBinding(
            findViewById(R.id.root), findViewById(R.id.appbar), findViewById(R.id.imageView),
            findViewById(R.id.layoutContent), findViewById(R.id.buttonAction), findViewById(R.id.scrollContent),
            findViewById(R.id.textViewTitle), findViewById(R.id.textViewSubtitle), findViewById(R.id.textViewDate),
            findViewById(R.id.textViewTime), findViewById(R.id.textViewDetail), findViewById(R.id.toolbar)
        )
        showBackButton(binding.toolbar)
        // Without an event extra, only the toolbar and back button are set up.
        val event = intent.getSerializableExtra("event") as Event? ?: return
        binding.titleText.text = event.title
        // startAt must follow dd-MM-yyyy HH:mm: "02-01-2027 17:00" gives "2 January 2027" and
        // "17:00" in an English locale. A null startAt falls back to the epoch, and text in
        // another shape makes parse throw.
        val start = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).parse(event.startAt ?: "01-01-1970 00:00")
        binding.dateText.text = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(start)
        binding.timeText.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(start)
        binding.subtitleText.visibility = View.GONE
        binding.footerText.text = event.description?.toSpannable()
        // The image view is hidden when there is no URL, but Glide is still asked to load it.
        binding.image.visibility = if (event.photoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(event.photoUrl).into(binding.image)
        // Booking is checked first, so an event with both flags books. The flags are nullable and
        // null counts as false; a sellable event without a link also gets no button.
        when {
            event.canBeBooked == true -> {
                binding.actionButton.setText(R.string.book)
                binding.actionButton.setOnClickListener {
                    startActivityForResult(Intent(this, EventFormActivity::class.java).putExtra("event", event), 1)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_from_center_to_left)
                }
            }
            event.canBeSold == true && !event.saleLink.isNullOrEmpty() -> {
                binding.actionButton.setText(R.string.buy)
                binding.actionButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.saleLink))) }
            }
            else -> binding.actionButton.visibility = View.GONE
        }
    }
}
