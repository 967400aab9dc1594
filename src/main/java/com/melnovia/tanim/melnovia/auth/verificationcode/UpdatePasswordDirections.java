/*
 * Builds the navigation action that carries a required token string to the update-password
 * destination. actionUpdatePassword wraps the token in an ActionUpdatePassword, which stores it in
 * a map and copies it into a fresh Bundle whenever getArguments is called.
 */
package com.melnovia.tanim.melnovia.auth.verificationcode;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.nav.ResourceIds;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class UpdatePasswordDirections {
  @NonNull
  public static ActionUpdatePassword actionUpdatePassword(@NonNull String token) {
    return new ActionUpdatePassword(token);
  }

  public static class ActionUpdatePassword implements NavDirections {
    /**
     * Holds exactly one entry, the token under the key "token"; the map is raw, so reads cast the
     * value back to String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUpdatePassword(@NonNull String token) {
      // Checked at runtime because @NonNull alone does not stop a Java caller from passing null.
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check always passes, because the constructor always stores the token and nothing else
      // writes to the map.
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __result.putString("token", token);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionNavigateUpdatePassword;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpdatePassword that = (ActionUpdatePassword) object;
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      // Compares tokens null-safely; the action id is one constant, so two actions with equal
      // tokens are equal.
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With token hash h and action id a, the result is 31*(31+h)+a.
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateUpdatePassword(actionId=" + getActionId() + "){"
          + "token=" + getToken()
          + "}";
    }
  }
}
