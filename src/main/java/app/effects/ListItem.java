package app.effects;

/**
 * A row of the effects list: an EffectItems grid or an AdjustItem slider block.
 */
public interface ListItem {
}
