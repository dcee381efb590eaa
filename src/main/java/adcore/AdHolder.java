package adcore;

/** Holds the ad an ad loader works on. */
public final class AdHolder {
}
