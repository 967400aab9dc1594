/*
 * Forwards each result from the repository's verify flow into the registration view model's
 * verify-response LiveData, so observers see loading, success or error in order.
 */
package com.melnovia.tanim.melnovia.auth.register

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyResponseCollector(private val viewModel: RegistrationViewModel)  : FlowCollector<Resource<VerifyEmailResponse>> {

    override suspend fun emit(value: Resource<VerifyEmailResponse>) {
        viewModel._verifyResponse.setValue(value)
    }
}
