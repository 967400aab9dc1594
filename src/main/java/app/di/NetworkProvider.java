/*
 * Exposes the AuthRepository that DaggerNetworkComponent's implementation keeps as one instance
 * per component.
 */
package app.di;

import auth.repository.AuthRepository;

public interface NetworkProvider {
    AuthRepository getService();

}
