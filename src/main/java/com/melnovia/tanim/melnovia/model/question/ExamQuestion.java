/*
 * Pairs one nested Question with its integer mark, both filled by Gson from "question" and "mark";
 * @Keep retains the class through shrinking.
 */
package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ExamQuestion {
   /**
    * Boxed Integer, so a missing "mark" stays null and unboxing it will throw.
    */
   @Expose
   @SerializedName("mark")
   private Integer mark;
   @Expose
   @SerializedName("question")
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
