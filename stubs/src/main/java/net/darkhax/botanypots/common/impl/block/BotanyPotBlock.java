// Stand-in for the current Botany Pots pot block.
package net.darkhax.botanypots.common.impl.block;

public class BotanyPotBlock {
}
