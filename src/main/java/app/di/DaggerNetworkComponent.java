/*
 * Builds a NetworkProvider from a RepositoryProvider2 module. The builder must receive the module
 * before build(). The implementation then wires two DoubleCheck providers, the second built on the
 * first. getService returns the AuthRepository from the second, the same instance on every call
 * for that component.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import auth.repository.AuthRepository;
import app.inject.AuthServiceFactory;
import app.inject.NetworkClientFactory;
import app.inject.RepositoryProvider2;

public abstract class DaggerNetworkComponent {
    /**
     * A new builder per call, and builders share nothing.
     */
    public static DaggerNetworkComponent.NetworkComponentBuilder builder() {
        return new DaggerNetworkComponent.NetworkComponentBuilder();
    }

    public static final class NetworkComponentBuilder {
        private RepositoryProvider2 networkModule;

        private NetworkComponentBuilder() {
        }

        /**
         * Null is rejected here, and a later call replaces the earlier module.
         */
        public DaggerNetworkComponent.NetworkComponentBuilder networkModule(RepositoryProvider2 module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        public NetworkProvider build() {
       
            // networkModule() must have been called, since its value goes through Preconditions.checkBuilderRequirement here.
            Preconditions.checkBuilderRequirement(networkModule, RepositoryProvider2.class);
            return new DaggerNetworkComponent.NetworkComponentImpl(networkModule);

        }
    }

    private static final class NetworkComponentImpl  implements NetworkProvider {
        private Provider retrofitProvider;

        private Provider serviceProvider;


        private final DaggerNetworkComponent.NetworkComponentImpl self = this;

        private NetworkComponentImpl( final RepositoryProvider2 network) {

            this.initialize(network);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final RepositoryProvider2 networkModule) {
            // retrofitProvider must be assigned first, since AuthServiceFactory.create receives
            // it.
            this.retrofitProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModule));
            this.serviceProvider = DoubleCheck.provider(AuthServiceFactory.create(networkModule, this.retrofitProvider));

        }


        /**
         * The cast is needed because the field is a raw Provider.
         */
        @Override
        public AuthRepository getService() {
            return (AuthRepository)this.serviceProvider.get();
        }
    }

}
