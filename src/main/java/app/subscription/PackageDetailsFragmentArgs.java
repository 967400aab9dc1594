/*
 * Unpacks the package details screen's arguments from a Bundle once into final fields, failing
 * when packageInfo is absent; title and promo may be null.
 */
package app.subscription;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;

/**
 * Arguments of the package details screen, under the keys
 * PackageHomeDirections.actionNavigationPackageDetail puts: title, packageInfo and the optional promo.
 */
public class PackageDetailsFragmentArgs {
    private final String title;
    private final PackageInfo packageInfo;
    private final String promo;

    private PackageDetailsFragmentArgs(String title, PackageInfo packageInfo, String promo) {
        this.title = title;
        this.packageInfo = packageInfo;
        this.promo = promo;
    }

    public static PackageDetailsFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can unparcel packageInfo, an app
        // class the framework loader would not find.
        bundle.setClassLoader(PackageDetailsFragmentArgs.class.getClassLoader());
        // bundle.get is used, so a packageInfo key holding null counts as missing too.
        if (bundle.get("packageInfo") == null) {
            throw new IllegalArgumentException("Required argument \"packageInfo\" is missing");
        }
        return new PackageDetailsFragmentArgs(bundle.getString("title"), (PackageInfo) bundle.get("packageInfo"),
                bundle.getString("promo"));
    }

    public String getTitle() {
        return title;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getPromo() {
        return promo;
    }
}
