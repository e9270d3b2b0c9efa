/*
 * Composes the settings screen: a full-size column padded by system-bar insets holds a top bar and
 * a vertically scrolling column of section headers and rows for appearance, sleep timer, haptic
 * and about settings. Each row reads its current value from uiState.settings and gets a handler
 * that is remembered in the composer and rebuilt when controller (and, for the connectivity rows,
 * that row's tag) changes. Vector icons are built on first use and cached in static fields, so
 * later passes reuse them. When shouldExecute rejects the pass, the whole body is skipped with
 * skipToGroupEnd.
 */
package unnamed;

import dev.dalvino.sleeptimer.R;

import java.util.ArrayList;

public final class SettingsScreenContent implements ComposableLambda {

    public final FloatProvider onBackClick;
    public final SettingsUiState uiState;
    public final FloatProvider onThemeClick;
    /**
     * Passed to every settings handler; a different controller instance makes each remembered
     * handler that checks it be rebuilt.
     */
    public final SettingsController controller;
    /**
     * Each tag is also checked with composer.changed, so a new tag value rebuilds that row's
     * connectivity handler.
     */
    public final String wifiOffTag;
    public final String bluetoothOffTag;
    public final FloatProvider onAboutClick;
    /**
     * Captured by the rotate handler when it is first remembered; it is not rechecked afterward.
     */
    public final MutableStateValue onRotateClick;
    public final MutableStateValue onScreenOffClick;
    /**
     * Both click states go to both the wifi and the bluetooth handler.
     */
    public final MutableStateValue onWifiClick;
    public final MutableStateValue onBluetoothClick;

    /**
     * Stores every argument as given; all fields are final, so changed inputs need a new instance.
     */
    public SettingsScreenContent(FloatProvider onBackClick, SettingsUiState uiState, FloatProvider onThemeClick,
                                 SettingsController controller, String wifiOffTag, String bluetoothOffTag,
                                 FloatProvider onAboutClick, MutableStateValue onRotateClick,
                                 MutableStateValue onScreenOffClick, MutableStateValue onWifiClick,
                                 MutableStateValue onBluetoothClick) {
        this.onBackClick = onBackClick;
        this.uiState = uiState;
        this.onThemeClick = onThemeClick;
        this.controller = controller;
        this.wifiOffTag = wifiOffTag;
        this.bluetoothOffTag = bluetoothOffTag;
        this.onAboutClick = onAboutClick;
        this.onRotateClick = onRotateClick;
        this.onScreenOffClick = onScreenOffClick;
        this.onWifiClick = onWifiClick;
        this.onBluetoothClick = onBluetoothClick;
    }

    @Override
    public Object invoke(Object innerPadding, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // Passes the low bit of changed and whether bits 0 and 4 differ from exactly bit 4 alone;
        // e.g. changed = 16 gives 0 and false, while changed = 17 gives 1 and true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Outer column: top bar above the scrollable settings list
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // fillMaxSize is kept in a local because the inner list modifier below starts from the
            // same value.
            UiModifier rootModifier = ComposeHelpers.withInsetsPadding(fillMaxSize, InsetsHelpers.systemBars(composer));
            LayoutAlignment alignment = Alignments.START;
            // The same START alignment is reused for the inner list's column policy.
            ColumnMeasurePolicy rootPolicy = ColumnPolicies.columnPolicy(alignment, composer, 0);
            // Long.hashCode folds the 64-bit key into an int by XOR-ing its two halves; e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rootLocals = composer.currentLocalMap();
            UiModifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            NodeFactory factory = NodeOps.factory;
            // A node is created only while the composer is inserting; on later passes the existing
            // node is reused, so the setters below update it in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            // The setter objects fetched here are reused for the inner list node, so both columns
            // are configured in the same order: policy, locals, key hash, deferred key-hash
            // callback, modifier.
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdater.setKeyHash(composer, rootKeyHashBoxed, setKeyHash);
            NodeCallback applyKeyHash = NodeOps.applyKeyHash;
            NodeUpdater.applyDeferred(composer, applyKeyHash);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, rootMaterialized);
            // Emitted before the inner list, so the top bar sits above the scrolling content in
            // the outer column.
            ComposeHelpers.topBar(UiResources.string(R.string.settings_title, composer), onBackClick, null, composer, 0);

            // Inner scrollable column holding all settings entries
            UiModifier listModifier = ScrollHelpers.verticalScroll(fillMaxSize, ScrollHelpers.rememberScrollState(composer));
            ColumnMeasurePolicy listPolicy = ColumnPolicies.columnPolicy(alignment, composer, 0);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocals = composer.currentLocalMap();
            UiModifier listMaterialized = ModifierMaterializer.materialize(composer, listModifier);
            // Opens a second reusable node nested inside the root; it stays open until the first
            // of the two endGroup calls at the end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
            NodeUpdater.set(composer, setLocals, listLocals);
            NodeUpdater.setKeyHash(composer, listKeyHash, setKeyHash);
            NodeUpdater.applyDeferred(composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, listMaterialized);

            SettingsItems.sectionHeader(UiResources.string(R.string.category_appearance, composer), composer, 0);
            // state is held in a local because its permission flags are read again by the
            // screen-off subtitle.
            SettingsUiState state = this.uiState;
            SleepSettings settings = state.settings;
            ThemeMode theme = settings.theme;
            // The theme read here also decides, through ThemeFeatures, which stars subtitle is
            // shown and whether the stars row is available.
            SettingsRows.themeSelector(theme, this.onThemeClick, null, composer, 0);

            VectorIcon starsIcon = ComposeHelpers.autoAwesomeIcon;
            // Built once and stored in a static field; later passes, and later instances of this
            // class, reuse the cached icon.
            if (starsIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.AutoAwesome", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                path.moveTo(19.0F, 9.0F);
                path.lineToRelative(1.25F, -2.75F);
                path.lineTo(23.0F, 5.0F);
                path.lineToRelative(-2.75F, -1.25F);
                path.lineTo(19.0F, 1.0F);
                path.lineToRelative(-1.25F, 2.75F);
                path.lineTo(15.0F, 5.0F);
                path.lineToRelative(2.75F, 1.25F);
                path.lineTo(19.0F, 9.0F);
                path.close();
                path.moveTo(11.5F, 9.5F);
                path.lineTo(9.0F, 4.0F);
                path.lineTo(6.5F, 9.5F);
                path.lineTo(1.0F, 12.0F);
                path.lineToRelative(5.5F, 2.5F);
                path.lineTo(9.0F, 20.0F);
                path.lineToRelative(2.5F, -5.5F);
                path.lineTo(17.0F, 12.0F);
                path.lineToRelative(-5.5F, -2.5F);
                path.close();
                path.moveTo(19.0F, 15.0F);
                path.lineToRelative(-1.25F, 2.75F);
                path.lineTo(15.0F, 19.0F);
                path.lineToRelative(2.75F, 1.25F);
                path.lineTo(19.0F, 23.0F);
                path.lineToRelative(1.25F, -2.75F);
                path.lineTo(23.0F, 19.0F);
                path.lineToRelative(-2.75F, -1.25F);
                path.lineTo(19.0F, 15.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                starsIcon = builder.build();
                // Caching happens only after build() returns, so a failure while building leaves
                // the field null and the next pass tries again.
                ComposeHelpers.autoAwesomeIcon = starsIcon;
            }
            String starsTitle = UiResources.string(R.string.stars_title, composer);
            String starsSubtitle;
            // Each branch opens its own replace group with a distinct key around its resource
            // lookup, so switching branches is handled as a group change and not a reused slot.
            if (ThemeFeatures.of(theme).starsAvailable) {
                composer.startReplaceGroup(278594930);
                starsSubtitle = UiResources.string(R.string.stars_description, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(278690162);
                starsSubtitle = UiResources.string(R.string.stars_unavailable, composer);
                composer.endGroup(false);
            }
            boolean starsEnabled = settings.starsEnabled;
            SettingsController controller = this.controller;
            // changedInstance compares the controller by identity against the value stored on the
            // last pass.
            boolean starsChanged = composer.changedInstance(controller);
            // rememberedValue takes no key, so each read matches a slot by position; the remember
            // blocks must run in the same order on every pass, or rows would pick up each other's
            // handlers.
            Object starsCallback = composer.rememberedValue();
            EmptySlot empty = Composers.EMPTY;
            // EMPTY marks a slot never filled, so a handler is created on first composition and
            // again whenever the controller instance changes.
            if (starsChanged || starsCallback == empty) {
                // The second argument differs for each settings row (1 to 6 down the screen),
                // while all rows share one controller.
                starsCallback = new SettingsToggleHandler(controller, 1);
                composer.updateRememberedValue(starsCallback);
            }
            // The same availability flag that chose the subtitle is passed to the row, so an
            // unavailable theme shows both the explanatory text and that state.
            SettingsRows.switchRow(starsIcon, starsTitle, starsSubtitle, starsEnabled, (ValueCallback) starsCallback, null,
                    ThemeFeatures.of(theme).starsAvailable, composer, 0, 32);

            VectorIcon launchIcon = ExtraIcons.rocketLaunchIcon;
            if (launchIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.RocketLaunch", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                // nodes is the builder's own list, so the direct add below lands in order among
                // the builder's calls.
                ArrayList nodes = path.nodes;
                path.moveTo(9.19F, 6.35F);
                path.curveToRelative(-2.04F, 2.29F, -3.44F, 5.58F, -3.57F, 5.89F);
                path.lineTo(2.0F, 10.69F);
                path.lineToRelative(4.05F, -4.05F);
                path.curveToRelative(0.47F, -0.47F, 1.15F, -0.68F, 1.81F, -0.55F);
                path.lineTo(9.19F, 6.35F);
                path.lineTo(9.19F, 6.35F);
                path.close();
                path.moveTo(11.17F, 17.0F);
                path.curveToRelative(0.0F, 0.0F, 3.74F, -1.55F, 5.89F, -3.7F);
                path.curveToRelative(5.4F, -5.4F, 4.5F, -9.62F, 4.21F, -10.57F);
                path.curveToRelative(-0.95F, -0.3F, -5.17F, -1.19F, -10.57F, 4.21F);
                path.curveTo(8.55F, 9.09F, 7.0F, 12.83F, 7.0F, 12.83F);
                path.lineTo(11.17F, 17.0F);
                path.close();
                path.moveTo(17.65F, 14.81F);
                path.curveToRelative(-2.29F, 2.04F, -5.58F, 3.44F, -5.89F, 3.57F);
                path.lineTo(13.31F, 22.0F);
                path.lineToRelative(4.05F, -4.05F);
                path.curveToRelative(0.47F, -0.47F, 0.68F, -1.15F, 0.55F, -1.81F);
                path.lineTo(17.65F, 14.81F);
                path.lineTo(17.65F, 14.81F);
                path.close();
                path.moveTo(9.0F, 18.0F);
                path.curveToRelative(0.0F, 0.83F, -0.34F, 1.58F, -0.88F, 2.12F);
                path.curveTo(6.94F, 21.3F, 2.0F, 22.0F, 2.0F, 22.0F);
                path.reflectiveCurveToRelative(0.7F, -4.94F, 1.88F, -6.12F);
                path.curveTo(4.42F, 15.34F, 5.17F, 15.0F, 6.0F, 15.0F);
                path.curveTo(7.66F, 15.0F, 9.0F, 16.34F, 9.0F, 18.0F);
                path.close();
                path.moveTo(13.0F, 9.0F);
                path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                // Appended directly as an absolute reflective curve node rather than through a
                // builder method.
                nodes.add(new AbsoluteReflectiveCurve(13.0F, 10.1F, 13.0F, 9.0F));
                path.close();
                VectorIconBuilder.addPath(builder, nodes, fill);
                launchIcon = builder.build();
                ExtraIcons.rocketLaunchIcon = launchIcon;
            }
            String launchTitle = UiResources.string(R.string.launch_animation_title, composer);
            String launchSubtitle = UiResources.string(R.string.launch_animation_description, composer);
            boolean launchEnabled = settings.launchAnimationEnabled;
            // The check runs again for each row because each changedInstance call consults its own
            // slot position.
            boolean launchChanged = composer.changedInstance(controller);
            Object launchCallback = composer.rememberedValue();
            if (launchChanged || launchCallback == empty) {
                launchCallback = new SettingsToggleHandler(controller, 2);
                composer.updateRememberedValue(launchCallback);
            }
            // Unlike the stars row, this row always passes false where the stars row passed its
            // availability flag.
            SettingsRows.switchRow(launchIcon, launchTitle, launchSubtitle, launchEnabled, (ValueCallback) launchCallback, null,
                    false, composer, 0, 96);

            // Obtained from a helper instead of an inline cache like the other icons.
            VectorIcon rotationIcon = RotationIcons.screenRotationIcon();
            String rotateTitle = UiResources.string(R.string.auto_rotate_title, composer);
            DisplayMode rotateMode = settings.autoRotate;
            // Ordinal 0 picks the system subtitle, 1 the always subtitle and 2 the portrait
            // subtitle.
            int ordinal = rotateMode.ordinal();
            int rotateSubtitleRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any other ordinal reports the unmatched case and returns null, leaving
                        // the groups opened above unclosed for this pass.
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    rotateSubtitleRes = R.string.auto_rotate_portrait_title;
                } else {
                    rotateSubtitleRes = R.string.auto_rotate_always_title;
                }
            } else {
                rotateSubtitleRes = R.string.auto_rotate_system_title;
            }
            String rotateSubtitle = UiResources.string(rotateSubtitleRes, composer);
            // Unlike the toggles, this handler is remembered only when the slot is empty, so it
            // keeps the onRotateClick state captured on first composition.
            Object rotateCallback = composer.rememberedValue();
            if (rotateCallback == empty) {
                rotateCallback = new StateSetter(this.onRotateClick, 4);
                composer.updateRememberedValue(rotateCallback);
            }
            // The handler is read back from the slot as a FloatProvider, so the stored StateSetter
            // must be usable as one.
            SettingsItems.navigationRow(rotationIcon, rotateTitle, rotateSubtitle, (FloatProvider) rotateCallback, composer, 3072);

            // Rows after this header belong to the sleep-timer section, down to the haptic header.
            SettingsItems.sectionHeader(UiResources.string(R.string.category_sleep_timer, composer), composer, 0);
            VectorIcon playbackIcon = ExtraIcons.musicOffIcon;
            if (playbackIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.MusicOff", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                path.moveTo(4.27F, 3.0F);
                path.lineTo(3.0F, 4.27F);
                path.lineToRelative(9.0F, 9.0F);
                path.verticalLineToRelative(0.28F);
                path.curveToRelative(-0.59F, -0.34F, -1.27F, -0.55F, -2.0F, -0.55F);
                path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                path.verticalLineToRelative(-1.73F);
                path.lineTo(19.73F, 21.0F);
                path.lineTo(21.0F, 19.73F);
                path.lineTo(4.27F, 3.0F);
                path.close();
                path.moveTo(14.0F, 7.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineTo(3.0F);
                path.horizontalLineToRelative(-6.0F);
                path.verticalLineToRelative(5.18F);
                path.lineToRelative(2.0F, 2.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                playbackIcon = builder.build();
                ExtraIcons.musicOffIcon = playbackIcon;
            }
            String playbackTitle = UiResources.string(R.string.playback_title, composer);
            String playbackSubtitle = UiResources.string(R.string.playback_description, composer);
            boolean stopPlayback = settings.stopPlayback;
            boolean playbackChanged = composer.changedInstance(controller);
            Object playbackCallback = composer.rememberedValue();
            if (playbackChanged || playbackCallback == empty) {
                // The stored handler comes back from rememberedValue as Object and is cast to
                // ValueCallback at the call, so the cached object must keep that type.
                playbackCallback = new SettingsToggleHandler(controller, 3);
                composer.updateRememberedValue(playbackCallback);
            }
            SettingsRows.switchRow(playbackIcon, playbackTitle, playbackSubtitle, stopPlayback, (ValueCallback) playbackCallback, null,
                    false, composer, 0, 96);

            // The fade-out and extend rows pass integer durations from settings, with their own
            // handlers, to TimerSettingRows instead of switchRow.
            int fadeOutDuration = settings.fadeOutDuration;
            boolean fadeOutChanged = composer.changedInstance(controller);
            Object fadeOutCallback = composer.rememberedValue();
            if (fadeOutChanged || fadeOutCallback == empty) {
                fadeOutCallback = new SettingsToggleHandler(controller, 4);
                composer.updateRememberedValue(fadeOutCallback);
            }
            TimerSettingRows.fadeOutRow(fadeOutDuration, (ValueCallback) fadeOutCallback, null, composer, 0);

            int extendDuration = settings.extendDuration;
            boolean extendChanged = composer.changedInstance(controller);
            Object extendCallback = composer.rememberedValue();
            if (extendChanged || extendCallback == empty) {
                extendCallback = new SettingsToggleHandler(controller, 5);
                composer.updateRememberedValue(extendCallback);
            }
            TimerSettingRows.extendRow(extendDuration, (ValueCallback) extendCallback, null, composer, 0);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            // A fixed 4.0F gap separates the timer rows from the screen-off row.
            Spacers.spacer(composer, SizeModifiers.height(baseModifier, 4.0F));

            VectorIcon screenIcon = UiResources.screenOffIcon();
            String screenTitle = UiResources.string(R.string.screen_title, composer);
            String screenSubtitle;
            // With screen-off disabled the plain description is shown; when enabled, the subtitle
            // depends on the selected method and, for two methods, on whether its permission is
            // still granted.
            if (!settings.screenOffEnabled) {
                composer.startReplaceGroup(-1237862751);
                screenSubtitle = UiResources.string(R.string.screen_description, composer);
                composer.endGroup(false);
            } else {
                ControlMode method = settings.screenOffMethod;
                // Only this mode shows the soft-mode active text, with no permission check.
                if (method == ControlMode.Shizuku) {
                    composer.startReplaceGroup(-1237857592);
                    screenSubtitle = UiResources.string(R.string.screen_method_active_soft, composer);
                    composer.endGroup(false);
                } else if (method == ControlMode.Accessibility) {
                    // The outer group wraps the nested granted/revoked groups and is closed only
                    // after the inner group ends.
                    composer.startReplaceGroup(-1237851548);
                    if (state.accessibilityGranted) {
                        composer.startReplaceGroup(281334865);
                        screenSubtitle = UiResources.string(R.string.screen_method_active_accessibility, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(281470087);
                        screenSubtitle = UiResources.string(R.string.screen_method_accessibility_revoked, composer);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else if (state.hardModeGranted) {
                    composer.startReplaceGroup(-1237833400);
                    screenSubtitle = UiResources.string(R.string.screen_method_active_hard, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1237825079);
                    screenSubtitle = UiResources.string(R.string.screen_method_hard_revoked, composer);
                    composer.endGroup(false);
                }
            }
            // The subtitle is chosen first; the switch itself always reflects the stored
            // screenOffEnabled value.
            boolean screenOffEnabled = settings.screenOffEnabled;
            boolean screenChanged = composer.changedInstance(controller);
            Object screenCallback = composer.rememberedValue();
            if (screenChanged || screenCallback == empty) {
                // Rebuilt only on a controller change; onScreenOffClick is captured at creation
                // time and is not part of the check.
                screenCallback = new IndexedAction(22, controller, this.onScreenOffClick);
                composer.updateRememberedValue(screenCallback);
            }
            SettingsRows.switchRow(screenIcon, screenTitle, screenSubtitle, screenOffEnabled, (ValueCallback) screenCallback, null,
                    false, composer, 0, 96);

            VectorIcon wifiIcon = NetworkIcons.wifiIcon;
            if (wifiIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Wifi", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                path.moveTo(1.0F, 9.0F);
                path.lineToRelative(2.0F, 2.0F);
                path.curveToRelative(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                path.lineToRelative(2.0F, -2.0F);
                path.curveTo(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                path.close();
                path.moveTo(9.0F, 17.0F);
                path.lineToRelative(3.0F, 3.0F);
                path.lineToRelative(3.0F, -3.0F);
                path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                path.close();
                path.moveTo(5.0F, 13.0F);
                path.lineToRelative(2.0F, 2.0F);
                path.curveToRelative(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                path.lineToRelative(2.0F, -2.0F);
                path.curveTo(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                wifiIcon = builder.build();
                NetworkIcons.wifiIcon = wifiIcon;
            }
            String wifiTitle = UiResources.string(R.string.wifi_off_title, composer);
            String wifiSubtitle = UiResources.string(R.string.wifi_off_description, composer);
            boolean wifiOffEnabled = settings.wifiOffEnabled;
            String wifiTag = this.wifiOffTag;
            // The non-short-circuit | makes composer.changed(wifiTag) run on every pass even when
            // the controller changed, so that slot is always consulted.
            boolean wifiChanged = composer.changedInstance(controller) | composer.changed(wifiTag);
            Object wifiCallback = composer.rememberedValue();
            // Both click states are read once here and handed to both connectivity handlers below.
            MutableStateValue wifiClick = this.onWifiClick;
            MutableStateValue bluetoothClick = this.onBluetoothClick;
            if (wifiChanged || wifiCallback == empty) {
                // The last argument, 0 here and 1 for bluetooth, is the only difference in how the
                // two rows build their handler besides the tag.
                wifiCallback = new ConnectivityToggle(wifiTag, controller, wifiClick, bluetoothClick, 0);
                composer.updateRememberedValue(wifiCallback);
            }
            SettingsRows.switchRow(wifiIcon, wifiTitle, wifiSubtitle, wifiOffEnabled, (ValueCallback) wifiCallback, null,
                    false, composer, 0, 96);

            VectorIcon bluetoothIcon = ComposeHelpers.bluetoothIcon;
            if (bluetoothIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Bluetooth", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                path.moveTo(17.71F, 7.71F);
                path.lineTo(12.0F, 2.0F);
                path.horizontalLineToRelative(-1.0F);
                path.verticalLineToRelative(7.59F);
                path.lineTo(6.41F, 5.0F);
                path.lineTo(5.0F, 6.41F);
                path.lineTo(10.59F, 12.0F);
                path.lineTo(5.0F, 17.59F);
                path.lineTo(6.41F, 19.0F);
                path.lineTo(11.0F, 14.41F);
                path.lineTo(11.0F, 22.0F);
                path.horizontalLineToRelative(1.0F);
                path.lineToRelative(5.71F, -5.71F);
                path.lineToRelative(-4.3F, -4.29F);
                path.lineToRelative(4.3F, -4.29F);
                path.close();
                path.moveTo(13.0F, 5.83F);
                path.lineToRelative(1.88F, 1.88F);
                path.lineTo(13.0F, 9.59F);
                path.lineTo(13.0F, 5.83F);
                path.close();
                path.moveTo(14.88F, 16.29F);
                path.lineTo(13.0F, 18.17F);
                path.verticalLineToRelative(-3.76F);
                path.lineToRelative(1.88F, 1.88F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                bluetoothIcon = builder.build();
                ComposeHelpers.bluetoothIcon = bluetoothIcon;
            }
            String bluetoothTitle = UiResources.string(R.string.bluetooth_off_title, composer);
            String bluetoothSubtitle = UiResources.string(R.string.bluetooth_off_description, composer);
            boolean bluetoothOffEnabled = settings.bluetoothOffEnabled;
            String bluetoothTag = this.bluetoothOffTag;
            // Mirrors the wifi check: a new controller or a changed bluetooth tag rebuilds this
            // handler.
            boolean bluetoothChanged = composer.changedInstance(controller) | composer.changed(bluetoothTag);
            Object bluetoothCallback = composer.rememberedValue();
            if (bluetoothChanged || bluetoothCallback == empty) {
                bluetoothCallback = new ConnectivityToggle(bluetoothTag, controller, wifiClick, bluetoothClick, 1);
                composer.updateRememberedValue(bluetoothCallback);
            }
            SettingsRows.switchRow(bluetoothIcon, bluetoothTitle, bluetoothSubtitle, bluetoothOffEnabled, (ValueCallback) bluetoothCallback, null,
                    false, composer, 0, 96);

            // Opens the haptic section, which holds a single toggle row.
            SettingsItems.sectionHeader(UiResources.string(R.string.category_haptic, composer), composer, 0);
            VectorIcon hapticIcon = HapticIcons.vibrationIcon;
            if (hapticIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Vibration", false);
                SolidFill fill = new SolidFill(Palette.BLACK);
                PathBuilder path = new PathBuilder(19);
                path.moveTo(0.0F, 15.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(2.0F, 9.0F);
                path.lineTo(0.0F, 9.0F);
                path.verticalLineToRelative(6.0F);
                path.close();
                path.moveTo(3.0F, 17.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(5.0F, 7.0F);
                path.lineTo(3.0F, 7.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                path.moveTo(22.0F, 9.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(24.0F, 9.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                path.moveTo(19.0F, 17.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(21.0F, 7.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                path.moveTo(16.5F, 3.0F);
                path.horizontalLineToRelative(-9.0F);
                path.curveTo(6.67F, 3.0F, 6.0F, 3.67F, 6.0F, 4.5F);
                path.verticalLineToRelative(15.0F);
                path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                path.horizontalLineToRelative(9.0F);
                path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                path.verticalLineToRelative(-15.0F);
                path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                path.close();
                path.moveTo(16.0F, 19.0F);
                path.lineTo(8.0F, 19.0F);
                path.lineTo(8.0F, 5.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(14.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                hapticIcon = builder.build();
                HapticIcons.vibrationIcon = hapticIcon;
            }
            String hapticTitle = UiResources.string(R.string.haptic_title, composer);
            String hapticSubtitle = UiResources.string(R.string.haptic_description, composer);
            boolean hapticEnabled = settings.hapticEnabled;
            boolean hapticChanged = composer.changedInstance(controller);
            Object hapticCallback = composer.rememberedValue();
            if (hapticChanged || hapticCallback == empty) {
                // Uses the last handler number, 6, among the six SettingsToggleHandler rows.
                hapticCallback = new SettingsToggleHandler(controller, 6);
                composer.updateRememberedValue(hapticCallback);
            }
            SettingsRows.switchRow(hapticIcon, hapticTitle, hapticSubtitle, hapticEnabled, (ValueCallback) hapticCallback, null,
                    false, composer, 0, 96);

            SettingsItems.sectionHeader(UiResources.string(R.string.category_about, composer), composer, 0);
            // onAboutClick is passed straight through, not remembered, so a new instance of this
            // class takes effect at once.
            SettingsItems.navigationRow(ExtraIcons.infoIcon(), UiResources.string(R.string.about_entry_title, composer),
                    UiResources.string(R.string.about_entry_description, composer), this.onAboutClick, composer, 0);
            // A 32.0F spacer ends the scrolling list after the about row.
            Spacers.spacer(composer, SizeModifiers.height(baseModifier, 32.0F));
            // Closes the inner list node and then the root column, one endGroup per
            // startReusableNode above; dropping either leaves the composer's group nesting
            // unbalanced.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // Skipping keeps the previously composed content as it was when shouldExecute rejects
            // the pass.
            composer.skipToGroupEnd();
        }
        // Every completed or skipped pass returns the unit value; only the unmatched auto-rotate
        // case returns null.
        return UnitValue.INSTANCE;
    }
}
