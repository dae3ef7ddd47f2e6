// Stand-in for the Bukkit server's inventories (org.bukkit.inventory.Inventory): numbered slots of live item stacks.
package standin.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final InventoryType type;
    private final ItemStack[] slots;

    public StandInInventory(InventoryType type, int size) {
        this.type = type;
        this.slots = new ItemStack[size];
    }

    /** The slots that addItem fills and first, contains and remove search: 0 to this minus one. */
    protected int storageSize() {
        return slots.length;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        if (item != null && (item.getType() == Material.AIR || item.getAmount() <= 0)) {
            slots[index] = null;
        }
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int rest = items[n].getAmount();
            int max = items[n].getMaxStackSize();
            for (int i = 0; i < storageSize() && rest > 0; i++) {
                ItemStack here = getItem(i);
                if (here != null && here.isSimilar(items[n]) && here.getAmount() < max) {
                    int moved = Math.min(rest, max - here.getAmount());
                    here.setAmount(here.getAmount() + moved);
                    rest -= moved;
                }
            }
            for (int i = 0; i < storageSize() && rest > 0; i++) {
                if (getItem(i) == null) {
                    slots[i] = items[n].clone();
                    slots[i].setAmount(Math.min(rest, max));
                    rest -= slots[i].getAmount();
                }
            }
            if (rest > 0) {
                ItemStack leftover = items[n].clone();
                leftover.setAmount(rest);
                left.put(n, leftover);
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }

    @Override
    public int first(Material material) {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) != null && slots[i].getType() == material) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int first(ItemStack item) {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) != null && slots[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) != null && slots[i].isSimilar(item)) {
                found += slots[i].getAmount();
            }
        }
        return found >= amount;
    }

    @Override
    public void remove(Material material) {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) != null && slots[i].getType() == material) {
                slots[i] = null;
            }
        }
    }

    /**
     * This stub reports nothing left over, unlike Bukkit's removeItem, which returns a map of what
     * it could not remove.
     */
    @Override
    public void removeItem(ItemStack item) {
        int rest = item.getAmount();
        for (int i = 0; i < storageSize() && rest > 0; i++) {
            if (getItem(i) != null && slots[i].isSimilar(item)) {
                int taken = Math.min(rest, slots[i].getAmount());
                slots[i].setAmount(slots[i].getAmount() - taken);
                rest -= taken;
            }
        }
    }
}
