/*
 * Builds the plugin's custom item stacks and registers its crafting recipes with the server. Each
 * getter creates a fresh stack, edits a copy of its meta, and writes that copy back. The meta work
 * covers names from HandleLanguages fields, lore, enchantments hidden by a flag, and tints. The
 * two guide books share their last six pages through addHolyTextToPages. registerRecipes wires the
 * getters together, and several recipes use a getter's output as an exact-match ingredient, so
 * each getter also defines what counts as that item when crafting. The class keeps no state, and
 * every member is static.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

public class Recipes {
	/*Craftable Items*/
	//Crafting Book
	/**
	 * @return Returns a Crafting Book which can be used and jumped through to get information about Vampirism
	 */
	public static ItemStack getVampireBook() {
		// The cast to BookMeta on the next line holds because the material is WRITTEN_BOOK, whose
		// meta is a BookMeta.
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK, 1);
	    BookMeta bm = (BookMeta) book.getItemMeta();
	    bm.setAuthor("Alder & Rook");
	    bm.setTitle(ChatColor.GRAY+"A Guide to "+ChatColor.DARK_RED+""+ChatColor.BOLD+"Vampirism");
	    // List order is page order in the book: the title page comes first, and the shared holy
	    // pages are appended last.
	    ArrayList<String> pages= new ArrayList<String>();
	    // The title page is centred by hand with spaces and newlines, so any edit to the wording
	    // needs the spacing redone.
	    pages.add("\n\n      -   -=O=-   -\n  ----------------\n\n  A Guide to Vampirism\n\n  ----------------\n      -   -=O=-   -\n\n\n\n             By\n Alder & Rook");
	    pages.add("Vampires are powerful creatures.\nThey possess many abilities such as:\n\n-Increased Jump Height\n-Increased Speed\n-Night Vision\n-Can turn into a bat\n-Reduced fall damage");
	    pages.add("They do however have weaknesses such as:\n\n-Can't eat food\n-Need blood to survive\n-Weakness to fire\n-Weak to Holy items\n-Can't stand the sun\n");
	    pages.add("When standing in the sun for too long vampires will first get mining fatigue before eventually starting to burn.\nWearing armor is a good way to increase the time one can stand under the sun as each armor piece you wear will increase your time before burning.");
	    pages.add("It is told humans can contract the Vampiric Disease if they sacrifice enough health and items to a Dark Altar.\n");
	    pages.add("A Dark Altar is made by placing:\n\n-Diamond Block x2\n-Gold Block x5\n-Coal Block x5\n-Obsidian x3\n-Dead Bush x3\n-Soul Sand x5\n\nPlace a sign and on the second line write: [Dark Altar]");
	    pages.add("A player can right click the Dark Altar to make a blood sacrifice which increases the power of the altar.\n\nShift right clicking the Dark Altar will take 10 Power and turn it into a Blood Crystal.");
	    pages.add("Blood Crystals have a couple of uses:\n\n-They can be used to make a Blood Orb.\nBlood Orbs can infect humans with the vampiric disease.\n\n-They can also be used to make a Bowl of Blood, which restores 5 Blood when eaten.");
	    // These four ingredients match the shapeless Void Orb recipe in registerRecipes, so change
	    // both together.
	    pages.add("Void Orb:\n\n1x Crying Obsidian\n1x Eye of Ender\n1x Netherite Scrap\n1x Fermented Spider Eye\n\n\n\n\nMade in:\nCrafting Table");
	    // This grid mirrors the Blood Orb shape " C ", "COC", " C ": four crystals around a Void
	    // Orb, with the corners empty.
	    pages.add("Blood Orb:\n\n        |  B  |\n     ----------\n      B |  V  | B\n     ----------\n        |  B  |\n\nB = Blood Crystal\nV = Void Orb\n\nMade in:\nCrafting Table");
	    
	    pages.add("Humans can combat Vampirism by using a Light Altar.\n\nA Light Altar can be used to make Holy Water and to create a cure for Vampirism");
	    
	    // Appends the six shared Light Altar pages after this book's 11 own pages, giving 17 pages
	    // in total.
	    addHolyTextToPages(pages);
	    // setPages replaces whatever pages the meta held, so the whole list must be complete at
	    // this point.
	    bm.setPages(pages);

	    // getItemMeta hands out a copy, so none of the edits above reach the book until the meta
	    // is written back here.
	    book.setItemMeta(bm);
	    return book;
	}
	/**
	 * @return Returns a Crafting Book which can be used and jumped through to get information about Lycanthropy
	 */
	public static ItemStack getWerewolfBook() {
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK, 1);
	    BookMeta bm = (BookMeta) book.getItemMeta();
	    bm.setAuthor("Alder & Rook");
	    bm.setTitle(ChatColor.GRAY+"A Guide to "+ChatColor.GOLD+""+ChatColor.BOLD+"Lycanthropy");
	    ArrayList<String> pages= new ArrayList<String>();
	    // String.indent(1) adds one leading space to every line and ends the text with a newline,
	    // shifting the whole title page right by one column.
	    pages.add("\n\n     -   -=O=-   -\n ----------------\n\n      A Guide to\n     Lycanthropy\n\n ----------------\n     -   -=O=-   -\n\n\n            By\nAlder & Rook".indent(1));
	    pages.add("Werewolves are powerful beasts.\nWhen transformed they possess many abilities such as:\n\n-Increased Jump Height\n-Increased Speed\n-Night Vision\n-Piercing damage");
	    pages.add("Their transformation does however have weaknesses such as:\n\n-Can't eat food besides meat\n-Always hungry\n-Are hunted for their hides\n-Weak to Holy items\n-Can't control themselves under a full moon\n");
	    pages.add("Werewolves have two forms,\n\nTheir human form offers almost no benefit, but also has almost no drawbacks.\n\nTheir werewolf form however gives them great strengths like piercing damage, speed boost and jump boost,");
	    pages.add("but werewolves will always need to find meat to satisfy their unending hunger.\n\nThe strengths a werewolf gets is based on whether the werewolf transformed out of free will or was forced to do so by the influence of the full moon.");
	    pages.add("It is told humans can contract the Lycanthropic Curse if they get bitten by wolves or werewolves.\n\nThe chance for this to happen is of course very slim.");
	    pages.add("Werewolves can be hunted down to get their prized hides and claws.\nThe longer a werewolf has survived, the better the quality of their hide.\n\nSlaying a werewolf with a high quality hide is a great accomplishment.");
	    pages.add("Werewolf Hides can be used to craft two items:\n-Plated Werewolf Helmet\n-Plated Werewolf Armor\n\nThe Werewolf Hide greatly increases the protection gained from the armor, but the durability will be reduced.");
	    pages.add("Wear these armor pieces to show other werewolves you are not afraid to fight.\n\nThey'll think twice about attacking you.");
	    // The recipe registered for this helmet takes a rabbit hide and an iron helmet, matched by
	    // material alone.
	    pages.add("Plated Werewolf Helmet:\n\n1x Werewolf Hide\n1x Iron Helmet\n\n\n\n\n\n\nMade in:\nCrafting Table");
	    pages.add("Plated Werewolf Armor:\n\n1x Werewolf Hide\n1x Iron Chestplate\n\n\n\n\n\n\nMade in:\nCrafting Table");
	    
	    pages.add("Humans can combat Lycanthropy by using a Light Altar.\n\nA Light Altar can be used to make Holy Water and to create a cure for Lycanthropy");
	    
	    // Appends the shared holy pages after 12 werewolf pages, so this book ends up with 18
	    // pages.
	    addHolyTextToPages(pages);
	    bm.setPages(pages);

	    book.setItemMeta(bm);
	    return book;
	}
	
	/**
	 * Mutates the caller's list in place, appending six pages in a fixed order. Callers add their
	 * own pages first so these pages land at the end.
	 */
	private static void addHolyTextToPages(ArrayList<String> pages) {
		pages.add("A Light Altar is made by placing:\n\n-Diamond Block x2\n-Iron Block x1\n-Lapis Block x4\n-Glowstone x5\n-Flower x5\n\nPlace a sign and on the second line write: [Light Altar]");
	    pages.add("A player can right click the Light Altar to make holy water which heals humans and hurts the unholy.\n\nShift right clicking the Light Altar will make a Potion of Cure Disease.\nThis potion is able to cure many diseases and curses.");
	    pages.add("Holy Water has a couple of uses:\n\n-When thrown, unholy creatures will burn and gain negative effects. While normal humans gain health related potion effects.\n\n-It can also be used to make Holy Steel Ingots.");
	    pages.add("Holy Steel Ingots can be used to make a Holy Steel Sword.\nThis sword will deal extra damage to the undead and burn them.\n\nTo other unholy creatures this sword will instead, besides burning them, turn a portion of the damage into poison damage and slow them.");
	    // Matches the shapeless Holy Steel Ingot recipe: an iron block plus a splash potion.
	    pages.add("Holy Steel Ingot:\n\n1x Iron Block\n1x Holy Water\n\n\n\n\n\n\n\nMade in:\nCrafting Table");
	    // Mirrors the sword shape " I ", " I ", " S ": two ingots stacked over a stick in the
	    // middle column.
	    pages.add("Holy Steel Sword:\n\n        |  H  |\n     ----------\n        |  H  |\n     ----------\n        |  S  |\n\nH = Holy Steel Ingot\nS = Stick\n\nMade in:\nCrafting Table");	    
	}
	
	/**
	 * @return Returns a Holy Steel Ingot which can be used to craft holy steel sword
	 */
	public static ItemStack getHolySteelIngot() {
		// The enchantment, the hidden-enchant flag and the display name make this meta differ from
		// a plain iron ingot, which is what lets the sword recipe's exact match accept only these
		// ingots.
		ItemStack holySteelIngot = new ItemStack(Material.IRON_INGOT, 1);
		ItemMeta meta = holySteelIngot.getItemMeta();
		// The true argument lets the level ignore the enchantment's normal limits. HIDE_ENCHANTS
		// below keeps the entry out of the tooltip.
		meta.addEnchant(Enchantment.DAMAGE_UNDEAD, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		// The name is read from HandleLanguages on each call, so stacks built later pick up the
		// current text.
		meta.setDisplayName(ChatColor.BLUE + HandleLanguages.holy_steel_ingot_name);
		holySteelIngot.setItemMeta(meta);
		return holySteelIngot;
	}
	
	/**
	 * @return Returns a Holy Steel Sword
	 */
	public static ItemStack getHolySteelSword() {
		ItemStack holySteelSword = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta meta = holySteelSword.getItemMeta();
		// Two enchantments at level 2 each, both hidden from the tooltip by the flag below.
		meta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, 2, true);
		meta.addEnchant(Enchantment.DAMAGE_UNDEAD, 2, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.setDisplayName(ChatColor.BLUE + HandleLanguages.holy_steel_sword_name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + HandleLanguages.holy_steel_sword_lore);
		meta.setLore(lore);
		holySteelSword.setItemMeta(meta);
		return holySteelSword;
	}
	
	/**
	 * @return Returns a Holy Water splash potion which hurts unholy creatures and heals humans
	 */
	public static ItemStack getHolyWater() {
		// With no amount given, the stack holds one item. Because it is a splash potion, it can be
		// thrown.
		ItemStack holyWater = new ItemStack(Material.SPLASH_POTION);
		PotionMeta holyWaterMeta = (PotionMeta) holyWater.getItemMeta();
		// "&9" is turned into the section-sign blue colour code before it is prefixed to the
		// localized name.
		holyWaterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&9" + HandleLanguages.holy_water_name));
		// Sets the potion's liquid tint. It changes appearance only, not effects.
		holyWaterMeta.setColor(Color.fromRGB(140, 191, 250));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE +HandleLanguages.holy_water_lore);
		holyWaterMeta.setLore(lore);
		holyWater.setItemMeta(holyWaterMeta);
		return holyWater;
	}
	
	/**
	 * @return Returns a Bowl of Blood, eaten like soup to restore blood
	 */
	public static ItemStack getBloodBowl() {
		// Beetroot soup is the base item, so the server treats it as food eaten from a bowl.
		ItemStack bloodBowl = new ItemStack(Material.BEETROOT_SOUP);
		ItemMeta bloodBowlMeta = bloodBowl.getItemMeta();
		bloodBowlMeta.setDisplayName(ChatColor.RED + HandleLanguages.bowl_of_blood_name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.bowl_of_blood_lore_1);
		lore.add(ChatColor.BLUE + HandleLanguages.bowl_of_blood_lore_2);
		bloodBowlMeta.setLore(lore);
		bloodBowl.setItemMeta(bloodBowlMeta);
		return bloodBowl;
	}
	
	/**
	 * @return Returns a Blood Crystal which is used for Blood Orb crafting
	 */
	public static ItemStack getBloodCrystal() {
		// Both the Blood Orb and Summoning Crystal recipes match this stack exactly. Changing its
		// name, lore or enchantment changes what they accept, and crystals made before the change
		// stop matching.
		ItemStack bloodCrystal = new ItemStack(Material.NETHER_WART);
		ItemMeta bloodCrystalMeta = bloodCrystal.getItemMeta();
		bloodCrystalMeta.setDisplayName(ChatColor.RED + HandleLanguages.blood_crystal_name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.blood_crystal_lore);
		bloodCrystalMeta.setLore(lore);
		// Level 0 with the restriction ignored still stores an enchantment entry, and the flag on
		// the next line hides it from the tooltip.
		bloodCrystalMeta.addEnchant(Enchantment.ARROW_DAMAGE, 0, true);
		bloodCrystalMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		bloodCrystal.setItemMeta(bloodCrystalMeta);
		return bloodCrystal;
	}
	
	/**
	 * @return Returns a Void Orb item
	 */
	public static ItemStack getVoidOrb() {
		// Same material as the Blood Orb, but with no firework effect and a different name. The
		// differing meta is what lets the Blood Orb recipe's exact match require this item.
		ItemStack voidOrb = new ItemStack(Material.FIREWORK_STAR);
		ItemMeta voidOrbMeta = voidOrb.getItemMeta();
		// "&8&l" becomes dark gray plus bold before the localized name.
		voidOrbMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&8&l" + HandleLanguages.void_orb_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.void_orb_lore);
		voidOrbMeta.setLore(lore);
		voidOrb.setItemMeta(voidOrbMeta);
		return voidOrb;
	}
	
	/**
	 * @return Returns a blood orb which can infect a human with the vampiric disease
	 */
	public static ItemStack getBloodOrb() {
		ItemStack bloodOrb = new ItemStack(Material.FIREWORK_STAR);
		// The cast is valid because a firework star's meta is a FireworkEffectMeta, which is what
		// allows setEffect below.
		FireworkEffectMeta bloodOrbMeta = (FireworkEffectMeta) bloodOrb.getItemMeta();
		bloodOrbMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4&l" + HandleLanguages.blood_orb_name));
		// The builder supplies the effect's colour. Only the colour is set, with no fade or trail.
		FireworkEffect fireworkEffect = FireworkEffect.builder().withColor(Color.MAROON).build();
		bloodOrbMeta.setEffect(fireworkEffect);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.blood_orb_lore);
		bloodOrbMeta.setLore(lore);
		bloodOrb.setItemMeta(bloodOrbMeta);
		return bloodOrb;
	}
	
	/**
	 * @return Returns a werewolf hide which is used for crafting plated armor
	 */
	public static ItemStack getWerewolfHide() {
		// Its meta differs from a plain rabbit hide, but the werewolf armor recipes match rabbit
		// hide by material alone.
		ItemStack item = new ItemStack(Material.RABBIT_HIDE);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&6" + HandleLanguages.werewolf_hide_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.werewolf_hide_lore);
		itemMeta.setLore(lore);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	/**
	 * @return Returns a werewolf claw
	 */
	public static ItemStack getWerewolfClaw() {
		ItemStack item = new ItemStack(Material.GHAST_TEAR);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&6" + HandleLanguages.werewolf_claw_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.werewolf_claw_lore);
		itemMeta.setLore(lore);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	/**
	 * @return Returns a Plated Werewolf Helmet
	 */
	public static ItemStack getWerewolfHelmet() {
		// A leather base is needed because only leather armour meta is a LeatherArmorMeta, which
		// is what permits setColor.
		ItemStack item = new ItemStack(Material.LEATHER_HELMET);
		LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();
		// The dye colour shown on the leather piece.
		itemMeta.setColor(Color.fromRGB(106, 77, 56));
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&6" + HandleLanguages.plated_werewolf_helmet_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.plated_werewolf_helmet_lore);
		itemMeta.setLore(lore);
		// Unbreaking 39 and Protection 6 exceed the vanilla caps of 3 and 4. The true argument
		// allows these levels.
		itemMeta.addEnchant(Enchantment.DURABILITY, 39, true);
		itemMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 6, true);
		itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	/**
	 * @return Returns a Plated Werewolf Armor
	 */
	public static ItemStack getWerewolfArmor() {
		ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
		// Same construction as the helmet, with a chestplate base: the same dye, the same
		// enchantment levels and the same hidden flag.
		LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();
		itemMeta.setColor(Color.fromRGB(106, 77, 56));
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&6" + HandleLanguages.plated_werewolf_armor_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.plated_werewolf_armor_lore);
		itemMeta.setLore(lore);
		itemMeta.addEnchant(Enchantment.DURABILITY, 39, true);
		itemMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 6, true);
		itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	/**
	 * @return Returns a Cure Disease potion which cures many diseases and curses
	 */
	public static ItemStack getCurePotion() {
		// A drinkable potion, unlike Holy Water, which is a splash potion.
		ItemStack curePotion = new ItemStack(Material.POTION);
		PotionMeta curePotionMeta = (PotionMeta) curePotion.getItemMeta();
		curePotionMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&c" + HandleLanguages.potion_cure_disease_name));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + HandleLanguages.potion_cure_disease_lore);
		curePotionMeta.setLore(lore);
		// Sets the potion's liquid tint, which is visual only.
		curePotionMeta.setColor(Color.fromRGB(207, 169, 185));
		curePotion.setItemMeta(curePotionMeta);
		return curePotion;
	}
	
	/**
	 * @return Returns a Thrall summoning crystal able to summon a skeleton thrall
	 */
	public static ItemStack getThrallSummon() {
		// The name and lore are literal text rather than HandleLanguages fields, so they stay the
		// same whatever language is loaded. "&b" is the aqua colour code.
		ItemStack item = new ItemStack(Material.QUARTZ);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&bSummoning Crystal"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE +"A crystal able to summon a skeleton thrall");
		itemMeta.setLore(lore);
		// A level-5 enchantment, hidden from the tooltip by the flag below.
		itemMeta.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
		itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(itemMeta);
		return item;
	}

	/*Recipes*/
	
	/**
	 * Registers all the recipes in the plugin.
	 */
	public static void registerRecipes() {
		//Holy Steel Ingot
		NamespacedKey holySteelIngotKey = new NamespacedKey(HiddenCreatures.instance, "holy_steel_ingot");
		// Needs HiddenCreatures.instance to be set, since each key is namespaced with the plugin.
		// The result stack is built once here, so its localized name is fixed when recipes are
		// registered.
		ShapelessRecipe holySteelIngotRecipe = new ShapelessRecipe(holySteelIngotKey, getHolySteelIngot());
		holySteelIngotRecipe.addIngredient(Material.IRON_BLOCK);
		// The ingredient is matched by material only, so any splash potion qualifies, not just one
		// from getHolyWater.
		holySteelIngotRecipe.addIngredient(Material.SPLASH_POTION);
		// Registers the recipe with the server under its namespaced key. Each key in this method
		// is distinct.
		Bukkit.addRecipe(holySteelIngotRecipe);
		
		//Holy Steel Sword
		NamespacedKey holySteelSwordKey = new NamespacedKey(HiddenCreatures.instance, "holy_steel_sword");
		ShapedRecipe holySteelSwordRecipe = new ShapedRecipe(holySteelSwordKey, getHolySteelSword());
		// Spaces mark empty slots, so the ingredients sit in the middle column: two ingots on top
		// and a stick at the bottom.
		holySteelSwordRecipe.shape(" I ", " I ", " S ");
		// ExactChoice compares the whole stack including meta, so only items equal to
		// getHolySteelIngot's output fill the 'I' slots.
		holySteelSwordRecipe.setIngredient('I', new RecipeChoice.ExactChoice(getHolySteelIngot()));
		holySteelSwordRecipe.setIngredient('S', Material.STICK);
		Bukkit.addRecipe(holySteelSwordRecipe);
		
		//Bloodbowl with nether wart
		NamespacedKey bloodBowlKey = new NamespacedKey(HiddenCreatures.instance, "bowl_of_Blood");
		// The registered result is a plain beetroot soup stack, not the named stack built by
		// getBloodBowl.
		ShapelessRecipe bloodBowlRecipe = new ShapelessRecipe(bloodBowlKey, new ItemStack(Material.BEETROOT_SOUP));
		bloodBowlRecipe.addIngredient(Material.BOWL);
		// Material matching means plain nether wart and Blood Crystals, which are nether wart with
		// meta, both satisfy this slot.
		bloodBowlRecipe.addIngredient(Material.NETHER_WART);
		Bukkit.addRecipe(bloodBowlRecipe);
		
		//Vampire Book
		NamespacedKey vampireBookKey = new NamespacedKey(HiddenCreatures.instance, "vampire_book");
		// The book is built once at registration, and each craft yields a copy of this stack with
		// its 17 pages.
		ShapelessRecipe vampireBookRecipe = new ShapelessRecipe(vampireBookKey, getVampireBook());
		vampireBookRecipe.addIngredient(Material.BOOK);
		vampireBookRecipe.addIngredient(Material.DEAD_BUSH);
		Bukkit.addRecipe(vampireBookRecipe);
		
		//Werewolf Book
		NamespacedKey werewolfBookKey = new NamespacedKey(HiddenCreatures.instance, "werewolf_book");
		ShapelessRecipe werewolfBookRecipe = new ShapelessRecipe(werewolfBookKey, getWerewolfBook());
		werewolfBookRecipe.addIngredient(Material.BOOK);
		werewolfBookRecipe.addIngredient(Material.BONE);
		Bukkit.addRecipe(werewolfBookRecipe);
		
		//Void Orb
		NamespacedKey voidOrbKey = new NamespacedKey(HiddenCreatures.instance, "void_orb");
		// A shapeless recipe needing exactly these four items, in any slots.
		ShapelessRecipe voidOrbRecipe = new ShapelessRecipe(voidOrbKey, getVoidOrb());
		voidOrbRecipe.addIngredient(Material.CRYING_OBSIDIAN);
		voidOrbRecipe.addIngredient(Material.ENDER_EYE);
		voidOrbRecipe.addIngredient(Material.NETHERITE_SCRAP);
		voidOrbRecipe.addIngredient(Material.FERMENTED_SPIDER_EYE);
		Bukkit.addRecipe(voidOrbRecipe);
		
		//Blood Orb
		NamespacedKey bloodOrbKey = new NamespacedKey(HiddenCreatures.instance, "blood_orb");
		ShapedRecipe bloodOrbRecipe = new ShapedRecipe(bloodOrbKey, getBloodOrb());
		// A plus pattern: four Blood Crystals around one Void Orb, with the corners empty.
		bloodOrbRecipe.shape(" C ", "COC", " C ");
		bloodOrbRecipe.setIngredient('C', new RecipeChoice.ExactChoice(getBloodCrystal()));
		bloodOrbRecipe.setIngredient('O', new RecipeChoice.ExactChoice(getVoidOrb()));
		Bukkit.addRecipe(bloodOrbRecipe);
		
		//Plated Werewolf Helmet
		NamespacedKey werewolfHelmetKey = new NamespacedKey(HiddenCreatures.instance, "werewolf_helmet");
		// The registered result is a plain iron helmet, not the leather stack built by
		// getWerewolfHelmet. Both ingredients are matched by material alone.
		ShapelessRecipe werewolfHelmetRecipe = new ShapelessRecipe(werewolfHelmetKey, new ItemStack(Material.IRON_HELMET));
		werewolfHelmetRecipe.addIngredient(Material.RABBIT_HIDE);
		werewolfHelmetRecipe.addIngredient(Material.IRON_HELMET);
		Bukkit.addRecipe(werewolfHelmetRecipe);
		
		//Plated Werewolf Armor
		NamespacedKey werewolfArmorKey = new NamespacedKey(HiddenCreatures.instance, "werewolf_armor");
		// The registered result is a plain iron chestplate, and its ingredients are also matched
		// by material only.
		ShapelessRecipe werewolfArmorRecipe = new ShapelessRecipe(werewolfArmorKey, new ItemStack(Material.IRON_CHESTPLATE));
		werewolfArmorRecipe.addIngredient(Material.RABBIT_HIDE);
		werewolfArmorRecipe.addIngredient(Material.IRON_CHESTPLATE);
		Bukkit.addRecipe(werewolfArmorRecipe);
		
		//Thrall Summon Crystal
		NamespacedKey thrallSummonKey = new NamespacedKey(HiddenCreatures.instance, "skeleton_thrall_crystal");
		ShapedRecipe thrallSummonRecipe = new ShapedRecipe(thrallSummonKey, getThrallSummon());
		// The grid needs six bones down the sides, two strings in the middle column's top and
		// bottom, and one exact Blood Crystal in the centre.
		thrallSummonRecipe.shape("BSB", "BCB", "BSB");
		thrallSummonRecipe.setIngredient('C', new RecipeChoice.ExactChoice(getBloodCrystal()));
		thrallSummonRecipe.setIngredient('B', Material.BONE);
		thrallSummonRecipe.setIngredient('S', Material.STRING);
		Bukkit.addRecipe(thrallSummonRecipe);
		
	}
}
