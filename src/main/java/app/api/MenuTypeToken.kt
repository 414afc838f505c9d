package app.api

import com.google.gson.reflect.TypeToken

/**
 * Captures String as a Gson type, named in getMenu's body-parsing branch.
 */
class MenuTypeToken : TypeToken<String>()
