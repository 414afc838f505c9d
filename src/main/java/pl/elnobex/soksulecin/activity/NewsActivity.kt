/*
 * Shows one category's news. The title and ids come as intent extras, and the ids default to an
 * empty text.
 */
package pl.elnobex.soksulecin.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.base.BaseActivity
import app.fragment.NewsFragment
import pl.elnobex.soksulecin.R

/** The news of one category: CategoryFragment hands in its ids and title. */
class NewsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = intent.getStringExtra("title")
        showBackButton(toolbar)
        // Added only on a fresh start; after recreation the restored fragment stays.
        if (savedInstanceState == null) showFragment(NewsFragment.newInstance(intent.getStringExtra("ids") ?: ""), false)
    }
}
