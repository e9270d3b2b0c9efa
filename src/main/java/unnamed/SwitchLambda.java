package unnamed;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

/**
 * Dispatches on kind to one of several bodies; source and target hold kind-specific values that
 * are cast where they are used.
 */
public final class SwitchLambda implements ActionFunction {
    public final int kind;
    public final Object source;
    public final Object target;
    public final int flags;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            {
                ItemSource arg0 = (ItemSource) first;
                // Dereferences the second argument so that a null value fails at once.
                second.getClass();
                Object firstArg = source;
                Object secondArg = target;
                
                SlotContent composer = (SlotContent) secondArg;
                // Bit 0 is set after adjustFlags, whereas kinds 1, 2 and the default set it
                // before.
                composer.render(firstArg, arg0, 1 | IntValues.adjustFlags(flags));
                
                return Unit.INSTANCE;
            }
            case 1:
            {
                LocalValue config = (LocalValue) source;
                SlotContent composer = (SlotContent) target;
                ItemSource arg0 = (ItemSource) first;
                second.getClass();
                Ticks.provide(config, composer, arg0, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
            case 2:
            {
                LocalValue[] config = (LocalValue[]) target;
                ActionFunction composer = (ActionFunction) source;
                ItemSource arg0 = (ItemSource) first;
                second.getClass();
                Ticks.provideAll(config, composer, arg0, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
            case 3:
            {
                // Kind 3 takes target as the list of lines, source as an optional heading, and
                // flags as the resource id for the closing text.
                List first2 = (List) target;
                String second2 = (String) source;
                ItemSource composer = (ItemSource) first;
                // The second argument is the change mask. Bit 0, and whether the low two bits
                // equal 2, decide between rendering and skipping.
                int arg1 = (Integer) second;
                if (composer.shouldRender(arg1 & 1, (arg1 & 3) != 2)) {
                    ScrollPosition m = LayoutUtils.rememberScrollPosition(composer);
                    EmptyModifier m2 = EmptyModifier.INSTANCE;
                    ModifierChain m3 = LayoutUtils.verticalScroll(m2, m);
                    LayoutPolicy m4 = ColumnPolicies.columnPolicy(Alignments.start, composer, 0);
                    int m5 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap m6 = composer.currentLocalMap();
                    ModifierChain m7 = UiHelpers.materializeModifier(composer, m3);
                    UiNodeHolder.companion.getClass();
                    NodeConstructor m9 = UiNodeSetters.constructor;
                    // A new node is created only while inserting, otherwise the existing one is
                    // reused. Policy, locals, key hash and modifier are then updated in that
                    // order.
                    composer.startNode();
                    if (composer.inserting) composer.createNode(m9); else composer.useNode();
                    Updater.set(composer, UiNodeSetters.setPolicy, m4);
                    Updater.set(composer, UiNodeSetters.setLocals, m6);
                    Updater.setKeyHash(composer, m5, UiNodeSetters.setKeyHash);
                    Updater.init(composer, UiNodeSetters.init);
                    Updater.set(composer, UiNodeSetters.setModifier, m7);
                    // A single line with no heading is shown as plain text, without a bullet.
                    if (first2.size() == 1 && second2 == null) {
                        composer.startGroup(351893411);
                        TextComposable.text((String) ListUtils.first(first2), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(351980180);
                        // Each branch opens its own group key, even when it is empty, so the group
                        // layout stays the same with or without a heading.
                        if (second2 == null) {
                            composer.startGroup(352005785);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(352005786);
                            TextComposable.text(second2, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            Spacers.spacer(composer, SizeModifiers.height(m2, 8F));
                            composer.endGroup(false);
                        }
                        
                        Iterator it = first2.iterator();
                        while (it.hasNext()) {
                            // Every line gets a bullet prefix and the secondary text style.
                            String text = "• " + ((String) it.next());
                            TextComposable.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TextStyleLocals.current)).secondary, composer, 0, 0, 131070);
                        }
                        composer.endGroup(false);
                    }
                    Spacers.spacer(composer, SizeModifiers.height(m2, 16F));
                    TextComposable.text(StringResources.get(flags, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Closes the node group opened by startNode above.
                    composer.endGroup(true);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 renders target as ItemContent, with source as its value.
            default:
            {
                ItemContent config = (ItemContent) target;
                ItemSource composer = (ItemSource) first;
                second.getClass();
                config.render(source, composer, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets kind 1.
     */
    public SwitchLambda(LocalValue config, SlotContent composer, int flags) {
        this.kind = 1;
        this.source = config;
        this.target = composer;
        this.flags = flags;
    }

    /**
     * Argument order is flags, kind, target, source, which differs from the field order.
     */
    public SwitchLambda(int flags, int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flags = flags;
    }
}
