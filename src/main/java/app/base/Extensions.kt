package app.base

import android.content.res.Resources
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialogFragment
import pl.elnobex.soksulecin.R

/** Density-independent pixels to screen pixels, e.g. 16 gives 32 at density 2. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Shows the app's dialog; each button runs the callback of its own name, cancelling runs onNeutral. */
fun showDialog(
    activity: FragmentActivity, title: String?, description: CharSequence?,
    negativeText: String?, positiveText: String?, neutralText: String?,
    onPositive: (() -> Unit)?, onNegative: (() -> Unit)?, onNeutral: (() -> Unit)?,
    tag: String?, cancelable: Boolean
) {
    val dialog = ConfirmDialogFragment.newInstance(
        title, description, positiveText, neutralText, negativeText,
        onNegative ?: {}, onPositive ?: {}, onNeutral ?: {}
    )
    dialog.isCancelable = cancelable
    activity.supportFragmentManager.beginTransaction().add(dialog, tag ?: "dialog").commitAllowingStateLoss()
}

/** A message with one OK button, which runs onOk. */
fun showMessage(activity: FragmentActivity, message: String, title: String? = null, onOk: (() -> Unit)? = null) =
    showDialog(activity, title, message, null, activity.getString(R.string.ok), null, onOk, null, null, null, true)

/**
 * HTML to styled text. Images go through imageGetter; with onLinkClick, a tap on a link hands it
 * the link's target instead of opening it.
 */
fun String.toSpannable(imageGetter: Html.ImageGetter? = null, onLinkClick: ((String) -> Unit)? = null): Spannable {
    val text = SpannableString(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null))
    if (onLinkClick != null) {
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(link)
            val end = text.getSpanEnd(link)
            text.removeSpan(link)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(link.url)
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return text
}

/** Turns each gallery reference such as [gallery=12] into a link labelled label whose target is the album id. */
fun String.galleryLinks(label: String): String =
    replace(Regex("\\[gallery=(\\d+)]"), "<a href=\"$1\">${Html.escapeHtml(label)}</a>")
