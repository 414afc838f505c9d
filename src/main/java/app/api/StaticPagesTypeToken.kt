package app.api

import app.model.Pages
import com.google.gson.reflect.TypeToken

/**
 * Captures Pages as a Gson type for parsing the successful getStaticPages reply.
 */
class StaticPagesTypeToken : TypeToken<Pages>()
