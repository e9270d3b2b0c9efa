/*
 * One callback class whose kind field selects among five branches. Kinds 0, 1 and 2 and the
 * default forward the composer and adjusted flags to a captured content or provider call. Kind 3
 * builds a vertically scrolling column of text itself. Each branch casts source and target to its
 * own expected types, so the constructor arguments must match the kind that is chosen.
 */
package unnamed;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class SwitchLambda implements ActionFunction {
    /**
     * Branch selector; any value other than 0 to 3 takes the default branch, which expects an
     * ItemContent target.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
            {
                ItemSource composer = (ItemSource) composerArg;
                // Throws NullPointerException when changedArg is null; its value is not otherwise
                // used in this branch.
                changedArg.getClass();
                
                SlotContent content = (SlotContent) target;
                // Kind 0 ORs bit 1 in after adjusting the flags, whereas kinds 1, 2 and the
                // default set bit 1 before adjusting.
                content.render(source, composer, 1 | IntValues.adjustFlags(flags));
                
                return Unit.INSTANCE;
            }
            case 1:
            {
                LocalValue local = (LocalValue) source;
                SlotContent content = (SlotContent) target;
                ItemSource composer = (ItemSource) composerArg;
                changedArg.getClass();
                // Kind 1 expects a LocalValue source and a SlotContent target, the layout that the
                // three-argument constructor sets up.
                Ticks.provide(local, content, composer, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
            case 2:
            {
                LocalValue[] locals = (LocalValue[]) target;
                ActionFunction content = (ActionFunction) source;
                ItemSource composer = (ItemSource) composerArg;
                changedArg.getClass();
                // Kind 2 swaps the roles: target is the LocalValue array, and source is the
                // ActionFunction content.
                Ticks.provideAll(locals, content, composer, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
            case 3:
            {
                List lines = (List) target;
                String heading = (String) source;
                ItemSource composer = (ItemSource) composerArg;
                // Unlike the other kinds, kind 3 reads changedArg as an Integer bit mask, so a
                // non-Integer argument fails the cast.
                int changed = (Integer) changedArg;
                // When shouldRender returns false, the whole column is skipped through
                // skipToGroupEnd in the else branch.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ScrollPosition scroll = LayoutUtils.rememberScrollPosition(composer);
                    EmptyModifier empty = EmptyModifier.INSTANCE;
                    ModifierChain scrolled = LayoutUtils.verticalScroll(empty, scroll);
                    LayoutPolicy policy = ColumnPolicies.columnPolicy(Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocalMap();
                    ModifierChain modifier = UiHelpers.materializeModifier(composer, scrolled);
                    UiNodeHolder.companion.getClass();
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    // The node steps run in a fixed order: start the node, create it on insertion
                    // or reuse the existing one, then apply the policy, locals, key hash, init and
                    // modifier.
                    composer.startNode();
                    if (composer.inserting) composer.createNode(constructor); else composer.useNode();
                    Updater.set(composer, UiNodeSetters.setPolicy, policy);
                    Updater.set(composer, UiNodeSetters.setLocals, locals);
                    Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
                    Updater.init(composer, UiNodeSetters.init);
                    Updater.set(composer, UiNodeSetters.setModifier, modifier);
                    // A single line with no heading is shown plainly; every other case shows
                    // bulleted lines. For example, ["A"] with a null heading shows "A", while
                    // ["A","B"] shows "• A" and "• B".
                    if (lines.size() == 1 && heading == null) {
                        composer.startGroup(351893411);
                        TextComposable.text((String) ListUtils.first(lines), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(351980180);
                        // Both heading branches open and close a group, so the group count is the
                        // same whether or not a heading is present.
                        if (heading == null) {
                            composer.startGroup(352005785);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(352005786);
                            // A heading is followed by an 8-unit spacer before the bullet lines.
                            TextComposable.text(heading, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            Spacers.spacer(composer, SizeModifiers.height(empty, 8F));
                            composer.endGroup(false);
                        }
                        
                        Iterator it = lines.iterator();
                        while (it.hasNext()) {
                            // Each bullet line uses the secondary text style read from the current
                            // TextStyles local.
                            String text = "• " + ((String) it.next());
                            TextComposable.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TextStyleLocals.current)).secondary, composer, 0, 0, 131070);
                        }
                        composer.endGroup(false);
                    }
                    Spacers.spacer(composer, SizeModifiers.height(empty, 16F));
                    // In this kind, flags is used as the resource argument, and its text is shown
                    // last, after a 16-unit spacer.
                    TextComposable.text(StringResources.get(flags, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.endGroup(true);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:
            {
                ItemContent content = (ItemContent) target;
                ItemSource composer = (ItemSource) composerArg;
                changedArg.getClass();
                content.render(source, composer, IntValues.adjustFlags(1 | flags));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind 1 instance; the four-argument constructor accepts any kind, along with
     * caller-supplied source and target.
     */
    public SwitchLambda(LocalValue local, SlotContent content, int flags) {
        this.kind = 1;
        this.source = local;
        this.target = content;
        this.flags = flags;
    }

    public SwitchLambda(int flags, int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flags = flags;
    }
}
