/*
 * Writes each OTP request result from the repository flow into the view model's _otpResponse, so
 * otpResponse observers receive every emitted state in order.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.OTPResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OtpResponseCollector(private val viewModel: VerificationCodeViewModel) : FlowCollector<Resource<OTPResponse>> {
    override suspend fun emit(value: Resource<OTPResponse>) {
        viewModel._otpResponse.setValue(value)
    }
}
