/*
 * A function that puts the held article into an Intent under the "article" key when invoked.
 */
package app.intent;

import android.content.Intent;

import app.model.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleExtras extends Lambda implements Function1 {
    public final Article article;

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        Article article = this.article;
        // A null article adds no extra at all, so the receiver finds the key missing rather than
        // holding null.
        if (article != null) {
            intent.putExtra("article", article);
        }

        return Unit.INSTANCE;
    }

    public ArticleExtras(Article article) {
        super(1);
        this.article = article;
    }
}
