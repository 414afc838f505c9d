package app.intent;

import android.content.Intent;

import app.model.Article;

import h.j_2;
import h.n.b.l;
import h.n.c.i_2;

public final class ArticleExtras extends i_2 implements l {
    public final Article article;

    @Override
    public Object a(Object receiver) {
        Intent intent = (Intent) receiver;
        Article article = this.article;
        // A null article leaves the "article" extra unset instead of putting null.
        if (article != null) {
            intent.putExtra("article", article);
        }

        return j_2.a;
    }

    public ArticleExtras(Article article) {
        super(1);
        this.article = article;
    }
}
