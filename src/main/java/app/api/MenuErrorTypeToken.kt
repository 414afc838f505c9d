/*
 * Captures String as a Gson type, named in getMenu's fallback branch.
 */
package app.api

import com.google.gson.reflect.TypeToken

class MenuErrorTypeToken : TypeToken<String>()
