/*
 * Hosts a WebView inside a SwipeRefreshLayout and loads one fixed web address with JavaScript
 * enabled. The WebViewClient drives the refresh spinner, turning it on when a page starts and off
 * when it finishes, and a pull gesture reloads the current page. The WebView's history is written
 * to the saved state bundle and put back in onViewStateRestored, which the fragment lifecycle runs
 * after onViewCreated has already issued the initial load. Each step re-reads the binding and
 * checks it for null, since onDestroyView clears it.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.binding.OnlineBinding;

@SuppressWarnings("NullableProblems")
public final class WebFragment extends BaseFragment {
    public OnlineBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnlineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        WebView webView;
        OnlineBinding binding2 = this.binding;
        // saveState writes the WebView's back and forward list into the bundle so that it can be
        // restored later.
        if (null != binding2 && (webView = binding2.webView) != null) webView.saveState(outState);
    }

    /**
     * Silences the lint warning about enabling JavaScript for this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OnlineBinding binding2 = this.binding;

        if (null != binding2) {
            WebView webView = binding2.webView;

            if (null != webView) {
                WebSettings settings = webView.getSettings();
                if (null != settings) settings.setJavaScriptEnabled(true);
            }
        }

        OnlineBinding binding3 = this.binding;
        if (null != binding3) {
            WebView webView = binding3.webView;

            if (null != webView) {
                WebSettings settings = webView.getSettings();

                // Lets scripts call window.open without a user gesture.
                if (null != settings) settings.setJavaScriptCanOpenWindowsAutomatically(true);
            }
        }

        OnlineBinding binding4 = this.binding;

        if (null != binding4) {
            WebView webView = binding4.webView;

            if (null != webView) {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        SwipeRefreshLayout swipeRefreshLayout;
                        super.onPageFinished(view, url);
                        // Reads the field at callback time rather than a captured copy, because a
                        // page can finish after onDestroyView has cleared the binding.
                        OnlineBinding binding = WebFragment.this.binding;
                        if (null != binding && (swipeRefreshLayout = binding.webRefreshLayout) != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        SwipeRefreshLayout swipeRefreshLayout;
                        super.onPageStarted(view, url, favicon);
                        OnlineBinding binding5 = WebFragment.this.binding;
                        if (binding5 != null && (swipeRefreshLayout = binding5.webRefreshLayout) != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning false makes this WebView load each clicked link itself instead
                        // of handing it to another app.
                        return false;
                    }
                });
            }

        }

        OnlineBinding binding6 = this.binding;
        if (binding6 != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding6.webRefreshLayout;
            if (null != swipeRefreshLayout) {
                // Turns the spinner on before the loadUrl below, so it is visible from the start
                // of the first load.
                swipeRefreshLayout.setRefreshing(true);
            }
        }

        OnlineBinding binding7 = this.binding;
        if (null != binding7) {
            SwipeRefreshLayout swipeRefreshLayout = binding7.webRefreshLayout;
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public final void onRefresh() {
                        OnlineBinding binding2 = WebFragment.this.binding;
                        if (null != binding2) {
                            WebView webView = binding2.webView;

                            // A reload fires onPageStarted and onPageFinished again, and these
                            // turn the spinner on and off.
                            if (null != webView) webView.reload();
                        }
                    }
                });
            }
        }

        OnlineBinding binding8 = this.binding;

        if (null != binding8) {
            WebView webView = binding8.webView;
            if (null != webView) {
                // This initial load runs on every view creation, including after the fragment is
                // recreated.
                webView.loadUrl("https://xn--szukamksiki-4kb16m.pl/SkNewWeb/astart/617");
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (null != savedInstanceState) {
            OnlineBinding binding2 = this.binding;

            if (null != binding2) {
                WebView webView = binding2.webView;

                // Runs after the loadUrl in onViewCreated, so on recreation the restored history
                // and page replace that initial load.
                if (null != webView) webView.restoreState(savedInstanceState);
            }
        }
    }
}
