/*
 * Captures Events as a Gson type for parsing the successful getEvents reply.
 */
package app.api

import app.model.Events
import com.google.gson.reflect.TypeToken

class EventsTypeToken : TypeToken<Events>()
