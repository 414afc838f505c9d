/*
 * Shows the "about us" page from the "pages" JSON in the preference store: a title, body text and
 * an optional photo. Before the body becomes a Spannable, galleryLinks rewrites it using the
 * localized show_gallery label, and OpenGalleryAction is passed to toSpannable as the handler that
 * opens GalleryActivity. onViewCreated renders once from the store and then runs AboutDataLoader
 * in the lifecycle scope. Binding fields are null-checked at each use because onDestroyView clears
 * the binding.
 */
package app.fragment;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import pl.elnobex.soksulecin.R;
import pl.elnobex.soksulecin.activity.GalleryActivity;

@SuppressWarnings("NullableProblems")
public final class PageFragment extends BaseFragment {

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
        // Links found here become tappable only together with the clickable flag and the
        // LinkMovementMethod set below.
        Linkify.addLinks(binding.detailView, Linkify.ALL);
        AboutBinding binding2 = this.binding;
        if (null != binding2) {
            TextView textView = binding2.detailView;
            if (null != textView) {
                textView.setClickable(true);
            }
        }
        AboutBinding binding3 = this.binding;
        if (null != binding3) {
            TextView textView2 = binding3.detailView;
            if (null != textView2) {
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // This renders from the "pages" string the view model already holds, before
        // AboutDataLoader is launched on the next line.
        showPage();
        // A new AboutDataLoader is built with this fragment on each view creation. Its load
        // suspends inside the lifecycle scope, which cancels it when the lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AboutDataLoader(this).load(continuation));
    }

    public final void showPage() {
        Pages pages = new Gson().fromJson(getPreferenceStore().get("pages"), Pages.class);
        PagesData data;
        // A null pages or data object leaves aboutPage null, so the title, body and image below
        // are all cleared.
        StaticPage aboutPage = (pages == null || (data = pages.getData()) == null) ? null : data.getAboutUs();

        AboutBinding binding2 = this.binding;
        TextView textView;
        if (null != binding2 && (textView = binding2.titleView) != null) {
            textView.setText(aboutPage != null ? aboutPage.getTitle() : null);
        }

        AboutBinding binding3 = this.binding;

        AboutBinding binding5;
        ImageView imageView2;
        ImageView imageView;

        TextView textView2;
        if (binding3 != null && (textView2 = binding3.detailView) != null) {
            String content;
            Spannable spannable;
            if (aboutPage != null && (content = aboutPage.getContent()) != null) {
                // getString needs an attached context and throws IllegalStateException without
                // one.
                String galleryLabel = getString(R.string.show_gallery);
                // galleryLinks runs first, so its output rather than the raw content becomes the
                // Spannable. Only the third argument carries a click action here.
                spannable = ExtensionsKt.toSpannable(ExtensionsKt.galleryLinks(content, galleryLabel), null, new OpenGalleryAction());
            } else {
                spannable = null;
            }
            textView2.setText(spannable);
        }

        CharSequence photoUrl = aboutPage != null ? aboutPage.getPhotoUrl() : null;
        boolean isNoPhotoUrl = (photoUrl == null || photoUrl.length() == 0);
        if (!isNoPhotoUrl) {
            AboutBinding binding4 = this.binding;
            if (binding4 != null && (imageView2 = binding4.image) != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
            binding5 = this.binding;
            if (binding5 != null && (imageView = binding5.image) != null) {
                Glide.with(this).load(aboutPage != null ? aboutPage.getPhotoUrl() : null).into(imageView);
            }
        } else {
            AboutBinding binding6 = this.binding;
            if (binding6 != null && (imageView = binding6.image) != null) {
                // Hiding the image in this branch resets an image shown by an earlier call once
                // the new data has no photo.
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /** Opens the gallery album whose id is passed as the clicked link text. */
    private final class OpenGalleryAction extends Lambda implements Function1 {

        OpenGalleryAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Context context = getContext();
            Objects.requireNonNull(context);

            Intent intent = new Intent(context, GalleryActivity.class);

            // toIntOrNull gives null for text that is not a whole number, and that becomes album
            // id 0. For example, "42" gives 42 and "abc" gives 0.
            Integer albumId = StringsKt.toIntOrNull((String) o);
            intent.putExtra("albumId", albumId != null ? albumId.intValue() : 0);

            // A request code of -1 asks for no result to come back.
            startActivityForResult(intent, -1, null);

            Activity activity = getActivity();
            if (null != activity) {
                // Called right after the activity is started so that this slide replaces the
                // default transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_from_center_to_left);
            }

            return Unit.INSTANCE;
        }
    }
}
