/*
 * Sets the activity's allowList field to the DataManager whose cached list decides which hosts
 * load.
 */
package com.melnovia.tanim.melnovia.customtab;

import com.melnovia.tanim.melnovia.managers.DataManager;

public abstract class WebviewActivityInjector {
  public static void injectAllowList(WebviewActivity instance, DataManager allowList) {
    instance.allowList = allowList;
  }
}
