/*
 * Builds NavDirections for the main graph's global actions. Each static factory returns an Action
 * subclass whose Bundle already holds the required arguments, and chainable setters add the
 * optional ones. Every class writes into the one arguments Bundle inherited from Action, and
 * getArguments hands navigation a copy of it. NavigateExam and its pop-up variant are the only
 * classes that reject null arguments; everywhere else a null is stored in the Bundle as is.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.dortevo.model.Lesson;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Topic;

/**
 * The global actions of the main navigation graph (res/xml/main_nav.xml). Each action carries its
 * arguments under the keys its destination's Args class reads.
 */
public abstract class MainNavDirections {

    /**
     * Throws IllegalArgumentException if title or examInfo is null, before any navigation is
     * attempted.
     */
    public static NavigateExam actionNavigateExam(String title, ExamInformation examInfo) {
        return new NavigateExam(R.id.actionNavigateExam, title, examInfo);
    }

    /** Opens the exam in place of the current one. */
    public static NavigateExamPopUp actionNavigateExamPopUp(String title, ExamInformation examInfo) {
        return new NavigateExamPopUp(title, examInfo);
    }

    /**
     * Starts with an empty Bundle; title, dorteVoType and dorteVoTypeId are present only if their
     * setters are called.
     */
    public static ActionNavigateDorteVoListHome actionNavigateDorteVoListHome() {
        return new ActionNavigateDorteVoListHome();
    }

    public static ActionNavigateDorteVoTypeList actionNavigateDorteVoTypeList() {
        return new ActionNavigateDorteVoTypeList();
    }

    /**
     * The method name follows the id R.id.actionNavigateCategoty. The page number goes under
     * "page", and a title can be added with setTitle.
     */
    public static TitledAction actionNavigateCategoty(int page) {
        TitledAction action = new TitledAction(R.id.actionNavigateCategoty);
        action.arguments.putInt("page", page);
        return action;
    }

    /**
     * Returns a plain Action, so all five arguments are fixed here and no setter is offered;
     * category is stored as a Serializable.
     */
    public static Action actionNavigateQuiz(String title, int level, int attempts, int stepSize,
                                            Category category) {
        Action action = new Action(R.id.actionNavigateQuiz);
        action.arguments.putString("title", title);
        action.arguments.putInt("level", level);
        action.arguments.putInt("attempts", attempts);
        action.arguments.putInt("stepSize", stepSize);
        action.arguments.putSerializable("category", category);
        return action;
    }

    /**
     * pageRequest is always put, so LessonListFragmentArgs never falls back to its -1 on this
     * path. For example, actionNavigationLessonList(3).setTitle("Verbs") yields pageRequest=3 and
     * title="Verbs".
     */
    public static ActionNavigationLessonList actionNavigationLessonList(int pageRequest) {
        return new ActionNavigationLessonList(pageRequest);
    }

    /**
     * A null lesson is still put under "lesson" and reads back as null in LessonFragmentArgs.
     */
    public static Action actionNavigationLesson(String title, Lesson lesson) {
        Action action = new Action(R.id.actionNavigationLesson);
        action.arguments.putString("title", title);
        action.arguments.putSerializable("lesson", lesson);
        return action;
    }

    /**
     * The id goes under "exam_id", with an underscore, unlike the camelCase keys of the other
     * actions.
     */
    public static ActionNavigateMeritList actionNavigateMeritList(int examId) {
        return new ActionNavigateMeritList(examId);
    }

    public static ActionNavigationReadHome actionNavigationReadHome(String title) {
        return new ActionNavigationReadHome(title);
    }

    /** An action id with the arguments it carries. */
    public static class Action implements NavDirections {
        /**
         * Public and mutable so the static factories and subclasses write into it directly; it is
         * the only store of the action's data.
         */
        public final Bundle arguments = new Bundle();

        private final int actionId;

        public Action(int actionId) {
            this.actionId = actionId;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns a shallow copy, so a bundle already handed out doesn't change when setters
            // are called afterwards.
            return new Bundle(arguments);
        }
    }

    public static class NavigateExam extends Action {
        /**
         * Taking the action id as a parameter lets NavigateExamPopUp reuse the null check and puts
         * under its own id.
         */
        NavigateExam(int actionId, String title, ExamInformation examInfo) {
            super(actionId);
            if (title == null || examInfo == null) {
                throw new IllegalArgumentException("Arguments \"title\" and \"examInfo\" are marked as non-null but were passed a null value.");
            }
            arguments.putString("title", title);
            arguments.putSerializable("examInfo", examInfo);
        }
    }

    public static class NavigateExamPopUp extends NavigateExam {
        NavigateExamPopUp(String title, ExamInformation examInfo) {
            super(R.id.actionNavigateExamPopUp, title, examInfo);
        }
    }

    public static class ActionNavigateDorteVoListHome extends Action {
        ActionNavigateDorteVoListHome() {
            super(R.id.actionNavigateDorteVoListHome);
        }

        /**
         * Each setter returns this for chaining; calling one twice replaces the earlier value
         * under the same key.
         */
        public ActionNavigateDorteVoListHome setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }

        public ActionNavigateDorteVoListHome setDorteVoType(DorteVoType dorteVoType) {
            arguments.putSerializable("dorteVoType", dorteVoType);
            return this;
        }

        public ActionNavigateDorteVoListHome setDorteVoTypeId(int dorteVoTypeId) {
            arguments.putInt("dorteVoTypeId", dorteVoTypeId);
            return this;
        }
    }

    public static class ActionNavigationLessonList extends Action {
        ActionNavigationLessonList(int pageRequest) {
            super(R.id.actionNavigationLessonList);
            arguments.putInt("pageRequest", pageRequest);
        }

        public ActionNavigationLessonList setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }
    }

    public static class ActionNavigateMeritList extends Action {
        ActionNavigateMeritList(int examId) {
            super(R.id.actionNavigateMeritList);
            arguments.putInt("exam_id", examId);
        }

        public ActionNavigateMeritList setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }
    }

    public static class ActionNavigationReadHome extends Action {
        ActionNavigationReadHome(String title) {
            super(R.id.actionNavigationReadHome);
            arguments.putString("title", title);
        }

        public ActionNavigationReadHome setTopic(Topic topic) {
            arguments.putSerializable("topic", topic);
            return this;
        }

        /**
         * The "type" key is present only when this is called; without it the Bundle has no entry
         * for it.
         */
        public ActionNavigationReadHome setType(int type) {
            arguments.putInt("type", type);
            return this;
        }
    }

    /** An action that also carries the toolbar title under "title". */
    public static class TitledAction extends Action {
        TitledAction(int actionId) {
            super(actionId);
        }

        /**
         * Returns TitledAction, so after setTitle on an ActionNavigateDorteVoTypeList,
         * setCourseType can't be chained without a cast; call setCourseType first.
         */
        public TitledAction setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }
    }

    /** The exam-type list, filtered by a course type under "argument" (typelist.FragmentArgsBuilder). */
    public static class ActionNavigateDorteVoTypeList extends TitledAction {
        ActionNavigateDorteVoTypeList() {
            super(R.id.actionNavigateDorteVoTypeList);
        }

        public ActionNavigateDorteVoTypeList setCourseType(int courseType) {
            arguments.putInt("argument", courseType);
            return this;
        }
    }
}
