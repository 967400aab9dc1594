/*
 * Creates NavDirections for two actions that start from the same screen. One carries a title and a
 * url string; the other carries a title, a PackageInfo and an optional promo string. Each static
 * factory calls a private constructor that rejects null required arguments and fills a name-keyed
 * map. Promo is only ever added through setPromo, which returns the same object so it can be
 * chained after the factory. getArguments turns the map into a Bundle, and equals, hashCode and
 * toString are built from the same map plus the action id.
 */
package com.melnovia.tanim.melnovia.packages.packagehome;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;

import app.nav.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class PackageHomeDirections {
    public static PackageHomeDirections.ActionNavigationMemsub actionNavigationMemsub(@NonNull String title, @NonNull String url) {
        return new PackageHomeDirections.ActionNavigationMemsub(title, url);
    }

    public static PackageHomeDirections.ActionNavigationPackageDetail actionNavigationPackageDetail(@NonNull String title, @NonNull PackageInfo packageInfo) {
        return new PackageHomeDirections.ActionNavigationPackageDetail(title, packageInfo);
    }

    public static class ActionNavigationMemsub implements NavDirections {
        /**
         * Holds the two required strings under the keys "title" and "url". Both are present once
         * construction succeeds.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationMemsub(@NonNull String title, @NonNull String url) {
            // The title is validated and stored first, so a call with both arguments null reports
            // the title. When an exception is thrown, the instance is never returned.
            if(title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                if(url == null) {
                    throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("url", url);
                }
            }
        }

        @Override
        public int getActionId() {
            return ResourceIds.navigate_memsub;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor puts both keys, so these presence checks always pass here and the
            // Bundle always holds two non-null strings.
            if(this.arguments.containsKey("title")) {
                String title = (String)this.arguments.get("title");
                __result.putString("title", title);
            }

            if(this.arguments.containsKey("url")) {
                String url = (String)this.arguments.get("url");
                __result.putString("url", url);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String)this.arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                PackageHomeDirections.ActionNavigationMemsub that = (PackageHomeDirections.ActionNavigationMemsub)object;
                // Two instances are equal only when both are exactly this class, have the same
                // title and url, and map to the same action id.
                if(this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if(this.getTitle() != null?!this.getTitle().equals(that.getTitle()):that.getTitle() != null) {
                    return false;
                } else if(this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                    return false;
                } else if(this.getUrl() != null?!this.getUrl().equals(that.getUrl()):that.getUrl() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Uses the same 31-based fold as the other directions. With a title hash of 2 and a
            // url hash of 3, the running value goes 1 -> 33 -> 1026, and then the action id is
            // added as 31*1026 + id.
            __result = 31 * __result + (this.getTitle() != null?this.getTitle().hashCode():0);
            __result = 31 * __result + (this.getUrl() != null?this.getUrl().hashCode():0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMemsub(actionId=" + this.getActionId() + "){" + "title=" + this.getTitle() + ", " + "url=" + this.getUrl() + "}";
        }
    }

    public static class ActionNavigationPackageDetail implements NavDirections {
        /**
         * Map for title and packageInfo, plus promo only after setPromo has been called. Whether
         * the promo key is present matters to equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationPackageDetail(@NonNull String title, @NonNull PackageInfo packageInfo) {
            if(title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                if(packageInfo == null) {
                    throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("packageInfo", packageInfo);
                }
            }
        }

        @Override
        public int getActionId() {
            return ResourceIds.navigate_packageDetail;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if(this.arguments.containsKey("title")) {
                String title = (String)this.arguments.get("title");
                __result.putString("title", title);
            }

            // The promo key is written even when setPromo was never called, as a null string. A
            // receiver therefore always finds the key and reads null when there is no promo.
            if(this.arguments.containsKey("promo")) {
                String promo = (String)this.arguments.get("promo");
                __result.putString("promo", promo);
            } else {
                __result.putString("promo", (String)null);
            }

            if(this.arguments.containsKey("packageInfo")) {
                PackageInfo packageInfo = (PackageInfo)this.arguments.get("packageInfo");
                // Picks the Bundle method from the declared type of PackageInfo, not from the
                // runtime value. A null value goes through putParcelable, because casting null
                // succeeds for any type.
                if(Parcelable.class.isAssignableFrom(PackageInfo.class) || packageInfo == null) {
                    __result.putParcelable("packageInfo", (Parcelable)Parcelable.class.cast(packageInfo));
                } else {
                    // Only a Serializable PackageInfo gets past this check. A class that
                    // implements neither interface makes every call to getArguments throw.
                    if(!Serializable.class.isAssignableFrom(PackageInfo.class)) {
                        throw new UnsupportedOperationException(PackageInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("packageInfo", (Serializable)Serializable.class.cast(packageInfo));
                }
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PackageInfo getPackageInfo() {
            return (PackageInfo)this.arguments.get("packageInfo");
        }

        @SuppressWarnings("unchecked")
        public String getPromo() {
            return (String)this.arguments.get("promo");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        @NonNull
        public PackageHomeDirections.ActionNavigationPackageDetail setPromo(String promo) {
            this.arguments.put("promo", promo);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                PackageHomeDirections.ActionNavigationPackageDetail that = (PackageHomeDirections.ActionNavigationPackageDetail)object;
                if(this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if(this.getTitle() != null?!this.getTitle().equals(that.getTitle()):that.getTitle() != null) {
                    return false;
                } else if(this.arguments.containsKey("promo") != that.arguments.containsKey("promo")) {
                    return false;
                } else if(this.getPromo() != null?!this.getPromo().equals(that.getPromo()):that.getPromo() != null) {
                    return false;
                } else if(this.arguments.containsKey("packageInfo") != that.arguments.containsKey("packageInfo")) {
                    return false;
                } else if(this.getPackageInfo() != null?!this.getPackageInfo().equals(that.getPackageInfo()):that.getPackageInfo() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (this.getTitle() != null?this.getTitle().hashCode():0);
            // A null or absent promo contributes 0, so these two cases hash the same even though
            // equals can still tell them apart.
            __result = 31 * __result + (this.getPromo() != null?this.getPromo().hashCode():0);
            __result = 31 * __result + (this.getPackageInfo() != null?this.getPackageInfo().hashCode():0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionNavigationPackageDetail(actionId=" + this.getActionId() + "){" + "title=" + this.getTitle() + ", " + "promo=" + this.getPromo() + ", " + "packageInfo=" + this.getPackageInfo() + "}";
        }
    }
}
