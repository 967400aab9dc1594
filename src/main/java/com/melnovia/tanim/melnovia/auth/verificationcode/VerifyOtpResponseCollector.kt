/*
 * Posts each OTP verification result from the repository flow into the view model's
 * _verifyOtpResponse, replacing the loading state that verifyPin set.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyOtpResponseCollector(private val viewModel: VerificationCodeViewModel) : FlowCollector<Resource<BaseResponse>> {
    override suspend fun emit(value: Resource<BaseResponse>) {
        viewModel._verifyOtpResponse.setValue(value)
    }
}
