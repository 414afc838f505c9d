/*
 * Shows one image in a zoomable ZoomageView that is itself the layout's root, with Glide fetching
 * it from imageUrl. imageUrl must be set before the view is created, because onViewCreated reads
 * it only once.
 */
package app.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.binding.ImageZoomBinding;

import com.jsibbold.zoomage.ZoomageView;

import java.util.Objects;

import pl.elnobex.soksulecin.R;

public final class GalleryDetailFragment extends BaseFragment {

    public Listener listener;

    public ImageZoomBinding binding;
    public String imageUrl;

    public interface Listener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_detail, container, false);
        Objects.requireNonNull(rootView, "rootView");
        // The cast requires the inflated root to be a ZoomageView, which the binding then receives
        // twice.
        ZoomageView zoomageView = (ZoomageView) rootView;
        binding = new ImageZoomBinding(zoomageView, zoomageView);
        return zoomageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RequestBuilder<Drawable> request = Glide.with(GalleryDetailFragment.this).load(imageUrl);
        // Throws if the binding was cleared, so Glide never gets a null target.
        Objects.requireNonNull(binding);
        request.into(binding.backImage);
    }
}
