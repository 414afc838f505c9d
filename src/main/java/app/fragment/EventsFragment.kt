/*
 * Shows a paged list of events in a pull-to-refresh RecyclerView and opens EventDetailActivity for
 * a tapped or preselected event. Page 1 is fetched, stored as JSON under "events" in the
 * preference store, and then always displayed by re-reading that cache, so the last good copy
 * stays visible when a fetch fails. Later pages are appended when a scroll settles near the end of
 * the loaded items. The fields page, paginationConfig and loadJob are shared between the scroll
 * listener, loadEvents and loadCachedEvents.
 */
package app.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.EventAdapter
import app.base.BaseFragment
import app.base.SpacingDecoration
import app.base.dpToPx
import app.binding.ListRefreshBinding
import app.model.Event
import app.model.Events
import app.model.Pagination
import app.network.ApiError
import app.api.ApiManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.EventDetailActivity

class EventsFragment : BaseFragment() {

    /**
     * An event to open after the next load finishes; it is matched only against the page just
     * fetched and cleared whether or not it was found.
     */
    var selectedEventId: Int? = null
    var binding: ListRefreshBinding? = null
    var adapter: EventAdapter? = null
    /**
     * This is set only from the cached first page, so responses for later pages never update it.
     */
    var paginationConfig: Pagination? = null
    /**
     * This is the next page to request: loadCachedEvents resets it to 2 because the cache holds
     * page 1, and each successful later page adds one.
     */
    var page = 1
    /**
     * Only the scroll listener sets this, and it is cleared when a load ends, which stops the
     * listener from starting overlapping page loads.
     */
    var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_events, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
            )
        // The cast fails unless the inflated root is a SwipeRefreshLayout.
        val layout = view as SwipeRefreshLayout
        binding = ListRefreshBinding(layout, recyclerView, layout)
        return binding!!.refreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        loadJob = null
        // Clearing binding turns the binding?. calls of a still-running load into no-ops.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The first page reloads on every start, in addition to the load in onViewCreated.
        loadEvents(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = EventAdapter(ArrayList()) { e: Event? ->
            val intent = Intent(context!!, EventDetailActivity::class.java)
            if (e != null) intent.putExtra("event", e)
            // A negative request code returns no result, so this behaves like startActivity.
            startActivityForResult(intent, -1, null)
            activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_from_center_to_left
            )
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SpacingDecoration(16.dpToPx()))
        // Loads the next page when the list is scrolled close to its end
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItem = layoutManager.findLastVisibleItemPosition()
                val count = adapter?.itemCount ?: 0
                // Without cached pagination, it assumes 100 items in total and 10 per page.
                val totalItems = paginationConfig?.totalItemCount ?: 100
                if (count < totalItems) {
                    if (paginationConfig?.pageCount == null || paginationConfig?.pageCount != 1) {
                        val itemNumberPerPage = paginationConfig?.itemNumberPerPage ?: 10
                        // For example, with page 2 and 10 items per page, lastItem 5 gives diff
                        // -5, which is above -10, so page 2 is requested.
                        val diff = lastItem - (page - 1) * itemNumberPerPage
                        if (diff > -itemNumberPerPage) {
                            if (loadJob == null) {
                                if ((adapter?.itemCount ?: 0) > 0) {
                                    loadJob = loadEvents(page)
                                }
                            }
                        }
                    }
                }
            }
        })


        // Pull-to-refresh reloads page 1, which rebuilds the whole list from the cache.
        binding?.bottomRefreshLayout?.setOnRefreshListener { loadEvents() }

        loadCachedEvents()
        loadEvents(1)
    }

    fun loadEvents(pageNumber: Int = 1): Job {
        return lifecycleScope.launch {
            binding?.bottomRefreshLayout?.isRefreshing = true
            val response = withContext(Dispatchers.IO) {
                val r = ApiManager().getEvents(pageNumber)
                // Only a successful first page is cached; a failure keeps the previous cache,
                // which is then shown.
                if (pageNumber == 1 && r?.first?.code == 200)
                    getPreferenceStore().put("events", Gson().toJson(r?.second, Events::class.java))
                r
            }
            binding?.bottomRefreshLayout?.isRefreshing = false
            val error: ApiError? = response?.first
            if (pageNumber == 1)
                loadCachedEvents()
            else {
                // Success means an ApiError with code 200; a null error counts as a failure and
                // reaches showError(null).
                if (error != null && error.code == 200) {
                    page++
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        val events = response?.second?.events
                        val positionStart = currentAdapter.events?.size ?: 0
                        if (events != null) {
                            currentAdapter.events?.addAll(events)
                            currentAdapter.notifyItemRangeInserted(positionStart, events.size)
                        }
                    }
                }
            }

            if (selectedEventId != null) {
                val event = response?.second?.events?.firstOrNull { e -> e.id == selectedEventId }
                if (event != null) {
                    val intent = Intent(context!!, EventDetailActivity::class.java)
                    intent.putExtra("event", event)
                    startActivityForResult(intent, -1, null)
                    activity?.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_from_center_to_left
                    )
                }
                selectedEventId = null
            }
            loadJob?.cancel()
            // This frees the gate so the scroll listener can request the next page.
            loadJob = null
            if (error == null || error.code != 200)
                showError(error?.code)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadCachedEvents() {
        page = 2
        // If nothing parses, events is null, and both the adapter list and paginationConfig become
        // null.
        val events = Gson().fromJson(getPreferenceStore().get("events"), Events::class.java)
        paginationConfig = events?.pagination
        if (adapter != null) {
            adapter!!.events = events?.events?.toMutableList()
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * There is nothing to release here, because view teardown happens in onDestroyView.
     */
    override fun release() {}
}
