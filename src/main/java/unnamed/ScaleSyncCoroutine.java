/*
 * Runs one of several small coroutine bodies over preferences, observable state and timers. A call
 * to invoke first asks newInstance for a fresh instance bound to the call's continuation, then
 * runs that copy's invokeSuspend with Unit, so invoke never runs a body on the receiving instance
 * itself. Bodies 2 to 5 store a setting, 9 moves per-slot preference keys and 10 deletes them, 6,
 * 7 and 11 bring a ring or list state in line with another value, 8 picks a rotation angle, 1
 * launches three timer jobs and 0 compares priorities.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Several suspend bodies share this class. classId picks the body in newInstance and
 * invokeSuspend, and captured holds the value that body closes over.
 */
public final class ScaleSyncCoroutine extends MergedSuspendLambda {
    // Selects which of the merged coroutine bodies runs
    public final int classId;
    /**
     * The value the body works on, such as the MutablePreferences being edited or the
     * CoroutineScope to launch in; it is not final because newInstance assigns it after the
     * three-argument constructor returns.
     */
    public Object argument;
    /**
     * The value the body closes over, fixed for the instance's life; its runtime type depends on
     * classId, and each body casts it, so a mismatched value ends in ClassCastException.
     */
    public final Object captured;

    /**
     * This constructor stores obj directly in argument. Bodies 6, 7, 8 and 11 are built this way.
     */
    public ScaleSyncCoroutine(Object obj, Object captured, Continuation<Object> continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        // obj is stored as given and later cast by the body for classId, so the caller must pass
        // the type that body expects.
        this.argument = obj;
        this.captured = captured;
    }

    /**
     * Every call builds a new instance. Ids 0–5, 9 and 10 take obj as their new argument. The other ids
     * copy the current argument and captured and ignore obj.
     */
    @Override
    public Continuation<Object> newInstance(Continuation<Object> continuation, Object obj) {
        switch (this.classId) {
            case 0: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((ContinuationBase) this.captured, continuation, 0);
                coroutine.argument = obj;
                return coroutine;
            }
            case 1: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((TimerControl) this.captured, continuation, 1);
                coroutine.argument = obj;
                return coroutine;
            }
            case 2: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((SettingKeys) this.captured, continuation, 2);
                coroutine.argument = obj;
                return coroutine;
            }
            case 3: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((ControlMode) this.captured, continuation, 3);
                coroutine.argument = obj;
                return coroutine;
            }
            case 4: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((DisplayMode) this.captured, continuation, 4);
                coroutine.argument = obj;
                return coroutine;
            }
            case 5: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((ThemeMode) this.captured, continuation, 5);
                coroutine.argument = obj;
                return coroutine;
            }
            case 6:
                return new ScaleSyncCoroutine((RingModel) this.argument, (MutableStateValue) this.captured, continuation, 6);
            case 7:
                return new ScaleSyncCoroutine((MutableStateValue) this.argument, (MutableStateValue) this.captured, continuation, 7);
            case 8:
                return new ScaleSyncCoroutine((ScreenOrientation) this.argument, (RotationValue) this.captured, continuation, 8);
            case 9: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((Map) this.captured, continuation, 9);
                coroutine.argument = obj;
                return coroutine;
            }
            case 10: {
                ScaleSyncCoroutine coroutine = new ScaleSyncCoroutine((List) this.captured, continuation, 10);
                coroutine.argument = obj;
                return coroutine;
            }
            default:
                // The default branch covers id 11 and any id beyond the listed cases, building an
                // id-11 instance either way.
                return new ScaleSyncCoroutine((RingModel) this.argument, (MinutesValue) this.captured, continuation, 11);
        }
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Bodies 0 and 1 hand back what invokeSuspend returns, a Boolean or whatever the last
        // Builders.launch call returns; every other id drops that result and returns Unit.
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (ContinuationBase) value)).invokeSuspend(unit);
            case 1:
                return ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (CoroutineScope) value)).invokeSuspend(unit);
            case 2:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (CoroutineScope) value)).invokeSuspend(unit);
                return unit;
            case 7:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (CoroutineScope) value)).invokeSuspend(unit);
                return unit;
            case 8:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (CoroutineScope) value)).invokeSuspend(unit);
                return unit;
            case 9:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            case 10:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (MutablePreferences) value)).invokeSuspend(unit);
                return unit;
            default:
                ((ScaleSyncCoroutine) newInstance((Continuation<Object>) continuation, (CoroutineScope) value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Starts true and is only cleared by the priority check of body 0; no other body reads it.
        boolean matches = true;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.classId) {
            case 0: {
                MathUtils.throwOnFailure(result);
                ContinuationBase continuationBase = (ContinuationBase) this.argument;
                // True only when both sides are PriorityContinuation and the priority of argument does
                // not exceed that of captured. captured must be a PriorityContinuation whenever
                // argument is one.
                if (!(continuationBase instanceof PriorityContinuation) || ((PriorityContinuation) continuationBase).priority > ((PriorityContinuation) ((ContinuationBase) captured)).priority) {
                    matches = false;
                }
                // Example: priorities 3 and 5 for argument and captured give true, 5 and 3 give
                // false, and an argument of any other ContinuationBase type gives false without
                // captured being cast.
                return Boolean.valueOf(matches);
            }
            case 1: {
                MathUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                TimerControl timerControl = (TimerControl) captured;
                // Three TimerStep jobs, ids 0, 1 and 2, share timerControl and are started in the
                // same scope in that order; only the third launch's result reaches the caller.
                Builders.launch(coroutineScope, null, new TimerStep(timerControl, null, 0), 3);
                Builders.launch(coroutineScope, null, new TimerStep(timerControl, null, 1), 3);
                return Builders.launch(coroutineScope, null, new TimerStep(timerControl, null, 2), 3);
            }
            case 2: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                Preferences.Key key = SettingKeys.animationsEnabledKey;
                // Seeds the animations flag only when no value is stored yet, so an existing
                // choice is kept across runs.
                if (!prefs.preferencesMap.containsKey(key)) {
                    Context context = ((SettingKeys) captured).context;
                    boolean disabled;
                    // Settings.Global returns the default 1.0 when the animator scale is unset;
                    // only a scale of exactly 0, as when the system turns animations off, makes
                    // the stored flag false, while a scale of 0.5 stores true.
                    if (Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f) {
                        disabled = true;
                    } else {
                        disabled = false;
                    }
                    prefs.set(key, !disabled);
                }
                return unit;
            }
            case 3: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                ControlMode controlMode = (ControlMode) captured;
                Preferences.Key key = SettingKeys.controlModeKey;
                // Stored as the constant's name() string, so the preference holds text rather than
                // an ordinal; bodies 4 and 5 do the same for their keys.
                prefs.set(key, controlMode.name());
                return unit;
            }
            case 4: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                DisplayMode displayMode = (DisplayMode) captured;
                Preferences.Key key = SettingKeys.displayModeKey;
                prefs.set(key, displayMode.name());
                return unit;
            }
            case 5: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                ThemeMode themeMode = (ThemeMode) captured;
                Preferences.Key key = SettingKeys.themeModeKey;
                prefs.set(key, themeMode.name());
                return unit;
            }
            case 6: {
                RingModel ringModel = (RingModel) this.argument;
                MathUtils.throwOnFailure(result);
                MutableStateValue stateHolder = (MutableStateValue) captured;
                // Only a ConfiguredState drives the ring; any other WidgetState leaves it
                // untouched.
                if (((WidgetState) stateHolder.getValue()) instanceof ConfiguredState) {
                    WidgetState widgetState = (WidgetState) stateHolder.getValue();
                    widgetState.getClass();
                    ConfiguredState configuredState = (ConfiguredState) widgetState;
                    // setValue runs only on a real change: with counter 5, minutes 5 does nothing
                    // while minutes 10 calls setValue(10).
                    if (ringModel.counter.get() != configuredState.minutes) {
                        ringModel.setValue(configuredState.minutes);
                    }
                }
                return unit;
            }
            case 7: {
                MathUtils.throwOnFailure(result);
                MutableStateValue listState = (MutableStateValue) this.argument;
                // The list is replaced with an empty list only when it is non-empty and loading has reached
                // Ready.
                if (!((List) listState.getValue()).isEmpty() && ((LoadState) ((MutableStateValue) captured).getValue()) == LoadState.Ready) {
                    listState.setValue(Collections.emptyList());
                }
                return unit;
            }
            case 8: {
                RotationValue rotationValue = (RotationValue) captured;
                MathUtils.throwOnFailure(result);
                ScreenOrientation orientation = (ScreenOrientation) this.argument;
                // Ordinal 3 keeps this 90; ordinals 0, 1 and 2 overwrite it with 0, -90 and 180,
                // and any other ordinal goes to Preconditions.unreachable.
                float angle = 90.0f;
                orientation.getClass();
                switch (orientation.ordinal()) {
                    case 0:
                        angle = 0.0f;
                        break;
                    case 1:
                        angle = -90.0f;
                        break;
                    case 2:
                        angle = 180.0f;
                        break;
                    case 3:
                        break;
                    default:
                        Preconditions.unreachable();
                        return null;
                }
                // Each candidate is the target angle or that angle shifted by a full turn either
                // way, so the written result may lie outside -180 to 180.
                float current = rotationValue.getValue();
                // Pick the candidate angle closest to the current rotation
                Iterator iterator = ListFactory.listOf(new Float[]{angle, angle + 360.0f, angle - 360.0f}).iterator();
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (iterator.hasNext()) {
                        float distance = Math.abs(((Number) next).floatValue() - current);
                        do {
                            Object candidate = iterator.next();
                            float candidateDistance = Math.abs(((Number) candidate).floatValue() - current);
                            // The strict comparison keeps the earlier candidate on ties. For angle
                            // = 180 and current = -170, -180 wins (distance 10 against 350), so the
                            // view turns the short way.
                            if (Float.compare(distance, candidateDistance) > 0) {
                                next = candidate;
                                distance = candidateDistance;
                            }
                        } while (iterator.hasNext());
                    }
                    // Example: angle -90 with current 250 gives distances 340, 20 and 700, so 270
                    // is written and the value moves 20 degrees instead of 340.
                    rotationValue.setValue(((Number) next).floatValue());
                    return unit;
                }
                Preconditions.missing();
                return null;
            }
            case 9: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                Map map = (Map) captured;
                // Migration runs in three passes, read all sources, remove all sources, write all
                // targets, so a map that swaps slots such as {1=2, 2=1} moves both values instead
                // of one write clobbering a source not yet read.
                ArrayList<SettingEntry> entries = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each map entry names a source slot as its key and the target slot as its
                    // value.
                    int sourceIndex = ((Number) entry.getKey()).intValue();
                    int targetIndex = ((Number) entry.getValue()).intValue();
                    // Values are looked up under keys KeyUtils derives from the source index, one
                    // boolean key and one int key per slot.
                    Boolean flag = (Boolean) prefs.get(KeyUtils.booleanKey(sourceIndex));
                    Integer extra = (Integer) prefs.get(KeyUtils.intKey(sourceIndex));
                    SettingEntry settingEntry;
                    // A slot with neither a boolean nor an int stored yields no entry, so nothing
                    // is written for its target.
                    if (flag == null && extra == null) {
                        settingEntry = null;
                    } else {
                        settingEntry = new SettingEntry(targetIndex, flag, extra);
                    }
                    if (settingEntry != null) {
                        entries.add(settingEntry);
                    }
                }
                Iterator keyIterator = map.keySet().iterator();
                while (keyIterator.hasNext()) {
                    // Every source slot is cleared, including ones that held no data, before any
                    // target is written.
                    int intValue = ((Number) keyIterator.next()).intValue();
                    prefs.remove(KeyUtils.booleanKey(intValue));
                    prefs.remove(KeyUtils.intKey(intValue));
                }
                for (SettingEntry settingEntry : entries) {
                    int slot = settingEntry.key.intValue();
                    Boolean bool = (Boolean) settingEntry.flag;
                    Integer num = (Integer) settingEntry.extra;
                    // The flag and the int are written independently, so a slot that had only a
                    // flag gets only the boolean key.
                    if (bool != null) {
                        prefs.set(KeyUtils.booleanKey(slot), bool);
                    }
                    if (num != null) {
                        Preferences.Key intKey = KeyUtils.intKey(slot);
                        int numValue = num.intValue();
                        // The int goes through MathUtils.coerceIn with bounds 1 and 240 before it
                        // is stored.
                        prefs.set(intKey, MathUtils.coerceIn(numValue, 1, 240));
                    }
                }
                return unit;
            }
            case 10: {
                MathUtils.throwOnFailure(result);
                MutablePreferences prefs = (MutablePreferences) this.argument;
                // Each listed slot loses both its boolean and its int key; elements are read as
                // Number, so any numeric list element works.
                for (Object item : (List) captured) {
                    int slot = ((Number) item).intValue();
                    prefs.remove(KeyUtils.booleanKey(slot));
                    prefs.remove(KeyUtils.intKey(slot));
                }
                return unit;
            }
            // Runs for id 11 and for any id outside 0 to 10.
            default: {
                MathUtils.throwOnFailure(result);
                RingModel ringModel = (RingModel) this.argument;
                MinutesValue minutesValue = (MinutesValue) captured;
                // Same change check as body 6, but the target minutes come straight from the
                // captured MinutesValue with no state test.
                if (ringModel.counter.get() != minutesValue.minutes) {
                    ringModel.setValue(minutesValue.minutes);
                }
                return unit;
            }
        }
    }

    /**
     * Leaves argument null; every newInstance case that uses this constructor assigns it
     * immediately afterwards.
     */
    public ScaleSyncCoroutine(Object obj, Continuation<Object> continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.captured = obj;
    }
}
