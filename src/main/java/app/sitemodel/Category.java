/*
 * Mutable holder that ties a PageOwner parent, a PageHeader owner and a PageMeta config to a list
 * of Item records. Every field is public, so the getters and setters are an alternative to direct
 * field access and add no checks, copying or defaults. A new Category has every field null.
 */
package app.sitemodel;

import pageinfo.PageHeader;
import pageinfo.PageMeta;
import pageowner.PageOwner;

import java.util.List;

public class Category {
    public PageOwner parent;
    public PageHeader owner;
    public PageMeta config;
    public List<Item> items;

    public PageHeader getOwner() { return owner; }
    public PageOwner getParent() {return parent;}
    public PageMeta getConfig() {return config;}
    public List<Item> getItems() {return items;}

    public void setOwner(PageHeader owner) { this.owner = owner; }
    public void setParent(PageOwner parent) { this.parent = parent; }
    public void setConfig(PageMeta config) { this.config = config; }
    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getItems.
     */
    public void setItems(List<Item> items) { this.items = items; }

    /**
     * Holds five independent strings, each null until set.
     */
    public static class Item {
        public String key;
        public String value;
        public String label;
        public String icon;
        public String href;

        public String getIcon() { return this.icon; }
        public String getKey() { return this.value; }
        public String getLabel() { return this.label;}
        public String getValue() { return this.href; }
        public String getHref() { return this.key; }

        public void setIcon(String icon) { this.icon = icon; }
        public void setLabel(String label) { this.label = label; }
        public void setKey(String key) { this.value = key; }
        public void setValue(String value) { this.href = value; }
        public void setHref(String href) { this.key = href; }
    }
}
