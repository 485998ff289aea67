/*
 * Builds one dependency per invoke() call from a single upstream Provider. The int selector, fixed
 * at construction, decides which object is built and which type that provider must yield. Each
 * branch calls the provider, casts the result to the type its constructor takes, checks that it is
 * non-null and passes it in, so every call does a fresh provider lookup and returns a new object.
 * Only case 12 defers the lookup, by wrapping the provider in a Lazy. Selectors 0 to 28 each have
 * their own branch, and any other value falls to the default branch.
 */
package io.element.android.libraries.oauth.impl;

import androidx.core.app.NotificationManagerCompat;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore;
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationStateMachine;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DateFormatters;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.eventformatter.impl.ProfileChangeContentFormatter;
import io.element.android.libraries.eventformatter.impl.StateContentFormatter;
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;
import io.element.android.libraries.matrix.impl.tracing.RustTracingService;
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.network.di.NetworkBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.network.interceptors.UserAgentInterceptor;
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider;
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory;
import io.element.android.libraries.push.impl.notifications.NotificationActionIds;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider;
import io.element.android.libraries.pushproviders.firebase.DefaultRotateFirebaseSession;
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import io.element.android.x.di.CreateKCallableVisitor;
import kotlin.time.Clock;

import okhttp3.OkHttpClient;

import okio.ByteString;

import org.jsoup.safety.Cleaner;
import org.maplibre.compose.mlnffi.MlnFfiLock;

/**
 * Implements Metro's Factory so a graph can call invoke() to obtain an instance. One class serves
 * many unrelated bindings, and two instances differ only in their selector and the provider they
 * hold.
 */
public final class DefaultOAuthUrlParser$MetroFactory implements Factory {

    // Selects which binding this merged factory creates in invoke().
    public final int $r8$classId;
    /**
     * Source of the single dependency. What it must return depends on the
     * selector: for example a BuildMeta for 14, 19 and 24, or a DefaultPushDataStore for 25 and
     * 26. A provider of the wrong type only shows up as a ClassCastException when invoke() runs.
     */
    public final Provider provider;

    /**
     * Fixes the selector at 19, so invoke() builds a DefaultUserAgentProvider, and the given
     * provider must yield a BuildMeta.
     */
    public DefaultOAuthUrlParser$MetroFactory(Provider provider, RustSdkMetadata.MetroFactory factory) {
        $r8$classId = 19;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so every call on one instance takes the same branch. Reading them
        // into locals once does not change behaviour.
        int classId = $r8$classId;
        Provider provider = this.provider;
        switch (classId) {
            case 0: {
                DefaultOAuthRedirectUrlProvider redirectUrlProvider =
                        (DefaultOAuthRedirectUrlProvider) provider.invoke();
                // requireNonNull throws NullPointerException as soon as the provider yields null,
                // before the dependent object is constructed. The same check repeats in every
                // branch that keeps the value.
                Objects.requireNonNull(redirectUrlProvider);
                // The leading 18 is a constructor argument of the built type and is passed as-is.
                // It is not read by this class and is not one of its selector values.
                return new CreateKCallableVisitor(18, redirectUrlProvider);
            }
            case 1: {
                DefaultPreferencesDataStoreFactory dataStoreFactory =
                        (DefaultPreferencesDataStoreFactory) provider.invoke();
                Objects.requireNonNull(dataStoreFactory);
                return new PreferencesCrashDataStore(dataStoreFactory);
            }
            case 2: {
                DefaultBugReporter bugReporter = (DefaultBugReporter) provider.invoke();
                Objects.requireNonNull(bugReporter);
                return new DefaultLogFilesRemover(bugReporter);
            }
            case 3: {
                DefaultPreferencesDataStoreFactory dataStoreFactory =
                        (DefaultPreferencesDataStoreFactory) provider.invoke();
                Objects.requireNonNull(dataStoreFactory);
                return new MlnFfiLock(dataStoreFactory);
            }
            case 4: {
                SpaceSelectionStateHolder stateHolder = (SpaceSelectionStateHolder) provider.invoke();
                Objects.requireNonNull(stateHolder);
                // The leading 11 here and the 13 in case 8 are constant arguments to the same
                // constructor. The two branches therefore yield LeaveSpacePresenter objects that
                // differ in that first argument as well as in the dependency passed.
                return new LeaveSpacePresenter(11, stateHolder);
            }
            case 5: {
                UserProfilePresenter.Factory.Impl presenterFactory =
                        (UserProfilePresenter.Factory.Impl) provider.invoke();
                Objects.requireNonNull(presenterFactory);
                return new Cleaner(presenterFactory);
            }
            case 6: {
                RustSessionVerificationService verificationService =
                        (RustSessionVerificationService) provider.invoke();
                Objects.requireNonNull(verificationService);
                return new IncomingVerificationStateMachine(verificationService);
            }
            case 7: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) provider.invoke();
                Objects.requireNonNull(dispatchers);
                return new MlnFfiLock(dispatchers);
            }
            case 8: {
                DatabaseSessionStore sessionStore = (DatabaseSessionStore) provider.invoke();
                Objects.requireNonNull(sessionStore);
                return new LeaveSpacePresenter(13, sessionStore);
            }
            case 9: {
                DefaultLocaleChangeObserver localeChangeObserver =
                        (DefaultLocaleChangeObserver) provider.invoke();
                DateFormatterBindingContainer$$ExternalSyntheticLambda0 lambda =
                        new DateFormatterBindingContainer$$ExternalSyntheticLambda0();
                // The default locale is read on each invoke() rather than when the factory is
                // built. An object created after a default-locale change therefore receives the
                // new locale, along with the system clock singleton and a new lambda.
                Locale locale = Locale.getDefault();
                Objects.requireNonNull(locale);
                Objects.requireNonNull(localeChangeObserver);
                return new DateFormatters(localeChangeObserver, Clock.System.INSTANCE, lambda, locale);
            }
            case 10: {
                // Cases 10 and 11 take the same AndroidStringProvider type but build different
                // formatters, so the selector alone, not the provider's type, determines the
                // output.
                AndroidStringProvider stringProvider = (AndroidStringProvider) provider.invoke();
                Objects.requireNonNull(stringProvider);
                return new ProfileChangeContentFormatter(stringProvider);
            }
            case 11: {
                AndroidStringProvider stringProvider = (AndroidStringProvider) provider.invoke();
                Objects.requireNonNull(stringProvider);
                return new StateContentFormatter(stringProvider);
            }
            case 12: {
                // Unlike every other branch, this one does not call the provider. An existing Lazy
                // is reused as-is; otherwise the provider is wrapped in a DoubleCheck, so the
                // dependency is looked up only when the Lazy's value is first read.
                Lazy lazy = provider instanceof Lazy
                        ? (Lazy) provider
                        : new DoubleCheck<>(provider);
                return new MlnFfiLock(lazy);
            }
            case 13: {
                // The provider's result is only required to be non-null, and the returned object
                // takes no arguments. A null from the provider still makes this branch throw.
                // Cases 23 and 28 follow the same pattern.
                Objects.requireNonNull((RustClientBuilderProvider) provider.invoke());
                return new ByteString.Companion();
            }
            case 14: {
                BuildMeta buildMeta = (BuildMeta) provider.invoke();
                Objects.requireNonNull(buildMeta);
                return new RustTracingService(buildMeta);
            }
            case 15: {
                DefaultDateFormatter dateFormatter = (DefaultDateFormatter) provider.invoke();
                Objects.requireNonNull(dateFormatter);
                return new Cleaner(dateFormatter);
            }
            case 16: {
                // The result is cast to a raw Map, so its key and value types are not checked
                // here. Only null is rejected before the map reaches MediaItemPresenterFactories.
                Map map = (Map) provider.invoke();
                Objects.requireNonNull(map);
                return new MediaItemPresenterFactories(map);
            }
            case 17: {
                OkHttpClient okHttpClient = (OkHttpClient) provider.invoke();
                Objects.requireNonNull(okHttpClient);
                return new NetworkBindingContainer$$ExternalSyntheticLambda0(okHttpClient);
            }
            case 18: {
                DefaultUserAgentProvider userAgentProvider = (DefaultUserAgentProvider) provider.invoke();
                Objects.requireNonNull(userAgentProvider);
                return new UserAgentInterceptor(userAgentProvider);
            }
            case 19: {
                BuildMeta buildMeta = (BuildMeta) provider.invoke();
                // Each call pairs the provided BuildMeta with a newly created RustSdkMetadata, so
                // two invocations never share a metadata instance. The metadata object is created
                // before the null check, so it is built even when that check then throws.
                RustSdkMetadata sdkMetadata = new RustSdkMetadata();
                Objects.requireNonNull(buildMeta);
                return new DefaultUserAgentProvider(buildMeta, sdkMetadata);
            }
            case 20: {
                DefaultPreferencesDataStoreFactory dataStoreFactory =
                        (DefaultPreferencesDataStoreFactory) provider.invoke();
                Objects.requireNonNull(dataStoreFactory);
                return new DefaultPermissionsStore(dataStoreFactory);
            }
            case 21: {
                DefaultUserPushStoreFactory pushStoreFactory =
                        (DefaultUserPushStoreFactory) provider.invoke();
                Objects.requireNonNull(pushStoreFactory);
                return new Cleaner(pushStoreFactory);
            }
            case 22: {
                NotificationManagerCompat notificationManager =
                        (NotificationManagerCompat) provider.invoke();
                Objects.requireNonNull(notificationManager);
                return new DefaultActiveNotificationsProvider(notificationManager);
            }
            case 23: {
                Objects.requireNonNull((SystemClock) provider.invoke());
                return new FallbackNotificationFactory();
            }
            case 24: {
                BuildMeta buildMeta = (BuildMeta) provider.invoke();
                Objects.requireNonNull(buildMeta);
                return new NotificationActionIds(buildMeta);
            }
            case 25: {
                DefaultPushDataStore pushDataStore = (DefaultPushDataStore) provider.invoke();
                Objects.requireNonNull(pushDataStore);
                return new Cleaner(pushDataStore);
            }
            case 26: {
                DefaultPushDataStore pushDataStore = (DefaultPushDataStore) provider.invoke();
                Objects.requireNonNull(pushDataStore);
                return new DefaultMutableBatteryOptimizationStore(pushDataStore);
            }
            case 27: {
                RetrofitFactory retrofitFactory = (RetrofitFactory) provider.invoke();
                Objects.requireNonNull(retrofitFactory);
                return new DefaultPushGatewayApiFactory(retrofitFactory, 0);
            }
            case 28: {
                Objects.requireNonNull((DefaultEnterpriseService) provider.invoke());
                return new DefaultFirebaseGatewayProvider();
            }
            // Handles 29 and every value not matched above, including negatives. A selector set
            // out of range through the int constructor therefore builds a MlnFfiLock from a
            // DefaultRotateFirebaseSession, or fails with ClassCastException if the provider
            // yields another type.
            default: {
                DefaultRotateFirebaseSession rotateFirebaseSession =
                        (DefaultRotateFirebaseSession) provider.invoke();
                Objects.requireNonNull(rotateFirebaseSession);
                return new MlnFfiLock(rotateFirebaseSession);
            }
        }
    }

    /**
     * Lets the caller pick the branch. The value is stored without a range check: for example, 12
     * reaches the lazy-wrapping branch, while 40 reaches the default branch.
     */
    public DefaultOAuthUrlParser$MetroFactory(Provider provider, int classId) {
        $r8$classId = classId;
        this.provider = provider;
    }
}
