/*
 * Builds one of eleven different objects on demand, choosing the product by an integer id fixed at
 * construction. Each constructor stores four dependency providers and the id. Each call to invoke
 * reads the id, calls the four providers in a fixed order, casts each result, null-checks some of
 * them and passes all four into a new object. The providers are never replaced after construction,
 * so an instance always builds the same kind of product, freshly each time.
 */
package io.element.android.appnav.intent;

import android.content.Context;

import androidx.appcompat.widget.TooltipPopup;

import coil3.Extras;
import coil3.ImageLoader;

import com.caverock.androidsvg.SVG;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import dev.zacsweers.metro.internal.SetFactory;

import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.lockscreen.impl.LockScreenConfig;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.share.api.OnSharedData;
import io.element.android.features.share.impl.DefaultShareIntentHandler;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.indicator.impl.DefaultIndicatorService;
import io.element.android.libraries.matrix.api.MatrixClient;
import io.element.android.libraries.matrix.api.MatrixClientProvider;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.permalink.PermalinkParser;
import io.element.android.libraries.matrix.api.timeline.Timeline;
import io.element.android.libraries.matrix.api.widget.CallWidgetSettingsProvider;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser$MetroFactory;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator;
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest;
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfigProvider;
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushMatrixGatewayTest;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessagePresenterFactory;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Dispatcher;
import okhttp3.FormBody;

import okio.ByteString;

import org.jsoup.safety.Cleaner;
import org.maplibre.compose.mlnffi.MlnFfiLock;

/**
 * Works as a dependency provider: every invoke call returns a new instance and never caches it, so
 * callers that need a single shared object must cache it themselves.
 */
public final class IntentResolver$MetroFactory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Provider slots are reused by every product kind, so what each one yields depends on the id;
   * for example it supplies a PermalinkParser when the id is 0 but an AnalyticsService in the
   * default branch.
   */
  public final Provider permalinkParser;

  public final Provider loginIntentResolver;

  public final Provider oAuthIntentResolver;

  public final Provider shareIntentHandler;

  /**
   * Fixes the id to 6, and its parameter types match the casts that case 6 applies to the login
   * and share slots.
   */
  public IntentResolver$MetroFactory(
      DefaultIndicatorService.MetroFactory loginIntentResolver,
      DefaultIndicatorService.MetroFactory permalinkParser,
      Provider oAuthIntentResolver,
      SendQueues.MetroFactory shareIntentHandler) {
    this.classId = 6;
    this.loginIntentResolver = loginIntentResolver;
    this.permalinkParser = permalinkParser;
    this.oAuthIntentResolver = oAuthIntentResolver;
    this.shareIntentHandler = shareIntentHandler;
  }

  /**
   * Returns a new object on every call and invokes all four providers each time, so a provider's
   * side effects repeat on every call.
   */
  @Override
  public final Object invoke() {
    // Copies the fields into Function0 locals, which compiles only because Provider is a subtype
    // of Function0, so invoke can be called on each one directly.
    int id = classId;
    Function0 shareIntentHandler = this.shareIntentHandler;
    Function0 oAuthIntentResolver = this.oAuthIntentResolver;
    Function0 loginIntentResolver = this.loginIntentResolver;
    Function0 permalinkParser = this.permalinkParser;
    // Ids 0 through 9 each have their own case, and any other value, including negatives, falls to
    // the default branch.
    switch (id) {
      case 0: {
        ByteString.Companion companion = new ByteString.Companion();
        // The cast to a concrete factory type throws ClassCastException unless the constructor was
        // given exactly that type; the five-argument constructor with id 0 guarantees it here.
        DefaultLoginEntryPoint loginEntryPoint = (DefaultLoginEntryPoint) ((DefaultLoginEntryPoint.MetroFactory) loginIntentResolver).invoke();
        MlnFfiLock lock = (MlnFfiLock) ((DefaultTestPush.MetroFactory) oAuthIntentResolver).invoke();
        PermalinkParser parser = (PermalinkParser) permalinkParser.invoke();
        DefaultShareIntentHandler handler = (DefaultShareIntentHandler) ((DefaultKnockRoom.MetroFactory) shareIntentHandler).invoke();
        // Calling getClass on a null reference throws NullPointerException, so a null parser stops
        // construction before the SVG is built.
        parser.getClass();
        return new SVG(companion, loginEntryPoint, lock, parser, handler);
      }
      case 1: {
        MatrixClientProvider clientProvider = (MatrixClientProvider) permalinkParser.invoke();
        DefaultAppPreferencesStore store = (DefaultAppPreferencesStore) loginIntentResolver.invoke();
        CallWidgetSettingsProvider callWidgetSettingsProvider = (CallWidgetSettingsProvider) ((DefaultIndicatorService.MetroFactory) oAuthIntentResolver).invoke();
        DefaultActiveRoomsHolder holder = (DefaultActiveRoomsHolder) shareIntentHandler.invoke();
        clientProvider.getClass();
        store.getClass();
        holder.getClass();
        return new ImageLoader.Builder(clientProvider, store, callWidgetSettingsProvider, holder);
      }
      case 2: {
        // Only config, meta and manager are checked below, so key reaches the RootPresenter
        // constructor exactly as the provider returned it.
        LockScreenConfig config = (LockScreenConfig) permalinkParser.invoke();
        Extras.Key key = (Extras.Key) ((DefaultLocationService.MetroFactory) loginIntentResolver).invoke();
        BuildMeta meta = (BuildMeta) oAuthIntentResolver.invoke();
        DefaultPinCodeManager manager = (DefaultPinCodeManager) shareIntentHandler.invoke();
        config.getClass();
        meta.getClass();
        manager.getClass();
        // The trailing 4 is a fixed constructor argument passed unchanged on every call.
        return new RootPresenter(config, key, meta, manager, 4);
      }
      case 3: {
        // Cases 3, 4, 5 and the default branch cast slots to InstanceFactory or other concrete
        // types, so they work only when built through a five-argument constructor given matching
        // factories.
        JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) loginIntentResolver).invoke();
        Timeline timeline = (Timeline) ((DefaultKnockRoom.MetroFactory) oAuthIntentResolver).invoke();
        CoroutineScope scope = (CoroutineScope) permalinkParser.invoke();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) shareIntentHandler.invoke();
        room.getClass();
        timeline.getClass();
        scope.getClass();
        dispatchers.getClass();
        // Every provider is invoked before any check runs, so a null from the last provider still
        // means the earlier providers have already run.
        return new TimelineController(room, timeline, scope, dispatchers);
      }
      case 4: {
        Context context = (Context) ((InstanceFactory) loginIntentResolver).invoke();
        MatrixClient client = (MatrixClient) ((InstanceFactory) oAuthIntentResolver).invoke();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) permalinkParser.invoke();
        AndroidFileSizeFormatter formatter = (AndroidFileSizeFormatter) shareIntentHandler.invoke();
        context.getClass();
        client.getClass();
        dispatchers.getClass();
        formatter.getClass();
        return new ImageLoader.Builder(context, client, dispatchers, formatter);
      }
      case 5: {
        JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) loginIntentResolver).invoke();
        // The Cleaner is passed last to the constructor although it was fetched second, and it is
        // not null-checked.
        Cleaner cleaner = (Cleaner) ((DefaultOAuthUrlParser$MetroFactory) oAuthIntentResolver).invoke();
        RustEncryptionService service = (RustEncryptionService) permalinkParser.invoke();
        AndroidClipboardHelper helper = (AndroidClipboardHelper) shareIntentHandler.invoke();
        room.getClass();
        service.getClass();
        helper.getClass();
        return new RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1(room, service, helper, cleaner);
      }
      case 6: {
        // Case 6 receives typed factories from the first constructor; its slot order differs from
        // the field order, with login first, then permalink, then oAuth, then share.
        DefaultLogoutUseCase logoutUseCase = (DefaultLogoutUseCase) ((DefaultIndicatorService.MetroFactory) loginIntentResolver).invoke();
        DefaultMediaOptimizationConfigProviderFactory factory = (DefaultMediaOptimizationConfigProviderFactory) permalinkParser.invoke();
        DefaultActiveRoomsHolder holder = (DefaultActiveRoomsHolder) oAuthIntentResolver.invoke();
        OnSharedData data = (OnSharedData) ((SendQueues.MetroFactory) shareIntentHandler).invoke();
        // Only the factory and the holder are checked, so logoutUseCase and data pass through as
        // returned.
        factory.getClass();
        holder.getClass();
        return new Dispatcher(logoutUseCase, factory, holder, data, 4);
      }
      case 7: {
        DefaultNotificationCreator creator = (DefaultNotificationCreator) permalinkParser.invoke();
        PollRepository repository = (PollRepository) ((CommandParser.MetroFactory) loginIntentResolver).invoke();
        DefaultLogoutUseCase logoutUseCase = (DefaultLogoutUseCase) ((DefaultIndicatorService.MetroFactory) oAuthIntentResolver).invoke();
        DefaultActiveNotificationsProvider notificationsProvider = (DefaultActiveNotificationsProvider) shareIntentHandler.invoke();
        creator.getClass();
        notificationsProvider.getClass();
        // Case 7 builds a Dispatcher from a different argument list than case 6 and passes 8
        // instead of 4 as the trailing argument.
        return new Dispatcher(creator, repository, logoutUseCase, notificationsProvider, 8);
      }
      case 8: {
        // Only the UserId's value string is kept; if the provider returns null, reading the field
        // throws NullPointerException before the check on the next lines.
        String value = ((UserId) permalinkParser.invoke()).value;
        DefaultPushGatewayApiFactory factory = (DefaultPushGatewayApiFactory) ((DefaultTestPush.MetroFactory) loginIntentResolver).invoke();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) oAuthIntentResolver.invoke();
        DefaultUnifiedPushPushConfigProvider configProvider = (DefaultUnifiedPushPushConfigProvider) shareIntentHandler.invoke();
        value.getClass();
        dispatchers.getClass();
        configProvider.getClass();
        return new UnifiedPushMatrixGatewayTest(value, factory, dispatchers, configProvider);
      }
      case 9: {
        String value = ((UserId) permalinkParser.invoke()).value;
        // The set comes from a SetFactory cast and is null-checked before TooltipPopup is built.
        Set set = (Set) ((SetFactory) loginIntentResolver).invoke();
        Cleaner cleaner = (Cleaner) ((DefaultOAuthUrlParser$MetroFactory) oAuthIntentResolver).invoke();
        AnalyticsService service = (AnalyticsService) shareIntentHandler.invoke();
        value.getClass();
        set.getClass();
        service.getClass();
        return new TooltipPopup(value, set, cleaner, service);
      }
      // Any id outside 0 to 9 lands here, so a mistyped id silently builds a
      // DefaultVoiceMessagePresenterFactory and then fails only if the casts below do not match
      // the supplied providers.
      default: {
        AnalyticsService service = (AnalyticsService) permalinkParser.invoke();
        CoroutineScope scope = (CoroutineScope) loginIntentResolver.invoke();
        FormBody.Builder builder = (FormBody.Builder) ((IgnoredUsersTest.MetroFactory) oAuthIntentResolver).invoke();
        // Both the oAuth and the share slots must yield FormBody$Builder values, but they come
        // from different factory types, and neither builder is null-checked.
        FormBody.Builder redirectBuilder = (FormBody.Builder) ((DefaultOAuthRedirectUrlProvider.MetroFactory) shareIntentHandler).invoke();
        service.getClass();
        scope.getClass();
        return new DefaultVoiceMessagePresenterFactory(service, scope, builder, redirectBuilder);
      }
    }
  }

  /**
   * Stores the first factory as the login slot and the second as the oAuth slot, for example for
   * id 3, where login must yield a JoinedRustRoom.
   */
  public IntentResolver$MetroFactory(
      InstanceFactory factory,
      Factory factory1,
      Provider provider,
      Provider provider1,
      int id) {
    // The caller-given id is stored without a range check; the switch in invoke handles unknown
    // values through the default branch.
    this.classId = id;
    this.loginIntentResolver = factory;
    this.oAuthIntentResolver = factory1;
    this.permalinkParser = provider;
    this.shareIntentHandler = provider1;
  }

  /**
   * Differs from the previous constructor in slot order: the first provider becomes the permalink
   * slot and the factory becomes the login slot.
   */
  public IntentResolver$MetroFactory(
      Provider provider,
      Factory factory,
      Provider provider1,
      Provider provider2,
      int id) {
    this.classId = id;
    this.permalinkParser = provider;
    this.loginIntentResolver = factory;
    this.oAuthIntentResolver = provider1;
    this.shareIntentHandler = provider2;
  }

  /**
   * Always fixes the id to 0, and its parameter types match the casts applied in case 0.
   */
  public IntentResolver$MetroFactory(
      DefaultMxcTools.MetroFactory factory,
      DefaultLoginEntryPoint.MetroFactory loginIntentResolver,
      DefaultTestPush.MetroFactory oAuthIntentResolver,
      DefaultMxcTools.MetroFactory permalinkParser,
      DefaultKnockRoom.MetroFactory shareIntentHandler) {
    // Only the last four parameters are stored.
    this.classId = 0;
    this.loginIntentResolver = loginIntentResolver;
    this.oAuthIntentResolver = oAuthIntentResolver;
    this.permalinkParser = permalinkParser;
    this.shareIntentHandler = shareIntentHandler;
  }
}
