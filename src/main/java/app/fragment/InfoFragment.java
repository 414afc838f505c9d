/*
 * Shows the offer page taken from the "pages" JSON in the preference store: a title, linkified
 * body text and an optional photo. onViewCreated makes the body's links tappable, renders once
 * from the stored data and then starts loadOffers in the fragment's lifecycle scope. showPage
 * re-reads the store on every call. It checks the binding before each view access, so it changes
 * no views once onDestroyView has cleared the binding.
 */
package app.fragment;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.base.BaseFragment;
import app.base.ExtensionsKt;
import app.binding.AboutBinding;
import app.model.Pages;
import app.model.PagesData;
import app.model.StaticPage;

import com.google.gson.Gson;

/**
 * Silences the IDE inspection about overridden parameters that lack nullability annotations.
 */
@SuppressWarnings("NullableProblems")
public final class InfoFragment extends BaseFragment {

    public AboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Linkify.ALL marks web addresses, e-mail addresses, phone numbers and map addresses as
        // link spans.
        Linkify.addLinks(binding.detailView, Linkify.ALL);
        AboutBinding binding2 = this.binding;
        if (binding2 != null) {
            TextView textView = binding2.detailView;
            if (null != textView) {
                textView.setClickable(true);
            }
        }
        AboutBinding binding3 = this.binding;
        if (null != binding3) {
            TextView textView2 = binding3.detailView;
            if (null != textView2) {
                // LinkMovementMethod routes taps on link spans to their click handlers. Without it
                // the links are shown but do nothing.
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // This renders the stored "pages" data first. loadOffers is then launched.
        showPage();
        // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed.
        // The block hands its continuation to loadOffers, as a Kotlin suspend call made from Java
        // needs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OfferLoadCoroutineKt.loadOffers(this, continuation));
    }

    public final void showPage() {
        Pages pages = new Gson().fromJson(getPreferenceStore().get("pages"), Pages.class);
        PagesData data;
        // A missing level, such as no pages object or no data object, leaves aboutPage null, and
        // the title, body and image below are then cleared rather than left showing old content.
        StaticPage aboutPage = (pages == null || (data = pages.getData()) == null) ? null : data.getOffer();


        AboutBinding binding2 = this.binding;
        TextView textView;
        if (null != binding2 && (textView = binding2.titleView) != null) {
            textView.setText(aboutPage != null ? aboutPage.getTitle() : null);
        }

        AboutBinding binding3 = this.binding;

        ImageView imageView2;
        TextView textView2;
        if (binding3 != null && (textView2 = binding3.detailView) != null) {
            String content;
            Spannable spannable;
            if (aboutPage != null && (content = aboutPage.getContent()) != null) {
                spannable = ExtensionsKt.toSpannable(content, null, null);
            } else {
                spannable = null;
            }
            textView2.setText(spannable);
        }

        CharSequence photoUrl = aboutPage != null ? aboutPage.getPhotoUrl() : null;
        // For example, a null or zero-length URL hides the image, while any other value shows the
        // image and loads it.
        boolean isNoPhotoUrl = (photoUrl == null || photoUrl.length() == 0);

        if (!isNoPhotoUrl) {
            AboutBinding binding5 = this.binding;
            if (binding5 != null && (imageView2 = binding5.image) != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
            AboutBinding binding6 = this.binding;
            ImageView imageView3;
            if (binding6 != null && (imageView3 = binding6.image) != null) {
                Glide.with(this).load(aboutPage != null ? aboutPage.getPhotoUrl() : null).into(imageView3);
            }
        } else {
            AboutBinding binding7 = this.binding;
            ImageView imageView4;
            if (binding7 != null && (imageView4 = binding7.image) != null) {
                // GONE also frees the image's space in the layout. Because both branches set
                // visibility, a repeated call stays in step with the current data.
                imageView4.setVisibility(View.GONE);
            }
        }
    }
}
