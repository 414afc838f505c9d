package app.api

import app.model.Pages
import com.google.gson.reflect.TypeToken

/**
 * Captures Pages as a Gson type for the getStaticPages fallback parse.
 */
class StaticPagesErrorTypeToken : TypeToken<Pages>()
