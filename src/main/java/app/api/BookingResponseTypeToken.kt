/*
 * Captures BookEventResponse as a Gson type for parsing the successful bookEvent reply.
 */
package app.api

import app.model.BookEventResponse
import com.google.gson.reflect.TypeToken

class BookingResponseTypeToken : TypeToken<BookEventResponse>()
