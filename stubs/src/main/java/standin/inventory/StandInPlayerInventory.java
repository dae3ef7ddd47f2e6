// Stand-in for the Bukkit server's player inventory (org.bukkit.inventory.PlayerInventory): 36 slots, armour, off hand.
package standin.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots 0-8 the hot bar, 9-35 the rest, 36-39 boots, leggings, chestplate, helmet, 40 the off hand. */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {
    private static final int BOOTS = 36, LEGGINGS = 37, CHESTPLATE = 38, HELMET = 39, OFF_HAND = 40;

    private final Player holder;
    private int heldSlot;

    public StandInPlayerInventory(Player holder) {
        super(InventoryType.PLAYER, 41);
        this.holder = holder;
    }

    @Override
    protected int storageSize() {
        return 36;
    }

    @Override
    public Player getHolder() {
        return holder;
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
    public ItemStack getChestplate() {
        return getItem(CHESTPLATE);
    }

    @Override
    public void setChestplate(ItemStack item) {
        setItem(CHESTPLATE, item);
    }

    @Override
    public ItemStack getLeggings() {
        return getItem(LEGGINGS);
    }

    @Override
    public void setLeggings(ItemStack item) {
        setItem(LEGGINGS, item);
    }

    @Override
    public ItemStack getBoots() {
        return getItem(BOOTS);
    }

    @Override
    public void setBoots(ItemStack item) {
        setItem(BOOTS, item);
    }

    @Override
    public ItemStack getItemInMainHand() {
        return orAir(heldSlot);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return orAir(OFF_HAND);
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        setItem(OFF_HAND, item);
    }

    @Override
    public int getHeldItemSlot() {
        return heldSlot;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    private ItemStack orAir(int slot) {
        ItemStack item = getItem(slot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }
}
