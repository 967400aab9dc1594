package app.subscription;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;

/**
 * Arguments of the membership details screen, under the keys HistoryDirections.navigateMemSubDetails
 * puts: title and packageInfo. progressMessage is read by the screen but put by no caller: false
 * when missing.
 */
public class MembershipDetailsFragmentArgs {
    private final String title;
    private final PackageInfo packageInfo;
    private final boolean progressMessage;

    private MembershipDetailsFragmentArgs(String title, PackageInfo packageInfo, boolean progressMessage) {
        this.title = title;
        this.packageInfo = packageInfo;
        this.progressMessage = progressMessage;
    }

    public static MembershipDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MembershipDetailsFragmentArgs.class.getClassLoader());
        if (bundle.get("packageInfo") == null) {
            throw new IllegalArgumentException("Required argument \"packageInfo\" is missing");
        }
        return new MembershipDetailsFragmentArgs(bundle.getString("title"), (PackageInfo) bundle.get("packageInfo"),
                bundle.getBoolean("progressMessage", false));
    }

    public String getTitle() {
        return title;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public boolean getProgressMessage() {
        return progressMessage;
    }
}
