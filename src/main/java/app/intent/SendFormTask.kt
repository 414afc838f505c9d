/*
 * Books tickets for an event on behalf of the form activity. It shows a non-cancelable progress
 * dialog, sends the booking on the IO dispatcher, dismisses the dialog, and then turns the result
 * code into a dialog or message. On success, pressing the dialog's button sets result 200 and
 * finishes the activity. The activity's progressDialog field is the shared state, and it is
 * cleared before a new dialog is made.
 */
package app.intent

import android.text.Spannable
import android.text.SpannableString
import app.api.ApiManager
import app.base.ProgressDialogFragment
import app.base.showDialog
import app.base.showMessage
import app.base.toSpannable
import app.model.BookError
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.EventFormActivity

class SendFormTask(
    private val activity: EventFormActivity,
    private val eventId: Int,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val tickets: Int
) {
    suspend fun send() {
        val message = activity.getString(R.string.please_wait)
        // Any leftover dialog is dismissed first so the null check below creates a fresh one;
        // failures here are ignored.
        try {
            activity.progressDialog?.dismiss()
            activity.progressDialog = null
        } catch (e: Exception) {
        }
        try {
            if (activity.progressDialog == null) {
                val dialog = ProgressDialogFragment(message)
                activity.progressDialog = dialog
                dialog.isCancelable = false
                activity.progressDialog?.show(activity.supportFragmentManager, "Dialog")
            }
        } catch (e: Exception) {
        }

        // Only the network call leaves the caller's context, while the dialog work around it stays
        // there.
        val body = withContext(Dispatchers.IO) {
            ApiManager().bookEvent(eventId, firstName, lastName, email, phone, tickets)
        }

        try {
            activity.progressDialog?.dismiss()
            activity.progressDialog = null
        } catch (e: Exception) {
        }

        val code = body?.first?.code
        when (code) {
            200 -> {
                var description = body?.second?.data?.thankYou
                var thankMessage: Spannable? = null
                // Falls back to the form_sent string when the server sent no thank-you text.
                if (description.isNullOrEmpty()) {
                    thankMessage = SpannableString(activity.getString(R.string.form_sent))
                } else {
                    thankMessage = description.toSpannable()
                }

                showDialog(activity, null, description = thankMessage.toString(), null, activity.getString(R.string.ok), null, {
                    activity.setResult(200)
                    activity.finish()
                }, null, null, null, false)
            }
            400 -> {
                val error = body?.first?.responseError
                // Only an error body containing "1028" is parsed as a BookError. Its first
                // bookEvent message is shown, or the generic error string if that is missing.
                if (error != null && error.contains("1028")) {
                    val err = Gson().fromJson(error, BookError::class.java)
                    val errorMessage = err?.errors?.bookEvent?.messages?.getOrNull(0) ?: activity.getString(R.string.error)
                    showDialog(activity, null, description = errorMessage, null, activity.getString(R.string.ok), null, null, null, null, null, false)
                } else {
                    showMessage(activity, activity.getString(R.string.error), null, null)
                }
            }
            404, 405, 500 -> {
                // The numeric code is passed into the server_error string as a format argument.
                showMessage(activity, activity.getString(R.string.server_error, code), null, null)
            }
            -1 -> {
                showMessage(activity, activity.getString(R.string.error_connection), null, null)
            }
            else -> {
                showMessage(activity, activity.getString(R.string.error), null, null)
            }
        }
    }
}
