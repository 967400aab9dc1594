/*
 * Contract for filling a WebviewActivity or a MainActivity with its dependencies.
 * ActivityComponent's builder returns one.
 */
package app.di;

import com.melnovia.tanim.melnovia.common.MainActivity;
import com.melnovia.tanim.melnovia.customtab.WebviewActivity;

public interface ActivityInjector {
    public void injectWebview(WebviewActivity activity);
    public void injectMain(MainActivity activity);
}
