package app.intent;

import android.content.Intent;

import app.model.Pages;
import app.model.PagesData;
import app.model.StaticPage;

import com.google.gson.Gson;

import h.j_2;
import h.n.b.l;
import h.n.c.i_2;

/**
 * Puts the terms page from the stored "pages" JSON into the intent.
 */
public final class PageIntentExtras extends i_2 implements l {
    public final PageOwner owner;

    @Override
    public Object a(Object receiver) {
        Intent intent = (Intent) receiver;
        Pages pages = new Gson().fromJson(owner.fragment.getPrefs().getString("pages"), Pages.class);
        PagesData data;
        StaticPage page;
        // When the JSON yields no pages or no data, the "page" extra is still put, holding null,
        // rather than left out.
        if (pages != null && (data = pages.getData()) != null) {
            page = data.getTerms();
        } else {
            page = null;
        }

        intent.putExtra("page", page);
        return j_2.a;
    }

    public PageIntentExtras(PageOwner owner) {
        super(1);
        this.owner = owner;
    }
}
