/*
 * Captures Events as a Gson type for the getEvents empty-object fallback parse.
 */
package app.api

import app.model.Events
import com.google.gson.reflect.TypeToken

class EventsErrorTypeToken : TypeToken<Events>()
