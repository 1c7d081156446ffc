/*
 * Builds the container's whole bean list by hand, each entry a Bean carrying an identifier, scope,
 * qualifiers, factory and exposed types. Factories run only when an instance is needed, and they
 * reach other beans through get and select on Arc.container(), so the container must be running
 * first. Private fields, constructors and init methods of library classes are reached through the
 * reflective helpers construct, inject and call. Synthetic beans read ArcRecorder.supplierMap,
 * which the startup steps must have filled before such a bean is first created.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.undertow.runtime.QuarkusIdentityManager;
import io.quarkus.undertow.runtime.ServletHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.FormAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.undertow.security.idm.IdentityManager;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;
import javax.sql.DataSource;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;
import org.jboss.tm.XAResourceRecoveryRegistry;

import stub.security.ListedUsersIdentityProvider;

/**
 * The bean container's components: the beans that startup and every request look up, a line a
 * bean, and the names of the qualifiers that lookups use. A synthetic bean takes its instance
 * from the supplier that the SyntheticBeansProcessor steps put in ArcRecorder.supplierMap under
 * the bean's identifier.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    private static final Set<Annotation> DEFAULT = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    private static final Set<Annotation> READINESS = Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE);

    @Override
    public Components getComponents() {
        // The list order does not matter for dependencies, since a factory resolves the beans it
        // needs only when it runs.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // The three select arguments are unresolved Instance handles, so beans that appear later
        // in this list are still found through them.
        beans.add(new Bean<>("HttpAuthenticator", Singleton.class, DEFAULT, () -> new HttpAuthenticator(
                get(IdentityProviderManager.class), select(PathMatchingHttpSecurityPolicy.class),
                select(HttpAuthenticationMechanism.class), select(IdentityProvider.class)), HttpAuthenticator.class));
        // construct picks the constructor by argument count alone, so these four arguments must
        // stay in the order of HttpAuthorizer's four-parameter constructor.
        beans.add(new Bean<>("HttpAuthorizer", Singleton.class, DEFAULT, () -> construct(HttpAuthorizer.class,
                get(HttpAuthenticator.class), get(IdentityProviderManager.class), get(AuthorizationController.class),
                select(HttpSecurityPolicy.class)), HttpAuthorizer.class));
        // Application scoped, so its context keeps one instance, built through
        // identityProviderManager on first use.
        beans.add(new Bean<>("IdentityProviderManager", ApplicationScoped.class, DEFAULT,
                Default_ComponentsProvider::identityProviderManager, IdentityProviderManager.class));
        beans.add(new Bean<>("AuthorizationController", Singleton.class, DEFAULT, AuthorizationController::new,
                AuthorizationController.class));
        // Request scoped: Bean.get hands out a CurrentVertxRequestProxy, and each request's
        // context makes its own instance through this factory.
        beans.add(new Bean<>("CurrentVertxRequest", RequestScoped.class, DEFAULT, CurrentVertxRequest::new,
                CurrentVertxRequest.class));
        // Exposed as HttpSecurityPolicy too, which is how HttpAuthorizer's select of that type
        // finds it.
        beans.add(new Bean<>("ServletHttpSecurityPolicy", Singleton.class, DEFAULT, ServletHttpSecurityPolicy::new,
                ServletHttpSecurityPolicy.class, HttpSecurityPolicy.class));
        // The inner inject sets log and returns the same object, so the outer inject then sets ipm
        // on it; ipm resolves the IdentityProviderManager bean and creates it if it does not yet
        // exist.
        beans.add(new Bean<>("QuarkusIdentityManager", Singleton.class, DEFAULT, () -> inject(inject(
                new QuarkusIdentityManager(), "log", org.jboss.logging.Logger.getLogger(QuarkusIdentityManager.class)),
                "ipm", get(IdentityProviderManager.class)), QuarkusIdentityManager.class, IdentityManager.class));
        // The Config values are static fields read when the factory runs, and the pool
        // interceptors are selected with @Any so that qualified ones are included; destroyedBy
        // makes destroy call DataSources.stop before the creational context is released.
        beans.add(new Bean<>("DataSources", Singleton.class, DEFAULT, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                Config.TransactionManagerConfiguration, get(TransactionManager.class), get(XAResourceRecoveryRegistry.class),
                get(TransactionSynchronizationRegistry.class), get(DataSourceSupport.class),
                select(io.agroal.api.AgroalPoolInterceptor.class, Any.Literal.INSTANCE)), DataSources.class)
                        .destroyedBy(DataSources::stop));
        // A new NarayanaJtaProducers is made just for this call and then dropped; only the
        // returned manager becomes the bean.
        beans.add(new Bean<>("TransactionManager", Singleton.class, DEFAULT,
                () -> new NarayanaJtaProducers().transactionManager(), TransactionManager.class));
        // Same pattern as the TransactionManager bean, with the transaction configuration passed
        // to the producer method.
        beans.add(new Bean<>("XAResourceRecoveryRegistry", Singleton.class, DEFAULT,
                () -> new NarayanaJtaProducers().xaResourceRecoveryRegistry(Config.TransactionManagerConfiguration),
                XAResourceRecoveryRegistry.class));
        // Application scoped, unlike the other two transaction beans, so its context creates it on
        // first use and keeps it.
        beans.add(new Bean<>("TransactionSynchronizationRegistry", ApplicationScoped.class, DEFAULT,
                () -> new NarayanaJtaProducers().transactionSynchronizationRegistry(),
                TransactionSynchronizationRegistry.class));
        // Synthetic: on each creation the factory looks up "DataSourceSupport" in supplierMap, the
        // key that the initStatic step registers.
        beans.add(new Bean<>("DataSourceSupport", Singleton.class, DEFAULT, synthetic("DataSourceSupport"),
                DataSourceSupport.class));
        // Its supplier is registered by the initRuntime step, so this bean can only be created
        // after that step has run.
        beans.add(new Bean<>("AgroalDataSource", ApplicationScoped.class, DEFAULT, synthetic("AgroalDataSource"),
                AgroalDataSource.class, DataSource.class));
        // Also registered by the initRuntime step, which turns the stored RuntimeValue into a
        // supplier.
        beans.add(new Bean<>("HttpBinderConfiguration", Singleton.class, DEFAULT, synthetic("HttpBinderConfiguration"),
                HttpBinderConfiguration.class));
        // Built by healthReporter, which fills the reporter's check fields and then starts it.
        beans.add(new Bean<>("SmallRyeHealthReporter", Singleton.class, DEFAULT, Default_ComponentsProvider::healthReporter,
                SmallRyeHealthReporter.class));
        // call runs DataSourceHealthCheck's no-argument init by reflection right after the
        // constructor, before the context stores the instance.
        beans.add(new Bean<>("DataSourceHealthCheck", ApplicationScoped.class, READINESS,
                () -> call(new DataSourceHealthCheck(), "init"), DataSourceHealthCheck.class, HealthCheck.class));
        // Both health check beans carry READINESS, so the reporter's readinessChecks and
        // allHealthChecks selections include them.
        beans.add(new Bean<>("ShutdownReadinessCheck", Singleton.class, READINESS, ShutdownReadinessCheck::new,
                ShutdownReadinessCheck.class, HealthCheck.class));
        // Registered by the initStatic step, which wraps its RuntimeValue with createSupplier.
        beans.add(new Bean<>("DataSourcesHealthSupport", Singleton.class, DEFAULT, synthetic("DataSourcesHealthSupport"),
                DataSourcesHealthSupport.class));
        // The registry takes the configuration that PrometheusMeterRegistryProvider builds from
        // PrometheusRuntimeConfig, and it is also exposed as MeterRegistry.
        beans.add(new Bean<>("PrometheusMeterRegistry", Singleton.class, DEFAULT, () -> new PrometheusMeterRegistry(
                new PrometheusMeterRegistryProvider().configure(Config.PrometheusRuntimeConfig)),
                PrometheusMeterRegistry.class, MeterRegistry.class));
        // Both mechanisms are exposed as HttpAuthenticationMechanism, the type HttpAuthenticator
        // selects.
        beans.add(new Bean<>("BasicAuthenticationMechanism", Singleton.class, DEFAULT,
                synthetic("BasicAuthenticationMechanism"), BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class));
        beans.add(new Bean<>("FormAuthenticationMechanism", Singleton.class, DEFAULT,
                synthetic("FormAuthenticationMechanism"), FormAuthenticationMechanism.class, HttpAuthenticationMechanism.class));
        // The only IdentityProvider in this list; HttpAuthenticator and identityProviderManager
        // both select it through that interface.
        beans.add(new Bean<>("ListedUsersIdentityProvider", Singleton.class, DEFAULT, ListedUsersIdentityProvider::new,
                ListedUsersIdentityProvider.class, IdentityProvider.class));
        // Exposed only under the parameterized type List<DynamicConfigPropertyDef>, so an
        // injection point must ask for that exact type; the Bean constructor records the raw List
        // as the bean class.
        beans.add(new Bean<>("DynamicConfigPropertyDefs", Singleton.class, DEFAULT, synthetic("DynamicConfigPropertyDefs"),
                new ParameterizedTypeImpl(List.class, DynamicConfigPropertyDef.class)));
        // Only the bean list and the qualifier name set are filled; every other argument is empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap(),
                Collections::emptyList, Collections.emptyMap(), Set.of(
                        // Built in
                        "javax.enterprise.inject.Any", "javax.enterprise.inject.Default",
                        "javax.enterprise.inject.Intercepted", "javax.inject.Named",
                        "javax.enterprise.context.Initialized", "javax.enterprise.context.Destroyed",
                        "javax.enterprise.context.BeforeDestroyed",
                        // Looked up by the jars
                        "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Readiness",
                        "org.eclipse.microprofile.health.Startup", "io.smallrye.health.api.Wellness",
                        "io.smallrye.health.api.HealthGroup", "io.quarkus.agroal.DataSource",
                        "io.quarkus.agroal.runtime.JdbcDriver", "io.quarkus.micrometer.runtime.MeterFilterConstraint"));
    }

    // As IdentityProviderManagerCreator's producer builds it, with the fields that it injects.
    private static IdentityProviderManager identityProviderManager() {
        // The creator is only a builder: once its fields are filled, only the manager that ipm()
        // returns is kept as the bean.
        IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
        // Both fields take Instance handles from select, not resolved lists.
        inject(creator, "identityProviders", select(IdentityProvider.class));
        inject(creator, "augmentors", select(SecurityIdentityAugmentor.class));
        // Called only after both inject calls above, so the creator is fully filled when ipm()
        // runs.
        return creator.ipm();
    }

    // The checks of each kind that the reporter injects, then its @PostConstruct.
    private static SmallRyeHealthReporter healthReporter() {
        // Every field below is set by name through inject, so each name must match a field
        // declared on SmallRyeHealthReporter itself.
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        inject(reporter, "livenessChecks", select(HealthCheck.class, Liveness.Literal.INSTANCE));
        inject(reporter, "readinessChecks", select(HealthCheck.class, Readiness.Literal.INSTANCE));
        inject(reporter, "wellnessChecks", select(HealthCheck.class, Wellness.Literal.INSTANCE));
        inject(reporter, "startupChecks", select(HealthCheck.class, Startup.Literal.INSTANCE));
        // @Any matches checks of every kind, so this selection also covers the READINESS beans
        // above.
        inject(reporter, "allHealthChecks", select(HealthCheck.class, Any.Literal.INSTANCE));
        inject(reporter, "asyncLivenessChecks", select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE));
        inject(reporter, "asyncReadinessChecks", select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE));
        inject(reporter, "asyncWellnessChecks", select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE));
        inject(reporter, "asyncStartupChecks", select(AsyncHealthCheck.class, Startup.Literal.INSTANCE));
        inject(reporter, "allAsyncHealthChecks", select(AsyncHealthCheck.class, Any.Literal.INSTANCE));
        // Taken from the running container, so this factory cannot run before Arc is up.
        inject(reporter, "beanManager", Arc.container().beanManager());
        // Runs after all eleven fields are set.
        reporter.postConstruct();
        return reporter;
    }

    /**
     * Resolves an instance at once; by the CDI rules Instance.get throws when no bean or more than
     * one bean matches.
     */
    static <T> T get(Class<T> type, Annotation... qualifiers) {
        return Arc.container().select(type, qualifiers).get();
    }

    @SuppressWarnings("unchecked")
    static <T> Instance<T> select(Class<?> type, Annotation... qualifiers) {
        // Returns the container's Instance without resolving it; the cast to Instance<T> is
        // unchecked, so the caller's T must agree with type.
        return (Instance<T>) Arc.container().select(type, qualifiers);
    }

    @SuppressWarnings("unchecked")
    static <T> Supplier<T> synthetic(String id) {
        // supplierMap is read only when the returned supplier runs, not when it is built, so the
        // startup steps may fill the map after getComponents; the (T) cast is unchecked, so a
        // wrong type fails only where the instance is used.
        return () -> (T) ArcRecorder.supplierMap.get(id).get();
    }

    // For the members that generated code reaches from the bean's own package.
    static <T> T construct(Class<T> type, Object... args) {
        try {
            // Takes the first declared constructor with exactly args.length parameters; for
            // HttpAuthorizer's four arguments, that means the first four-parameter constructor
            // found.
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                // Parameter types are never compared, so two constructors with the same arity
                // cannot be told apart, and a type mismatch surfaces as an exception from
                // newInstance.
                if (constructor.getParameterCount() == args.length) {
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(args));
                }
            }
            // Reached when no declared constructor has that many parameters.
            throw new IllegalArgumentException("No constructor of " + type + " takes " + args.length + " arguments");
        } catch (ReflectiveOperationException e) {
            // Checked reflection failures, including an exception thrown by the constructor and
            // wrapped in InvocationTargetException, are rethrown as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    static <T> T inject(T target, String name, Object value) {
        try {
            // getDeclaredField searches only the target's own class, so a field declared in a
            // superclass gives NoSuchFieldException, rethrown as IllegalStateException.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
            // Returning the target lets calls nest, as the QuarkusIdentityManager factory does.
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T call(T target, String name) {
        try {
            // Finds only a no-argument method declared on the target's own class.
            Method method = target.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            // The method's return value is dropped; the target itself is returned so the call can
            // sit inside a factory lambda.
            method.invoke(target);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A bean whose instance comes from its factory. A bean of a normal scope or a singleton is
     * kept by the active context of its scope; a request scoped bean is handed out as a client
     * proxy that forwards every call to the current request's instance.
     */
    static final class Bean<T> implements InjectableBean<T> {

        private final String id;
        private final Class<? extends Annotation> scope;
        private final Set<Annotation> qualifiers;
        private final Supplier<T> factory;
        private final Set<Type> types;
        private final Class<?> beanClass;
        /**
         * Not final, since destroyedBy sets it after construction; it stays null when no destroy
         * action is given.
         */
        private Consumer<T> destroy;

        Bean(String id, Class<? extends Annotation> scope, Set<Annotation> qualifiers, Supplier<T> factory,
                Type... types) {
            this.id = id;
            this.scope = scope;
            this.qualifiers = qualifiers;
            this.factory = factory;
            // Set.of throws on a duplicate or null type, so listing a type twice makes this
            // constructor fail.
            this.types = Set.of(types);
            // The first type decides the bean class: for the DynamicConfigPropertyDefs bean,
            // types[0] is parameterized and its raw type List is used, while an empty types array
            // throws here.
            this.beanClass = (Class<?>) (types[0] instanceof ParameterizedType ? ((ParameterizedType) types[0]).getRawType()
                    : types[0]);
        }

        /**
         * Returns this so it can be chained onto the constructor inside beans.add, as done for
         * DataSources.
         */
        Bean<T> destroyedBy(Consumer<T> destroy) {
            this.destroy = destroy;
            return this;
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Runs the factory anew on each call; keeping one instance per scope is left to the
            // context that get hands off to.
            return factory.get();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get(CreationalContext<T> creationalContext) {
            // A Dependent bean is never stored, so each get makes a new instance.
            if (scope == Dependent.class) {
                return create(creationalContext);
            } else if (scope == RequestScoped.class) {
                // Each call builds a new proxy; the cast holds because CurrentVertxRequest is the
                // only request scoped bean in getComponents.
                return (T) new CurrentVertxRequestProxy((Bean<CurrentVertxRequest>) this);
            }
            // Singleton and application scoped beans go to the active context of their scope,
            // which keeps the instance, so each bean's factory runs once per context.
            return Arc.container().getActiveContext(scope).get(this, creationalContext);
        }

        @Override
        public void destroy(T instance, CreationalContext<T> creationalContext) {
            // Only DataSources sets a destroy action, so only it gets a stop call; the creational
            // context is released in every case.
            if (destroy != null) {
                destroy.accept(instance);
            }
            creationalContext.release();
        }

    }

    /**
     * The servlet container looks CurrentVertxRequest up once, then calls it on every request.
     */
    static final class CurrentVertxRequestProxy extends CurrentVertxRequest {

        /**
         * The request scoped Bean whose per-request instances this proxy looks up.
         */
        private final Bean<CurrentVertxRequest> bean;

        CurrentVertxRequestProxy(Bean<CurrentVertxRequest> bean) {
            this.bean = bean;
        }

        /**
         * Looks the instance up on every call, so the one proxy the servlet container keeps
         * reaches a different instance in each request; a request context must be active.
         */
        private CurrentVertxRequest current() {
            return Arc.container().getActiveContext(RequestScoped.class).get(bean, new CreationalContextImpl<>(bean));
        }

        @Override
        public RoutingContext getCurrent() {
            return current().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            // Returns what the current request's instance returns, not this proxy.
            return current().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return current().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return current().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            current().setOtherHttpContextObject(otherHttpContextObject);
        }

    }

}
