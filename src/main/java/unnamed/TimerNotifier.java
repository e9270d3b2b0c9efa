/*
 * Builds the ongoing alarm-category notification for a running timer. The text is chosen from the
 * phase and the remaining minutes. There are three service actions (subtract, add, cancel), with
 * labels that show displayedMinutes, and a content intent that opens the app's launcher activity.
 * A blank Notification supplies default field values to a Notification.Builder. Each action is
 * converted to a platform action, and API-level gated helpers add newer features. The constructor
 * fetches the NotificationManager once.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import dev.dalvino.sleeptimer.R;
import dev.dalvino.sleeptimer.core.service.SleepTimerService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public final class TimerNotifier {
    public final Context context;
    public final NotificationManager notificationManager;
    
    public final Notification buildNotification( final int remainingMinutes, final int displayedMinutes, final TimerPhase phase )  {
        // Throws NullPointerException on a null phase before any resources are read.
        phase.getClass();
        CharSequence text;
        // The fading-out phase wins whatever the minutes are. Otherwise, a positive count picks
        // the plural string; for example, 3 selects the quantity for 3 and also formats 3 into it.
        // Zero or negative counts show the less-than-a-minute text.
        if( phase == TimerPhase.FADING_OUT ) {
            text = this.context.getString( R.string.notification_fading_out );
        } else if( remainingMinutes > 0 ) {
            text = this.context.getResources().getQuantityString( R.plurals.notification_minutes_remaining, remainingMinutes, remainingMinutes );
        } else {
            text = this.context.getString( R.string.notification_less_than_minute );
        }

        String contentTitle = this.context.getString( R.string.notification_content_title );
        // May be null when the package has no launcher activity. In that case the notification is
        // built without a content intent.
        Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage( this.context.getPackageName() );

        PendingIntent pendingIntentContent = null;

        if (launchIntent != null) {
            pendingIntentContent = PendingIntent.getActivity(this.context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Request codes 1 to 3, with 0 used for the content intent, keep the four PendingIntents
        // separate. FLAG_UPDATE_CURRENT refreshes an existing one in place, and FLAG_IMMUTABLE
        // stops the receiver from filling in the intent.
        PendingIntent pendingIntentSubtract = PendingIntent.getService(this.context, 1
                ,IntentFactory.createServiceIntent(this.context, SleepTimerService.ACTION_SUBTRACT_MINUTES)
                ,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Throws at once if no PendingIntent is returned, rather than adding an action with a null
        // intent.
        pendingIntentSubtract.getClass();
        PendingIntent pendingIntentAdd = PendingIntent.getService(this.context, 2
                ,IntentFactory.createServiceIntent(this.context, SleepTimerService.ACTION_ADD_MINUTES)
                ,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        pendingIntentAdd.getClass();
        PendingIntent pendingIntentCancel = PendingIntent.getService(this.context, 3
                ,IntentFactory.createServiceIntent(this.context, SleepTimerService.ACTION_CANCEL)
                ,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        pendingIntentCancel.getClass();
        // Only actions is filled below. persons and invisibleActions stay empty, so the person and
        // car-extension branches further down find nothing to process.
        final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
        final ArrayList persons = new ArrayList<>();
        final ArrayList<NotificationAction> actions = new ArrayList<>();
        // Never shown itself. Its default fields (when, icon, defaults, sound, lights, vibrate,
        // delete intent) are read back into the builder below.
        final Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        ArrayList people = new ArrayList<>();
        notification.icon = R.drawable.ic_timer;

        CharSequence contentTitleText;
        // Title and text are capped at 5120 characters; for example, a 6000-character title keeps
        // characters 0 to 4999 plus the next 120, that is, indices 0 to 5119.
        if (contentTitle != null && contentTitle.length() > 5120) {
            contentTitleText = contentTitle.subSequence(0, 5120);
        } else {
            contentTitleText = contentTitle;
        }
        CharSequence contentText = text.length() > 5120 ? text.subSequence(0, 5120) : text;
        // Ongoing keeps the user from swiping the notification away while the timer runs.
        // Only-alert-once keeps each update from re-alerting. These flags are turned back into
        // builder setters below.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        // The list order (subtract, add, cancel) becomes the button order. displayedMinutes fills
        // both step labels, for example 5 in each.
        String subtractLabel = this.context.getString( R.string.notification_action_subtract_minutes, displayedMinutes );
        actions.add( new NotificationAction(subtractLabel, pendingIntentSubtract) );
        String addLabel = this.context.getString( R.string.notification_action_add_minutes, displayedMinutes );
        actions.add( new NotificationAction(addLabel, pendingIntentAdd) );
        String cancelLabel = this.context.getString( R.string.notification_action_cancel );
        actions.add( new NotificationAction(cancelLabel, pendingIntentCancel) );
        final Bundle bundle = new Bundle();
        final Notification.Builder builder = new Notification.Builder( context, SleepTimerService.CHANNEL_ID );
        // FLAG_HIGH_PRIORITY is never set, so the full-screen flag passes false. setProgress(0, 0,
        // false) shows no progress bar.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(contentTitleText).setContentText(contentText).setContentInfo((CharSequence)null).setContentIntent(pendingIntentContent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent((PendingIntent)null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon)null);
        // PRIORITY_HIGH only affects devices that ignore channels. On channel-based releases, the
        // channel's importance decides.
        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_HIGH);

        // Converts each action to a platform Notification.Action. The icon is resolved from its
        // IconCompat type first.
        for( NotificationAction actionCompat : actions ) {
            IconCompat icon = actionCompat.icon;
            Icon actionIcon;
            resolveIcon:
            {
                if( icon != null ) {
                    switch( icon.mType ) {
                        case -1 :
                            // A platform icon is passed on as it is, without applying the tint again
                            actionIcon = (Icon) icon.mObj1;
                            break resolveIcon;
                        // Bitmap, data, uri and adaptive types wrap the stored object directly in
                        // the matching Icon factory.
                        case Icon.TYPE_BITMAP :
                            actionIcon = Icon.createWithBitmap((Bitmap) icon.mObj1);
                            break;
                        // Inside this case the type is TYPE_RESOURCE, so the else branch below
                        // runs and the reflection path is not taken.
                        case Icon.TYPE_RESOURCE:
                            String resPackage;
                            if (icon.mType == -1) {
                                Object iconObject = icon.mObj1;
                                if (Build.VERSION.SDK_INT >= 28) {
                                    resPackage = Api28Helper.getResPackage( iconObject );
                                } else {
                                    try {
                                        resPackage = (String) iconObject.getClass().getMethod( "getResPackage" ).invoke( iconObject );
                                    } catch( IllegalAccessException e ) {
                                        Log.e( "IconCompat", "Unable to get icon package", e );
                                        resPackage = null;
                                    } catch( InvocationTargetException e ) {
                                        Log.e( "IconCompat", "Unable to get icon package", e );
                                        resPackage = null;
                                    } catch( NoSuchMethodException e ) {
                                        Log.e( "IconCompat", "Unable to get icon package", e );
                                        resPackage = null;
                                    }
                                }
                            } else {
                                if( icon.mType != Icon.TYPE_RESOURCE ) {
                                    LogUtils.failOnObject( icon, "called getResPackage() on " );
                                    return null;
                                }
                                String packageName = icon.mString1;
                                // An empty or null package falls back to the prefix before ':' of
                                // the resource name held in mObj1. For example, "a:drawable/b"
                                // gives "a".
                                if( packageName == null || TextUtils.isEmpty( packageName ) ) {
                                    resPackage = ( (String) icon.mObj1 ).split( ":", -1 )[ 0 ];
                                } else {
                                    resPackage = icon.mString1;
                                }
                            }
                            actionIcon = Icon.createWithResource( resPackage, icon.mInt1 );
                            break;
                        case Icon.TYPE_DATA:
                            actionIcon = Icon.createWithData( (byte[]) icon.mObj1, icon.mInt1, icon.mInt2 );
                            break;
                        case Icon.TYPE_URI:
                            actionIcon = Icon.createWithContentUri( (String) icon.mObj1 );
                            break;
                        case Icon.TYPE_ADAPTIVE_BITMAP:
                            actionIcon = Icon.createWithAdaptiveBitmap( (Bitmap) icon.mObj1 );
                            break;
                        case Icon.TYPE_URI_ADAPTIVE_BITMAP:
                            // Below API 30, resolving the file uri needs a Context that is not
                            // available here, so an exception is thrown.
                            if( Build.VERSION.SDK_INT < 30 ) {
                                throw new IllegalArgumentException(
                                        "Context is required to resolve the file uri of the icon: " + icon.getUri() );
                            }
                            actionIcon = UriResolver.createIcon( icon.getUri() );
                            break;
                        // An unknown icon type makes the whole method return null instead of a
                        // notification.
                        default :
                            LogUtils.failWith( "Unknown type" );
                            return null;
                    }
                    // Every resolved type except -1 reaches this point, so its tint list and any
                    // non-default tint mode are applied to the new Icon.
                    ColorStateList tintList = icon.mTintList;
                    if( tintList != null ) {
                        actionIcon.setTintList( tintList );
                    }
                    PorterDuff.Mode tintMode = icon.mTintMode;
                    if( tintMode != IconCompat.DEFAULT_TINT_MODE ) {
                        actionIcon.setTintMode( tintMode );
                    }
                } else {
                    actionIcon = null;
                }
            }
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder( actionIcon, actionCompat.title, actionCompat.actionIntent );
            Bundle extrasCopy;
            Bundle actionExtras = actionCompat.extras;
            if( actionExtras != null ) {
                // A copy is used so the keys added below do not change the action's own extras
                // bundle.
                extrasCopy = new Bundle( actionExtras );
            } else {
                extrasCopy = new Bundle();
            }
            boolean allowGeneratedReplies = actionCompat.allowGeneratedReplies;
            // The support-library keys mirror the builder settings, so readers of the extras see
            // the same values. The semantic action is always 0.
            extrasCopy.putBoolean( "android.support.allowGeneratedReplies", allowGeneratedReplies );
            actionBuilder.setAllowGeneratedReplies( allowGeneratedReplies );
            extrasCopy.putInt( "android.support.action.semanticAction", 0 );
            // Each helper is called only on the API level where the platform method exists. Older
            // releases just skip that setting.
            if( Build.VERSION.SDK_INT >= 28 ) {
                Api28Helper.setSemanticAction( actionBuilder );
            }
            if( Build.VERSION.SDK_INT >= 29 ) {
                Api29Helper.setContextual( actionBuilder );
            }
            if( Build.VERSION.SDK_INT >= 31 ) {
                Api31Helper.setAuthenticationRequired( actionBuilder );
            }
            extrasCopy.putBoolean( "android.support.action.showsUserInterface", actionCompat.showsUserInterface );
            actionBuilder.addExtras( extrasCopy );
            builder.addAction( actionBuilder.build() );
        }

        // Shows the timestamp taken from when, which is set at build time.
        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup((String)null).setSortKey((String)null).setGroupSummary(false);
        // VISIBILITY_PRIVATE hides the text on a secure lock screen. The sound comes from the
        // blank notification's default.
        builder.setCategory("alarm").setColor(Notification.COLOR_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion((Notification)null).setSound(notification.sound, notification.audioAttributes);

        // Below API 28, persons are merged ahead of people. Any entry in persons returns null;
        // with both lists empty, people becomes an empty list.
        if (Build.VERSION.SDK_INT < 28) {
            final ArrayList<Object> convertedPersons = new ArrayList<>(persons.size());
            for( Object person : persons ) {
                person.getClass();
                LogUtils.failUnreachable();
                return null;
            }
            final MergedList mergedList = new MergedList(convertedPersons.size() + people.size());
            mergedList.addAll(convertedPersons);
            mergedList.addAll(people);
            people = new ArrayList<>(mergedList);
        }
        if (!people.isEmpty()) {
            for( final Object name : people ) {
                builder.addPerson((String) name);
            }
        }

        Bundle extras;
        // Car extensions are built only when there are invisible actions. Otherwise the extras
        // passed to the builder are null.
        if (invisibleActions.size() > 0) {
            extras = new Bundle();
            Bundle carExtensions = extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            final Bundle carExtensionsCopy = new Bundle( carExtensions );
            final Bundle invisibleActionsBundle = new Bundle();
            // Each action is stored under its index as a string; for example, two actions are
            // stored under "0" and "1".
            for( int count = invisibleActions.size(), j = 0; j < count; ++j ) {
                final String key = Integer.toString( j );
                final NotificationAction notificationAction = invisibleActions.get( j );
                final Bundle actionBundle = new Bundle();
                IconCompat actionIconCompat = notificationAction.icon;
                // Only a resource id is kept here. An action without an icon stores 0.
                actionBundle.putInt( "icon", actionIconCompat != null ? actionIconCompat.getResId() : 0 );
                actionBundle.putCharSequence( "title", notificationAction.title );
                actionBundle.putParcelable( "actionIntent", notificationAction.actionIntent );
                final Bundle actionExtras = notificationAction.extras;
                Bundle extrasCopy = actionExtras != null ? new Bundle( actionExtras ) : new Bundle();
                extrasCopy.putBoolean( "android.support.allowGeneratedReplies", notificationAction.allowGeneratedReplies );
                actionBundle.putBundle( "extras", extrasCopy );
                actionBundle.putParcelableArray( "remoteInputs", null );
                actionBundle.putBoolean( "showsUserInterface", notificationAction.showsUserInterface );
                actionBundle.putInt( "semanticAction", 0 );
                invisibleActionsBundle.putBundle( key, actionBundle );
            }
            carExtensions.putBundle( "invisible_actions", invisibleActionsBundle );
            carExtensionsCopy.putBundle( "invisible_actions", invisibleActionsBundle );
            extras.putBundle( "android.car.EXTENSIONS", carExtensions );
            bundle.putBundle( "android.car.EXTENSIONS", carExtensionsCopy );
        } else {
            extras = null;
        }

        builder.setExtras(extras);

        builder.setRemoteInputHistory((CharSequence[])null);

        builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setSettingsText((CharSequence)null).setShortcutId((String)null).setTimeoutAfter(0L).setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
        // The channel id is a non-empty constant, so this always runs. Sound, lights and vibration
        // are cleared on the builder.
        if (!TextUtils.isEmpty(SleepTimerService.CHANNEL_ID)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }

        // From API 28 on, persons are checked here instead. Any entry would make the method return
        // null.
        if (Build.VERSION.SDK_INT >= 28) {
            for( Object person : persons ) {
                person.getClass();
                LogUtils.failUnreachable();
                return null;
            }
        }

            // Lets the system add its own contextual actions, and applies bubble metadata through
            // the helper.
            if (Build.VERSION.SDK_INT >= 29) {
                Api29Helper.setAllowSystemGeneratedContextualActions( builder, true );
                Api29Helper.setBubbleMetadata( builder );
            }

            if (Build.VERSION.SDK_INT >= 31) {
                // Immediate foreground service behaviour is passed on API 31 and above.
                Api31Helper.setForegroundServiceBehavior( builder, Notification.FOREGROUND_SERVICE_IMMEDIATE );
            }

            if (Build.VERSION.SDK_INT >= 36) {
                Api36Helper.applyDefaults(builder);
            }

            // The builder output is null-checked before it is returned.
            Notification notificationValue = builder.build();
        notificationValue.getClass();
        return notificationValue;
    }

    public TimerNotifier(Context context) {

        // Throws NullPointerException for a null context, and again below if the notification
        // service lookup returns null.
        context.getClass();
        this.context = context;
        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        systemService.getClass();
        notificationManager = (NotificationManager) systemService;
    }
}
