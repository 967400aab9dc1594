package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep
import kc.c_2

@Keep
data class BaseResponse(

    @c_2("message") val message: String,

    @c_2("success") val success: Boolean

)
