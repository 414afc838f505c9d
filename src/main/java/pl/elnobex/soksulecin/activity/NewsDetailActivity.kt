/*
 * Shows an Article passed as the serializable extra "article". Its HTML content goes through
 * toSpannable, with HtmlImageGetter loading the embedded images into the detail view.
 */
package pl.elnobex.soksulecin.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.base.BaseActivity
import app.base.HtmlImageGetter
import app.base.toSpannable
import app.binding.HeaderBinding
import app.model.Article
import com.bumptech.glide.Glide
import pl.elnobex.soksulecin.R
import java.text.SimpleDateFormat
import java.util.Locale

/** One article: title, day and month of publishAt, photo and the HTML content with its images. */
class NewsDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        val binding = HeaderBinding(
            findViewById(R.id.root), findViewById(R.id.appbar), findViewById(R.id.imageView),
            findViewById(R.id.layoutContent), findViewById(R.id.textViewTitle), findViewById(R.id.textViewDay),
            findViewById(R.id.textViewMonth), findViewById(R.id.textViewDetail), findViewById(R.id.toolbar)
        )
        showBackButton(binding.toolbar)
        // Without an article, only the toolbar and back button are set up.
        val article = intent.getSerializableExtra("article") as Article? ?: return
        binding.titleView.text = article.title
        // publishAt must follow dd-MM-yyyy: "02-01-2027" gives day "2" and month "Jan" in an
        // English locale, and null falls back to the epoch.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(article.publishAt ?: "01-01-1970")
        binding.dayView.text = SimpleDateFormat("d", Locale.getDefault()).format(date)
        binding.monthView.text = SimpleDateFormat("MMM", Locale.getDefault()).format(date)
        binding.image.visibility = if (article.listPhotoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(article.listPhotoUrl).into(binding.image)
        // Without this movement method the links in the content would not react to taps. No
        // onLinkClick is given, so they open as plain URL links.
        binding.detailView.movementMethod = LinkMovementMethod.getInstance()
        binding.detailView.text = article.content?.toSpannable(HtmlImageGetter(binding.detailView, false, true, null, 0))
    }
}
