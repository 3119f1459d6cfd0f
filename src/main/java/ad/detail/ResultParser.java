package ad.detail;

// The details of a Kuaishou splash ad, read as those of its other ads
public class ResultParser extends ExtendedResult {
}
