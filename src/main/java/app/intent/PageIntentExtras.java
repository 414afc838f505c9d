/*
 * A function that, when invoked on an Intent, reads the "pages" JSON from the owner's preference
 * store, parses it with Gson and puts the terms page under "page".
 */
package app.intent;

import android.content.Intent;

import app.model.Pages;
import app.model.PagesData;
import app.model.StaticPage;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageIntentExtras extends Lambda implements Function1 {
    public final PageOwner owner;

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        // The JSON is parsed again on every invoke, so the result follows the store's current
        // contents.
        Pages pages = new Gson().fromJson(owner.fragment.getPreferenceStore().get("pages"), Pages.class);
        PagesData data;
        StaticPage page;
        // If the parse gives null or has no data, page stays null and the extra is still put,
        // holding a null value.
        if (pages != null && (data = pages.getData()) != null) {
            page = data.getTerms();
        } else {
            page = null;
        }

        intent.putExtra("page", page);
        return Unit.INSTANCE;
    }

    public PageIntentExtras(PageOwner owner) {
        super(1);
        this.owner = owner;
    }
}
