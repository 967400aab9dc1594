/*
 * Abstract base binding for an exam detail layout, holding final references to the layout's text
 * views, two image views, card, two plain views and root constraint layout, plus a protected
 * DorteVo slot. The protected constructor fills these references once. A concrete subclass locates
 * the views, passes them in the constructor's positional order and forwards the object, root view
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;

/**
ExamDetailBinding2: 시험 상세 레이아웃의 UI 요소(TextView, ImageView, CardView, ConstraintLayout 등)를 참조하는 추상 데이터 바인딩 클래스입니다.
*/
public abstract class ExamDetailBinding2 extends ViewDataBinding {

	public final AppCompatImageView examIcon;
	public final View examDivider;
	public final TextView examTitle;
	public final TextView examSubtitle;
	public final TextView examDescription;
	public final TextView examDate;
	public final TextView examDuration;
	public final TextView examQuestions;
	public final TextView examMarks;
	public final TextView examRank;
	public final TextView examOrganizer;
	public final TextView examStatus;
	public final TextView examBadge;
	public final TextView examAction;
	public final TextView examNote;
	public final TextView examTime;
	public final AppCompatImageView examThumb;
	public final CardView examCard;
	public final View examSeparator;
	public final ConstraintLayout examRoot;
	/**
	 * Protected so that subclasses can assign and read the bound model; nothing in this class sets
	 * it.
	 */
	protected DorteVo exam;

	/**
	 * Each argument is stored by position, so a subclass must pass views in exactly this order.
	 * Swapping two TextView arguments still compiles but puts data into the wrong widget.
	 */
	protected ExamDetailBinding2(Object object, View view, int i, TextView textExamtitle, TextView textExamDescription, TextView textOrganisedBy, TextView textState, View dividerView, AppCompatImageView iconImageView, TextView textExamDate, TextView textDurationTime, TextView textTotalQuestion, TextView textTotalMarks, TextView textExamRank, TextView textActionNextActivity, TextView textItsTypes, TextView textExamDiscription, TextView textStartTime, TextView textExamTime, CardView rCardview, ConstraintLayout obConstraintLayout, AppCompatImageView cropImageView, View dView) {
		// The integer i is the number of observable local fields that ViewDataBinding tracks for
		// this binding.
		super(object, view, i);
		this.examTitle = textExamtitle;
		this.examDescription = textExamDescription;
		this.examOrganizer = textOrganisedBy;
		this.examStatus = textState;
		this.examDivider = dividerView;
		this.examIcon = iconImageView;
		this.examDate = textExamDate;
		this.examDuration = textDurationTime;
		this.examQuestions = textTotalQuestion;
		this.examMarks = textTotalMarks;
		this.examRank = textExamRank;
		this.examAction = textActionNextActivity;
		this.examBadge = textItsTypes;
		// examSubtitle is fed from textExamDiscription, a separate parameter from
		// textExamDescription, which goes to examDescription, so the two are easy to mix up in
		// calls.
		this.examSubtitle = textExamDiscription;
		this.examNote = textStartTime;
		this.examTime = textExamTime;
		this.examCard = rCardview;
		this.examRoot = obConstraintLayout;
		this.examThumb = cropImageView;
		this.examSeparator = dView;
	}
}
