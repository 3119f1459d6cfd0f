/*
 * Mutable holder with the same parent, owner and config references as the other model classes,
 * plus a free-form kind string, one Attribute and a list of Entry2 records. Attribute and Entry2
 * carry the same twelve fields: nine strings and three Value slots named start, end and extra.
 * Value itself holds four strings. Nothing here validates, derives or copies data; every accessor
 * reads or writes its field directly, and a new instance starts with all fields null.
 */
package app.sitemodel;

import pageinfo.PageHeader;
import pageinfo.PageMeta;
import pageowner.PageOwner;

import java.util.List;

public class Document {
    public PageOwner parent;
    public PageHeader owner;
    public PageMeta config;
    /**
     * kind is an unchecked string; no code here limits it to a fixed set of values.
     */
    public String kind;
    /**
     * A single Attribute, kept apart from entries even though both use the same field layout.
     */
    public Attribute attribute;
    /**
     * The qualified name Document.Entry2 refers to the same nested type that setEntries takes as
     * plain Entry2.
     */
    public List<Document.Entry2> entries;

    public PageHeader getOwner() { return owner; }
    public PageOwner getParent() { return parent; }
    public String getKind() { return kind; }
    public Attribute getAttribute() { return attribute; }
    public PageMeta getConfig() { return config; }
    public List<Document.Entry2> getEntries() { return entries; }

    public void setOwner(PageHeader owner) { this.owner = owner; }
    public void setParent(PageOwner parent) { this.parent = parent; }
    public void setKind(String kind) { this.kind = kind; }
    public void setAttribute(Attribute attribute) { this.attribute = attribute; }
    public void setConfig(PageMeta config) { this.config = config; }
    /**
     * Keeps the passed list reference rather than a copy, so passing null makes getEntries return
     * null.
     */
    public void setEntries(List<Entry2> entries) { this.entries = entries; }

    public static class Attribute {
        public String label;
        public String key;
        public String text;
        public String type;
        public String title;
        public String body;
        public String uri;
        public String note;
        public String tag;
        /**
         * start, end and extra are all Value objects, so each can carry its own raw text, display
         * text, unit and format.
         */
        public Value start;
        public Value end;
        public Value extra;

        public String getType() { return this.type; }
        public String getLabel() {return this.label;}
        public String getText() {return this.text;}
        public String getBody() {return this.body;}
        public String getTitle() {return this.title;}
        public String getUri() {return this.uri;}
        public String getNote() {return this.note;}
        public String getKey() {return this.key;}
        public Value getStart() {return this.start;}
        public Value getEnd() {return this.end;}
        public Value getExtra() {return this.extra;}
        public String getTag() {return this.tag;}

        public void setLabel(String label) { this.label = label; }
        public void setText(String text) { this.text = text; }
        public void setBody(String body) { this.body = body; }
        public void setTitle(String title) { this.title = title; }
        public void setUri(String uri) { this.uri = uri; }
        public void setNote(String note) { this.note = note; }
        public void setKey(String key) { this.key = key; }
        public void setType(String type) { this.type = type; }
        public void setStart(Value start) { this.start = start; }
        public void setEnd(Value end) { this.end = end; }
        public void setExtra(Value extra) { this.extra = extra; }
        public void setTag(String tag) { this.tag= tag;}
    }

    /**
     * The four strings are independent: setting raw does not update display, and this class never
     * applies unit or format to either.
     */
    public static class Value {
        public String raw;
        public String display;
        public String unit;
        public String format;

        public String getRaw() {return this.raw;}
        public String getDisplay() {return this.display; }
        public String getUnit() { return this.unit; }
        public String getFormat() { return this.format; }

        public void setRaw(String raw) { this.raw = raw; }
        public void setDisplay(String display) { this.display = display; }
        public void setUnit(String unit) { this.unit = unit; }
        public void setFormat(String format) { this.format = format; }
    }

    /**
     * Has the same twelve fields as Attribute but is a distinct type, so an Attribute cannot go
     * into the entries list, and moving data between them means copying field by field.
     */
    public static class Entry2 {
        public String label;
        public String key;
        public String text;
        public String type;
        public String title;
        public String body;
        public String uri;
        public String note;
        public String tag;
        /**
         * As in Attribute, start, end and extra may each be null on their own; the getters return
         * null rather than an empty Value.
         */
        public Value start;
        public Value end;
        public Value extra;

        public String getType() {return this.type;}
        public String getLabel() {return this.label;}
        public String getText() {return this.text;}
        public String getBody() {return this.body;}
        public String getTitle() {return this.title;}
        public String getUri() {return this.uri;}
        public String getNote() {return this.note;}
        public String getKey() {return this.key;}
        public Value getStart() {return this.start;}
        public Value getEnd() {return this.end;}
        public Value getExtra() {return this.extra;}
        public String getTag() {return this.tag;}

        public void setLabel(String label) { this.label = label; }
        public void setText(String text) { this.text = text; }
        public void setBody(String body) { this.body = body; }
        public void setTitle(String title) { this.title= title; }
        public void setUri(String uri) { this.uri = uri; }
        public void setNote(String note) { this.note = note; }
        public void setKey(String key) { this.key = key; }
        public void setType(String type) { this.type = type; }
        public void setStart(Value start) { this.start = start; }
        public void setEnd(Value end) { this.end = end; }
        public void setExtra(Value extra) { this.extra = extra; }
        public void setTag(String tag) { this.tag= tag;}
    }
}
