/*
 * The chat screen hosts conversation, header and footer fragments around one ChatSession and
 * applies a chat language on top of the host app's locale. onCreate builds the session, the
 * location tracker and a ConversationHost, publishes the host through BotClient.sharedHost, and
 * adds or restores the three fragments. The lifecycle methods then mark the session active or
 * inactive, pause the view, hand off the location callback, stop speech and refresh the message
 * list. The host app's language is saved to preferences before the chat language is applied and is
 * restored when the screen finishes. The static currentInstance lets relaunch replace the running
 * screen.
 */
package oracle.cloud.bots.mobile.ui;

import A0.u_2;

import E1.b_2;
import E1.e_2;

import F1.n_2;

import X1.d_2;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseChatActivity;
import base.ChatView;

import chat.ConversationConfig;

import com.google.android.gms.location.LocationRequest;

import common.ChatPreferences;

import config.BotConfig;

import connection.BotClient;
import connection.ConversationHost;
import connection.ServiceConnector;

import contract.ChatModel;
import contract.SdkState;

import conversation.ConversationFragment;

import footer.FooterFragment;
import footer.FooterModel;
import footer.FooterPresenter;

import h2.TaskListenerQueue;
import h2.p_2;
import h2.q_2;

import header.HeaderFragment;

import java.util.ArrayList;
import java.util.Locale;

import l0.O_2;
import l0.x_2;

import localization.LocaleContextWrapper;

import location.LocationSettingsFailureListener;
import location.LocationSettingsSuccessListener;
import location.LocationSetupTask;
import location.LocationUpdateCallback;

import oracle.cloud.bots.mobile.core.internals.BotsService;

import presenter.BasePresenter;

import sdk.AppSettingsProvider;
import sdk.BotSpeaker;

import session.ChatHost;
import session.ChatSession;

import tracking.LocationTracker;

import util.StackUtils;

public class ConversationActivity extends BaseChatActivity {
   /**
    * Replaced on every onCreate and read by onActivityResult, so it always refers to the most
    * recently created screen.
    */
   public static ConversationConfig chatUi;
   /**
    * Set in onCreate, and cleared by relaunch or by this screen's own onDestroy.
    */
   public static ConversationActivity currentInstance;
   /**
    * Read from the "LocaleChanged" intent extra. When true, onCreate skips starting the speaker
    * and onDestroy leaves the session state untouched.
    */
   public static boolean localeChanged = false;
   public ConversationFragment conversationFragment;
   public HeaderFragment headerFragment;
   public FooterFragment footerFragment;
   public LocationTracker locationTracker;
   public ChatSession chatSession;
   /**
    * Set by onPause or onStop once the activity is finishing. After that, none of onPause, onStop
    * or onDestroy calls restoreParentLanguage again.
    */
   public boolean finishing = false;

   static {
       new Handler();
   }

   @Override
   public final void onBackPressed() {
       // localeChanged is cleared so that onDestroy releases the session and speech. The fragment
       // handles back navigation and releases its resources before finish.
       super.onBackPressed();
       localeChanged = false;
       ConversationFragment conversationFragment = this.conversationFragment;
       if (conversationFragment != null) {
           conversationFragment.onBackNavigation();
           this.conversationFragment.releaseResources();
       }
       finish();
   }

   /**
    * Splits a tag on "-" and keeps only the first two parts: "fr-CA" gives language fr and country
    * CA, and "zh-Hant-TW" gives language zh and country Hant. The default locale and the
    * configuration change only when the tag is non-empty and its language differs from the current
    * one. The resources are updated in every case.
    */
   public final void applyLocale(String localeStr) {
       Configuration configuration = this.getResources().getConfiguration();
       String[] elements = localeStr.split("-");
       int elementlength = elements.length;
       Locale locale = new Locale(
               elementlength > 0 ? elements[0] : "",
               elementlength > 1 ? elements[1] : ""
       );
       // API 25 and above read the first entry of the locale list; older versions read the single
       // locale field.
       Locale currentLocale = Build.VERSION.SDK_INT > 24 ? configuration.getLocales().get(0) : configuration.locale;
       if (!localeStr.equals("") && !currentLocale.getLanguage().equals(locale.getLanguage())) {
           Locale.setDefault(locale);
           configuration.setLocale(locale);
       }

       Context localizedContext = this.createConfigurationContext(configuration);
       Context wrappedContext = new LocaleContextWrapper(localizedContext);
       this.getResources().updateConfiguration(wrappedContext.getResources().getConfiguration(),
               wrappedContext.getResources().getDisplayMetrics());
   }

   /**
    * Applies the host app language that applyChatLanguage saved, then clears it, so the next
    * applyChatLanguage saves a fresh value. If nothing is saved, this method does nothing.
    */
   public final void restoreParentLanguage() {
       ChatPreferences.get(this);
       if (!TextUtils.isEmpty(ChatPreferences.prefs.getString("odaas_parent_app_language", ""))) {
           ChatPreferences.get(this);
           this.applyLocale(ChatPreferences.prefs.getString("odaas_parent_app_language", ""));
           ChatPreferences.get(this);
           ChatPreferences.putString("odaas_parent_app_language", "");
       }

   }

   /**
    * The current language tag, for example "en-US", is saved as the host app language only when
    * none is saved yet, so repeated calls such as on rotation keep the first value. The stored
    * chat language is applied only when a bot config exists and the stored value is non-empty.
    */
   public final void applyChatLanguage() {
       ChatPreferences.get(this);
       if (TextUtils.isEmpty(ChatPreferences.prefs.getString("odaas_parent_app_language", ""))) {
           ChatPreferences.get(this);
           Configuration configuration = this.getResources().getConfiguration();
           String tag = (Build.VERSION.SDK_INT > 24 ? configuration.getLocales().get(0) : configuration.locale).toLanguageTag();
           ChatPreferences.putString("odaas_parent_app_language", tag);
       }
       ChatPreferences.get(this);
       String chatLanguage = ChatPreferences.prefs.getString("odaas_multi_lang_chat_lang", "");
       if (AppSettingsProvider.getConfig() != null) {
           if (!TextUtils.isEmpty(chatLanguage)) {
               this.applyLocale(chatLanguage);
           }
       }
   }

   /**
    * Finishes the running screen, if any, and starts a new one. FLAG_ACTIVITY_NEW_TASK allows a
    * non-activity context to start it. The intent carries no LocaleChanged extra, so the new
    * screen reads false.
    */
   public static void relaunch(Context context) {
       Activity activity = currentInstance;
       if (activity != null) {
           localeChanged = false;
           activity.finish();
           currentInstance = null;
       }
       Intent intent = new Intent(context, ConversationActivity.class);
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       context.startActivity(intent);
   }

   /**
    * Builds a settings request from the tracker's request and passes it to d on a T1.a_2 built for
    * this activity. A success listener and a failure listener, each wrapped with executor
    * h2.j_2.a, are passed to the result's listener queue and to p_2.i(activity).j, and r() is
    * called after each one.
    */
   public static void setupLocationUpdates(ConversationActivity activity) {
       ArrayList requests = new ArrayList<>();
       LocationRequest request = (LocationRequest) activity.locationTracker.request;
       // A null request leaves the list empty instead of adding null.
       if (request != null) {
           requests.add(request);
       }
       d_2 settingsRequest = new d_2(requests, false, false);
       E1.a_2 apiOptions = b_2.a;
       e_2 apiSettings = e_2.b;
       u_2 locationApi = T1.a_2.i;
       q_2 settingsResult = new T1.a_2(activity, activity, locationApi, apiOptions, apiSettings).d(settingsRequest);
       LocationSettingsSuccessListener addLsOnSuccess = new LocationSettingsSuccessListener(activity, 6);
       n_2 executor = h2.j_2.a;
       h2.n_2 taskExecutorWrapper = new h2.n_2(executor, addLsOnSuccess);
       TaskListenerQueue listenerQueue = settingsResult.b;
       listenerQueue.j(taskExecutorWrapper);
       p_2.i(activity).j(taskExecutorWrapper);
       settingsResult.r();
       LocationSettingsFailureListener addLsOnFailure = new LocationSettingsFailureListener(activity, 6);
       h2.n_2 taskExecutorWrapper2 = new h2.n_2(executor, addLsOnFailure);
       listenerQueue.j(taskExecutorWrapper2);
       p_2.i(activity).j(taskExecutorWrapper2);
       settingsResult.r();
   }

   @Override
   public final void onActivityResult(int requestcode, int resultcode, Intent intent) {
       super.onActivityResult(requestcode, resultcode, intent);
       // chatUi belongs to the latest onCreate, so the snackbar and the location request target
       // that screen.
       ConversationConfig config = chatUi;
       // Only request 892 is handled. A cancel shows a snackbar, an OK asks for location, and any
       // other result is ignored.
       if (requestcode == 892) {
           switch (resultcode) {
               case RESULT_CANCELED:
                   View rootView = config.activity.findViewById(android.R.id.content);
                   F2.j_2.f(rootView, rootView.getResources().getText(R.string.location_permission_denied)).g();
                   return;
               case RESULT_OK:
                   // Falls through to the default return after the location request.
                   config.requestLocation();
               default:
                   return;
           }
       }
   }

   /**
    * For landscape or portrait, existing rows are redrawn when an adapter exists; otherwise the
    * fragment rebuilds its list. The chat language is then applied again over the new
    * configuration.
    */
   @Override
   public final void onConfigurationChanged(Configuration configuration) {
       super.onConfigurationChanged(configuration);
       int ori = configuration.orientation;
       if (ori == Configuration.ORIENTATION_LANDSCAPE || ori == Configuration.ORIENTATION_PORTRAIT) {
           ConversationFragment fragment = this.conversationFragment;
           RecyclerView.Adapter listAdapter = fragment.listAdapter;
           if (listAdapter != null) {
               listAdapter.notifyDataSetChanged();
           } else {
               fragment.refreshList();
           }
           this.applyChatLanguage();
       }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Read once here and reused for the notification permission check at the end of onCreate.
       BotConfig botConfig = AppSettingsProvider.getConfig();
       if (botConfig != null) {
           this.applyChatLanguage();
       }
       // The static flag comes from this screen's intent and decides below whether the speaker
       // starts.
       localeChanged = this.getIntent().getBooleanExtra("LocaleChanged", false);
       this.setTheme(R.style.ChatTheme);
       this.setContentView(R.layout.activity_conversation);
       currentInstance = this;
       ChatPreferences chatDataCache = ChatPreferences.get(this);
       ChatHost chatHost = new ChatHost(chatDataCache);
       ChatSession chatSession = new ChatSession(chatHost);
       // Handler is created on the UI thread, so anything posted to the session's handler runs
       // there.
       chatSession.handler = new Handler();
       chatSession.firstStart = true;
       this.chatSession = chatSession;
       chatUi = new ConversationConfig(this);
       ChatSession chatSession2 = this.chatSession;
       LocationTracker locTracker = new LocationTracker();
       locTracker.session = chatSession2;
       this.locationTracker = locTracker;
       LocationManager llManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
       locTracker.locationManager = llManager;
       E1.a_2 apiOptions = b_2.a;
       e_2 apiSettings = e_2.b;
       u_2 locationApi = T1.a_2.i;
       locTracker.client = new T1.a_2(this, null, locationApi, apiOptions, apiSettings);
       LocationRequest request = LocationRequest.a();
       locTracker.request = request;
       // Both values handed to the request are 10000 ms (10 s).
       request.e(10000L);
       ((LocationRequest) locTracker.request).c(10000L);
       LocationRequest finePriority = (LocationRequest) locTracker.request;
       X1.b_2.c(100);
       finePriority.s = 100;
       locTracker.callback = new LocationUpdateCallback(locTracker, 0);
       chatSession2 = this.chatSession;
       boolean relaunched = localeChanged;
       // The speaker starts only when a model exists, speech is enabled, this is not a locale
       // relaunch, the SDK is initialised and the audio-response flag is on. A missing flag logs
       // an error, and an uninitialised SDK is reported with the calling method's name.
       ChatModel chatModel = (ChatModel) chatSession2.model;
       if (chatModel != null) {
           if (AppSettingsProvider.getConfig() != null) {
               if (AppSettingsProvider.getConfig().speechEnabled && !relaunched) {
                   if (AppSettingsProvider.isInitialized()) {
                       if (AppSettingsProvider.featureFlags.audioResponseEnabled) {
                           SdkState sdkState = AppSettingsProvider.state;
                           BotSpeaker speaker = (BotSpeaker) sdkState.speaker;
                           if (speaker != null) {
                               BotConfig speakerConfig = (BotConfig) sdkState.config;
                               speaker.start((Application) sdkState.application, speakerConfig);
                           }
                       } else if (Log.isLoggable("Bots", Log.ERROR)) {
                           Log.e("Bots", "Bot Audio response feature flag is not enabled!");
                       }
                   } else {
                       AppSettingsProvider.reportNotInitialized(StackUtils.currentStackTrace()[0].getMethodName());
                   }
               }
           }
       }
       // Extra settings are copied from the config only when a config exists; otherwise the
       // session keeps its own value.
       if (AppSettingsProvider.getConfig() != null) {
           chatSession2.extraSettings = AppSettingsProvider.getConfig().extraSettings;
       }
       ConversationHost conversationHost = new ConversationHost();
       conversationHost.session = chatSession2;
       // Makes sure BotsService is initialised before the shared host is set.
       int initMarker = BotsService.INIT_MARKER;
       BotClient.sharedHost = conversationHost;
       // On a fresh start, the three fragments are created and each is placed in its container
       // with its own tag, in a separate transaction. On a restore, they are looked up with the
       // same keys that onSaveInstanceState uses.
       if (savedInstanceState == null) {
           this.conversationFragment = new ConversationFragment();
           O_2 fm = this.p();
           l0.a_2 replaceFragment = new l0.a_2(fm);
           replaceFragment.c("fragmentConversation");
           int frameid = R.id.conversation_container;
           ConversationFragment fragmentToReplace = this.conversationFragment;
           replaceFragment.f(frameid, fragmentToReplace, "ConversationFragment", 1);
           replaceFragment.e(false);
           this.footerFragment = new FooterFragment();
           l0.a_2 footer = new l0.a_2(fm);
           footer.c("fragmentFooter");
           footer.f(R.id.footer_container, this.footerFragment, "FooterFragment", 1);
           footer.e(false);
           // The footer gets null when the DEFAULT_INPUT_TEXT extra is absent.
           this.footerFragment.defaultInputText = this.getIntent().getStringExtra("DEFAULT_INPUT_TEXT");
           this.headerFragment = new HeaderFragment();
           l0.a_2 headerToReplace = new l0.a_2(fm);
           headerToReplace.c("fragmentHeader");
           headerToReplace.f(R.id.header_container, this.headerFragment, "HeaderFragment", 1);
           headerToReplace.e(false);
       } else {
           this.conversationFragment = (ConversationFragment) this.p().G("ConversationFragment", savedInstanceState);
           this.headerFragment = (HeaderFragment) this.p().G("HeaderFragment", savedInstanceState);
           this.footerFragment = (FooterFragment) this.p().G("FooterFragment", savedInstanceState);
       }

       // A fragment missing after a restore stays null and is skipped; each one found shares this
       // screen's session.
       if (this.footerFragment != null) {
           this.footerFragment.session = this.chatSession;
       }

       if (this.headerFragment != null) {
           this.headerFragment.session = this.chatSession;
       }

       if (this.conversationFragment != null) {
           this.conversationFragment.session = this.chatSession;
       }

       // Notification permission is requested with code 895 only when notifications are enabled
       // and not yet granted. onRequestPermissionsResult acts only on 326, so this answer goes
       // straight to the superclass.
       if (botConfig != null && botConfig.notificationsEnabled && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
           this.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 895);
       }

   }

   /**
    * Unless the screen is being replaced for a locale change, this marks the session inactive.
    * Under the same speech conditions as onCreate, it also stops and shuts down text-to-speech. It
    * then detaches the view and model from the presenter.
    */
   @Override
   public final void onDestroy() {
       super.onDestroy();
       ChatSession session = this.chatSession;
       if (session != null && !localeChanged) {
           session.active = false;
           ChatView view = (ChatView) session.view;
           if (view != null) {
               ChatModel model = (ChatModel) session.model;
               if (model != null) {
                   if (AppSettingsProvider.getConfig() != null) {
                       if (AppSettingsProvider.getConfig().speechEnabled) {
                           if (AppSettingsProvider.isInitialized()) {
                               if (AppSettingsProvider.featureFlags.audioResponseEnabled) {
                                   BotSpeaker speaker = (BotSpeaker) AppSettingsProvider.state.speaker;
                                   if (speaker != null) {
                                       TextToSpeech textToSpeech = speaker.textToSpeech;
                                       if (textToSpeech != null) {
                                           textToSpeech.stop();
                                           speaker.textToSpeech.shutdown();
                                       }
                                   }
                               } else if (Log.isLoggable("Bots", Log.ERROR)) {
                                   Log.e("Bots", "Bot Audio response feature flag is not enabled!");
                               }
                           } else {
                               AppSettingsProvider.reportNotInitialized(StackUtils.currentStackTrace()[0].getMethodName());
                           }
                       }
                   }
               }
           }
           BasePresenter presenter = this.chatSession;
           presenter.view = null;
           presenter.model = null;
       }

       // The host language is restored here only if onPause or onStop have not already done it.
       if (!this.finishing) {
           this.restoreParentLanguage();
       }

       // A relaunched screen is created before the old one is destroyed; only clear this one.
       if (currentInstance == this) {
           currentInstance = null;
       }
   }

   /**
    * If voice input is listening, speech is marked paused, and footer input is enabled only while
    * not recording. The session is then marked inactive, the tracker's callback is passed to the
    * client's e, the view is paused and speech stops. When finishing, the host language is
    * restored once.
    */
   @Override
   public final void onPause() {
       super.onPause();
       FooterFragment footer = this.footerFragment;
       FooterPresenter presenter = footer.presenter;
       if (presenter != null) {
           BotConfig config;
           // config stays null when the presenter has no model, which skips all voice handling.
           if (presenter.model != null) {
               config = AppSettingsProvider.getConfig();
           } else {
               config = null;
           }
           if (config != null && config.speechEnabled) {
               FooterPresenter footerPresenter = footer.presenter;
               if (footerPresenter.view != null && footerPresenter.voiceState != null) {
                   ChatModel footerModel = (ChatModel) footerPresenter.model;
                   if (footerModel != null && ((FooterModel) footerModel).isListening()) {
                       AppSettingsProvider.setSpeechPaused(true);
                   }
                   ((FooterFragment) footerPresenter.view).setInputEnabled(!footerPresenter.voiceState.recording);
               }
           }
       }
       ChatSession session = this.chatSession;
       session.active = false;
       ChatView view = (ChatView) session.view;
       if (view != null) {
           LocationTracker locationTracker = ((ConversationConfig) view).activity.locationTracker;
           if (locationTracker != null) {
               T1.a_2 client = (T1.a_2) locationTracker.client;
               if (client != null) {
                   client.e((LocationUpdateCallback) locationTracker.callback);
               }
           }
           ((ConversationConfig) session.view).pause();
       }
       ChatModel model = (ChatModel) session.model;
       if (model != null) {
           if (AppSettingsProvider.getConfig() != null) {
               if (AppSettingsProvider.getConfig().speechEnabled) {
                   AppSettingsProvider.stopSpeech();
               }
           }
       }
       // isFinishing is checked again in onStop; the finishing flag makes whichever of the two
       // runs first do the restore.
       if (this.isFinishing() && !this.finishing) {
           this.finishing = true;
           this.restoreParentLanguage();
       }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Code 326: if permission is granted and GPS is off, LocationSetupTask runs on the UI
       // thread. If it is granted and GPS is on, or there is no LocationManager, the tracker
       // starts updates. A denial or an empty result shows a snackbar.
       if (requestCode == 326) {
           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
               if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                   runOnUiThread(new LocationSetupTask(this, 2));
               } else {
                   this.locationTracker.startUpdates();
               }
           } else {
               View rootView = this.findViewById(android.R.id.content);
               F2.j_2.f(rootView, rootView.getResources().getText(R.string.location_permission_denied)).g();
           }
       }

       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   /**
    * Marks the session active. When a view and a model exist, it clears all notifications, points
    * the connector's host at this session, pushes the current connection status and syncs state.
    * It also looks up the conversation fragment by tag if the field is null, and refreshes its
    * list when the fragment's x() check passes.
    */
   @Override
   public final void onResume() {
       super.onResume();
       ChatSession chatSession = this.chatSession;
       chatSession.active = true;
       ChatView view = (ChatView) chatSession.view;
       if (view != null && chatSession.model != null) {
           NotificationManager notificationManager = (NotificationManager) ((ConversationConfig) view).activity.getSystemService(Context.NOTIFICATION_SERVICE);
           if (notificationManager != null) {
               notificationManager.cancelAll();
           }
           if (AppSettingsProvider.isInitialized()) {
               ServiceConnector connector = (ServiceConnector) AppSettingsProvider.state.connector;
               if (connector != null) {
                   ConversationHost conversationHost = (ConversationHost) connector.host;
                   if (conversationHost != null) {
                       conversationHost.session = chatSession;
                   }
               }
           } else {
               AppSettingsProvider.reportNotInitialized(StackUtils.currentStackTrace()[0].getMethodName());
           }
           chatSession.updateConnectionStatus(AppSettingsProvider.getConnectionStatus());
           ChatHost.syncState();
           ConversationActivity activity1 = ((ConversationConfig) chatSession.view).activity;
           if (activity1.conversationFragment == null) {
               activity1.conversationFragment = (ConversationFragment) activity1.p().D("ConversationFragment");
           }
           ConversationActivity activity2 = ((ConversationConfig) chatSession.view).activity;
           x_2 fragment = activity2.conversationFragment;
           if (fragment != null && fragment.x()) {
               ConversationFragment conversationFragment = activity2.conversationFragment;
               RecyclerView.Adapter listAdapter = conversationFragment.listAdapter;
               if (listAdapter != null) {
                   listAdapter.notifyDataSetChanged();
               } else {
                   conversationFragment.refreshList();
               }
           }
       }

       // Status 3 triggers reconnect whether or not the session has a view or a model.
       if (AppSettingsProvider.getConnectionStatus() == 3) {
           AppSettingsProvider.reconnect();
       }

   }

   @Override
   public final void onSaveInstanceState(Bundle bundleSave) {
       super.onSaveInstanceState(bundleSave);
       // The keys match the ones onCreate passes when restoring these fragments.
       this.p().W(bundleSave, "ConversationFragment", this.conversationFragment);
       this.p().W(bundleSave, "HeaderFragment", this.headerFragment);
       this.p().W(bundleSave, "FooterFragment", this.footerFragment);
   }

   @Override
   public final void onStop() {
       super.onStop();
       // Repeats the view pause and speech stop from onPause, so both run even when onStop is
       // reached without them.
       BasePresenter presenter = this.chatSession;
       ChatView view = (ChatView) presenter.view;
       if (view != null) {
           ((ConversationConfig) view).pause();
       }

       ChatModel model = (ChatModel) presenter.model;
       if (model != null) {
           if (AppSettingsProvider.getConfig() != null) {
               if (AppSettingsProvider.getConfig().speechEnabled) {
                   AppSettingsProvider.stopSpeech();
               }
           }
       }

       // Same guard as onPause: only the first of the two to see isFinishing restores the host
       // language.
       if (this.isFinishing() && !this.finishing) {
           this.finishing = true;
           this.restoreParentLanguage();
       }
   }
}
