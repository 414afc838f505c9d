/*
 * Captures BookEventResponse as a Gson type for the bookEvent fallback parse.
 */
package app.api

import app.model.BookEventResponse
import com.google.gson.reflect.TypeToken

class BookingErrorTypeToken : TypeToken<BookEventResponse>()
