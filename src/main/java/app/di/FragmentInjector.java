/*
 * Contract for filling fragments with their dependencies. It has one method per fragment type,
 * each with its own name, so a caller picks the method by the fragment it holds.
 * ProfileEditFragment and QuestionFragment are not here; ProfileInjector serves them.
 */
package app.di;

import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPassFragment;
import com.melnovia.tanim.melnovia.auth.login.LoginFragment;
import com.melnovia.tanim.melnovia.auth.register.RegistrationFragment;
import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordFragment;
import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeFragment;
import com.melnovia.tanim.melnovia.common.AboutUsFragment;
import com.melnovia.tanim.melnovia.exam.ExamFragment;
import com.melnovia.tanim.melnovia.home.HomeFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonListFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonTypeListFragment;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoHomeFragment;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment;
import com.melnovia.tanim.melnovia.dortevo.type.DorteVoTypeListFragment;
import com.melnovia.tanim.melnovia.markquestion.MarkListFragment;
import com.melnovia.tanim.melnovia.meritlist.MeritListFragment;
import com.melnovia.tanim.melnovia.packages.details.MembershipDetailsFragment;
import com.melnovia.tanim.melnovia.packages.details.PackageDetailsFragment;
import com.melnovia.tanim.melnovia.packages.history.PurHistoryFragment;
import com.melnovia.tanim.melnovia.packages.packagehome.PackagesFragment;
import com.melnovia.tanim.melnovia.packages.webview.WebviewFragment;
import com.melnovia.tanim.melnovia.previousquestion.QuestionBankTypeFragment;
import com.melnovia.tanim.melnovia.profile.ProfileFragment;
import com.melnovia.tanim.melnovia.quiz.QuizAnswerFragment;
import com.melnovia.tanim.melnovia.quiz.QuizFragment;
import com.melnovia.tanim.melnovia.quiz.QuizLevelFragment;
import com.melnovia.tanim.melnovia.read.ReadHomeFragment;
import com.melnovia.tanim.melnovia.report.updatedreport.RecentUpdateFragment;
import com.melnovia.tanim.melnovia.report.userports.UserReportsFragment;
import com.melnovia.tanim.melnovia.result.ResultHomeFragment;
import com.melnovia.tanim.melnovia.search.SearchFragment;
import com.melnovia.tanim.melnovia.topics.CategoryFragment;
import com.melnovia.tanim.melnovia.views.activities.FeedbackFragment;
import com.melnovia.tanim.melnovia.views.other.MoreFragment;
import com.melnovia.tanim.melnovia.views.resetpassword.ResetPassWordFragment;

import app.examresult.ResultListFragment;
import app.ui2.StatisticsFragment;

public  interface FragmentInjector {
    /**
     * Password screens come from two packages. ResetPassWordFragment comes from
     * views.resetpassword, while ForgotPassFragment, UpdatePasswordFragment,
     * VerificationCodeFragment, LoginFragment and RegistrationFragment come from the auth package.
     */
    void injectResetPassword(ResetPassWordFragment bookmarkFragment);

    /**
     * LessonTypeListFragment, LessonListFragment and LessonFragment share the dortevo.lesson
     * package. The DorteVo home, list and type fragments sit in the sibling dortevo.list and
     * dortevo.type packages.
     */
    void injectLessonTypeList(LessonTypeListFragment HomeFragment);

    /**
     * ResultListFragment and StatisticsFragment, taken by injectStatistics below, are the only
     * parameter types here from the app package rather than com.melnovia.tanim.melnovia.
     */
    void injectCustom(ResultListFragment recentFragment);

    void injectFeedback(FeedbackFragment category);

    void injectReadHome(ReadHomeFragment fragment);


    void injectStatistics(StatisticsFragment reportHomeFragment);

    /**
     * ProfileFragment is handled here, while ProfileEditFragment from the same profile package is
     * handled by ProfileInjector.
     */
    void injectProfile(ProfileFragment subscriptionFragment);

    /**
     * injectQuizLevel, injectQuiz and injectQuizAnswer cover the three quiz package fragments.
     * quiz2.QuestionFragment belongs to ProfileInjector instead.
     */
    void injectQuizLevel(QuizLevelFragment setFragment);

    void injectQuiz(QuizFragment previousFragment);

    void injectMore(MoreFragment recentUpdateFragment);

    void injectForgotPassword(ForgotPassFragment previousFragment);

    void injectHome(HomeFragment historyFragment);

    void injectQuizAnswer(QuizAnswerFragment liveSetFragment);

    /**
     * MembershipDetailsFragment, PackageDetailsFragment, PurHistoryFragment, PackagesFragment and
     * WebviewFragment all come from subpackages of the packages package.
     */
    void injectMembershipDetails(MembershipDetailsFragment discountFragment);

    void injectRegistration(RegistrationFragment readFragment);

    void injectDorteVoHome(DorteVoHomeFragment updateFragment);

    void injectMeritList(MeritListFragment packageFragment);

    void injectQuestionBankType(QuestionBankTypeFragment registerFragment);

    void injectUpdatePassword(UpdatePasswordFragment generalSettingFragment);

    void injectDorteVoList(DorteVoListFragment notificationFragment);

    void injectUserReports(UserReportsFragment searchFragment);
    void injectSearch(SearchFragment searchFragment);
    void injectPurHistory(PurHistoryFragment purchaseHistoryFragment);

    void injectExam(ExamFragment examFragment);

    void injectDorteVoTypeList(DorteVoTypeListFragment userRankingFragment);

    void injectPackages(PackagesFragment result);
    void injectPackageDetails(PackageDetailsFragment result);

    /**
     * Shares its name with ActivityInjector.injectWebview, which takes a WebviewActivity. The two
     * are declared in different interfaces.
     */
    void injectWebview(WebviewFragment userRankingFragment);

    void injectVerificationCode(VerificationCodeFragment readFragment);

    void injectLessonList(LessonListFragment packageFragment);
    /**
     * ResultHomeFragment comes from the result package, separate from ResultListFragment in
     * app.examresult.
     */
    void injectResultHome(ResultHomeFragment packageFragment);
    void injectCategory(CategoryFragment packageFragment);
    void injectLesson(LessonFragment packageFragment);
    void injectMarkList(MarkListFragment packageFragment);
    void injectLogin(LoginFragment loginFragment);
    void injectRecentUpdate(RecentUpdateFragment recentUpdateFragment);
    void injectAboutUs(AboutUsFragment aboutUsFragment);

}
