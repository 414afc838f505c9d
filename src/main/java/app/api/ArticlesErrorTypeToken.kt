/*
 * Captures Articles as a Gson type for the getArticles empty-object fallback parse.
 */
package app.api

import app.model.Articles
import com.google.gson.reflect.TypeToken

class ArticlesErrorTypeToken : TypeToken<Articles>()
