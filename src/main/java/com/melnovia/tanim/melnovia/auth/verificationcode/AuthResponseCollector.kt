/*
 * Passes each authentication result emitted by the repository flow into the view model's
 * _authResponse, so observers of authResponse see every state in emission order.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AuthResponseCollector(private val viewModel: VerificationCodeViewModel) : FlowCollector<Resource<AuthenticationResponse>> {
    override suspend fun emit(value: Resource<AuthenticationResponse>) {
        viewModel._authResponse.setValue(value)
    }
}
