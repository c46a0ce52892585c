/*
 * Coroutine block that asks the view model's repository to verify the code and then posts a
 * one-shot true to validEvent.
 */
package app.client.core.ui.auth

import app.client.core.util.CoroutineBlock
import app.ui.SingleEvent
import app.ui.auth.AuthViewModel

/** Verifies the code with the server, which stores the credentials, then signals success. */
class VerifyProfileBlock(private val viewModel: AuthViewModel, private val code: String) : CoroutineBlock {
    override suspend fun execute() {
        viewModel.repository.verifyProfile(code)
        // Reached only when verifyProfile returns without throwing, so a failed verification posts
        // no event.
        viewModel.validEvent.value = SingleEvent(true)
    }
}
