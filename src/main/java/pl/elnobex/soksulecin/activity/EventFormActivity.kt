/*
 * Builds the booking form for the Event passed as the extra "event" and turns a tap on send into
 * one SendFormAction run. The texts and the chosen ticket count are read at the tap, not kept in
 * step while typing.
 */
package pl.elnobex.soksulecin.activity

import android.os.Bundle
import app.base.BaseActivity
import app.binding.BookingFormBinding
import app.intent.SendFormAction
import app.model.Event
import pl.elnobex.soksulecin.R

/**
 * The booking form of an event: first and last name, e-mail, phone and the number of tickets.
 * Sending runs SendFormAction; a booking that succeeds sets result 200 and finishes the form.
 */
class EventFormActivity : BaseActivity() {
    private lateinit var binding: BookingFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_form)
        binding = BookingFormBinding(
            findViewById(R.id.root), findViewById(R.id.appbar), findViewById(R.id.editFirstName),
            findViewById(R.id.editEmail), findViewById(R.id.editPhone), findViewById(R.id.editLastName),
            findViewById(R.id.editTickets), findViewById(R.id.buttonSend), findViewById(R.id.scrollContent),
            findViewById(R.id.switchConsent), findViewById(R.id.textViewTitle), findViewById(R.id.toolbar)
        )
        binding.toolbar.setTitle(R.string.booking)
        showBackButton(binding.toolbar)
        val event = intent.getSerializableExtra("event") as Event?
        binding.titleView.text = event?.title
        // Choices run from "1" to ticketsAvailable, so 5 gives five choices. No event or no count
        // gives just "1", and a count of 0 or less gives none.
        binding.ticketsSpinner.setItems((1..(event?.ticketsAvailable ?: 1)).map { it.toString() })
        binding.sendButton.setOnClickListener {
            // A missing event sends id 0, and no chosen ticket count sends 0.
            SendFormAction(
                this, event?.id ?: 0, binding.firstNameInput.text.toString(), binding.lastNameInput.text.toString(),
                binding.emailInput.text.toString(), binding.phoneInput.text.toString(),
                binding.ticketsSpinner.selectedItem?.toInt() ?: 0
            ).invoke()
        }
    }
}
