/*
 * Mutable holder for a site: the parent, owner and config references shared with the other model
 * classes, plus a list of Page records. Page is a flat bundle of nine strings, including name,
 * url, date and body, with one getter and one setter each. No method parses, checks or copies
 * anything, and a new instance starts with every field null.
 */
package app.sitemodel;

import pageinfo.PageHeader;
import pageinfo.PageMeta;
import pageowner.PageOwner;

import java.util.List;

public class Site {
    public PageOwner parent;
    public PageHeader owner;
    public PageMeta config;
    public List<Page> pages;

    public PageHeader getOwner() { return owner; }
    public PageOwner    getParent() { return parent; }

    public List<Page> getPages() { return pages; }
    public PageMeta getConfig() { return config; }

    public void setOwner(PageHeader owner) { this.owner = owner; }
    public void setParent(PageOwner parent) { this.parent = parent; }
    /**
     * Stores the given list itself, so pages added to that list later change what getPages
     * returns.
     */
    public void setPages(List<Page> pages) { this.pages = pages; }
    public void setConfig(PageMeta config) { this.config = config; }

    public static class Page {
        public String name;
        public String title;
        public String url;
        public String type;
        public String author;
        /**
         * date is plain text; nothing here parses it or checks its format.
         */
        public String date;
        public String summary;
        public String description;
        public String body;

        public String getName()        { return this.name; }
        public String getTitle()       { return this.title; }
        public String getUrl()         { return this.url; }
        public String getDescription() { return this.description; }
        public String getAuthor()      { return this.author; }
        public String getDate()        { return this.date; }
        public String getSummary()     { return this.summary; }
        public String getBody() { return this.body; }
        public String getType() { return this.type; }

        public void setName(String name)        { this.name = name; }
        public void setTitle(String title)      { this.title = title; }
        public void setUrl(String url)          { this.url = url; }
        /**
         * The parameter is named desc, but it is written into the description field that
         * getDescription reads.
         */
        public void setDescription(String desc) { this.description = desc; }
        public void setAuthor(String author)    { this.author = author; }
        public void setDate(String date)        { this.date = date; }
        public void setSummary(String summary)  { this.summary = summary;}
        public void setType(String type) { this.type = type; }
        public void setBody(String body) { this.body = body; }
    }
}
