/*
 * Presents the cast menu to the UI. It turns the cast framework's session callbacks, the media
 * router's route discovery and the player's IDLE and PLAY events into four LiveData values that a
 * view observes: icon visibility, available routes, connected device name and casting state.
 * Session callbacks set the casting state and attach or detach a remote media client. That
 * client's status callback marks the state CONNECTED once remote playback is PLAYING. Route
 * discovery runs only while the menu is showing, and opening the menu pauses local playback, which
 * resumes when the menu closes. release() clears fields that the other methods dereference, so it
 * belongs last.
 */
package com.jwplayer.ui.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.CastingControls;
import com.jwplayer.ui.LayerVisibility;
import com.jwplayer.ui.UiLayer;
import com.jwplayer.ui.states.CastingState;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.events.dispatch.EventBus;
import com.longtailvideo.jwplayer.core.events.dispatch.PlayerContext;
import com.longtailvideo.jwplayer.core.events.types.EventType;
import com.longtailvideo.jwplayer.utils.CastProvider;
import com.longtailvideo.jwplayer.utils.DependencyChecker;

import java.util.ArrayList;
import java.util.List;

public final class CastingMenuPresenter extends PlayerUiComponent implements VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnPlayListener, CastingMenuViewModel {

  /**
   * Built only when the cast dependency is present. It matches routes that offer remote playback
   * and is handed to addCallback when the menu opens.
   */
  private MediaRouteSelector mMediaRouteSelector;
  private MediaRouter mMediaRouter;
  /**
   * Router and session manager may both be null. Most cast actions run only when both are
   * non-null.
   */
  private SessionManager mSessionManager;

  /**
   * Set true on each PLAY event; on IDLE it stays true only while the casting state is CONNECTED.
   */
  @NonNull
  private final MutableLiveData<Boolean> castIconVisible;
  /**
   * Holds null rather than an empty list until route discovery delivers its first filtered list.
   */
  @NonNull
  private final MutableLiveData<List<RouteInfo>> availableRoutes;
  @NonNull
  private final MutableLiveData<String> castDeviceName;
  @NonNull
  private final MutableLiveData<CastingState> castingState;

  @NonNull
  private final PlaybackController playbackController;
  /**
   * Not final because release() clears it.
   */
  private PlayerCore playerCore;
  @NonNull
  private final CastingStartListener castingStartListener;
  /**
   * Layers whose visibility follows the menu. release() empties this list, which is the caller's
   * own list object.
   */
  private List<UiLayer> uiLayers;
  private CastingControls castingControls;
  private EventBus mEventBus;

  /**
   * Reassigned from the session on each start, resume or end, so it tracks the latest session
   * seen.
   */
  @Nullable
  private RemoteMediaClient remoteMediaClient;

  /**
   * Created only when the cast dependency is present; otherwise it stays null.
   */
  @Nullable
  private RemoteMediaClient.Callback mCallback;

  @Nullable
  private SessionManagerListener<CastSession> mSessionListener;
  /**
   * Holds PLAYING only while the menu has paused local playback, so closing the menu resumes only
   * playback that this presenter paused.
   */
  @Nullable
  private PlayerState resumeState;

  private MediaRouter.Callback mMediaRouterCallback;

  public CastingMenuPresenter(@NonNull PlayerContext playerContext,
                              @NonNull PlaybackController playbackController,
                              @NonNull PlayerCore playerCore,
                              @NonNull List<UiLayer> layers,
                              @NonNull CastingControls castingControls,
                              @Nullable MediaRouter mediaRouter,
                              @Nullable SessionManager sessionManager,
                              @NonNull EventBus eventBus,
                              @NonNull CastingStartListener castingStartListener) {
    super(playerContext);

    this.playbackController = playbackController;
    this.playerCore = playerCore;
    this.uiLayers = layers;
    this.castingControls = castingControls;

    mMediaRouter = mediaRouter;
    mSessionManager = sessionManager;

    mEventBus = eventBus;

    this.castingStartListener = castingStartListener;

    // Availability of the cast dependency is looked up once and cached
    CastProvider chromecast = CastProvider.CHROMECAST;
    // The flag lives on the shared enum constant: a true result is kept, while a false one is
    // checked again on the next construction.
    if (!chromecast.isAvailable) {
      chromecast.isAvailable = DependencyChecker.isPresent(chromecast.dependency);
    }
    if (chromecast.isAvailable) {
      // Only a PLAYING remote status moves the state to CONNECTED, so CONNECTING persists until
      // media actually plays on the device. Any other status leaves the state unchanged, and a
      // null status counts as unknown.
      mCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
          super.onStatusUpdated();
          if (remoteMediaClient != null) {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            int playerState = mediaStatus != null ? mediaStatus.getPlayerState() : MediaStatus.PLAYER_STATE_UNKNOWN;
            if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
              castingState.setValue(CastingState.CONNECTED);
            }
          }
        }
      };

      // Start and resume failures map to ERROR and a clean end maps to DISCONNECTED, each followed
      // by detaching the client. Starting or resuming maps to CONNECTING, and started or resumed
      // attaches the client.
      mSessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionEnded(CastSession castSession, int i) {
          castingState.setValue(CastingState.DISCONNECTED);
          detachRemoteClient(castSession);
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int i) {
          castingState.setValue(CastingState.ERROR);
          detachRemoteClient(castSession);
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean b) {
          attachRemoteClient(castSession);
        }

        @Override
        public void onSessionResuming(CastSession castSession, String s) {
          startConnecting(castSession);
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int i) {
          castingState.setValue(CastingState.ERROR);
          detachRemoteClient(castSession);
        }

        @Override
        public void onSessionStarted(CastSession castSession, String s) {
          attachRemoteClient(castSession);
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
          startConnecting(castSession);
        }

        @Override
        public void onSessionEnding(CastSession castSession) {}

        @Override
        public void onSessionSuspended(CastSession castSession, int i) {}

        // Publishes the device name before the connection completes, so the UI can show it during
        // CONNECTING. It also flags the controls as casting and notifies the start listener.
        private void startConnecting(CastSession castSession) {
          CastDevice castDevice = castSession.getCastDevice();
          String castDeviceName = castDevice != null ? castDevice.getFriendlyName() : null;
          CastingMenuPresenter.this.castDeviceName.setValue(castDeviceName);
          castingState.setValue(CastingState.CONNECTING);
          CastingMenuPresenter.this.castingControls.setCastingActive(true);
          CastingMenuPresenter.this.castingStartListener.onConnecting();
        }

        // Does not change the casting state; CONNECTED arrives later through the status callback
        // registered here.
        private void attachRemoteClient(CastSession castSession) {
          CastDevice castDevice = castSession.getCastDevice();
          String castDeviceName = castDevice != null ? castDevice.getFriendlyName() : null;
          CastingMenuPresenter.this.castDeviceName.setValue(castDeviceName);
          remoteMediaClient = castSession.getRemoteMediaClient();
          if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(mCallback);
          }
        }

        // Callers set ERROR or DISCONNECTED before calling this. It then clears the name, marks
        // the controls inactive and unregisters the status callback from the session's client.
        private void detachRemoteClient(CastSession castSession) {
          CastingMenuPresenter.this.castDeviceName.setValue(null);
          CastingMenuPresenter.this.castingControls.setCastingActive(false);
          remoteMediaClient = castSession.getRemoteMediaClient();
          if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(mCallback);
          }
        }
      };

      mMediaRouterCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, RouteInfo route) {
          super.onRouteAdded(router, route);
          refreshAvailableRoutes();
        }

        @Override
        public void onRouteChanged(MediaRouter router, RouteInfo route) {
          super.onRouteChanged(router, route);
          refreshAvailableRoutes();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
          super.onRouteRemoved(router, route);
          refreshAvailableRoutes();
        }

        // Keeps only routes whose extras describe a CastDevice and skips duplicates by equals. For
        // example, routes [device speaker, cast A, cast A] yield a one-entry list.
        private void refreshAvailableRoutes() {
          MediaRouter router = mMediaRouter;
          if (router != null && mSessionManager != null) {
            List<RouteInfo> routes = router.getRoutes();
            List<RouteInfo> updatedList = new ArrayList<>();
            for (RouteInfo route : routes) {
              CastDevice castDevice = CastDevice.getFromBundle(route.getExtras());
              if (castDevice != null && !updatedList.contains(route)) {
                updatedList.add(route);
              }
            }
            availableRoutes.setValue(updatedList);
          }
        }
      };

      // The selector's control category limits discovery to routes that support remote playback.
      mMediaRouteSelector = new MediaRouteSelector.Builder()
          .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
          .build();

    }

    castIconVisible = new MutableLiveData<>();
    availableRoutes = new MutableLiveData<>();
    castDeviceName = new MutableLiveData<>();
    castingState = new MutableLiveData<>();

    // Explicit nulls let observers tell "nothing known yet" apart from an empty route list.
    availableRoutes.setValue(null);
    castDeviceName.setValue(null);

    // if not null and connected, then there's a casting session in progress
    if (mMediaRouter != null && mSessionManager != null) {
      CastProvider provider = CastProvider.CHROMECAST;
      if (!provider.isAvailable) {
        provider.isAvailable = DependencyChecker.isPresent(provider.dependency);
      }
      if (provider.isAvailable) {
        // The listener is registered before the current session is read, so a session that is
        // already connected can be replayed into it below.
        mSessionManager.addSessionManagerListener(mSessionListener, CastSession.class);

        CastSession session = mSessionManager.getCurrentCastSession();

        boolean castingInProgress = session != null && session.isConnected();
        if (castingInProgress) {
          castingControls.setCastingActive(true);
          // Replays the started callback for an existing connected session, which publishes the
          // device name and attaches the remote client. The state stays unset until the remote
          // status reports PLAYING.
          mSessionListener.onSessionStarted(session, session.getSessionId());
        }
      }
    }
  }

  @Override
  public void attachListeners(PlayerConfig config) {
    super.attachListeners(config);

    // PLAY and IDLE events are the only inputs that change cast icon visibility.
    mEventBus.addListener(EventType.IDLE, this);
    mEventBus.addListener(EventType.PLAY, this);
  }

  @Override
  public void detachListeners() {
    super.detachListeners();

    mEventBus.removeListener(EventType.IDLE, this);
    mEventBus.removeListener(EventType.PLAY, this);
  }

  @Override
  public void release() {
    super.release();

    playerCore = null;
    mEventBus = null;
    castingControls = null;
    uiLayers.clear();
    uiLayers = null;

    // If layer exists, perform cast resource release
    if (mMediaRouter != null && mSessionManager != null) {
      // Stops discovery, stops session updates and unregisters the status callback before the
      // references are dropped below.
      mMediaRouter.removeCallback(mMediaRouterCallback);
      mSessionManager.removeSessionManagerListener(mSessionListener, CastSession.class);
      if (remoteMediaClient != null) {
        remoteMediaClient.unregisterCallback(mCallback);
      }
      remoteMediaClient = null;
    }
    mMediaRouter = null;
    mSessionManager = null;

    mMediaRouteSelector = null;
    mMediaRouterCallback = null;
    mCallback = null;
    mSessionListener = null;
  }

  @NonNull
  @Override
  public LiveData<Boolean> isCastIconVisible() {
    return castIconVisible;
  }

  @NonNull
  @Override
  public LiveData<CastingState> getCastingState() {
    return castingState;
  }

  @NonNull
  @Override
  public LiveData<String> getCurrentlyCastingDeviceName() {
    return castDeviceName;
  }

  @NonNull
  @Override
  public LiveData<List<RouteInfo>> getAvailableDevices() {
    return availableRoutes;
  }

  @Override
  public void disconnect() {
    // Disconnect only when cast layer exists
    if (mMediaRouter != null && mSessionManager != null) {
      // Sets DISCONNECTED directly instead of waiting for the session-ended callback. It then
      // closes the menu, which may resume paused local playback.
      mMediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
      castingState.setValue(CastingState.DISCONNECTED);
      castDeviceName.setValue(null);
      setUiLayerVisibility(false);
    }
  }

  @Override
  public void beginCasting(@NonNull RouteInfo route) {
    // Select the given route to start casting
    if (mMediaRouter != null && mSessionManager != null) {
      // Selecting the route starts the cast session; the session listener then reports the
      // resulting state changes.
      mMediaRouter.selectRoute(route);
      setUiLayerVisibility(false);
    }
  }

  @Override
  public void setUiLayerVisibility(Boolean visible) {
    // Without both cast objects, the menu is forced hidden whatever value is passed.
    if (mMediaRouter  == null || mSessionManager == null) {
      super.setUiLayerVisibility(false);
      LayerVisibility.update(uiLayers, false);
      castingControls.setMenuShowing(false);
      return;
    }

    // Null is treated as hidden.
    visible = visible == null ? false : visible;
    if (visible) {
      // Start looking for cast device if layer exists
      if (mMediaRouter != null && mSessionManager != null) {
        // An active scan is costly, so it runs only while the menu is visible and is removed when
        // the menu hides.
        mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback,
            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
      }
    } else {
      // Stop route discovery while the menu is hidden
      mMediaRouter.removeCallback(mMediaRouterCallback);
    }

    super.setUiLayerVisibility(visible);
    LayerVisibility.update(uiLayers, visible);

    CastingState castingState = this.castingState.getValue();

    // Pause local playback while the menu is open, resume it once the menu closes
    if (visible && playerCore.getState() == PlayerState.PLAYING &&
        castingState != CastingState.CONNECTED) {
      resumeState = playerCore.getState();
      playbackController.pause();
    }

    if (!visible && resumeState == PlayerState.PLAYING) {
      resumeState = null;
      playbackController.play();
    }

    // Runs after playback handling so the controls reflect the final menu state.
    castingControls.setMenuShowing(visible);
  }

  @Override
  public void onPlay(PlayEvent playEvent) {
    if (mMediaRouter == null || mSessionManager == null ) {
      return;
    }

    castIconVisible.setValue(true);
  }

  @Override
  public void onIdle(IdleEvent idleEvent) {
    if (mMediaRouter == null || mSessionManager == null) {
      return;
    }

    CastingState castingState = this.castingState.getValue();
    // While a session is CONNECTED the icon stays visible after playback goes idle; otherwise it
    // is hidden.
    castIconVisible.setValue(castingState == CastingState.CONNECTED);
  }

  /**
   * Notified from the session listener each time a session starts or resumes connecting.
   */
  public interface CastingStartListener {
    void onConnecting();
  }
}
