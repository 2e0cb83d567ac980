// Stand-in for the older Botany Pots pot block.
package net.darkhax.botanypots.block;

public class BlockBotanyPot {
}
