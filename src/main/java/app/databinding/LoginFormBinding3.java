/*
 * Binds a login form to a login view model. The form has an email input, a password input, a
 * submit button and a progress bar. Text flows both ways: executeBindings copies the view model's
 * username and password fields into the inputs, and the inverse listeners write the user's edits
 * back into those fields. The view model's login response LiveData decides whether the button or
 * the progress bar is shown, and a tap on the button calls login. Each change source owns one
 * dirty bit, and executeBindings uses masks of those bits to refresh only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ViewClickListener;
import app.login.LoginViewModel2;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.button.MaterialButton;

/**
 * ViewClickListener calls back into onClick here with the handler id it was created with.
 */
public class LoginFormBinding3 extends LoginFormBinding2 implements ViewClickListener.ClickHandler {

	private static final IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings locates all five views through their binding tags
     * rather than by ID.
     */
    private static final SparseIntArray sViewsWithIds = null;

	// variables
	//입력란의 텍스트를 ViewModel의 username 필드로 되돌려 쓴다.
	private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit. If the view model or its username field is null, the text is
            // simply not stored.
            String loginEmail = TextViewBindingAdapter.getTextString(LoginFormBinding3.this.emailInput);
            LoginViewModel2 loginmodel = LoginFormBinding3.this.viewModel;
            boolean isLoginState = loginmodel != null;
            if(isLoginState) {
                ObservableField obValue = loginmodel.getUsername();
                isLoginState = obValue != null;
                if(isLoginState) {
                    // Setting the field notifies slot 0, which sets bit 1 and writes the same text
                    // back into emailInput. TextViewBindingAdapter.setText skips text that has not
                    // changed, so the round trip stops there.
                    obValue.set(loginEmail);
                }
            }
        }
    };
	//입력란의 텍스트를 ViewModel의 password 필드로 되돌려 쓴다.
	private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the email listener, but through slot 2 and bit 4.
            String loginpwd = TextViewBindingAdapter.getTextString(LoginFormBinding3.this.passwordInput);
            LoginViewModel2 loginmodel = LoginFormBinding3.this.viewModel;
            boolean isLoginPwd = loginmodel != null;
            if(isLoginPwd) {
                ObservableField obValue = loginmodel.getPassword();
                isLoginPwd = obValue != null;
                if(isLoginPwd) {
                    obValue.set(loginpwd);
                }
            }
        }
    };
	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to 16.
	 */
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootView;
	/**
	 * Created once in the constructor and never replaced, so attaching it only on a full refresh
	 * is enough.
	 */
	private final View.OnClickListener mClickListener;

    public LoginFormBinding3(DataBindingComponent dB, View view) {
        this(dB, view, ViewDataBinding.mapBindings(dB, view, 5, sIncludes, sViewsWithIds));
    }
	
	private LoginFormBinding3(DataBindingComponent dB, View view, Object[] object) {
		// The 3 local fields are username in slot 0, the login response LiveData in slot 1 and
		// password in slot 2.
		super(dB, view, 3, (MaterialButton) object[3], (AppCompatEditText) object[2], (AppCompatEditText) object[1], (ProgressBar) object[4]);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mRootView = (ConstraintLayout) object[0];
        this.mRootView.setTag(null);
        this.loadingBar.setTag(null);
        this.setRootTag(view);
        // Id 1 is handed back to onClick, which ignores it because the submit button is the only
        // view using this listener.
        this.mClickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
	}
	
	private boolean onChangeEmailObservable(ObservableField observable, int integer) {
        if(integer == 0) {
            synchronized(this) {
                // Bit 1 lies in mask 25, so only the email text is reread.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordObservable(ObservableField observable, int integer) {
        if(integer == 0) {
            synchronized(this) {
                // Bit 4 lies in mask 28, so only the password text is reread.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusLiveData(LiveData liveData, int integer) {
        if(integer == 0) {
            synchronized(this) {
                // Bit 2 lies in mask 26, so only the button and progress bar visibility are
                // recomputed.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
	
	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
	
	@Override
	public void invalidateAll() {
		 synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int field, Object object, int integer) {
        switch(field) {
            case 0: {
                return this.onChangeEmailObservable(((ObservableField)object), integer);
            }
            case 1: {
                return this.onChangeStatusLiveData(((LiveData)object), integer);
            }
            case 2: {
                return this.onChangePasswordObservable(((ObservableField)object), integer);
            }
        }

        return false;
    }
	
	@Override
	public final void onClick(int integer, View arg) {
        LoginViewModel2 loginmodel = this.viewModel;
        if(loginmodel != null) {
            // With no view model set, a tap does nothing.
            loginmodel.login();
        }
    }
	
	@Override
	public boolean setVariable(int field, Object object) {
		boolean done;
		// Id 23 is the only variable this layout accepts.
		if(23 == field) {
			this.setLoginViewModel(((LoginViewModel2) object));
			done = true;
		}
		else {
			done = false;
		}
		return done;
	}
	
	@Override
	protected void executeBindings() {
		long l;
		synchronized(this) {
			l = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		LoginViewModel2 loginmodel = this.viewModel;
		CharSequence email;
		CharSequence password;
		boolean isStateLoad;
		boolean isReadyState;
		// Mask 31 covers all five bits. Example: typing in the email field sets bit 1, and 1 & 25
		// = 1 while 1 & 26 = 0 and 1 & 28 = 0, so only the email branch runs.
		if((l & 31L) != 0L) {
			if((l & 25L) != 0L) {
				ObservableField obValue;
				if(loginmodel != null) {
					obValue = loginmodel.getUsername();
				} else {
					obValue = null;
				}
				updateRegistration(0, obValue);
				if(obValue != null) {
					email = (CharSequence) obValue.get();
				} else {
					email = null;
				}
			} else {
				email = null;
			}
			if((l & 26L) != 0L) {
				LiveData data;
				if(loginmodel != null) {
					data = loginmodel.getLoginResponse();
				} else {
					data = null;
				}
				// Registers slot 1 on the login response so each new Resource value sets bit 2.
				updateLiveDataRegistration(1, data);
				Resource statusResult;
				if(data != null) {
					statusResult = (Resource) data.getValue();
				} else {
					statusResult = null;
				}
				Status state;
				if(statusResult != null) {
					state = statusResult.getStatus();
				} else {
					state = null;
				}
				if(state != null) {
					// Only LOADING counts. A null LiveData, a null Resource, a null status or any
					// other status leaves isStateLoad false and isReadyState true.
					isStateLoad = state.equals(Status.LOADING);
				} else {
					isStateLoad = false;
				}
				isReadyState = !isStateLoad;
			} else {
				// These defaults never reach the views, because the visibility update below runs
				// under the same mask 26.
				isStateLoad = false;
				isReadyState = false;
			}
			if((l & 28L) != 0L) {
				ObservableField obValue;
				if(loginmodel != null) {
					obValue = loginmodel.getPassword();
				} else {
					obValue = null;
				}
				updateRegistration(2, obValue);
				if(obValue != null) {
					password = (CharSequence) obValue.get();
				} else {
					password = null;
				}
			} else {
				password = null;
			}
		} else {
			password = null;
			email = null;
			isStateLoad = false;
			isReadyState = false;
		}
		if((l & 26L) != 0L) {
            // The button and the progress bar receive opposite values, so their visibility flips
            // together whenever the status changes.
            ViewBindingUtils.setVisibleOrInvisible(this.submitButton, isReadyState);
            ViewBindingUtils.setVisibleOrInvisible(this.loadingBar, isStateLoad);
        }
        // Bit 16 is set only by invalidateAll, so the click listener and text watchers are
        // attached once per full refresh rather than on every change.
        if((l & 16L) != 0L) {
            this.submitButton.setOnClickListener(this.mClickListener);
            // The three nulls are the before, on and after text-change callbacks, so only the
            // inverse listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        if((l & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if((l & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
	}
	
	public void setLoginViewModel(LoginViewModel2 modeldata) {
		this.viewModel = modeldata;
        synchronized(this) {
            // Bit 8 lies in masks 25, 26 and 28, so switching the view model rereads and
            // re-registers all three sources.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
	}

}
