// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerInteractEvent): a plain replacement for tests and the stand-in server.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's PlayerInteractEvent is Cancellable; this stub's is not, so it cannot be cancelled.
 */
public class PlayerInteractEvent extends PlayerEvent {
    private final Action action;
    private final ItemStack item;
    private final Block clickedBlock;
    private final EquipmentSlot hand;

    /** A click with the main hand. */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock) {
        this(who, action, item, clickedBlock, EquipmentSlot.HAND);
    }

    /** item: the stack in the hand used, or null; clickedBlock: null when clicking the air; hand: as a server fires the event for each hand. */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, EquipmentSlot hand) {
        super(who);
        this.action = action;
        this.item = item;
        this.clickedBlock = clickedBlock;
        this.hand = hand;
    }

    public Action getAction() {
        return action;
    }

    public ItemStack getItem() {
        return item;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
