/*
 * Contract for giving four fragments their view models. DaggerProfileComponent's builder returns
 * the implementation, which makes a new view model per call.
 */
package app.di;

import com.melnovia.tanim.melnovia.profile.edit.ProfileEditFragment;

import notices.NoticesFragment;
import quiz2.QuestionFragment;
import app.users.UserListFragment;

public interface ProfileInjector {
    void injectProfileView(QuestionFragment app);
    void injectProfileEditFragment(ProfileEditFragment app);
    void injectHomeView(NoticesFragment app);
    void injectMembersView(UserListFragment app);
}
