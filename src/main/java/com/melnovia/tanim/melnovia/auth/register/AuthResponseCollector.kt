/*
 * Forwards each authentication result emitted by the repository flow into the registration view
 * model's auth-response LiveData, replacing the previous value.
 */
package com.melnovia.tanim.melnovia.auth.register

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AuthResponseCollector(private val viewModel: RegistrationViewModel)  : FlowCollector<Resource<AuthenticationResponse>> {

    override suspend fun emit(value: Resource<AuthenticationResponse>) {
        viewModel._authResponse.setValue(value)
    }
}
