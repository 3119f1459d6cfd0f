package pageinfo;

/** A page model part that app/sitemodel holds by reference; nothing reads its contents. */
public class PageMeta {
}
