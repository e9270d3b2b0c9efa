/*
 * Three-argument content callback that draws the timer screen inside an alignment scope. It lays
 * out a centered column holding a header, a ring box sized from the projected end-time text, and a
 * set of controls. After the column come an animated bottom button and timer effects. Each
 * callback and derived object is kept in a remembered slot and rebuilt only when the composer
 * reports that one of its inputs changed. The end-time text is measured up front, through the
 * sizer's layout cache when one exists, so the ring receives its width and height in dp.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import dev.dalvino.sleeptimer.R;

import java.util.Date;

public final class TimerScreenContent implements ActionFunction3 {
    public final boolean running;
    public final LaunchAnimationState timerState;
    public final ClickAction onToggle;
    public final float angle;
    /**
     * Minutes used for the projected end time; zero or a negative value means no end time is
     * shown.
     */
    public final int minutes;
    public final Context context;
    public final boolean enabled;
    public final SleepTimerViewModel viewModel;
    public final Navigator navigator;
    public final MutableValueState uiState;
    public final RingModel ring;
    public final MutableValueState statusState;
    public final MutableValueState sleepEvents;
    public final float spacing;
    public final MutableValueState errorFlow;

    @Override
    public final Object invoke(Object receiver, Object item, Object index) {
        RingModel ringModel = this.ring;
        IntState selectedMinutes = ringModel.selectedMinutes;
        AlignScope scope = (AlignScope) receiver;
        ItemSource composer = (ItemSource) item;
        int changed = (Integer) index;
        scope.getClass();
        // When neither of the low change bits for the scope is set, the composer is asked whether
        // the scope changed, and the result is recorded as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 0, 1 and 4. For example, changed 0x12 masks to 18, so the
        // second argument is false; changed 0x14 masks to 0x10, so it is true.
        boolean render = composer.shouldRender(changed & 1, (changed & 0x13) != 18);
        if (render) {
            ModifierChain modifier = ChannelFactory.insetsPadding(SizeModifiers.fillMaxSize, WindowInsetsHelper.systemBars(composer));
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(Alignments.centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            ModifierChain columnModifier = UiHelpers.materializeModifier(composer, modifier);
            UiNodeHolder.companion.getClass();
            NodeConstructor constructor = UiNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) { composer.createNode(constructor); } else { composer.useNode(); }
            Updater.set(composer, UiNodeSetters.setPolicy, columnPolicy);
            Updater.set(composer, UiNodeSetters.setLocals, locals);
            Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            Updater.init(composer, UiNodeSetters.init);
            Updater.set(composer, UiNodeSetters.setModifier, columnModifier);
            boolean running = this.running;
            TimerComponents.header(this.onToggle, this.angle, !running, composer, 0);
            // The current wall-clock time goes to produceValue together with the remembered
            // ticker, and the resulting clock state supplies the present time for the end-time
            // sum.
            Long currentTime = System.currentTimeMillis();
            Object rememberedA = composer.rememberedValue();
            Sentinel empty = Sentinels.empty;
            // The ticker is created only when the slot still holds the empty sentinel, and is
            // reused on every later pass.
            if (rememberedA == empty) {
                rememberedA = new TickProducer(2, null);
                composer.updateRememberedValue(rememberedA);
            }
            ActionFunction ticker = (ActionFunction) rememberedA;
            ValueState clock = IntValues.produceValue(composer, ticker, currentTime);
            ValueState statusState = this.statusState;
            boolean isStopped = ((TimerStatus) statusState.getValue()) instanceof TimerStoppedStatus;
            int minutes = this.minutes;
            Long endMillis;
            // The end time exists only while the status is not stopped and minutes is positive.
            // For example, 30 minutes with a clock of 1,000,000 ms gives 30 × 60,000 + 1,000,000 =
            // 2,800,000 ms.
            if (!isStopped && minutes > 0) {
                // The long constant widens minutes to long before multiplying, so the product
                // cannot overflow int.
                long base = minutes * DateUtils.MINUTE_IN_MILLIS;
                long nowMillis = ((Number) clock.getValue()).longValue();
                endMillis = base + nowMillis;
            } else {
                endMillis = null;
            }
            Context context = this.context;
            boolean contextChanged = composer.changed(context);
            Object rememberedB = composer.rememberedValue();
            // getTimeFormat follows the device's 12- or 24-hour setting, and the formatter is
            // rebuilt only when the context changes.
            if (contextChanged || rememberedB == empty) {
                java.text.DateFormat timeFmt =
                        DateFormat.getTimeFormat(context);
                rememberedB = timeFmt;
                composer.updateRememberedValue(rememberedB);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) rememberedB;
            String end;
            // The two branches use different group keys, so the composer can tell whether the
            // formatted end text is present.
            if (endMillis == null) {
                composer.startGroup(1196953438);
                composer.endGroup(false);
                end = null;
            } else {
                composer.startGroup(1196953439);
                long endTime = endMillis;
                Date date = new Date(endTime);
                String endStr = timeFormat.format(date);
                Object[] params = new Object[1];
                params[0] = endStr;
                int resId = R.string.ends_at_time;
                // end holds the ends_at_time string with the formatted local time filled in; it
                // stays null when there is no end time.
                end = StringResources.getFormatted(resId, params, composer);
                composer.endGroup(false);
            }
            TextStyles textStyles = (TextStyles) composer.consume(TextStyleLocals.current);
            TextStyleSpec style = textStyles.primary;
            FontResolver fontResolver = (FontResolver) composer.consume(Locals.fontResolver);
            LocalKey densityKey = Locals.density;
            ScreenDensity screenDensity = (ScreenDensity) composer.consume(densityKey);
            TextDirection layoutDirection = (TextDirection) composer.consume(Locals.layoutDirection);
            // The bitwise | makes every changed call run on each pass, even after an earlier one
            // has returned true.
            boolean sizerInputsChanged = composer.changed(fontResolver) | composer.changed(screenDensity) | composer.changedInt(layoutDirection.ordinal());
            boolean sizerChanged = composer.changedInt(8) | sizerInputsChanged;
            Object sizerSlot = composer.rememberedValue();
            // The sizer is rebuilt when the font resolver, density or layout direction changes;
            // otherwise the remembered one is reused.
            if (sizerChanged || sizerSlot == empty) {
                TextSizer newSizer = new TextSizer(fontResolver, screenDensity, layoutDirection);
                sizerSlot = newSizer;
                composer.updateRememberedValue(sizerSlot);
            }
            TextSizer sizer = (TextSizer) sizerSlot;
            ScreenDensity currentDensity = (ScreenDensity) composer.consume(densityKey);
            // The size is recomputed only when the end text, style or sizer changes; otherwise the
            // remembered PackedSize is used as it is.
            boolean textChanged = composer.changed(end) | composer.changed(style) | composer.changed(sizer);
            Object sizeSlot = composer.rememberedValue();
            if (textChanged || sizeSlot == empty) {
                long packedSize;
                // Null or empty end text measures as packed size 0, which gives a width and height
                // of zero.
                if (end != null && end.length() != 0) {
                    long bounds = ConstraintsUtils.create(0, 0, 15);
                    TextDirection direction = sizer.direction;
                    ScreenDensity density = sizer.density;
                    FontResolver resolver = sizer.fontResolver;
                    AnnotatedText text = new AnnotatedText(end);
                    LayoutCache layoutCache = sizer.cache;
                    EmptyItems placeholders = EmptyItems.INSTANCE;
                    TextLayoutInput input = new TextLayoutInput(text, style, placeholders, Integer.MAX_VALUE, true, 1, density, direction,
                            resolver, bounds);
                    TextLayoutResult cached;
                    // With an LRU, the key is looked up there. Without one, only the single stored
                    // last key is compared, and its result is taken on a match. With no cache at
                    // all, nothing is found.
                    lookup: {
                        if (layoutCache != null) {
                            CacheKey key = new CacheKey(input);
                            LruCache lru = (LruCache) layoutCache.lru;
                            if (lru != null) {
                                cached = (TextLayoutResult) lru.get(key);
                            } else {
                                if (!EqualityUtils.areEqual((CacheKey) layoutCache.lastKey, key)) {
                                    cached = null;
                                    break lookup;
                                }
                                cached = (TextLayoutResult) layoutCache.lastResult;
                            }
                            // A cached layout whose fonts have changed since it was measured is discarded
                            if (cached == null || cached.paragraphs.intrinsics.hasStaleFonts()) {
                                cached = null;
                            }
                        } else {
                            cached = null;
                        }
                    }
                    TextLayoutResult measured;
                    if (cached != null) {
                        MultiParagraph paragraphs = cached.paragraphs;
                        // Width and height are rounded up to whole pixels, packed with the width
                        // in the high 32 bits and the height in the low 32, and then constrained
                        // to the bounds. For example, 120.2 by 40.6 packs as 121 << 32 | 41.
                        int roundedWidth = (int) (float) Math.ceil(paragraphs.width);
                        long extent = ConstraintsUtils.constrain(bounds, (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) roundedWidth << 32);
                        measured = new TextLayoutResult(input, paragraphs, extent);
                    } else {
                        TextStyleSpec cacheStyle = StyleResolver.resolveDefaults(style, direction);
                        ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(text, cacheStyle, placeholders, density, resolver);
                        int minWidth = ConstraintValues.minWidth(bounds);
                        int maxWidth;
                        if (ConstraintValues.hasBoundedWidth(bounds)) {
                            maxWidth = ConstraintValues.maxWidth(bounds);
                        } else {
                            maxWidth = Integer.MAX_VALUE;
                        }
                        // When the minimum and maximum widths differ, the rounded-up maximum
                        // intrinsic width is clamped into that range; equal limits force that
                        // exact width.
                        long constraints = LayoutUtils.makeConstraints(0, minWidth != maxWidth ? MathUtils.coerceIn((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth) : maxWidth, 0, ConstraintValues.maxHeight(bounds));
                        MultiParagraph paragraphs = new MultiParagraph(intrinsics, constraints, Integer.MAX_VALUE, 1);
                        int roundedWidth = (int) (float) Math.ceil(paragraphs.width);
                        long extent = ConstraintsUtils.constrain(bounds, (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) roundedWidth << 32);
                        measured = new TextLayoutResult(input, paragraphs, extent);
                        // The new result is stored in whichever cache form exists, so a later pass
                        // with an equal input can take it from the cache.
                        if (layoutCache != null) {
                            LruCache lru = (LruCache) layoutCache.lru;
                            if (lru != null) {
                                lru.put(new CacheKey(input), measured);
                            } else {
                                layoutCache.lastKey = new CacheKey(input);
                                layoutCache.lastResult = measured;
                            }
                        }
                    }
                    packedSize = measured.size;
                } else {
                    packedSize = 0L;
                }
                sizeSlot = new PackedSize(packedSize);
                composer.updateRememberedValue(sizeSlot);
            }
            // Unpacks the remembered size: the high 32 bits give the width and the low 32 the
            // height, each converted to dp with the current density.
            long packedX = ((PackedSize) sizeSlot).packed;
            int highBits = (int) (packedX >> 32);
            float width = currentDensity.toDp(highBits);
            int lowBits = (int) (packedX & 0xFFFFFFFFL);
            float height = currentDensity.toDp(lowBits);
            // The ring box fills the width and takes a column weight of 1.
            ModifierChain layout = Paddings.paddingHorizontal(SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, true)), 40.0F, 0.0F, 2);
            TimerRingContent ringContent = new TimerRingContent(this.angle, width, height, this.sleepEvents, this.viewModel, ringModel,
                    this.enabled, this.spacing, this.timerState, minutes, this.uiState, end,
                    style);
            Alignment2D ringAlignment = Alignments.center;
            TimerComponents.box(layout, ringAlignment, ChannelFactory.composableLambda(-1220012090, ringContent, composer), composer, 3120);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16F));
            TimerStatus status = (TimerStatus) statusState.getValue();
            int remainingSeconds;
            // The running status's milliseconds are truncated to whole seconds, so 90,500 ms gives
            // 90; any other status counts as 0.
            if (status instanceof TimerRunningStatus) {
                remainingSeconds = (int) (((TimerRunningStatus) status).remainingMillis / DateUtils.SECOND_IN_MILLIS);
            } else {
                remainingSeconds = 0;
            }
            PlaybackState playback = (PlaybackState) this.timerState.playbackState.getValue();
            PlaybackState idle = PlaybackState.Idle;
            boolean enabled = this.enabled;
            // canStop needs enabled and idle playback, busy holds when enabled or not idle, and
            // animating holds whenever playback is not idle.
            boolean canStop = enabled && playback == idle;
            boolean busy = enabled || playback != idle;
            boolean animating = playback != idle;
            boolean haptic = ((TimerSettings) this.uiState.getValue()).secondaryEnabled;
            // Each click handler is remembered and rebuilt only when an input it captures changes,
            // so the controls receive the same handler objects between passes.
            boolean startChanged = composer.changedInstance(this.timerState) | composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changedInstance(context);
            Navigator navigator = this.navigator;
            startChanged = startChanged | composer.changedInstance(navigator) | composer.changed(this.uiState) | composer.changedFloat(this.angle);
            Object startSlot = composer.rememberedValue();
            MutableValueState errorFlow = this.errorFlow;
            if (startChanged || startSlot == empty) {
                startSlot = new StartClickHandler(this.timerState, enabled, this.viewModel, context, navigator, this.angle, this.uiState, errorFlow, this.sleepEvents);
                composer.updateRememberedValue(startSlot);
            }
            ClickAction onStart = (ClickAction) startSlot;
            boolean decreaseChanged = composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changedInstance(ringModel);
            Object decreaseSlot = composer.rememberedValue();
            if (decreaseChanged || decreaseSlot == empty) {
                // The trailing 0 here and the 1 below set the decrease handler apart from the
                // increase handler; both capture the same inputs.
                decreaseSlot = new AdjustClickHandler(enabled, this.viewModel, ringModel, this.uiState, 0);
                composer.updateRememberedValue(decreaseSlot);
            }
            ClickAction onDecrease = (ClickAction) decreaseSlot;
            boolean increaseChanged = composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changedInstance(ringModel);
            Object increaseSlot = composer.rememberedValue();
            if (increaseChanged || increaseSlot == empty) {
                AdjustClickHandler handler = new AdjustClickHandler(enabled, this.viewModel, ringModel, this.uiState, 1);
                composer.updateRememberedValue(handler);
                increaseSlot = handler;
            }
            ClickAction onIncrease = (ClickAction) increaseSlot;
            // While enabled the limits apply to the remaining seconds, otherwise to the selected minutes
            boolean canDecrease = enabled ? remainingSeconds > ((TimerSettings) this.uiState.getValue()).minimumMinutes * 60 : selectedMinutes.getIntValue() > 1;
            // The upper limits are 14,400 seconds while enabled and 240 selected minutes
            // otherwise; both equal four hours.
            boolean canIncrease = enabled ? remainingSeconds < 14400 : selectedMinutes.getIntValue() < 240;
            boolean stopChanged = composer.changedInstance(this.timerState);
            Object stopSlot = composer.rememberedValue();
            if (stopChanged || stopSlot == empty) {
                stopSlot = new StopClickHandler(this.timerState, 0);
                composer.updateRememberedValue(stopSlot);
            }
            ClickAction onStop = (ClickAction) stopSlot;
            Object dismissSlot = composer.rememberedValue();
            // The dismiss handler captures only errorFlow and is built once, on the first pass,
            // and never rebuilt.
            if (dismissSlot == empty) {
                dismissSlot = new ErrorDismissHandler(errorFlow, 1);
                composer.updateRememberedValue(dismissSlot);
            }
            TimerComponents.controls(canStop, busy, animating, haptic, this.angle, onStart, onDecrease, onIncrease, canDecrease, canIncrease, onStop, (ResultCallback) dismissSlot, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 32F));
            // Closes the column node opened earlier, so the bottom button and the effects are
            // emitted after it, outside the column.
            composer.endGroup(true);
            EnterAnimation enter = Transitions.enter(EqualityUtils.createSpec(350, 6, null), 2);
            ExitAnimation exit = Transitions.exit(EqualityUtils.createSpec(350, 6, null), 2);
            ModifierChain buttonModifier = Paddings.padding(ChannelFactory.insetsPadding(scope.align(Alignments.bottomCenter), WindowInsetsHelper.systemBars(composer)), 0.0F, 56.0F, 8.0F, 0.0F);
            ModifierChain sized = SizeModifiers.height(SizeModifiers.width(buttonModifier, 44.0F), 160.0F);
            // The bottom button is shown while running is true and uses the matching enter and
            // exit transitions built above.
            UiHelpers.animatedVisibility(running, sized, enter, exit, null, ChannelFactory.composableLambda(1926824658, new ButtonContent(this.angle, 0), composer), composer, 200064);
            // timerEffects receives the inner values of the error and event states as read on this
            // pass.
            Ticks.timerEffects(this.timerState, ((WrappedValue) errorFlow.getValue()).value, ((WrappedValue) this.sleepEvents.getValue()).value, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TimerScreenContent(boolean running, LaunchAnimationState timerState, ClickAction onToggle, float angle, int minutes, Context context, boolean enabled, SleepTimerViewModel viewModel, Navigator navigator, MutableValueState uiState, RingModel ring, MutableValueState statusState, MutableValueState sleepEvents, float spacing, MutableValueState errorFlow) {
        this.running = running;
        this.timerState = timerState;
        this.onToggle = onToggle;
        this.angle = angle;
        this.minutes = minutes;
        this.context = context;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.uiState = uiState;
        this.ring = ring;
        this.statusState = statusState;
        this.sleepEvents = sleepEvents;
        this.spacing = spacing;
        this.errorFlow = errorFlow;
    }
}
