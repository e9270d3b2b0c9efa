package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.text.format.DateFormat;

import dev.dalvino.sleeptimer.R;

import java.util.Date;

/**
 * Body of the timer screen: a column with header, ring, and controls, plus a bottom-aligned button
 * that is visible only while running.
 */
public final class TimerScreenContent implements ActionFunction3 {
    public final boolean running;
    public final LaunchAnimationState timerState;
    public final ClickAction onToggle;
    public final float dp;
    public final int minutes;
    public final Context context;
    public final boolean enabled;
    public final SleepTimerViewModel viewModel;
    public final Navigator navigator;
    public final MutableValueState uiState;
    public final RingModel theme;
    public final MutableValueState timerEnd;
    public final MutableValueState sleepEvents;
    public final float spacing;
    public final MutableValueState errorFlow;

    @Override
    public final Object invoke(Object receiver, Object item, Object index) {
        RingModel ringModel = this.theme;
        IntState normalizedValue = ringModel.selectedMinutes;
        AlignScope scope = (AlignScope) receiver;
        ItemSource composer = (ItemSource) item;
        int firstDesc = (Integer) index;
        scope.getClass();
        // When bits 1 and 2 of the mask are clear, the scope's change state is unknown. It is
        // computed here: 4 if changed, 2 if unchanged.
        if ((firstDesc & 6) == 0) {
            firstDesc |= composer.changed(scope) ? 4 : 2;
        }
        // If shouldRender returns false, the whole body is skipped via skipToGroupEnd.
        boolean needDesc = composer.shouldRender(firstDesc & 1, (firstDesc & 0x13) != 18);
        if (needDesc) {
            ModifierChain modifier = ChannelFactory.insetsPadding(SizeModifiers.fillMaxSize, WindowInsetsHelper.systemBars(composer));
            LayoutPolicy roots = ColumnPolicies.columnPolicy(Alignments.centerHorizontally, composer, 48);
            int tmpB = Long.hashCode(composer.compoundKeyHash);
            LocalMap the = composer.currentLocalMap();
            ModifierChain nodeSlot = UiHelpers.materializeModifier(composer, modifier);
            UiNodeHolder.companion.getClass();
            NodeConstructor setter = UiNodeSetters.constructor;
            // A node is created only while inserting, otherwise the existing one is reused. Its
            // properties are applied in a fixed order.
            composer.startNode();
            if (composer.inserting) { composer.createNode(setter); } else { composer.useNode(); }
            Updater.set(composer, UiNodeSetters.setPolicy, roots);
            Updater.set(composer, UiNodeSetters.setLocals, the);
            Updater.setKeyHash(composer, tmpB, UiNodeSetters.setKeyHash);
            Updater.init(composer, UiNodeSetters.init);
            Updater.set(composer, UiNodeSetters.setModifier, nodeSlot);
            boolean now = this.running;
            // The header is enabled only while the timer is not running.
            TimerComponents.header(this.onToggle, this.dp, now ? false : true, composer, 0);
            Long currentTime = System.currentTimeMillis();
            Object rememberedA = composer.rememberedValue();
            Sentinel plVar = Sentinels.empty;
            // Sentinels.empty marks a slot not filled yet; every remembered value below follows
            // this check.
            if (rememberedA == plVar) {
                rememberedA = new TickProducer(2, null, 4);
                composer.updateRememberedValue(rememberedA);
            }
            ActionFunction helper = (ActionFunction) rememberedA;
            // Starts from the current wall-clock time and is updated by the remembered producer.
            ValueState elm = IntValues.produceValue(composer, helper, currentTime);
            ValueState currentEndFlow = this.timerEnd;
            boolean isStopped = ((TimerStatus) currentEndFlow.getValue()) instanceof TimerStoppedStatus;
            int minutes = this.minutes;
            Long e;
            // An end time exists only while the timer is not stopped and minutes is positive. For
            // example, 30 minutes adds 1,800,000 ms to the produced time.
            if (!isStopped && minutes > 0) {
                long base = minutes * 60000L;
                long x = ((Number) elm.getValue()).longValue();
                e = base + x;
            } else {
                e = null;
            }
            Context context = this.context;
            boolean ctxCheck = composer.changed(context);
            Object rememberedB = composer.rememberedValue();
            // The time format is rebuilt whenever the context changes, so it follows that
            // context's time settings.
            if (ctxCheck || rememberedB == plVar) {
                java.text.DateFormat timeFmt =
                        DateFormat.getTimeFormat(context);
                rememberedB = timeFmt;
                composer.updateRememberedValue(rememberedB);
            }
            java.text.DateFormat df = (java.text.DateFormat) rememberedB;
            String end;
            if (e == null) {
                // The null and non-null branches use distinct group keys so the slot layout stays
                // consistent between them.
                composer.startGroup(1196953438);
                composer.endGroup(false);
                end = null;
            } else {
                composer.startGroup(1196953439);
                long x = e;
                Date date = new Date(x);
                String endStr = df.format(date);
                Object[] params = new Object[1];
                params[0] = endStr;
                int resId = R.string.ends_at_time;
                end = StringResources.getFormatted(resId, params, composer);
                composer.endGroup(false);
            }
            TextStyles activeTheme = (TextStyles) composer.consume(TextStyleLocals.current);
            TextStyleSpec style = activeTheme.primary;
            FontResolver timerConfig = (FontResolver) composer.consume(Locals.fontResolver);
            LocalKey densityKey = Locals.density;
            ScreenDensity selector = (ScreenDensity) composer.consume(densityKey);
            TextDirection match = (TextDirection) composer.consume(Locals.layoutDirection);
            // The sizer is rebuilt when the font resolver, density or layout direction changes.
            boolean buffering = composer.changed(timerConfig) | composer.changed(selector) | composer.changedInt(match.ordinal());
            boolean failed = composer.changedInt(8) | buffering;
            Object accum = composer.rememberedValue();
            if (failed || accum == plVar) {
                TextSizer cache = new TextSizer(timerConfig, selector, match);
                accum = cache;
                composer.updateRememberedValue(accum);
            }
            TextSizer probe = (TextSizer) accum;
            ScreenDensity trimmed = (ScreenDensity) composer.consume(densityKey);
            // The text size is remeasured when the end text, the style or the sizer changes.
            boolean textChanged = composer.changed(end) | composer.changed(style) | composer.changed(probe);
            Object seed = composer.rememberedValue();
            if (textChanged || seed == plVar) {
                long qty;
                // A null or empty end text measures as size 0.
                if (end != null && end.length() != 0) {
                    long bounds = ConstraintsUtils.create(0, 0, 15);
                    TextDirection lock = probe.direction;
                    ScreenDensity barPosition = probe.density;
                    FontResolver requested = probe.fontResolver;
                    AnnotatedText killed = new AnnotatedText(end);
                    LayoutCache brush = probe.cache;
                    EmptyItems extra = EmptyItems.INSTANCE;
                    TextLayoutInput value = new TextLayoutInput(killed, style, extra, Integer.MAX_VALUE, true, 1, barPosition, lock,
                            requested, bounds);
                    TextLayoutResult reserve;
                    lookup: {
                        // With an LRU the layout is looked up by key; without one, only the last
                        // key and result pair is compared.
                        if (brush != null) {
                            CacheKey flag = new CacheKey(value);
                            LruCache prev = (LruCache) brush.lru;
                            if (prev != null) {
                                reserve = (TextLayoutResult) prev.get(flag);
                            } else {
                                if (!EqualityUtils.areEqual((CacheKey) brush.lastKey, flag)) {
                                    reserve = null;
                                    break lookup;
                                }
                                reserve = (TextLayoutResult) brush.lastResult;
                            }
                            // A cached layout whose fonts have changed since it was measured is discarded
                            if (reserve == null || reserve.paragraphs.intrinsics.hasStaleFonts()) {
                                reserve = null;
                            }
                        } else {
                            reserve = null;
                        }
                    }
                    TextLayoutResult measured;
                    if (reserve != null) {
                        MultiParagraph buffer = reserve.paragraphs;
                        // Width and height are rounded up and packed with width in the high 32
                        // bits. For example, 120.3 by 40.1 becomes 121 and 41.
                        int pending = (int) (float) Math.ceil(buffer.width);
                        long extent = ConstraintsUtils.constrain(bounds, (int) (float) Math.ceil(buffer.height) & 0xffffffffL | (long) pending << 32);
                        measured = new TextLayoutResult(value, buffer, extent);
                    } else {
                        TextStyleSpec cacheStyle = StyleResolver.resolveDefaults(style, lock);
                        ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(killed, cacheStyle, extra, barPosition, requested);
                        int limit = ConstraintValues.minWidth(bounds);
                        int maximum;
                        if (ConstraintValues.hasBoundedWidth(bounds)) {
                            maximum = ConstraintValues.maxWidth(bounds);
                        } else {
                            maximum = Integer.MAX_VALUE;
                        }
                        // When the minimum and maximum widths differ, the max intrinsic width is
                        // coerced into that range; otherwise the fixed width is used.
                        long constraints = LayoutUtils.makeConstraints(0, limit != maximum ? MathUtils.coerceIn((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), limit, maximum) : maximum, 0, ConstraintValues.maxHeight(bounds));
                        MultiParagraph overlay = new MultiParagraph(intrinsics, constraints, Integer.MAX_VALUE, 1);
                        int rounded = (int) (float) Math.ceil(overlay.width);
                        long extent = ConstraintsUtils.constrain(bounds, (int) (float) Math.ceil(overlay.height) & 0xffffffffL | (long) rounded << 32);
                        measured = new TextLayoutResult(value, overlay, extent);
                        // The result is stored the same way it is looked up: in the LRU if
                        // present, otherwise as the single last entry.
                        if (brush != null) {
                            LruCache callback = (LruCache) brush.lru;
                            if (callback != null) {
                                callback.put(new CacheKey(value), measured);
                            } else {
                                brush.lastKey = new CacheKey(value);
                                brush.lastResult = measured;
                            }
                        }
                    }
                    qty = measured.size;
                } else {
                    qty = 0L;
                }
                seed = new PackedSize(qty);
                composer.updateRememberedValue(seed);
            }
            long packedX = ((PackedSize) seed).packed;
            // The high 32 bits hold the width and the low 32 bits the height, both converted to dp
            // with the density read earlier.
            int highBits = (int) (packedX >> 32);
            float width = trimmed.toDp(highBits);
            int lowBits = (int) (packedX & 0xFFFFFFFFL);
            float height = trimmed.toDp(lowBits);
            ModifierChain layout = Paddings.paddingHorizontal(SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, true)), 40.0F, 0.0F, 2);
            TimerRingContent ringContent = new TimerRingContent(this.dp, width, height, this.sleepEvents, this.viewModel, ringModel,
                    this.enabled, this.spacing, this.timerState, minutes, this.uiState, end,
                    style);
            Alignment2D ringAlignment = Alignments.center;
            TimerComponents.box(layout, ringAlignment, ChannelFactory.composableLambda(-1220012090, ringContent, composer), composer, 3120);
            EmptyModifier ok0Var2 = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(ok0Var2, 16F));
            TimerStatus payload = (TimerStatus) currentEndFlow.getValue();
            int token;
            if (payload instanceof TimerRunningStatus) {
                // Remaining whole seconds, truncated; for example, 90,500 ms gives 90. Any other
                // status gives 0.
                token = (int) (((TimerRunningStatus) payload).remainingMillis / 1000L);
            } else {
                token = 0;
            }
            PlaybackState state = (PlaybackState) this.timerState.playbackState.getValue();
            PlaybackState idle = PlaybackState.Idle;
            boolean enabled = this.enabled;
            // The start control is ready only when enabled and playback is idle.
            boolean ready2 = enabled && state == idle;
            boolean requested2 = enabled || state != idle;
            boolean repeatable = state != idle;
            boolean paused = ((TimerSettings) this.uiState.getValue()).secondaryEnabled;
            boolean startChanged = composer.changedInstance(this.timerState) | composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changedInstance(context);
            Navigator navigator = this.navigator;
            startChanged = startChanged | composer.changedInstance(navigator) | composer.changed(this.uiState) | composer.changedFloat(this.dp);
            Object startSlot = composer.rememberedValue();
            MutableValueState errorFlow = this.errorFlow;
            // The start handler is recreated when any of the checked inputs changes.
            if (startChanged || startSlot == plVar) {
                startSlot = new StartClickHandler(this.timerState, enabled, this.viewModel, context, navigator, this.dp, this.uiState, errorFlow, this.sleepEvents);
                composer.updateRememberedValue(startSlot);
            }
            ClickAction onStart = (ClickAction) startSlot;
            boolean decreaseChanged = composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changedInstance(ringModel);
            Object decreaseSlot = composer.rememberedValue();
            if (decreaseChanged || decreaseSlot == plVar) {
                // Same handler class as the increase handler, distinguished only by the last
                // argument.
                decreaseSlot = new AdjustClickHandler(enabled, this.viewModel, ringModel, this.uiState, 0);
                composer.updateRememberedValue(decreaseSlot);
            }
            ClickAction onDecrease = (ClickAction) decreaseSlot;
            boolean increaseChanged = composer.changedBoolean(enabled) | composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changedInstance(ringModel);
            Object increaseSlot = composer.rememberedValue();
            if (increaseChanged || increaseSlot == plVar) {
                AdjustClickHandler handler = new AdjustClickHandler(enabled, this.viewModel, ringModel, this.uiState, 1);
                composer.updateRememberedValue(handler);
                increaseSlot = handler;
            }
            ClickAction onIncrease = (ClickAction) increaseSlot;
            // While enabled the limits apply to the remaining seconds, otherwise to the selected minutes
            boolean canDecrease = enabled ? token > ((TimerSettings) this.uiState.getValue()).minimumMinutes * 60 : normalizedValue.getIntValue() > 1;
            // 14400 seconds equals the 240-minute cap used for the selected minutes.
            boolean canIncrease = enabled ? token < 14400 : normalizedValue.getIntValue() < 240;
            boolean stopChanged = composer.changedInstance(this.timerState);
            Object stopSlot = composer.rememberedValue();
            if (stopChanged || stopSlot == plVar) {
                stopSlot = new StopClickHandler(this.timerState, 0);
                composer.updateRememberedValue(stopSlot);
            }
            ClickAction onStop = (ClickAction) stopSlot;
            Object dismissSlot = composer.rememberedValue();
            // Created once and not keyed on any input.
            if (dismissSlot == plVar) {
                dismissSlot = new ErrorDismissHandler(errorFlow, 1);
                composer.updateRememberedValue(dismissSlot);
            }
            TimerComponents.controls(ready2, requested2, repeatable, paused, this.dp, onStart, onDecrease, onIncrease, canDecrease, canIncrease, onStop, (ResultCallback) dismissSlot, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(ok0Var2, 32F));
            // Closes the column node opened above.
            composer.endGroup(true);
            // Enter and exit use the same 350 spec.
            EnterAnimation vertical = Transitions.enter(EqualityUtils.createSpec(350, 6, null), 2);
            ExitAnimation horizontal = Transitions.exit(EqualityUtils.createSpec(350, 6, null), 2);
            ModifierChain holder = Paddings.padding(ChannelFactory.insetsPadding(scope.align(Alignments.bottomCenter), WindowInsetsHelper.systemBars(composer)), 0.0F, 56.0F, 8.0F, 0.0F);
            ModifierChain sized = SizeModifiers.height(SizeModifiers.width(holder, 44.0F), 160.0F);
            // The button is visible only while the timer is running.
            UiHelpers.animatedVisibility(now, sized, vertical, horizontal, null, ChannelFactory.composableLambda(1926824658, new ButtonContent(this.dp, 0), composer), composer, 200064);
            Ticks.timerEffects(this.timerState, ((WrappedValue) errorFlow.getValue()).value, ((WrappedValue) this.sleepEvents.getValue()).value, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TimerScreenContent(boolean running, LaunchAnimationState timerState, ClickAction onToggle, float dp, int minutes, Context context, boolean enabled, SleepTimerViewModel viewModel, Navigator navigator, MutableValueState uiState, RingModel theme, MutableValueState timerEnd, MutableValueState sleepEvents, float spacing, MutableValueState errorFlow) {
        this.running = running;
        this.timerState = timerState;
        this.onToggle = onToggle;
        this.dp = dp;
        this.minutes = minutes;
        this.context = context;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.uiState = uiState;
        this.theme = theme;
        this.timerEnd = timerEnd;
        this.sleepEvents = sleepEvents;
        this.spacing = spacing;
        this.errorFlow = errorFlow;
    }
}
