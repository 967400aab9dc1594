/*
 * Declares the exam-information store: insert and delete-all as compiled Kotlin suspend functions
 * taking a Continuation, and a LiveData for observing stored records.
 */
package app.progress;

import androidx.lifecycle.LiveData;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import kotlin.coroutines.Continuation;

public abstract interface ExamInformationDao {
   public abstract Object insertExamInformation(ExamInformation examInformation, Continuation continuation);

   public abstract Object deleteAllExamInformation(Continuation continuation);

   public abstract LiveData observeExamInformation();
}
