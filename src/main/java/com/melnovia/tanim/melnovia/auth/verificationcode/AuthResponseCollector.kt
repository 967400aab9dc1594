package com.melnovia.tanim.melnovia.auth.verificationcode

import com.melnovia.tanim.melnovia.data.mapper.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class AuthResponseCollector(private val viewModel: VerificationCodeViewModel) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        viewModel._authResponse.setValue(value)
    }
}
