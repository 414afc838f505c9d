/*
 * Shows the categories stored as JSON under the "sections" preference key in a vertical
 * RecyclerView, and opens NewsActivity when a category is clicked. onCreateView inflates the
 * layout and builds the binding. onViewCreated then parses the list with Gson, wires
 * CategoryAdapter with OpenNewsAction as its click callback, and sets up the list. onDestroyView
 * clears the binding, and each use in onViewCreated re-reads the field and checks it for null.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategoryAdapter;
import app.base.BaseFragment;
import app.base.ExtensionsKt;
import app.base.SpacingDecoration;
import app.binding.CategoryListBinding;
import app.model.Category;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.elnobex.soksulecin.R;
import pl.elnobex.soksulecin.activity.NewsActivity;

public final class CategoryFragment extends BaseFragment {
    public CategoryListBinding binding;
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_news, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Fails fast with the id's resource name when the layout lacks the list, instead of
        // failing later on a null dereference.
        if (null == recyclerView) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must itself be a SwipeRefreshLayout, or this cast throws
        // ClassCastException. The same object is then passed to the binding as both its first and
        // third argument.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
        binding = new CategoryListBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        return swipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Subclassing TypeToken records the full generic type ArrayList<Category>, so Gson builds
     * Category objects rather than generic maps.
     */
    public static final class SectionsTypeToken extends TypeToken<ArrayList<Category>> {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        Type sectionsType = new SectionsTypeToken().getType();
        // The stored string is read once per view creation, so later changes to it show only after
        // the view is created again.
        List<Category> sections = new Gson().fromJson(getPreferenceStore().get("sections"), sectionsType);
        adapter = new CategoryAdapter(sections, new OpenNewsAction());
        CategoryListBinding binding2 = binding;
        if (null != binding2 && (recyclerView = binding2.recyclerView) != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        CategoryListBinding binding3 = binding;
        RecyclerView recyclerView2;
        if (null != binding3 && (recyclerView2 = binding3.recyclerView) != null) {
            recyclerView2.setAdapter(adapter);
        }

        CategoryListBinding binding4 = binding;
        RecyclerView recyclerView3;
        if (binding4 != null && (recyclerView3 = binding4.recyclerView) != null) {
            // 16 dp is converted to pixels for the current screen density before it reaches the
            // decoration.
            recyclerView3.addItemDecoration(
                    new SpacingDecoration(ExtensionsKt.dpToPx(
                            16)));
        }

        CategoryListBinding binding5 = binding;

        SwipeRefreshLayout swipeRefreshLayout;
        if (binding5 != null && (swipeRefreshLayout = binding5.bottomRefreshLayout) != null) {
            // Disabling the layout turns off its pull-to-refresh gesture, since nothing in this
            // fragment handles a refresh.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /** Opens the news list of the clicked category. */
    private final class OpenNewsAction extends Lambda implements Function1 {

        OpenNewsAction() {
            // Declares arity 1 to match Function1. invoke receives the clicked category as Object
            // and casts it.
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Category category = (Category) o;
            Context context = getContext();
            // Throws if the fragment is not attached to a context, so no intent is built for a
            // detached fragment.
            Objects.requireNonNull(context);
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("ids", String.valueOf(category != null ? category.getId() : null));
            intent.putExtra("title", category != null ? category.getTitle() : null);
            // A negative request code means nothing is delivered back to onActivityResult.
            startActivityForResult(intent, -1, null);

            Activity activity = getActivity();
            if (null != activity) {
                // Must run right after the activity is started so that this slide replaces the
                // default transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_from_center_to_left);
            }

            return Unit.INSTANCE;
        }
    }
}
