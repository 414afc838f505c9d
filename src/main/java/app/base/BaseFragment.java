package app.base;

import androidx.fragment.app.Fragment;

import app.api.PreferenceStore;

import pl.elnobex.soksulecin.R;

public class BaseFragment extends Fragment {
    public final h.b_2 preferenceStore = f.d.a.d.a.r0(new PreferenceStoreInitializer());

    public final class PreferenceStoreInitializer extends h.n.c.i_2 implements h.n.b.a<PreferenceStore> {
        public PreferenceStoreInitializer() {
            super(0);
        }

        @Override
        public PreferenceStore b() {
            return new PreferenceStore(BaseFragment.this.U());
        }
    }

    @Override
    public void H() {
        this.H = true;
        clearViewCache();
    }

    /**
     * Maps a status code to a message. 403, 404, 405 and 500 show server_error with the code, -1
     * shows error_connection, and null or any other value shows the generic error.
     */
    public final void showError(Integer num) {
        if ((num == null || num.intValue() != 403) && ((num == null || num.intValue() != 404) && ((num == null || num.intValue() != 405) && (num == null || num.intValue() != 500)))) {
            if (num == null || num.intValue() != -1) {
                f.d.a.d.a.N0(this, x(R.string.error), null, null, 6);
            } else {
                f.d.a.d.a.N0(this, x(R.string.error_connection), null, null, 6);
            }
        } else {
            f.d.a.d.a.N0(this, s().getString(R.string.server_error, num), null, null, 6);
        }
    }

    // Throws unless a subclass overrides it.
    public void clearViewCache() {
        throw null;
    }

    public final PreferenceStore getPreferenceStore() {
        return (PreferenceStore) this.preferenceStore.getValue();
    }

}
