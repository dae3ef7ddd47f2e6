// Stand-in for the Bukkit server's player inventory (org.bukkit.inventory.PlayerInventory): 36 slots and armour.
package standin.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots 0-8 the hot bar, 9-35 the rest, 36-39 boots, leggings, chestplate, helmet. */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {
    private static final int BOOTS = 36, LEGGINGS = 37, CHESTPLATE = 38, HELMET = 39;

    /**
     * Never assigned in this stub, so the main hand is always hot-bar slot 0, unlike Bukkit, where
     * it follows the slot the player has selected.
     */
    private int heldSlot;

    public StandInPlayerInventory() {
        super(InventoryType.PLAYER, 40);
    }

    @Override
    protected int storageSize() {
        return 36;
    }

    @Override
    public ItemStack[] getArmorContents() {
        return new ItemStack[] {getItem(BOOTS), getItem(LEGGINGS), getItem(CHESTPLATE), getItem(HELMET)};
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setItem(BOOTS + i, i < items.length ? items[i] : null);
        }
    }

    @Override
    public ItemStack getHelmet() {
        return getItem(HELMET);
    }

    @Override
    public void setHelmet(ItemStack item) {
        setItem(HELMET, item);
    }

    @Override
    public void setChestplate(ItemStack item) {
        setItem(CHESTPLATE, item);
    }

    @Override
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    @Override
    public int getHeldItemSlot() {
        return heldSlot;
    }
}
