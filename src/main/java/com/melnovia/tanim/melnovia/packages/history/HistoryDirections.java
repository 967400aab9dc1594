/*
 * Builds the NavDirections for the navigate_mem_sub_details action, which carries a title and a
 * PackageInfo. The static factory is the only way to create one, because the constructor is
 * private. The constructor rejects nulls and stores both values in a map keyed by argument name.
 * When the Navigation component navigates, getArguments copies that map into a Bundle, writing the
 * PackageInfo as a Parcelable or a Serializable depending on which interface its class implements.
 * equals, hashCode and toString are all derived from the same map plus the action id.
 */
package com.melnovia.tanim.melnovia.packages.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;

import app.nav.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class HistoryDirections {
    public static NavigateMemSubDetails navigateMemSubDetails(@NonNull
    String title,@NonNull PackageInfo packageInfo) {
        return new NavigateMemSubDetails(title, packageInfo);
    }

    public static class NavigateMemSubDetails implements NavDirections {
        /**
         * Raw map from argument name to value. Every accessor, getArguments, equals and hashCode
         * read it by the same string keys, so a key renamed in one place must be renamed in all of
         * them.
         */
        private final HashMap arguments = new HashMap();

        private NavigateMemSubDetails(@NonNull
        String title,@NonNull PackageInfo packageInfo) {
            // The title is checked and stored before packageInfo is checked, so when both are null
            // the error names the title. A failed check throws, so a half-filled instance is never
            // returned.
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
            return ResourceIds.navigate_mem_sub_details;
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

            if(this.arguments.containsKey("packageInfo")) {
                PackageInfo packageInfo = (PackageInfo)this.arguments.get("packageInfo");
                // The first test depends only on the declared class, so when PackageInfo
                // implements Parcelable, every value takes this branch. A null value also takes
                // it, because casting null cannot fail.
                if(Parcelable.class.isAssignableFrom(PackageInfo.class) || packageInfo == null) {
                    __result.putParcelable("packageInfo", (Parcelable)Parcelable.class.cast(packageInfo));
                } else {
                    // Reached only when PackageInfo is not Parcelable. It must then be
                    // Serializable, or every attempt to build the Bundle throws.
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
        @NonNull
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                HistoryDirections.NavigateMemSubDetails that = (HistoryDirections.NavigateMemSubDetails)object;
                // Compares the presence of each key before its value, then the action id. Because
                // getClass must match exactly, a subclass instance is never equal to this one.
                if(this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if(this.getTitle() != null?!this.getTitle().equals(that.getTitle()):that.getTitle() != null) {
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
            // Folds each field as 31 * running + hash, with null counted as 0. For example, a
            // title hashing to 5 and a null packageInfo give 31*(31*1+5)+0 = 1116 before the
            // action id is folded in.
            __result = 31 * __result + (this.getTitle() != null?this.getTitle().hashCode():0);
            __result = 31 * __result + (this.getPackageInfo() != null?this.getPackageInfo().hashCode():0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "NavigateMemSubDetailsFragment(actionId=" + this.getActionId() + "){" + "title=" + this.getTitle() + ", " + "packageInfo=" + this.getPackageInfo() + "}";
        }
    }
}
