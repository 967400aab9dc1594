/*
 * Turns the root views of inflated Android layouts into androidx data-binding objects, using
 * lookup tables kept in step with one another. A static SparseIntArray turns each LayoutIds
 * resource id into a small local index from 1 to 114. getDataBinder switches on that index, checks
 * the root view's tag string and constructs the binding class paired with that layout. getLayoutId
 * runs the reverse path, from a tag string back to a LayoutIds value, through a HashMap filled in
 * a nested class. convertBrIdToString reads a separate SparseArray, and collectDependencies hands
 * the library one more mapper to consult. All lookup state is static and is filled in static
 * initializers before the instance methods read it.
 */
package com.melnovia.tanim.melnovia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.BottomsheetDorteVoBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonPanelBinding;
import app.databinding.CardRecentResultBinding;
import app.databinding.CircleResultBinding;
import app.databinding.CourseDetailBinding;
import app.databinding.DialogFilterBinding;
import app.databinding.EditorFormBindingImpl;
import app.databinding.ExamDetailBinding;
import app.databinding.ExamResultBinding2;
import app.databinding.ExamResultBinding3;
import app.databinding.ExamTypeBinding;
import app.databinding.FabFormBinding;
import app.databinding.ForgotPasswordBinding2;
import app.databinding.ProgressListBinding3;
import app.databinding.ProfileBinding2;
import app.databinding.HistoryBinding;
import app.databinding.QuizAnswerBinding2;
import app.databinding.QuizBinding2;
import app.databinding.RecyclerListBinding3;
import app.databinding.PageListBinding;
import app.databinding.RegistrationBinding;
import app.databinding.ProgressListBinding2;
import app.databinding.LoginFormBinding3;
import app.databinding.TabsBinding2;
import app.databinding.ExamListBinding3;
import app.databinding.ProgressDashboardBinding;
import app.databinding.ButtonListBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.UpdatePasswordBinding2;
import app.databinding.SettingsFormBinding;
import app.databinding.VerificationCodeBinding2;
import app.databinding.FragmentWebviewBinding;
import app.databinding.ButtonListBinding3;
import app.databinding.HomeBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeScreenBinding2;
import app.databinding.ImageTextBinding;
import app.databinding.CardContainerBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.CreatorCardBinding;
import app.databinding.ExamListItemBindingImpl;
import app.databinding.ExamItemBinding;
import app.databinding.DividerBinding;
import app.databinding.HeaderBinding2;
import app.databinding.CheckboxItemBinding;
import app.databinding.LessonHeaderBinding;
import app.databinding.LessonTypeBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.DorteVoBinding;
import app.databinding.DorteVoResultBinding;
import app.databinding.CardLayoutBinding;
import app.databinding.DorteVoTypeBindingImpl;
import app.databinding.DorteVoDetailBinding2;
import app.databinding.ToggleTextBinding;
import app.databinding.UserResultBinding;
import app.databinding.NoticeBinding2;
import app.databinding.PackageInfoBinding;
import app.databinding.PackageCardBinding;
import app.databinding.ExamInfoBinding2;
import app.databinding.PurHistoryItemBinding;
import app.databinding.ExamInfoBinding;
import app.databinding.ExamStatsBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.DorteVoDetailBindingImpl;
import app.databinding.NoticeCardBinding;
import app.databinding.UserCardBinding;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.ImageTextBinding4;
import app.databinding.ExamResultBinding4;
import app.databinding.SingleTextBinding;
import app.databinding.LevelResultBinding;
import app.databinding.QuizResultBinding;
import app.databinding.LayoutQuizStartBinding;
import app.databinding.RadioBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.ListScreenBinding2;
import app.databinding.LoginFormBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MembershipInfoBinding;
import app.databinding.MeritListBinding2;
import app.databinding.NoticeDetailBinding;
import app.databinding.PackageDetailBinding;
import app.databinding.PackageListBinding;
import app.databinding.PieChartBinding2;
import app.databinding.ProfileBinding;
import app.databinding.QuizOptionsBinding3;
import app.databinding.RadioFormBinding;
import app.databinding.RadioLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerSearchBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.ResultCardBinding;
import app.databinding.ResultDetailBinding;
import app.databinding.RetryListBinding2;
import app.databinding.ScrollContentBinding;
import app.databinding.ScrollListBinding;
import app.databinding.ShimmerListBinding3;
import app.databinding.ShimmerListBindingImpl;
import app.databinding.SyllabusContentBinding;
import app.databinding.TabsBinding;
import app.databinding.TopicListBinding;
import app.databinding.TwoButtonBinding;
import app.databinding.UserListBindingImpl;
import app.databinding.UserProfileEditBinding;
import app.databinding.TextCardBinding;
import app.databinding.HeaderLayoutBinding;
import app.databinding.AnswerTypeBinding2;
import app.databinding.ProfileDetailBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding3;

/**
 * As a DataBinderMapper subclass, the library calls these overrides when it needs a binding for a
 * layout id or needs the id for a tag. Adding a layout touches four places in step: a new LAYOUT_
 * constant with an unused index, a put in the static block, a case in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. If the put exists but the case does not,
 * the switch matches nothing and that layout quietly returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as an unknown layout, so a layout given index 0 would always come
   * back null. The values only need to be distinct and positive. A duplicate would make two case
   * labels equal, and Java rejects that at compile time.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  /**
   * Index 4 is the layout bottomsheet_live_exam, and its case builds BottomsheetDorteVoBinding.
   * The constant takes its name from the layout file, not from the binding class, so search by
   * layout name when tracing a constant to its case.
   */
  private static final int LAYOUT_BOTTOMSHEETLIVEEXAM = 4;

  private static final int LAYOUT_CARDBANNER = 5;

  private static final int LAYOUT_CARDCOMPETETIVEEXAM = 6;

  private static final int LAYOUT_CARDCONNECTION = 7;

  private static final int LAYOUT_CARDCONTENTCREATORS = 8;

  private static final int LAYOUT_CARDLESSON = 9;

  private static final int LAYOUT_CARDLESSONS = 10;

  private static final int LAYOUT_CARDPERSONALPRACTICE = 11;

  private static final int LAYOUT_CARDPROGRESSRATE = 12;

  private static final int LAYOUT_CARDRECENTRESULT = 13;

  private static final int LAYOUT_CARDUSERPROGRESS = 14;

  private static final int LAYOUT_DIALOGCATEGORYFILTER = 15;

  /**
   * The spelling "categoty" is used the same way in this constant, the LayoutIds field, the case's
   * tag literal and the tag map key. Renaming any one of these without the others stops this
   * layout from resolving in one direction or the other.
   */
  private static final int LAYOUT_DIALOGCATEGOTYTAP = 16;

  private static final int LAYOUT_DIALOGCONFIRMATION = 17;

  private static final int LAYOUT_DIALOGFILTER = 18;

  private static final int LAYOUT_DIALOGFILTEREXAM = 19;

  private static final int LAYOUT_DIALOGINTERVALSELECTION = 20;

  private static final int LAYOUT_DIALOGLIVEEXAMINFO = 21;

  private static final int LAYOUT_DIALOGLIVEEXAMSYLLABUS = 22;

  private static final int LAYOUT_DIALOGPACKAGEPROMOTE = 23;

  private static final int LAYOUT_DIALOGPAGEFILTER = 24;

  private static final int LAYOUT_DIALOGPOINTALERT = 25;

  private static final int LAYOUT_DIALOGREPORT = 26;

  private static final int LAYOUT_DIALOGRESULTBREAKDOWN = 27;

  private static final int LAYOUT_FRAGMENTABOUTUS = 28;

  private static final int LAYOUT_FRAGMENTCATEGORY = 29;

  private static final int LAYOUT_FRAGMENTCREATORDETAIL = 30;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 31;

  private static final int LAYOUT_FRAGMENTEXAMINATION = 32;

  private static final int LAYOUT_FRAGMENTFORGETPASS = 33;

  private static final int LAYOUT_FRAGMENTGRIDHOME = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTLESSON = 36;

  private static final int LAYOUT_FRAGMENTLESSONLIST = 37;

  private static final int LAYOUT_FRAGMENTLESSONTYPELIST = 38;

  private static final int LAYOUT_FRAGMENTLINKEDUSER = 39;

  private static final int LAYOUT_FRAGMENTLIVEEXAMLIST = 40;

  private static final int LAYOUT_FRAGMENTLIVEEXAMTYPELIST = 41;

  private static final int LAYOUT_FRAGMENTLOGIN = 42;

  private static final int LAYOUT_FRAGMENTMARKLIST = 43;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPDETAIL = 44;

  private static final int LAYOUT_FRAGMENTMERITLIST = 45;

  private static final int LAYOUT_FRAGMENTMORE = 46;

  /**
   * fragment_notice (47) and fragment_noticelist (48) are separate layouts with different tags and
   * different binding classes: NoticeDetailBinding and ListScreenBinding2. A tag for one never
   * matches the case for the other.
   */
  private static final int LAYOUT_FRAGMENTNOTICE = 47;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 48;

  private static final int LAYOUT_FRAGMENTPACKAGE = 49;

  private static final int LAYOUT_FRAGMENTPACKAGEDETAIL = 50;

  private static final int LAYOUT_FRAGMENTPERSONALRESULT = 51;

  private static final int LAYOUT_FRAGMENTPROFILE = 52;

  private static final int LAYOUT_FRAGMENTPURHISTORY = 53;

  private static final int LAYOUT_FRAGMENTQUIZ = 54;

  private static final int LAYOUT_FRAGMENTQUIZANSWER = 55;

  private static final int LAYOUT_FRAGMENTQUIZLEVEL = 56;

  private static final int LAYOUT_FRAGMENTRECENTUPDATE = 57;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 58;

  private static final int LAYOUT_FRAGMENTREPORT = 59;

  private static final int LAYOUT_FRAGMENTRESETPASS = 60;

  private static final int LAYOUT_FRAGMENTRESULTHOME = 61;

  private static final int LAYOUT_FRAGMENTSEARCH = 62;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 63;

  private static final int LAYOUT_FRAGMENTSUBCATEGORY = 64;

  private static final int LAYOUT_FRAGMENTTABVIEWPAGER = 65;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 66;

  private static final int LAYOUT_FRAGMENTUSERPROFILEEDIT = 67;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 68;

  /**
   * fragment_webview (69) builds FragmentWebviewBinding. activity_webview (3) builds
   * WebViewBinding and fragment_lesson (36) builds WebViewBinding3, so three layouts use three
   * distinct web-view binding classes.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 69;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 70;

  private static final int LAYOUT_ITEMBANNER = 71;

  private static final int LAYOUT_ITEMBIGOTOSAL = 72;

  private static final int LAYOUT_ITEMCATEGORY = 73;

  private static final int LAYOUT_ITEMCREATORVIEW = 74;

  private static final int LAYOUT_ITEMEXAMTYPECATEGORY = 75;

  private static final int LAYOUT_ITEMEXAMTYPEHOME = 76;

  private static final int LAYOUT_ITEMEXAMTYPEHOMESHIMMER = 77;

  private static final int LAYOUT_ITEMEXAMTYPESHIMMER = 78;

  private static final int LAYOUT_ITEMFILTERCATEGORY = 79;

  private static final int LAYOUT_ITEMLESSONTYPELISTNEW = 80;

  private static final int LAYOUT_ITEMLESSONTYPENEW = 81;

  private static final int LAYOUT_ITEMLESSONTYPES = 82;

  private static final int LAYOUT_ITEMLIVEEXAM = 83;

  private static final int LAYOUT_ITEMLIVEEXAMHOME = 84;

  private static final int LAYOUT_ITEMLIVEEXAMTYPE = 85;

  private static final int LAYOUT_ITEMLIVEEXAMTYPELIST = 86;

  private static final int LAYOUT_ITEMLIVEEXAMTYPELISTNEW = 87;

  private static final int LAYOUT_ITEMMARKEDTEXTVIEW = 88;

  private static final int LAYOUT_ITEMMERIT = 89;

  private static final int LAYOUT_ITEMNOTICE = 90;

  private static final int LAYOUT_ITEMPACKAGE = 91;

  /**
   * item_package (91), item_package2 (92) and item_package_status (93) are three separate layouts,
   * each with its own tag and binding class: PackageCardBinding, PackageInfoBinding and
   * ExamInfoBinding2. A lookup for one never falls back to another.
   */
  private static final int LAYOUT_ITEMPACKAGE2 = 92;

  private static final int LAYOUT_ITEMPACKAGESTATUS = 93;

  private static final int LAYOUT_ITEMPURHISTORY = 94;

  private static final int LAYOUT_ITEMRECENTSEARCHVIEW = 95;

  private static final int LAYOUT_ITEMRESULTBREAKDOWN = 96;

  private static final int LAYOUT_ITEMSIMPLETEXTVIEW = 97;

  private static final int LAYOUT_ITEMSYLLABUSEXAM = 98;

  private static final int LAYOUT_ITEMTEXTVIEW = 99;

  private static final int LAYOUT_ITEMUSER = 100;

  private static final int LAYOUT_LAYOUTCORRECTIONSTATUS = 101;

  private static final int LAYOUT_LAYOUTCREATOR = 102;

  private static final int LAYOUT_LAYOUTEXAMTOOLBAR = 103;

  private static final int LAYOUT_LAYOUTFILTERSTATUS = 104;

  private static final int LAYOUT_LAYOUTQUIZMESSAGE = 105;

  private static final int LAYOUT_LAYOUTQUIZSCORE = 106;

  private static final int LAYOUT_LAYOUTQUIZSTART = 107;

  private static final int LAYOUT_LAYOUTRADIOBUTTON = 108;

  private static final int LAYOUT_LAYOUTSCROLLABLETEST = 109;

  /**
   * quiz_question_view has no item_ or layout_ prefix, so its constant is simply LAYOUT_ plus the
   * file name with underscores removed. That gives LAYOUT_QUIZQUESTIONVIEW, index 110.
   */
  private static final int LAYOUT_QUIZQUESTIONVIEW = 110;

  private static final int LAYOUT_VIEWBREAKDOWN = 111;

  private static final int LAYOUT_VIEWNODATA = 112;

  private static final int LAYOUT_VIEWQUIZOPTION = 113;

  /**
   * 114 is the highest index and equals the SparseIntArray starting capacity below. A new layout
   * would take 115. The capacity is only a starting size, so the array would grow to hold it.
   */
  private static final int LAYOUT_VIEWRECENTUPDATE = 114;

  // Maps layout resource ids to the local indices used by the switch below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Each put links one LayoutIds resource id to the local index of its case. Example:
    // LayoutIds.activity_feedback maps to 1, so getDataBinder(component, view,
    // LayoutIds.activity_feedback) reads 1 and enters the first case. If two LayoutIds fields held
    // the same int, the later put would replace the earlier one, and that id would reach only the
    // later layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottomsheet_live_exam, LAYOUT_BOTTOMSHEETLIVEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_banner, LAYOUT_CARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_competetive_exam, LAYOUT_CARDCOMPETETIVEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_connection, LAYOUT_CARDCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_content_creators, LAYOUT_CARDCONTENTCREATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_lesson, LAYOUT_CARDLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_lessons, LAYOUT_CARDLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_personal_practice, LAYOUT_CARDPERSONALPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_progress_rate, LAYOUT_CARDPROGRESSRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_recent_result, LAYOUT_CARDRECENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.card_user_progress, LAYOUT_CARDUSERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_category_filter, LAYOUT_DIALOGCATEGORYFILTER);
    // The LayoutIds field read here carries the same "categoty" spelling as the constant. Both
    // must change together with the tag literals, or this put stops compiling or points at the
    // wrong layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_categoty_tap, LAYOUT_DIALOGCATEGOTYTAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_filter_exam, LAYOUT_DIALOGFILTEREXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_interval_selection, LAYOUT_DIALOGINTERVALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_live_exam_info, LAYOUT_DIALOGLIVEEXAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_live_exam_syllabus, LAYOUT_DIALOGLIVEEXAMSYLLABUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_package_promote, LAYOUT_DIALOGPACKAGEPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_page_filter, LAYOUT_DIALOGPAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_point_alert, LAYOUT_DIALOGPOINTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_result_breakdown, LAYOUT_DIALOGRESULTBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_creator_detail, LAYOUT_FRAGMENTCREATORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_examination, LAYOUT_FRAGMENTEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_forget_pass, LAYOUT_FRAGMENTFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_grid_home, LAYOUT_FRAGMENTGRIDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_lesson, LAYOUT_FRAGMENTLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_lesson_list, LAYOUT_FRAGMENTLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_lesson_type_list, LAYOUT_FRAGMENTLESSONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_linked_user, LAYOUT_FRAGMENTLINKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_live_exam_list, LAYOUT_FRAGMENTLIVEEXAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_live_exam_type_list, LAYOUT_FRAGMENTLIVEEXAMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_mark_list, LAYOUT_FRAGMENTMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_membership_detail, LAYOUT_FRAGMENTMEMBERSHIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_merit_list, LAYOUT_FRAGMENTMERITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    // fragment_noticelist is written without an underscore between notice and list, unlike
    // fragment_lesson_list. It must match the LayoutIds field exactly, which is why it differs
    // from its neighbours.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_noticelist, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_package, LAYOUT_FRAGMENTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_package_detail, LAYOUT_FRAGMENTPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_personal_result, LAYOUT_FRAGMENTPERSONALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_pur_history, LAYOUT_FRAGMENTPURHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_quiz_answer, LAYOUT_FRAGMENTQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_quiz_level, LAYOUT_FRAGMENTQUIZLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_recent_update, LAYOUT_FRAGMENTRECENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_reset_pass, LAYOUT_FRAGMENTRESETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_result_home, LAYOUT_FRAGMENTRESULTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sub_category, LAYOUT_FRAGMENTSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_tab_view_pager, LAYOUT_FRAGMENTTABVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_user_profile_edit, LAYOUT_FRAGMENTUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_bigotosal, LAYOUT_ITEMBIGOTOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_creator_view, LAYOUT_ITEMCREATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_exam_type_category, LAYOUT_ITEMEXAMTYPECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_exam_type_home, LAYOUT_ITEMEXAMTYPEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_exam_type_home_shimmer, LAYOUT_ITEMEXAMTYPEHOMESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_exam_type_shimmer, LAYOUT_ITEMEXAMTYPESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_lesson_type_list_new, LAYOUT_ITEMLESSONTYPELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_lesson_type_new, LAYOUT_ITEMLESSONTYPENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_lesson_types, LAYOUT_ITEMLESSONTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_live_exam, LAYOUT_ITEMLIVEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_live_exam_home, LAYOUT_ITEMLIVEEXAMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_live_exam_type, LAYOUT_ITEMLIVEEXAMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_live_exam_type_list, LAYOUT_ITEMLIVEEXAMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_live_exam_type_list_new, LAYOUT_ITEMLIVEEXAMTYPELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_marked_text_view, LAYOUT_ITEMMARKEDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_merit, LAYOUT_ITEMMERIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_package, LAYOUT_ITEMPACKAGE);
    // item_package2 and item_package are distinct LayoutIds fields. Each gets its own index here,
    // so each reaches its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_package2, LAYOUT_ITEMPACKAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_package_status, LAYOUT_ITEMPACKAGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_pur_history, LAYOUT_ITEMPURHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_recent_search_view, LAYOUT_ITEMRECENTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_result_breakdown, LAYOUT_ITEMRESULTBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_simple_text_view, LAYOUT_ITEMSIMPLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_syllabus_exam, LAYOUT_ITEMSYLLABUSEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_text_view, LAYOUT_ITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_correction_status, LAYOUT_LAYOUTCORRECTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_creator, LAYOUT_LAYOUTCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_exam_toolbar, LAYOUT_LAYOUTEXAMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_filter_status, LAYOUT_LAYOUTFILTERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_quiz_message, LAYOUT_LAYOUTQUIZMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_quiz_score, LAYOUT_LAYOUTQUIZSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_quiz_start, LAYOUT_LAYOUTQUIZSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_radio_button, LAYOUT_LAYOUTRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_scrollable_test, LAYOUT_LAYOUTSCROLLABLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quiz_question_view, LAYOUT_QUIZQUESTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_breakdown, LAYOUT_VIEWBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_no_data, LAYOUT_VIEWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_quiz_option, LAYOUT_VIEWQUIZOPTION);
    // The last put. The block holds 114 puts, one for each constant declared above, so every index
    // from 1 to 114 is reachable from exactly one LayoutIds field, provided the LayoutIds values
    // are all different.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_recent_update, LAYOUT_VIEWRECENTUPDATE);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, LayoutIds.fragment_quiz
   * looks up local index 54. The tag must then be exactly "layout/fragment_quiz_0", and the result
   * is a QuizBinding2. A layout id not in the lookup returns null without reading the tag
   * at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that no put above stored, for example a layout id
    // from elsewhere in the app. A 0 skips straight to the final return null. For
    // LayoutIds.fragment_home it yields 35, and for LayoutIds.item_user it yields 100.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value put into the lookup lies between 1 and 114, so a positive result means a known
    // layout. The tag is then read and checked. A non-positive result means the view is never
    // inspected.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is examined. For a known layout it must be non-null and equal to
      // that layout's expected string, or the call throws instead of returning null.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException before the switch. Without this check every
      // equals test below would be false, and the case would instead throw an
      // IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and then either constructs that layout's
      // binding or throws. No case falls through to the next. There is no default branch, and
      // every index stored in the lookup has a matching case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // Unlike every other case, activity_feedback expects the prefix layout-v21/ rather than
          // layout/. So only a root tagged layout-v21/activity_feedback_0 is accepted, and one
          // tagged layout/activity_feedback_0 throws below. InnerLayoutIdLookup keys this layout
          // with the same prefix.
          if ("layout-v21/activity_feedback_0".equals(tag)) {
            return new FabFormBinding(component, view);
          }
          // The message builds the tag in by string concatenation, so a non-String tag such as an
          // Integer is shown through its toString. String.equals on the literal is false for any
          // object that is not a String, so such tags always end up at this throw.
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Matching is exact and case-sensitive. The folder prefix, the layout name and the
          // trailing _0 must all be present, so a tag such as layout/activity_main_1 or
          // Layout/activity_main_0 is rejected.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIVEEXAM: {
          if ("layout/bottomsheet_live_exam_0".equals(tag)) {
            // Trace: LayoutIds.bottomsheet_live_exam gives index 4, the tag
            // layout/bottomsheet_live_exam_0 matches, and a BottomsheetDorteVoBinding wraps the
            // view.
            return new BottomsheetDorteVoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_live_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDBANNER: {
          if ("layout/card_banner_0".equals(tag)) {
            // card_banner is paired with TabsBinding, while fragment_result_home (61) uses the
            // separate class TabsBinding2. Code that casts the result for card_banner must cast to
            // TabsBinding.
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCOMPETETIVEEXAM: {
          if ("layout/card_competetive_exam_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_competetive_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONNECTION: {
          if ("layout/card_connection_0".equals(tag)) {
            return new ResultCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTENTCREATORS: {
          if ("layout/card_content_creators_0".equals(tag)) {
            // The binding is built with the same (component, view) constructor as every other
            // case. A class whose name ends in Impl is handled no differently by this mapper.
            return new ShimmerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_content_creators is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLESSON: {
          if ("layout/card_lesson_0".equals(tag)) {
            // card_lesson is paired with ProfileBinding, and fragment_profile (52) with
            // ProfileBinding2. They are different classes, so a cast meant for one fails on the
            // other.
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLESSONS: {
          if ("layout/card_lessons_0".equals(tag)) {
            // card_lessons (10) differs from card_lesson (9) by a single letter, yet they are
            // separate layouts. This one builds HomeScreenBinding2, and a card_lesson tag here
            // would throw.
            return new HomeScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_lessons is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPERSONALPRACTICE: {
          if ("layout/card_personal_practice_0".equals(tag)) {
            return new ButtonPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_personal_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPROGRESSRATE: {
          if ("layout/card_progress_rate_0".equals(tag)) {
            return new CircleResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_progress_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDRECENTRESULT: {
          if ("layout/card_recent_result_0".equals(tag)) {
            return new CardRecentResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_recent_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDUSERPROGRESS: {
          if ("layout/card_user_progress_0".equals(tag)) {
            return new PieChartBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_user_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCATEGORYFILTER: {
          if ("layout/dialog_category_filter_0".equals(tag)) {
            return new ScrollListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_category_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCATEGOTYTAP: {
          if ("layout/dialog_categoty_tap_0".equals(tag)) {
            return new ButtonBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_categoty_tap is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            // Trace: a root tagged layout/dialog_confirmation_0 under
            // LayoutIds.dialog_confirmation goes 17 → this case → ActionButtonsBinding. The same
            // root passed with any other layout id reaches that layout's case and throws there.
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            // dialog_filter (18) builds DialogFilterBinding, while dialog_filter_exam (19) builds
            // SyllabusContentBinding. The shorter tag is not a prefix match for the longer one,
            // because equals compares whole strings.
            return new DialogFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTEREXAM: {
          if ("layout/dialog_filter_exam_0".equals(tag)) {
            return new SyllabusContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERVALSELECTION: {
          if ("layout/dialog_interval_selection_0".equals(tag)) {
            return new RadioFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interval_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEXAMINFO: {
          if ("layout/dialog_live_exam_info_0".equals(tag)) {
            return new ResultDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_exam_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEXAMSYLLABUS: {
          if ("layout/dialog_live_exam_syllabus_0".equals(tag)) {
            return new CourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_exam_syllabus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPACKAGEPROMOTE: {
          if ("layout/dialog_package_promote_0".equals(tag)) {
            return new TwoButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_package_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAGEFILTER: {
          if ("layout/dialog_page_filter_0".equals(tag)) {
            return new RadioLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_page_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOINTALERT: {
          if ("layout/dialog_point_alert_0".equals(tag)) {
            return new ScrollContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_point_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            // dialog_report (26) builds EditorFormBindingImpl, and fragment_report (59) builds
            // ProgressListBinding2. The two report layouts do not share a binding class.
            return new EditorFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULTBREAKDOWN: {
          if ("layout/dialog_result_breakdown_0".equals(tag)) {
            return new ExamResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new ExamDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            // fragment_category builds RecyclerListBinding, and fragment_quiz_level (56) builds
            // RecyclerListBinding3. The numeric suffix marks a different class, not a version of
            // the same one.
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORDETAIL: {
          if ("layout/fragment_creator_detail_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new UserProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMINATION: {
          if ("layout/fragment_examination_0".equals(tag)) {
            return new ExamResultBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASS: {
          if ("layout/fragment_forget_pass_0".equals(tag)) {
            return new ForgotPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRIDHOME: {
          if ("layout/fragment_grid_home_0".equals(tag)) {
            return new RecyclerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grid_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLESSON: {
          if ("layout/fragment_lesson_0".equals(tag)) {
            // fragment_lesson builds WebViewBinding3, so a caller expecting the activity_webview
            // class WebViewBinding would get a ClassCastException if it cast this result.
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLESSONLIST: {
          if ("layout/fragment_lesson_list_0".equals(tag)) {
            return new PackageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLESSONTYPELIST: {
          if ("layout/fragment_lesson_type_list_0".equals(tag)) {
            return new ShimmerListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKEDUSER: {
          if ("layout/fragment_linked_user_0".equals(tag)) {
            return new UserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linked_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEEXAMLIST: {
          if ("layout/fragment_live_exam_list_0".equals(tag)) {
            return new TopicListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_exam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEEXAMTYPELIST: {
          if ("layout/fragment_live_exam_type_list_0".equals(tag)) {
            return new ExamTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_exam_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            // fragment_login builds LoginFormBinding, while fragment_reset_pass (60) builds
            // LoginFormBinding3. They are kept apart by their tags, layout/fragment_login_0 and
            // layout/fragment_reset_pass_0.
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKLIST: {
          if ("layout/fragment_mark_list_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERSHIPDETAIL: {
          if ("layout/fragment_membership_detail_0".equals(tag)) {
            return new MembershipInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERITLIST: {
          if ("layout/fragment_merit_list_0".equals(tag)) {
            return new MeritListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new NoticeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_noticelist_0".equals(tag)) {
            return new ListScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_noticelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGE: {
          if ("layout/fragment_package_0".equals(tag)) {
            return new RetryListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEDETAIL: {
          if ("layout/fragment_package_detail_0".equals(tag)) {
            return new PackageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALRESULT: {
          if ("layout/fragment_personal_result_0".equals(tag)) {
            // fragment_personal_result (51) builds ProgressListBinding3. That class is distinct
            // from the ProgressListBinding2 built for fragment_report (59).
            return new ProgressListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURHISTORY: {
          if ("layout/fragment_pur_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pur_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZ: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new QuizBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZANSWER: {
          if ("layout/fragment_quiz_answer_0".equals(tag)) {
            return new QuizAnswerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZLEVEL: {
          if ("layout/fragment_quiz_level_0".equals(tag)) {
            // Trace: LayoutIds.fragment_quiz_level → 56 → tag layout/fragment_quiz_level_0 →
            // RecyclerListBinding3. A root tagged layout/fragment_quiz_0 passed with this id
            // throws, even though fragment_quiz is itself a known layout.
            return new RecyclerListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTUPDATE: {
          if ("layout/fragment_recent_update_0".equals(tag)) {
            return new PageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new RegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new ProgressListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASS: {
          if ("layout/fragment_reset_pass_0".equals(tag)) {
            return new LoginFormBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTHOME: {
          if ("layout/fragment_result_home_0".equals(tag)) {
            return new TabsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new ExamListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new ProgressDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCATEGORY: {
          if ("layout/fragment_sub_category_0".equals(tag)) {
            return new ButtonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVIEWPAGER: {
          if ("layout/fragment_tab_view_pager_0".equals(tag)) {
            return new TabPagerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new UpdatePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILEEDIT: {
          if ("layout/fragment_user_profile_edit_0".equals(tag)) {
            return new SettingsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new VerificationCodeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            // fragment_webview's binding is FragmentWebviewBinding. Note the lower-case v in
            // "webview" in both the layout name and the tag literal.
            return new FragmentWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBE: {
          if ("layout/fragment_youtube_0".equals(tag)) {
            return new ButtonListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new CardContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGOTOSAL: {
          if ("layout/item_bigotosal_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bigotosal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            // item_category builds ProgressItemBindingImpl, and layout_correction_status (101)
            // builds ProgressItemBinding. The two classes are chosen independently per layout.
            return new ProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATORVIEW: {
          if ("layout/item_creator_view_0".equals(tag)) {
            return new CreatorCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_creator_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMTYPECATEGORY: {
          if ("layout/item_exam_type_category_0".equals(tag)) {
            return new ExamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_type_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMTYPEHOME: {
          if ("layout/item_exam_type_home_0".equals(tag)) {
            return new ExamItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_type_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMTYPEHOMESHIMMER: {
          if ("layout/item_exam_type_home_shimmer_0".equals(tag)) {
            // item_exam_type_home_shimmer (77) builds DividerBinding, while the non-shimmer
            // item_exam_type_home (76) builds ExamItemBinding. The shimmer layout has its own tag
            // and its own class.
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_type_home_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMTYPESHIMMER: {
          if ("layout/item_exam_type_shimmer_0".equals(tag)) {
            // item_exam_type_shimmer (78) builds HeaderBinding2. It has no link to the
            // home_shimmer case above apart from the similar layout name.
            return new HeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_type_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCATEGORY: {
          if ("layout/item_filter_category_0".equals(tag)) {
            return new CheckboxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONTYPELISTNEW: {
          if ("layout/item_lesson_type_list_new_0".equals(tag)) {
            return new LessonHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_type_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONTYPENEW: {
          if ("layout/item_lesson_type_new_0".equals(tag)) {
            return new LessonTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_type_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONTYPES: {
          if ("layout/item_lesson_types_0".equals(tag)) {
            return new ToggleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXAM: {
          if ("layout/item_live_exam_0".equals(tag)) {
            return new DorteVoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXAMHOME: {
          if ("layout/item_live_exam_home_0".equals(tag)) {
            return new DorteVoResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_exam_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXAMTYPE: {
          if ("layout/item_live_exam_type_0".equals(tag)) {
            return new CardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_exam_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXAMTYPELIST: {
          if ("layout/item_live_exam_type_list_0".equals(tag)) {
            return new DorteVoTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_exam_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXAMTYPELISTNEW: {
          if ("layout/item_live_exam_type_list_new_0".equals(tag)) {
            // item_live_exam_type_list_new builds DorteVoDetailBinding2, and item_syllabus_exam
            // (98) builds DorteVoDetailBindingImpl. These are two separate classes paired with two
            // separate layouts.
            return new DorteVoDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_exam_type_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKEDTEXTVIEW: {
          if ("layout/item_marked_text_view_0".equals(tag)) {
            return new ToggleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_marked_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERIT: {
          if ("layout/item_merit_0".equals(tag)) {
            return new UserResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new NoticeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE: {
          if ("layout/item_package_0".equals(tag)) {
            return new PackageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE2: {
          if ("layout/item_package2_0".equals(tag)) {
            return new PackageInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGESTATUS: {
          if ("layout/item_package_status_0".equals(tag)) {
            // item_package_status builds ExamInfoBinding2, and item_recent_search_view (95) builds
            // ExamInfoBinding.
            return new ExamInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURHISTORY: {
          if ("layout/item_pur_history_0".equals(tag)) {
            return new PurHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pur_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTSEARCHVIEW: {
          if ("layout/item_recent_search_view_0".equals(tag)) {
            return new ExamInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTBREAKDOWN: {
          if ("layout/item_result_breakdown_0".equals(tag)) {
            return new ExamStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLETEXTVIEW: {
          if ("layout/item_simple_text_view_0".equals(tag)) {
            // item_simple_text_view builds SingleTextBinding2, while layout_filter_status (104)
            // builds SingleTextBinding.
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYLLABUSEXAM: {
          if ("layout/item_syllabus_exam_0".equals(tag)) {
            return new DorteVoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_syllabus_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEW: {
          if ("layout/item_text_view_0".equals(tag)) {
            return new NoticeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCORRECTIONSTATUS: {
          if ("layout/layout_correction_status_0".equals(tag)) {
            // Trace: LayoutIds.layout_correction_status → 101 → tag
            // layout/layout_correction_status_0 → ProgressItemBinding.
            return new ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_correction_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATOR: {
          if ("layout/layout_creator_0".equals(tag)) {
            return new ImageTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXAMTOOLBAR: {
          if ("layout/layout_exam_toolbar_0".equals(tag)) {
            return new ExamResultBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERSTATUS: {
          if ("layout/layout_filter_status_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZMESSAGE: {
          if ("layout/layout_quiz_message_0".equals(tag)) {
            return new LevelResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZSCORE: {
          if ("layout/layout_quiz_score_0".equals(tag)) {
            return new QuizResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_score is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZSTART: {
          if ("layout/layout_quiz_start_0".equals(tag)) {
            // layout_quiz_start is one of the few layouts whose binding class name follows the
            // layout name directly, as LayoutQuizStartBinding. The tag still has to match exactly.
            return new LayoutQuizStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRADIOBUTTON: {
          if ("layout/layout_radio_button_0".equals(tag)) {
            return new RadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCROLLABLETEST: {
          if ("layout/layout_scrollable_test_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scrollable_test is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZQUESTIONVIEW: {
          if ("layout/quiz_question_view_0".equals(tag)) {
            return new QuizOptionsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_question_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBREAKDOWN: {
          if ("layout/view_breakdown_0".equals(tag)) {
            return new TextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNODATA: {
          if ("layout/view_no_data_0".equals(tag)) {
            return new HeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUIZOPTION: {
          if ("layout/view_quiz_option_0".equals(tag)) {
            return new AnswerTypeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quiz_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECENTUPDATE: {
          if ("layout/view_recent_update_0".equals(tag)) {
            // The last case, index 114. view_recent_update builds ProfileDetailBinding, and
            // fragment_recent_update (57) builds PageListBinding.
            return new ProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recent_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id has no local index. It would also be reached if an index had no
    // case, since the switch then matches nothing. A null here means this mapper has no binding
    // for that id; it does not mean the tag was wrong, because a wrong or missing tag throws
    // above.
    return null;
  }

  /**
   * This overload receives several root views for one layout and reads the tag only from views[0].
   * It has no switch, so for a known layout id it throws on a missing first tag and otherwise
   * returns null. For an unknown id, a null array or an empty array it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These checks run before views[0] is touched, so a null or empty array cannot raise an
    // exception. Both return null without consulting the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload. An unknown id gives 0, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws here. A non-null tag of any value goes
      // on to the null return below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its LayoutIds resource id. For example, layout/fragment_home_0 gives
   * LayoutIds.fragment_home. A null tag and any tag absent from the map both give 0, so a caller
   * must read 0 as "not a layout this mapper knows".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer so that a missing key, which comes back as null, can be
    // caught before unboxing. Unboxing null straight into an int would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags such as layout/activity_feedback_0 (without v21) or layout/fragment_home_1 come
    // back as 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name by reading InnerBrLookup. SparseArray.get
   * returns null for an id with no entry, and that null goes back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first initializes InnerBrLookup, so its SparseArray is created on
    // the first call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers the library should also consult. A new list holding a newly
   * constructed base-adapters mapper is built on each call, so changes a caller makes to the
   * returned list do not carry over to later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in a nested class. The JVM initializes a nested class on
   * first use, so the SparseArray is created only when convertBrIdToString first runs, not when
   * this mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * 67 only sizes the array's initial storage. It does not fix how many entries the table holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(67);
  }

  /**
   * Backs getLayoutId. Because it is a nested class, its HashMap and static block run on the first
   * getLayoutId call rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 113 is a starting capacity, not a limit. The block below adds 114 keys and the HashMap
     * resizes as needed. The keys are the exact tag strings that the single-view getDataBinder
     * checks, each mapped back to its resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(113);

    static {
      // The v21 prefix here matches the activity_feedback case in getDataBinder. So
      // getLayoutId("layout-v21/activity_feedback_0") returns LayoutIds.activity_feedback, and
      // getLayoutId("layout/activity_feedback_0") finds no key and returns 0.
      sKeys.put("layout-v21/activity_feedback_0", LayoutIds.activity_feedback);
      // Every other key uses the plain layout/ prefix with a trailing _0. If a tag literal in a
      // getDataBinder case changes, the matching key here has to change too, or the two directions
      // stop agreeing.
      sKeys.put("layout/activity_main_0", LayoutIds.activity_main);
      sKeys.put("layout/activity_webview_0", LayoutIds.activity_webview);
      sKeys.put("layout/bottomsheet_live_exam_0", LayoutIds.bottomsheet_live_exam);
      sKeys.put("layout/card_banner_0", LayoutIds.card_banner);
      sKeys.put("layout/card_competetive_exam_0", LayoutIds.card_competetive_exam);
      sKeys.put("layout/card_connection_0", LayoutIds.card_connection);
      sKeys.put("layout/card_content_creators_0", LayoutIds.card_content_creators);
      sKeys.put("layout/card_lesson_0", LayoutIds.card_lesson);
      sKeys.put("layout/card_lessons_0", LayoutIds.card_lessons);
      sKeys.put("layout/card_personal_practice_0", LayoutIds.card_personal_practice);
      sKeys.put("layout/card_progress_rate_0", LayoutIds.card_progress_rate);
      sKeys.put("layout/card_recent_result_0", LayoutIds.card_recent_result);
      sKeys.put("layout/card_user_progress_0", LayoutIds.card_user_progress);
      sKeys.put("layout/dialog_category_filter_0", LayoutIds.dialog_category_filter);
      sKeys.put("layout/dialog_categoty_tap_0", LayoutIds.dialog_categoty_tap);
      sKeys.put("layout/dialog_confirmation_0", LayoutIds.dialog_confirmation);
      sKeys.put("layout/dialog_filter_0", LayoutIds.dialog_filter);
      sKeys.put("layout/dialog_filter_exam_0", LayoutIds.dialog_filter_exam);
      sKeys.put("layout/dialog_interval_selection_0", LayoutIds.dialog_interval_selection);
      sKeys.put("layout/dialog_live_exam_info_0", LayoutIds.dialog_live_exam_info);
      sKeys.put("layout/dialog_live_exam_syllabus_0", LayoutIds.dialog_live_exam_syllabus);
      sKeys.put("layout/dialog_package_promote_0", LayoutIds.dialog_package_promote);
      sKeys.put("layout/dialog_page_filter_0", LayoutIds.dialog_page_filter);
      sKeys.put("layout/dialog_point_alert_0", LayoutIds.dialog_point_alert);
      sKeys.put("layout/dialog_report_0", LayoutIds.dialog_report);
      sKeys.put("layout/dialog_result_breakdown_0", LayoutIds.dialog_result_breakdown);
      sKeys.put("layout/fragment_about_us_0", LayoutIds.fragment_about_us);
      sKeys.put("layout/fragment_category_0", LayoutIds.fragment_category);
      sKeys.put("layout/fragment_creator_detail_0", LayoutIds.fragment_creator_detail);
      sKeys.put("layout/fragment_edit_profile_0", LayoutIds.fragment_edit_profile);
      sKeys.put("layout/fragment_examination_0", LayoutIds.fragment_examination);
      sKeys.put("layout/fragment_forget_pass_0", LayoutIds.fragment_forget_pass);
      sKeys.put("layout/fragment_grid_home_0", LayoutIds.fragment_grid_home);
      // Trace: getLayoutId("layout/fragment_home_0") returns LayoutIds.fragment_home. Passing that
      // value to getDataBinder gives index 35 and a HomeBinding2 for the same tagged root, so the
      // two lookups are consistent for this layout.
      sKeys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      sKeys.put("layout/fragment_lesson_0", LayoutIds.fragment_lesson);
      sKeys.put("layout/fragment_lesson_list_0", LayoutIds.fragment_lesson_list);
      sKeys.put("layout/fragment_lesson_type_list_0", LayoutIds.fragment_lesson_type_list);
      sKeys.put("layout/fragment_linked_user_0", LayoutIds.fragment_linked_user);
      sKeys.put("layout/fragment_live_exam_list_0", LayoutIds.fragment_live_exam_list);
      sKeys.put("layout/fragment_live_exam_type_list_0", LayoutIds.fragment_live_exam_type_list);
      sKeys.put("layout/fragment_login_0", LayoutIds.fragment_login);
      sKeys.put("layout/fragment_mark_list_0", LayoutIds.fragment_mark_list);
      sKeys.put("layout/fragment_membership_detail_0", LayoutIds.fragment_membership_detail);
      sKeys.put("layout/fragment_merit_list_0", LayoutIds.fragment_merit_list);
      sKeys.put("layout/fragment_more_0", LayoutIds.fragment_more);
      sKeys.put("layout/fragment_notice_0", LayoutIds.fragment_notice);
      sKeys.put("layout/fragment_noticelist_0", LayoutIds.fragment_noticelist);
      sKeys.put("layout/fragment_package_0", LayoutIds.fragment_package);
      sKeys.put("layout/fragment_package_detail_0", LayoutIds.fragment_package_detail);
      sKeys.put("layout/fragment_personal_result_0", LayoutIds.fragment_personal_result);
      sKeys.put("layout/fragment_profile_0", LayoutIds.fragment_profile);
      sKeys.put("layout/fragment_pur_history_0", LayoutIds.fragment_pur_history);
      sKeys.put("layout/fragment_quiz_0", LayoutIds.fragment_quiz);
      sKeys.put("layout/fragment_quiz_answer_0", LayoutIds.fragment_quiz_answer);
      sKeys.put("layout/fragment_quiz_level_0", LayoutIds.fragment_quiz_level);
      sKeys.put("layout/fragment_recent_update_0", LayoutIds.fragment_recent_update);
      sKeys.put("layout/fragment_registration_0", LayoutIds.fragment_registration);
      sKeys.put("layout/fragment_report_0", LayoutIds.fragment_report);
      sKeys.put("layout/fragment_reset_pass_0", LayoutIds.fragment_reset_pass);
      sKeys.put("layout/fragment_result_home_0", LayoutIds.fragment_result_home);
      sKeys.put("layout/fragment_search_0", LayoutIds.fragment_search);
      sKeys.put("layout/fragment_statistics_0", LayoutIds.fragment_statistics);
      sKeys.put("layout/fragment_sub_category_0", LayoutIds.fragment_sub_category);
      sKeys.put("layout/fragment_tab_view_pager_0", LayoutIds.fragment_tab_view_pager);
      sKeys.put("layout/fragment_update_password_0", LayoutIds.fragment_update_password);
      sKeys.put("layout/fragment_user_profile_edit_0", LayoutIds.fragment_user_profile_edit);
      sKeys.put("layout/fragment_verification_code_0", LayoutIds.fragment_verification_code);
      sKeys.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
      sKeys.put("layout/fragment_youtube_0", LayoutIds.fragment_youtube);
      sKeys.put("layout/item_banner_0", LayoutIds.item_banner);
      sKeys.put("layout/item_bigotosal_0", LayoutIds.item_bigotosal);
      sKeys.put("layout/item_category_0", LayoutIds.item_category);
      sKeys.put("layout/item_creator_view_0", LayoutIds.item_creator_view);
      sKeys.put("layout/item_exam_type_category_0", LayoutIds.item_exam_type_category);
      sKeys.put("layout/item_exam_type_home_0", LayoutIds.item_exam_type_home);
      sKeys.put("layout/item_exam_type_home_shimmer_0", LayoutIds.item_exam_type_home_shimmer);
      sKeys.put("layout/item_exam_type_shimmer_0", LayoutIds.item_exam_type_shimmer);
      sKeys.put("layout/item_filter_category_0", LayoutIds.item_filter_category);
      sKeys.put("layout/item_lesson_type_list_new_0", LayoutIds.item_lesson_type_list_new);
      sKeys.put("layout/item_lesson_type_new_0", LayoutIds.item_lesson_type_new);
      sKeys.put("layout/item_lesson_types_0", LayoutIds.item_lesson_types);
      sKeys.put("layout/item_live_exam_0", LayoutIds.item_live_exam);
      sKeys.put("layout/item_live_exam_home_0", LayoutIds.item_live_exam_home);
      sKeys.put("layout/item_live_exam_type_0", LayoutIds.item_live_exam_type);
      sKeys.put("layout/item_live_exam_type_list_0", LayoutIds.item_live_exam_type_list);
      sKeys.put("layout/item_live_exam_type_list_new_0", LayoutIds.item_live_exam_type_list_new);
      sKeys.put("layout/item_marked_text_view_0", LayoutIds.item_marked_text_view);
      sKeys.put("layout/item_merit_0", LayoutIds.item_merit);
      sKeys.put("layout/item_notice_0", LayoutIds.item_notice);
      sKeys.put("layout/item_package_0", LayoutIds.item_package);
      // item_package2_0 ends in "2_0": the 2 belongs to the layout name and the _0 is the suffix
      // every key shares. It must not be confused with item_package_0 on the line above.
      sKeys.put("layout/item_package2_0", LayoutIds.item_package2);
      sKeys.put("layout/item_package_status_0", LayoutIds.item_package_status);
      sKeys.put("layout/item_pur_history_0", LayoutIds.item_pur_history);
      sKeys.put("layout/item_recent_search_view_0", LayoutIds.item_recent_search_view);
      sKeys.put("layout/item_result_breakdown_0", LayoutIds.item_result_breakdown);
      sKeys.put("layout/item_simple_text_view_0", LayoutIds.item_simple_text_view);
      sKeys.put("layout/item_syllabus_exam_0", LayoutIds.item_syllabus_exam);
      sKeys.put("layout/item_text_view_0", LayoutIds.item_text_view);
      sKeys.put("layout/item_user_0", LayoutIds.item_user);
      sKeys.put("layout/layout_correction_status_0", LayoutIds.layout_correction_status);
      sKeys.put("layout/layout_creator_0", LayoutIds.layout_creator);
      sKeys.put("layout/layout_exam_toolbar_0", LayoutIds.layout_exam_toolbar);
      sKeys.put("layout/layout_filter_status_0", LayoutIds.layout_filter_status);
      sKeys.put("layout/layout_quiz_message_0", LayoutIds.layout_quiz_message);
      sKeys.put("layout/layout_quiz_score_0", LayoutIds.layout_quiz_score);
      sKeys.put("layout/layout_quiz_start_0", LayoutIds.layout_quiz_start);
      sKeys.put("layout/layout_radio_button_0", LayoutIds.layout_radio_button);
      sKeys.put("layout/layout_scrollable_test_0", LayoutIds.layout_scrollable_test);
      sKeys.put("layout/quiz_question_view_0", LayoutIds.quiz_question_view);
      sKeys.put("layout/view_breakdown_0", LayoutIds.view_breakdown);
      sKeys.put("layout/view_no_data_0", LayoutIds.view_no_data);
      sKeys.put("layout/view_quiz_option_0", LayoutIds.view_quiz_option);
      // The last of the 114 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Adding a
      // layout there without a key here leaves getLayoutId returning 0 for its tag.
      sKeys.put("layout/view_recent_update_0", LayoutIds.view_recent_update);
    }
  }
}
