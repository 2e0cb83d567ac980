/*
 * Declares an empty Forge mod class registered under its id.
 */
package com.prirelix;

import net.minecraftforge.fml.common.Mod;

@Mod(value = PrireLix.MOD_ID)
public final class PrireLix {

    /**
     * Changing this value changes the registered mod id.
     */
    public static final String MOD_ID = "prirelix";

    public PrireLix() {
    }
}
