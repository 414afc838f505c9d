/*
 * Shows a paged list of articles for one set of category ids, drawing first from a JSON cache in
 * the preference store and then from the API. Page 1 results are written to the cache and the list
 * is redrawn from it, while later pages are appended straight from the response. A scroll listener
 * starts the next page, and loadJob keeps two scroll-driven loads from running together. When an
 * articleId is given, the first completed load opens that article's detail screen if the response
 * contains it.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.NewsAdapter
import app.api.ApiManager
import app.base.BaseFragment
import app.base.SpacingDecoration
import app.base.dpToPx
import app.binding.FeedListBinding
import app.model.Articles
import app.model.Pagination
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.NewsDetailActivity

class NewsFragment : BaseFragment() {

    companion object {
        /**
         * Only categoryIds goes into the arguments, so a recreated fragment keeps its categories
         * but loses articleId.
         */
        fun newInstance(categoryIds: String, articleId: Int? = null) =
            NewsFragment().apply {
                this.categoryIds = categoryIds
                this.articleId = articleId
                // Kept for the fragment that the system recreates.
                arguments = Bundle().apply { putString("categoryIds", categoryIds) }
            }
    }

    private var categoryIds = ""
    private var articleId: Int? = null
    private var binding: FeedListBinding? = null
    private var adapter: NewsAdapter? = null
    private var page = 1
    private var pagination: Pagination? = null
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        // The root of the layout is the refresh layout itself
        val layout = view as SwipeRefreshLayout
        // The same SwipeRefreshLayout is passed twice, so refreshLayout and bottomRefreshLayout
        // both refer to the layout root.
        binding = FeedListBinding(layout, recyclerView, layout)
        return binding!!.refreshLayout
    }

    /**
     * Cancelling the load here stops a running coroutine from touching the binding after it is
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        loadJob = null
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // The arguments take priority over the field, which only newInstance sets.
        categoryIds = arguments?.getString("categoryIds") ?: categoryIds
        // A null item still opens the detail screen, just without the "article" extra.
        adapter = NewsAdapter(arrayListOf()) {
            startActivity(Intent(context!!, NewsDetailActivity::class.java).apply {
                it?.let { putExtra("article", it) }
            })
            activity?.run {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_from_center_to_left)
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SpacingDecoration(16.dpToPx()))
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = adapter?.itemCount ?: 0
                // With unknown pagination, the defaults are 100 total and 10 per page. The last
                // check reduces to lastVisibleItem > (page - 2) * perPage, so with page 3 and 10
                // per page it fires past position 10. A null pageCount also passes.
                if (totalItemCount < (pagination?.totalItemCount ?: 100)
                    && pagination?.pageCount != 1
                    && lastVisibleItem - (page - 1) * (pagination?.itemNumberPerPage
                        ?: 10) > -(pagination?.itemNumberPerPage ?: 10)
                ) {
                    // Requiring items first keeps scrolling from fetching a later page before
                    // anything is shown.
                    if (loadJob == null && (adapter?.itemCount ?: 0) > 0)
                        loadJob = loadPage(page)
                }
            }
        })
        binding?.bottomRefreshLayout?.run {
            setOnRefreshListener {
                // This load is not stored in loadJob, so it does not block scroll-triggered loads.
                loadPage(1)
            }
        }
        // Cached articles appear at once, and page 1 from the network replaces them when it
        // arrives.
        showCachedArticles()
        loadPage(1)
    }

    private fun loadPage(pageNumber: Int): Job = lifecycleScope.launch {
        binding?.bottomRefreshLayout?.isRefreshing = true
        val response = withContext(Dispatchers.IO) {
            ApiManager().getArticles(categoryIds, pageNumber).also {
                // Only a successful first page is cached, under a key per category set.
                if (pageNumber == 1 && it?.first?.code == 200) {
                    getPreferenceStore().put(
                        "articles$categoryIds", Gson().toJson(
                            it.second, Articles::class.java
                        )
                    )
                }
            }
        }
        binding?.bottomRefreshLayout?.isRefreshing = false
        // On failure, page 1 still redraws from the older cache after the error.
        if (response?.first?.code != 200)
            showError(response?.first?.code)
        if (pageNumber == 1)
            showCachedArticles()
        else if (response?.first?.code == 200) {
            // page advances only on success, so a failed page is requested again on the next
            // scroll.
            page++
            adapter?.addItems(response.second?.data)
        }
        articleId?.let { news ->
            response?.second?.data?.find { it.id == news }?.let {
                startActivity(Intent(context!!, NewsDetailActivity::class.java).apply {
                    putExtra("article", it)
                })
                activity?.run {
                    overridePendingTransition(
                        R.anim.slide_in_right, R.anim.slide_from_center_to_left
                    )
                }
            }
            // Cleared after the first completed load whether or not the article was found.
            articleId = null
        }
        // Clearing loadJob lets the scroll listener start the next page.
        loadJob?.cancel()
        loadJob = null
    }

    override fun release() {}

    private fun showCachedArticles() {
        // The cache holds page 1, so the next fetch is page 2.
        page = 2
        val data = Gson().fromJson(getPreferenceStore().get("articles$categoryIds"), Articles::class.java)
        pagination = data?.pagination
        adapter?.items = data?.data?.toMutableList()
        adapter?.notifyDataSetChanged()
    }

}
