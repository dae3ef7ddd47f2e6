// Stand-in for the Bukkit API (org.bukkit.event.block.BlockDispenseArmorEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseArmorEvent extends BlockEvent {
    private final LivingEntity target;

    public BlockDispenseArmorEvent(Block block, ItemStack dispensed, LivingEntity target) {
        super(block);
        this.target = target;
    }

    public LivingEntity getTargetEntity() {
        return target;
    }
}
