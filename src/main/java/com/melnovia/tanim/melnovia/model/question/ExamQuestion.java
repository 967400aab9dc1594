package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import kc.a_2;
import kc.c_2;

/**
 * Pairs a Question with its mark. mark is a boxed Integer and reads null, not 0, when unset.
 */
@Keep
public class ExamQuestion {
   @a_2
   @c_2("mark")
   private Integer mark;
   @a_2
   @c_2("question")
   private Question question;

   public ExamQuestion() {
   }

   public Integer getMark() {
      return this.mark;
   }

   public Question getQuestion() {
      return this.question;
   }

   public void setMark(Integer mark) {
      this.mark = mark;
   }

   public void setQuestion(Question question) {
      this.question = question;
   }

}
