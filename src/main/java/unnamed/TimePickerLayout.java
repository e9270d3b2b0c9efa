/*
 * Composable body that lays out a minute dial in a column, with a label drawn through a layer
 * built from angle below it. First it sizes the parts from the angle, the label's width and
 * height, and the incoming constraints. These give the label band's height, a dial size capped by
 * free width, height and 360, and an offset for the label. Then it emits a full-width column that
 * holds a centred box with the dial and a label id, a 20 spacer, and a centred label box that
 * shows text only when label is non-null. Remembered lambdas are rebuilt only when their inputs
 * change, and the whole body is skipped when shouldExecute refuses.
 */
package unnamed;

import kotlin.Unit;

public final class TimePickerLayout implements ComposableLambda {
    /**
     * angle is in degrees; width and height are the label's size before turning and, like the
     * other sizes, are used as Dp.
     */
    public final float angle, width, height;
    public final boolean enabled;
    public final int labelId;
    public final String label;

    public final float labelSpacing;
    /**
     * Captured once by the remembered size callback on the dial box.
     */
    public final MutableValue minutesState;
    public final TimeState timeState;
    public final DialColors colors;
    public final StyleHolder textStyle;
    public final MutableValue isVisibleState;
    public final TextStyle labelStyle;

    public TimePickerLayout(float angle, float width, float height, MutableValue minutesState, TimeState timeState, DialColors colors, boolean enabled, float labelSpacing, StyleHolder textStyle, int labelId, MutableValue isVisibleState, String label, TextStyle labelStyle) {
        this.angle = angle;
        this.width = width;
        this.height = height;
        this.minutesState = minutesState;
        this.timeState = timeState;
        this.colors = colors;
        this.enabled = enabled;
        this.labelSpacing = labelSpacing;
        this.textStyle = textStyle;
        this.labelId = labelId;
        this.isVisibleState = isVisibleState;
        this.label = label;
        this.labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        scope.getClass();
        long constraints = scope.constraints;
        Density density = scope.density;
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // When this returns false, skipToGroupEnd below keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            float angle = this.angle;
            // 0.017453292 is pi/180, so this converts the angle from degrees to radians.
            double radians = 0.017453292f * angle;
            float absSin = Math.abs((float) Math.sin(radians));
            float absCos = Math.abs((float) Math.cos(radians));
            float rotatedWidth = this.width * absSin;
            // Vertical span of a width by height box turned by angle, height*|cos| + width*|sin|.
            // For example, 90 degrees with width 40 and height 20 gives 40.
            float rotatedExtent = this.height * absCos + rotatedWidth;
            // Height taken by the rotated label, at least 24.
            Dp extent = new Dp(rotatedExtent);
            Dp minExtent = new Dp(24.0f);
            Dp labelExtent = extent.compareTo(minExtent) < 0 ? minExtent : extent;
            // Unbounded width becomes infinity, and 20 is subtracted in either case. For example,
            // a max width of 400 and a 40 label band leave 380 - 40 = 340 free.
            float availableWidth = (ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY) - 20.0f;
            float labelExtentValue = labelExtent.value;
            Dp remaining = new Dp(availableWidth - labelExtentValue);
            Dp zero = new Dp(0.0f);
            // Clamped at 0, so a label band wider than the space never gives a negative dial size.
            Dp freeWidth = remaining.compareTo(zero) < 0 ? zero : remaining;
            float maxHeight = ConstraintsUtil.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY;
            // Dial size is limited by the free width, the height and 360.
            Dp heightLimit = new Dp(maxHeight);
            Dp widthLimit = new Dp(freeWidth.value);
            Dp maxDial = new Dp(360.0f);
            if (widthLimit.compareTo(maxDial) > 0) {
                widthLimit = maxDial;
            }
            // Takes the smaller of the height limit and the capped width. For example, 340 free
            // width under a 300 height gives a 300 dial.
            Dp dialSize = heightLimit.compareTo(widthLimit) > 0 ? widthLimit : heightLimit;
            float fullWidth = ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY;
            float dialSizeValue = dialSize.value;
            // Splits what is left after the dial, a fixed 60 and the label band into 4. For
            // example, 480 wide with a 300 dial and a 40 band gives (480-300-60-40)/4 = 20.
            Dp spacing = new Dp((fullWidth - dialSizeValue - 60.0f - labelExtentValue) / 4.0f);
            Dp zero2 = new Dp(0.0f);
            // A negative spacing becomes 0 and is then scaled by |sin|, so an angle of 0 gives no
            // label offset.
            float labelOffset = (spacing.compareTo(zero2) < 0 ? zero2 : spacing).value * absSin;
            FillModifier fillMaxWidth = Sizes.fillMaxWidth;
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Alignments.centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier columnModifier = Utilities.materializeModifier(composer, fillMaxWidth);
            UiNode.COMPANION.getClass();
            DefaultLocalValue nodeConstructor = UiNodeCompanion.constructor;
            // Every node follows the same order: start a reusable node, create it when inserting
            // or reuse the existing one otherwise, then set the measure policy, locals, key hash,
            // defaults and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Updater.setKey(composer, Integer.valueOf(keyHash), UiNodeCompanion.setKeyHash);
            Updater.apply(composer, UiNodeCompanion.applyDefaults);
            Updater.set(composer, UiNodeCompanion.setModifier, columnModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier dialModifier = Sizes.size(emptyModifier, dialSizeValue);
            // The layer lambda is recreated only when angle changes or nothing has been stored in
            // this slot yet.
            boolean angleChanged = composer.changedFloat(angle);
            Object remembered = composer.rememberedValue();
            TaggedObject empty = ComposerDefaults.EMPTY;
            if (angleChanged || remembered == empty) {
                remembered = new AngleLambda(angle, 2);
                composer.updateRememberedValue(remembered);
            }
            Modifier layered = Extensions.withLayer(dialModifier, (Function1) remembered);
            Object remembered2 = composer.rememberedValue();
            // Has no key check, so the size callback is created once per slot.
            if (remembered2 == empty) {
                remembered2 = new StateLambda(this.minutesState, 2);
                composer.updateRememberedValue(remembered2);
            }
            Modifier sized = Common.onSized(layered, (Function1) remembered2);
            BiasAlignment center = Alignments.center;
            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(center, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            Modifier boxModifier = Utilities.materializeModifier(composer, sized);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap2);
            Updater.setKey(composer, Integer.valueOf(keyHash2), UiNodeCompanion.setKeyHash);
            Updater.apply(composer, UiNodeCompanion.applyDefaults);
            Updater.set(composer, UiNodeCompanion.setModifier, boxModifier);
            // Reads the current visibility flag to pass to the dial.
            boolean visible = ((VisibilityState) this.isVisibleState.getValue()).visible;
            TimeState timeState = this.timeState;
            boolean timeChanged = composer.changedInstance(timeState);
            Object remembered3 = composer.rememberedValue();
            // Method references to timeState's setMinutes and commitMinutes are rebuilt only when
            // timeState is a different instance.
            if (timeChanged || remembered3 == empty) {
                remembered3 = new MethodReference(1, timeState, TimeState.class, "setMinutes", "setMinutes(I)V", 0, 0, 2);
                composer.updateRememberedValue(remembered3);
            }
            CallableFunction setMinutes = (CallableFunction) remembered3;
            boolean timeChanged2 = composer.changedInstance(timeState);
            Object remembered4 = composer.rememberedValue();
            if (timeChanged2 || remembered4 == empty) {
                remembered4 = new MethodReference(1, timeState, TimeState.class, "commitMinutes", "commitMinutes(I)V", 0, 0, 3);
                composer.updateRememberedValue(remembered4);
            }
            CallableFunction commitMinutes = (CallableFunction) remembered4;
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            Function1 onMinutesChange = (Function1) setMinutes;
            Function1 onMinutesCommit = (Function1) commitMinutes;
            StyleHolder textStyle = this.textStyle;
            boolean styleChanged = composer.changedInstance(textStyle);
            Object remembered5 = composer.rememberedValue();
            // The style supplier is rebuilt only when textStyle is a different instance.
            if (styleChanged || remembered5 == empty) {
                remembered5 = new StyleLambda(textStyle, 1);
                composer.updateRememberedValue(remembered5);
            }
            ValueSupplier styleSupplier = (ValueSupplier) remembered5;
            // The dial fills the sized box and gets setMinutes as its change callback and
            // commitMinutes as its commit callback.
            DialComponents.minuteDial(this.colors, this.enabled, this.labelSpacing, visible, onMinutesChange, onMinutesCommit, fillMaxSize, styleSupplier, composer, 1572864, 0);
            Labels.label(this.labelId, null, composer, 0);
            // Closes the dial box node; the column stays open for the spacer and the label box.
            composer.end(true);
            UiHelpers.spacer(composer, Sizes.height(emptyModifier, 20.0f));
            // The label band is full width and labelExtentValue tall, padded by labelOffset
            // through Paddings.padding.
            Modifier labelModifier = Paddings.padding(Sizes.height(fillMaxWidth, labelExtentValue), 0.0f, labelOffset, 1);
            MeasurePolicy labelPolicy = Boxes.boxMeasurePolicy(center, false);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            Modifier labelBoxModifier = Utilities.materializeModifier(composer, labelModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, labelPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap3);
            Updater.setKey(composer, Integer.valueOf(keyHash3), UiNodeCompanion.setKeyHash);
            Updater.apply(composer, UiNodeCompanion.applyDefaults);
            Updater.set(composer, UiNodeCompanion.setModifier, labelBoxModifier);
            String label = this.label;
            // Each branch opens its own replace group with a distinct key, so the with-label and
            // without-label cases keep separate slots.
            if (label != null) {
                composer.startReplaceGroup(-1332247393);
                long color = Theme.colorScheme(composer).textColor;
                boolean angleChanged2 = composer.changedFloat(angle);
                Object remembered6 = composer.rememberedValue();
                if (angleChanged2 || remembered6 == empty) {
                    // A second layer lambda built from angle, remembered the same way as the
                    // dial's.
                    remembered6 = new AngleLambda(angle, 3);
                    composer.updateRememberedValue(remembered6);
                }
                TextComponents.text(label, Extensions.withLayer(emptyModifier, (Function1) remembered6), color, 0L, null, 0L, 0L, 0, false, 0, 0, this.labelStyle, composer, 0, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1331935223);
                composer.end(false);
            }
            // Closes the label box and then the column, which are the two nodes still open.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
