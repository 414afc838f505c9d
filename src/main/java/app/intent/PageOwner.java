package app.intent;

import app.base.BaseFragment;

/**
 * The fragment whose stored pages PageIntentExtras reads.
 */
public final class PageOwner {
    public final BaseFragment fragment;

    public PageOwner(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
