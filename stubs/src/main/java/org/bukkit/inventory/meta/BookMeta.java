// Stand-in for the Bukkit API (org.bukkit.inventory.meta.BookMeta): a plain replacement for tests and the stand-in server.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
    void setAuthor(String author);

    void setTitle(String title);

    void setPages(List<String> pages);
}
