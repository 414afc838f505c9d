/*
 * Shows one of three stored pages, contact, library or club, chosen by the int type, from the
 * "pages" JSON in the preference store. onCreateView copies type back from the arguments before
 * inflating. onViewCreated makes the body's links tappable, renders once with showPage and then
 * starts ContactDataLoader in the lifecycle scope. showPage re-reads the store on every call and
 * null-checks the binding before each view access.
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

@SuppressWarnings("NullableProblems")
public final class TypedPageFragment extends BaseFragment {

    public AboutBinding binding;

    /**
     * 0 selects contact, 1 library and 2 club; any other value also selects contact.
     */
    public int type;

    /**
     * type is kept in the arguments too, so a fragment that the system recreates shows the same
     * page. An instance made by the no-arg constructor alone keeps 0, which selects the contact
     * page.
     */
    public static final TypedPageFragment newInstance(int type) {
        TypedPageFragment page = new TypedPageFragment();

        page.type = type;
        Bundle arguments = new Bundle();
        // Stored under the same "type" key that onCreateView reads back.
        arguments.putInt("type", type);
        page.setArguments(arguments);

        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments replace the field's value here, because the field alone is lost when the
        // fragment is recreated.
        if (getArguments() != null) type = getArguments().getInt("type");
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
        // This renders from the stored "pages" string before ContactDataLoader is launched.
        showPage();
        // The loader starts after the first render, inside a scope that is cancelled with the
        // fragment's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ContactDataLoader(this).load(continuation));
    }

    public final void showPage() {
        StaticPage page = null;
        Pages pages = new Gson().fromJson(getPreferenceStore().get("pages"), Pages.class);

        // For example, type 1 reads getLibrary and type 2 reads getClub, while types 0 and 7 both
        // read getContact. A null pages or data object leaves page null.
        switch (type) {
            case 0:
                PagesData data = pages != null ? pages.getData() : null;
                if (null != data) {
                    page = data.getContact();
                }
                break;
            case 1:

                PagesData pagesData = pages != null ? pages.getData() : null;
                if (null != pagesData) {
                    page = pagesData.getLibrary();
                }

                break;
            case 2:

                PagesData pagesData2 = pages != null ? pages.getData() : null;
                if (null != pagesData2) {
                    page = pagesData2.getClub();
                }
                break;
            default:
                // Unknown types fall back to the contact page.
                PagesData pagesData3 = pages != null ? pages.getData() : null;
                if (null != pagesData3) {
                    page = pagesData3.getContact();
                }
                break;
        }

        TextView textView;
        AboutBinding binding2 = this.binding;
        if (null != binding2 && null != (textView = binding2.titleView)) {
            // A null page clears the title instead of leaving the previous one.
            textView.setText(page != null ? page.getTitle() : null);
        }

        AboutBinding binding3 = this.binding;

        TextView textView2;
        if (binding3 != null && null != (textView2 = binding3.detailView)) {
            String content;
            Spannable spannable;
            if (page != null && (content = page.getContent()) != null) {
                // No click action is passed to toSpannable for these pages.
                spannable = ExtensionsKt.toSpannable(content, null, null);
            } else {
                spannable = null;
            }
            textView2.setText(spannable);
        }

        CharSequence photoUrl = page != null ? page.getPhotoUrl() : null;
        // The branch runs only for a non-empty URL.
        if (photoUrl != null && photoUrl.length() != 0) {
            AboutBinding binding4 = this.binding;
            if (binding4 != null) {
                ImageView imageView3 = binding4.image;
                if (null != imageView3) {
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
            AboutBinding binding5 = this.binding;
            if (binding5 != null) {
                ImageView imageView4 = binding5.image;
                if (null != imageView4) {
                    // Glide.with(this) ties the request to this fragment, so the load stops with
                    // the fragment's lifecycle.
                    Glide.with(this).load(page != null ? page.getPhotoUrl() : null).into(imageView4);
                }
            }
        } else {
            AboutBinding binding6 = this.binding;
            if (binding6 != null) {
                ImageView imageView5 = binding6.image;
                if (null != imageView5) {
                    // GONE removes the image from the layout. Because both branches set
                    // visibility, a repeated showPage call stays in step with new data.
                    imageView5.setVisibility(View.GONE);
                }
            }
        }
    }

}
