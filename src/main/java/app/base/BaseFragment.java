/*
 * Base fragment that gives subclasses a lazily built PreferenceStore, a teardown hook and
 * showError, which turns a status code into a message shown on the activity. onDestroyView calls
 * clearViewCache, which calls release, so overriding release is the way for a subclass to drop its
 * view references.
 */
package app.base;

import androidx.fragment.app.Fragment;

import app.api.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.elnobex.soksulecin.R;

public class BaseFragment extends Fragment {
    /**
     * Built on the first getPreferenceStore call through requireContext, so that first call must
     * come while the fragment is attached; the same store is returned after that.
     */
    public final Lazy preferenceStore = LazyKt.lazy(new PreferenceStoreInitializer());

    public final class PreferenceStoreInitializer extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
        public PreferenceStoreInitializer() {
            super(0);
        }

        @Override
        public PreferenceStore invoke() {
            return new PreferenceStore(BaseFragment.this.requireContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void showError(Integer num) {
        // Codes 403, 404, 405 and 500 show the server_error text with the code filled in (404
        // gives that text with 404); -1 shows the connection error; null or any other code shows
        // the generic error.
        if ((num == null || num.intValue() != 403) && ((num == null || num.intValue() != 404) && ((num == null || num.intValue() != 405) && (num == null || num.intValue() != 500)))) {
            if (num == null || num.intValue() != -1) {
                ExtensionsKt.showMessage(requireActivity(), getString(R.string.error), null, null);
            } else {
                ExtensionsKt.showMessage(requireActivity(), getString(R.string.error_connection), null, null);
            }
        } else {
            ExtensionsKt.showMessage(requireActivity(), getResources().getString(R.string.server_error, num), null, null);
        }
    }

    // Hands the view teardown to release(), which subclasses override.
    public void clearViewCache() {
        release();
    }

    public void release() {
    }

    public final PreferenceStore getPreferenceStore() {
        return (PreferenceStore) this.preferenceStore.getValue();
    }

}
