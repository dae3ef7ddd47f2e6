// Stand-in for the Bukkit server's book meta (org.bukkit.inventory.meta.BookMeta): plain values compared by value.
package standin.inventory;

import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.BookMeta;

public class StandInBookMeta extends StandInItemMeta implements BookMeta {
    private String author, title;
    private List<String> pages = List.of();

    @Override
    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setPages(List<String> pages) {
        this.pages = List.copyOf(pages);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(((StandInBookMeta) o).author, author)
                && Objects.equals(((StandInBookMeta) o).title, title) && ((StandInBookMeta) o).pages.equals(pages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), author, title, pages);
    }
}
