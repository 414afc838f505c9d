/*
 * Shows a playlist inside a WebView by putting an iframe built from playlistId into a small HTML
 * page and loading it in onViewCreated. A swipe-to-refresh layout reloads that page and shows its
 * spinner from page start to page finish. The binding exists only between onCreateView and
 * onDestroyView, so later callbacks reach the views through safe calls. onSaveInstanceState stores
 * the WebView state and playlistId, which onViewCreated and onViewStateRestored read back. The
 * inner chrome client puts the player's fullscreen view on the activity's decor view and changes
 * the UI flags and orientation while that view is shown.
 */
package app.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.base.BaseFragment
import app.binding.OnlineBinding

class VideoPlaylistFragment : BaseFragment() {
    var playlistId:String = ""
    /**
     * Cleared in onDestroyView so the fragment drops the view hierarchy once the view is gone,
     * which is why each later access uses safe calls.
     */
    private var binding: OnlineBinding? = null
    override fun release() {


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnlineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding?.webView?.saveState(outState)
        outState.putString("playlistId", playlistId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // Returning false from shouldOverrideUrlLoading keeps every navigation inside this WebView
        // instead of handing it to another app.
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean =
                false

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Turns off the spinner that onPageStarted, or the initial setting below, turned
                // on.
                binding?.webRefreshLayout?.isRefreshing = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding?.webRefreshLayout?.isRefreshing = true
            }


        }
        binding?.webView?.webChromeClient = FullscreenChromeClient()
        // Shows the spinner right away, before the first onPageStarted callback arrives.
        binding?.webRefreshLayout?.isRefreshing = true
        binding?.webRefreshLayout?.setOnRefreshListener { binding?.webView?.reload() }
        // playlistId is read only here, so it must be set before the view is created; a recreated
        // fragment takes it back from its saved state.
        playlistId = savedInstanceState?.getString("playlistId") ?: playlistId
        // The iframe fills the whole WebView, and allowfullscreen lets the player request the
        // fullscreen custom view that FullscreenChromeClient handles.
        val iframe = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/videoseries?list=$playlistId\" frameborder=\"0\" clipboard-write; encrypted-media; \" allowfullscreen></iframe>"
        val html = "<html><body>${iframe}</body></html>"
        binding?.webView?.loadData(html, "text/html", "utf-8")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Puts back the page state written by onSaveInstanceState; on a fresh start the bundle is
        // null and nothing is restored.
        savedInstanceState?.let { binding?.webView?.restoreState(it) }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    inner class FullscreenChromeClient : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        /**
         * Captured in onShowCustomView so that onHideCustomView can put the activity's flags and
         * orientation back.
         */
        private var savedSystemUiVisibility = 0
        private var savedOrientation = 0
        override fun onHideCustomView() {
            (activity!!.window.decorView as FrameLayout).removeView(customView)
            this.customView = null
            activity!!.window.decorView.systemUiVisibility = savedSystemUiVisibility
            activity!!.requestedOrientation = savedOrientation
            // Tells the WebView that its fullscreen view has been removed.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
            // This runs after the saved orientation is put back, so the activity finishes in
            // portrait whatever value was restored.
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second show request while a view is already shown hides the current view and
            // returns, so no second view is added.
            if (this.customView != null) {
                onHideCustomView()
                return
            }
            this.customView = view
            savedSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
            savedOrientation = activity!!.requestedOrientation
            customViewCallback = callback
            (activity!!.window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            // Lets the user rotate the screen freely while the video is shown fullscreen.
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            // After any change in system UI visibility, this makes the view fill the decor view
            // again with no margins and sets the fullscreen flag again.
            customView!!.setOnSystemUiVisibilityChangeListener {
                val params =
                    customView!!.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = 0
                params.topMargin = 0
                params.leftMargin = 0
                params.rightMargin = 0
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                customView!!.layoutParams = params
                activity!!.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        override fun getDefaultVideoPoster(): Bitmap {

            // A blank 10×10 ARGB_8888 bitmap, which is 400 bytes at 4 bytes per pixel, is returned
            // as the poster shown before playback.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }


}
