/*
 * Captures Articles as a Gson type for parsing the successful getArticles reply.
 */
package app.api

import app.model.Articles
import com.google.gson.reflect.TypeToken

class ArticlesTypeToken : TypeToken<Articles>()
