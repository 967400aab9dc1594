/*
 * Decides whether a status view is shown, and what it says, from the question list, the load
 * Resource and the ExamInformation. The view is hidden when anything is missing or still loading.
 * A ViewNoData gets text chosen by case: a failed response message, an empty-list message that
 * depends on the favourite and exam flags, or the formatted error. Any other view is shown for an
 * empty list or an error and hidden otherwise.
 */
@file:JvmName("ExamStateBinder")

package com.melnovia.tanim.melnovia.exam

import android.view.View

import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.views.ui.ViewNoData

fun updateViewState(
        view: View,
        list: List<*>?,
        resource: Resource<*>?,
        information: ExamInformation?
) {

    if (information == null || resource == null || resource.status == Status.LOADING) {
        view.visibility = View.GONE
        return
    }

    if (view is ViewNoData) {
        // On SUCCESS, data must be a QuestionResponse or null, or these casts throw; a response
        // flagged unsuccessful with a message shows that message in place of the list state.
        if (resource.status == Status.SUCCESS &&
                (resource.data as QuestionResponse?) != null &&
                !(resource.data as QuestionResponse).success &&
                (resource.data as QuestionResponse).message != null) {

            view.visibility = View.VISIBLE
            view.setTextNoData((resource.data as QuestionResponse).message)
            return
        } else if (list.isNullOrEmpty()) {
            if (resource.status == Status.ERROR) {
                // The message is a ResourceString, so it needs the view's context to format; a
                // null message passes null text.
                view.setTextNoData((resource.message as ResourceString?)?.format(view.context))
                view.setNoDataDetailVisibility(false)
                view.setNoDataEnabled(true)
            } else {

                // Favourite lists outside an exam get the marked-questions text plus a detail
                // line; every other empty success shows a plain no-questions message.
                if (information.isFavourite && !information.isExam) {
                    view.setTextNoData("You have no marked question.")
                    view.setNoDataDetailVisibility(true)
                    view.setTextNoDataDetail("Your marked questions list of this category will appear here.")
                } else {
                    view.setTextNoData("No questions found!")
                    view.setNoDataDetailVisibility(false)
                }

                view.setNoDataEnabled(false)
            }
            view.visibility = View.VISIBLE
            return
        } else if (resource.status == Status.ERROR) {
            view.setTextNoData((resource.message as ResourceString?)?.format(view.context))
            view.setNoDataDetailVisibility(false)
            view.visibility = View.VISIBLE
            view.setNoDataEnabled(true)
            return
        } else {
            view.visibility = View.GONE
            return
        }
    } else if (resource.status == Status.SUCCESS &&
            (resource.data as QuestionResponse?) != null &&
            !(resource.data as QuestionResponse).success &&
            (resource.data as QuestionResponse).message != null) {

        view.visibility = View.GONE
        return
    } else if (!list.isNullOrEmpty() && resource.status != Status.ERROR) {
        view.visibility = View.GONE
        return
    }

    view.visibility = View.VISIBLE
}
